package brasalin.asycuda;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ItemClickHandler implements AdapterView.OnItemClickListener {
    final nerx owner;

    ItemClickHandler(nerx instance) {
        this.owner = instance;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        view.setSelected(true);
        this.owner.cursor = this.owner.db.rawQuery("SELECT _id, firstName, lastName, title FROM employee WHERE firstName || \' \' || lastName LIKE ? order by title DESC", new String[]{"%%"});
        int selectedId = this.owner.cursor.getCount() - position;
        this.owner.selectedId = selectedId;
        this.owner.cursor = this.owner.db.rawQuery("SELECT lastName FROM employee WHERE _id LIKE  ?", new String[]{"%" + selectedId + "%"});
        this.owner.cursor.moveToFirst();
        Intent intent = new Intent(this.owner, brasalin.asycuda.shNerx.class);
        intent.putExtra("android.intent.extra.TEXT", selectedId);
        intent.putExtra("android.intent.extra.SUBJECT", this.owner.cursor.getString(this.owner.cursor.getColumnIndex("lastName")));
        this.owner.startActivity(intent);
    }
}
