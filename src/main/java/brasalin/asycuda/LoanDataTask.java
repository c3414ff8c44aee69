package brasalin.asycuda;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ListView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import brasalin.gy01.R;

/**
 * Background loader for the "loans" JSON feed; fills the nerx activity's lists and then builds the
 * local employee table from them.
 */
public final class LoanDataTask
  extends AsyncTask
{
  final nerx activity;

  public LoanDataTask(nerx activity) {
    this.activity = activity;
  }
  
  private Void loadLoans()
  {
    String json = "";
    try
    {
      // The nested fetch runs on the thread pool and is waited on from this background thread, so
      // neither the main thread nor the serial executor that runs this task is blocked by get().
      json = (String)new UrlFetchTask(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] { nerx.jsonUrl }).get();
    }
    catch (Exception e)
    {
    }
    String status = "";
    // All three lists are cleared before parsing so their indices stay aligned, one entry per
    // loan.
    activity.employees.clear();
    activity.ids.clear();
    activity.results.clear();
    if (json != null && json.length() > 0)
    {
      try
      {
        JSONObject root = new JSONObject(json);
        activity.jsonArray = root.getJSONArray("loans");
        String use = "";
        String name = "";

        // A field that a loan lacks is read as "".
        for (int i = 0;i< activity.jsonArray.length();i++) {
          JSONObject loan = activity.jsonArray.getJSONObject(i);
          try
          {
            name = new String(loan.optString("name").getBytes("utf-8"));
            // Re-decodes text read as ISO-8859-1 bytes as UTF-8; name is not re-decoded this way.
            status = new String(loan.optString("status").getBytes("ISO-8859-1"), "utf-8");
            use = new String(loan.optString("use").getBytes("ISO-8859-1"), "utf-8");
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
          HashMap map = new HashMap();
          map.put("name", name);
          map.put("status", status);
          map.put("use", use);
          // employees, ids and results are added in step; EmployeeDbHelper.addEmployee reads them
          // by the same index.
          activity.employees.add(name);
          activity.ids.add(status);
          activity.results.add(use);
          activity.items.add(map);
        }
        if (activity.jsonArray.length() > 0)
          return null;
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
    // No answer, an empty one, one that is not the feed, or a feed with no loans
    activity.progressDialog.dismiss();
    activity.loading = false;
    Log.e("ServiceHandler", "Couldn't get any data from the url");
    return null;
  }

  protected final Object doInBackground(Object... params)
  {
    return loadLoans();
  }

  protected final void onPostExecute(Object result)
  {
    // Only runs while activity.loading is true; the no-data branch clears it, so nothing is
    // written in that case.
    if (activity.loading)
    {
      super.onPostExecute(result);
      if (activity.progressDialog.isShowing())
        activity.progressDialog.dismiss();
      activity.loadEmployees();
      activity.helper.addEmployee(activity.employees, activity.ids, activity.results);
      activity.db = activity.helper.getWritableDatabase();
      activity.cursor = activity.db.rawQuery("SELECT lastName FROM employee WHERE title LIKE  ?", new String[] {"%" + activity.results.get(0) + "%"});
      
      // An empty match lets insertIfAbsent add the first loan's row.
      if (activity.cursor.getCount() <= 0)
        activity.helper.insertIfAbsent(activity.db);
      activity.listView = ((ListView)activity.findViewById(R.id.list));
      
      activity.fillList();
    }
  }

  protected final void onPreExecute()
  {
    super.onPreExecute();
    activity.progressDialog = new ProgressDialog(activity);
    activity.progressDialog.setMessage("Please wait...");
    activity.progressDialog.setCancelable(false);
    activity.progressDialog.show();
  }
}
