package brasalin.asycuda;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens shNerx for the tapped row, passing its id and lastName.
 */
final class ItemClickHandler implements AdapterView.OnItemClickListener {
    final nerx owner;

    ItemClickHandler(nerx instance) {
        this.owner = instance;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        view.setSelected(true);
        // The tapped row's _id, which the list's cursor adapter gives as the item id
        int selectedId = (int) id;
        this.owner.selectedId = selectedId;
        // The id is bound as a query argument, not pasted into the SQL.
        this.owner.cursor = this.owner.db.rawQuery("SELECT lastName FROM employee WHERE _id = ?", new String[]{"" + selectedId});
        // A message deleted since the list was filled opens nothing
        if (!this.owner.cursor.moveToFirst()) {
            this.owner.cursor.close();
            return;
        }
        Intent intent = new Intent(this.owner, shNerx.class);
        intent.putExtra(Intent.EXTRA_TEXT, selectedId);
        intent.putExtra(Intent.EXTRA_SUBJECT, this.owner.cursor.getString(this.owner.cursor.getColumnIndex("lastName")));
        // The cursor is closed before the activity starts, once its values are in the intent.
        this.owner.cursor.close();
        this.owner.startActivity(intent);
    }
}
