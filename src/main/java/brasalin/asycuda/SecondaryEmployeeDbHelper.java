/*
 * Keeps an employee2 table in the employee_directory2 database. setPending stores one row's values
 * and insertPending writes them, so calling insertPending first inserts empty strings. onCreate
 * runs when the database is first created and inserts whatever the three parallel lists hold;
 * onUpgrade drops the table and rebuilds it.
 */
package brasalin.asycuda;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class SecondaryEmployeeDbHelper
  extends SQLiteOpenHelper
{
  ArrayList firstNames = new ArrayList();
  ArrayList lastNames = new ArrayList();
  String pendingFirstName = "";
  String pendingLastName = "";
  String pendingTitle = "";
  ArrayList titles;

  public SecondaryEmployeeDbHelper(Context context)
  {
    super(context, "employee_directory2", null, 1);
    titles = new ArrayList();
  }

  public final void insertPending(SQLiteDatabase database)
  {
    ContentValues values = new ContentValues();
    values.put("firstName", pendingFirstName);
    values.put("lastName", pendingLastName);
    values.put("title", pendingTitle);
    database.insert("employee2", "lastName", values);
  }

  public final void onCreate(SQLiteDatabase database)
  {
    database.execSQL("CREATE TABLE IF NOT EXISTS employee2 (_id INTEGER PRIMARY KEY AUTOINCREMENT, firstName TEXT, lastName TEXT, title TEXT)");
    // lastNames and titles need at least firstNames.size() elements, or get(i) throws
    // IndexOutOfBoundsException; one ContentValues is reused, and each pass overwrites all three
    // keys.
    ContentValues values = new ContentValues();
    for (int i = 0; i < firstNames.size(); i++)
    {
      values.put("firstName", String.valueOf(firstNames.get(i)));
      values.put("lastName", String.valueOf(lastNames.get(i)));
      values.put("title", String.valueOf(titles.get(i)));
      database.insert("employee2", "lastName", values);
    }
  }

  public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
  {
    database.execSQL("DROP TABLE IF EXISTS employee2");
    onCreate(database);
  }

  public final void setPending(String firstName, String lastName, String title)
  {
    pendingFirstName = firstName;
    pendingLastName = lastName;
    pendingTitle = title;
  }
}
