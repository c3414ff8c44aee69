/*
 * Buffers loan entries in three parallel lists and writes them to the employee table of the
 * employee_directory database. addEmployee appends one entry. onCreate runs when SQLiteOpenHelper
 * first creates the database and inserts every buffered entry. insertIfAbsent inserts only the
 * first entry, and only when no row's title contains it. onUpgrade drops the table and rebuilds it
 * from the buffer.
 */
package brasalin.asycuda;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class EmployeeDbHelper
  extends SQLiteOpenHelper
{
  protected Cursor cursor;
  /**
   * details, firstNames and titles grow together, one element per addEmployee call, so index i of
   * each describes the same entry.
   */
  ArrayList details;
  ArrayList firstNames = new ArrayList();
  ArrayList titles;

  public EmployeeDbHelper(Context context)
  {
    super(context, "employee_directory", null, 1);
    details = new ArrayList();
    titles = new ArrayList();
  }

  public final void addEmployee(ArrayList names, ArrayList statuses, ArrayList uses)
  {
    // the first entry is kept on its own; the others are joined as "name status" lines
    String text = "";
    // Index 0 is skipped here: with names [A, B] and statuses [s, t], details gets "B t\r".
    for (int i = 1; i < names.size(); i++){
      text = text + names.get(i) + " " + statuses.get(i) + "\r";
    }
    // names and uses must be non-empty, or get(0) throws IndexOutOfBoundsException.
    this.firstNames.add("" + names.get(0));
    this.titles.add("" + uses.get(0));
    this.details.add(text);
  }

  public final void insertIfAbsent(SQLiteDatabase database)
  {
    // LIKE with % on both sides matches any title containing the first buffered use; this method
    // only ever looks at index 0.
    this.cursor = database.rawQuery("SELECT lastName FROM employee WHERE title LIKE  ?", new String[] { "%" + this.titles.get(0) + "%" });
    if (this.cursor.getCount() <= 0)
    {
      ContentValues values = new ContentValues();
      values.put("firstName", String.valueOf(this.firstNames.get(0)));
      values.put("lastName", String.valueOf(this.details.get(0)));
      values.put("title", String.valueOf(this.titles.get(0)));
      database.insert("employee", "lastName", values);
    }
    this.cursor.close();
  }

  public final void onCreate(SQLiteDatabase database)
  {
    database.execSQL("CREATE TABLE IF NOT EXISTS employee (_id INTEGER PRIMARY KEY AUTOINCREMENT, firstName TEXT, lastName TEXT, title TEXT)");
    // One ContentValues is reused, and each pass overwrites all three keys before the insert.
    ContentValues values = new ContentValues();
    for (int i = 0; i < this.firstNames.size(); i++)
    {
      values.put("firstName", String.valueOf(this.firstNames.get(i)));
      values.put("lastName", String.valueOf(this.details.get(i)));
      values.put("title", String.valueOf(this.titles.get(i)));
      database.insert("employee", "lastName", values);
    }
  }

  public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
  {
    database.execSQL("DROP TABLE IF EXISTS employee");
    onCreate(database);
  }
}
