/*
 * Fetches the text at a URL on a background thread and returns it as one string. A response other
 * than HTTP 200 gives the empty string. An I/O failure gives the empty string, or whatever was
 * read before the failure.
 */
package brasalin.asycuda;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class UrlFetchTask
  extends AsyncTask
{
  final nerx activity;

  UrlFetchTask(nerx activity)
  {
    this.activity = activity;
  }

  protected final Object doInBackground(Object... params)
  {
    // The cast succeeds only when the task was started with a String[], as LoanDataTask does.
    String[] urls = (String[]) params;
    HttpURLConnection conn = null;
    String str = "";
    String address = urls[0];
    try
    {
      conn = (HttpURLConnection) new URL(address).openConnection();
      if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
      {
        String line;
        InputStream in = new BufferedInputStream(conn.getInputStream());
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        for (;;) {
          line = reader.readLine();
          if (line == null)
          {
            in.close();
            break;
          }
          // Concatenation drops the line terminators, so "a\nb" comes back as "ab".
          str = str + line;
        }
      }
    }
    catch (MalformedURLException e)
    {
      e.printStackTrace();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    finally
    {
      // Runs even after an exception; conn is still null if the URL could not be opened.
      if (conn != null)
        conn.disconnect();
    }
    return str;
  }

  protected final void onPostExecute(Object result)
  {
    Toast.makeText(this.activity, "", Toast.LENGTH_LONG).show();
    super.onPostExecute("");
  }
}
