package brasalin.asycuda;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import java.util.ArrayList;

import org.json.JSONArray;

import brasalin.gy01.R;

/**
 * The messages screen: LoanDataTask fetches the feed from the server, stores it as one message and
 * lists the stored messages, newest first; ItemClickHandler opens the tapped one in shNerx.
 */
public class nerx extends Activity {
	static String jsonUrl;
	ArrayList employees = new ArrayList();
	ArrayList ids = new ArrayList();
	ArrayList results = new ArrayList();
	ArrayList items = new ArrayList();
	JSONArray jsonArray;
	ProgressDialog progressDialog;
	boolean loading;
	EmployeeDbHelper helper;
	SQLiteDatabase db;
	Cursor cursor;
	ListView listView;
	int selectedId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nerx);
		// jsonUrl is static, so every onCreate overwrites it with the same server address.
		jsonUrl = getString(R.string.server_url) + "loans.json";
		// loading is set before the task starts; callers wait on it together with listView.
		loading = true;
		new LoanDataTask(this).execute();
	}

	/**
	 * Gives the feed a fresh helper, so that the message it stores is this feed's first one.
	 */
	void loadEmployees() {
		helper = new EmployeeDbHelper(this);
	}

	/**
	 * Lists the stored messages in ItemClickHandler's order, where a row's _id is the count less
	 * its position.
	 */
	void fillList() {
		// "%%" matches any text, so every row is listed except one whose firstName or lastName is
		// NULL, because the concatenation then becomes NULL.
		cursor = db.rawQuery("SELECT _id, firstName, lastName, title FROM employee WHERE firstName || ' ' || lastName LIKE ? order by title DESC", new String[]{"%%"});
		// SimpleCursorAdapter needs the _id column, which is why the query selects it. Flag 0 sets
		// no content observer on the cursor.
		listView.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, cursor,
				new String[]{"firstName"}, new int[]{android.R.id.text1}, 0));
		listView.setOnItemClickListener(new ItemClickHandler(this));
	}
}
