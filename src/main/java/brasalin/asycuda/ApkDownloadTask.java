/*
 * Downloads a package file from the first URL passed to execute on a background thread, saves it
 * in the download folder of external storage, then opens it with the system installer.
 * onPreExecute shows the activity's dialog 0. The copy loop publishes percentages, which
 * onProgressUpdate passes to the activity's progressDialog. onPostExecute dismisses the dialog
 * again. A malformed URL or any IOException cancels the task, so onCancelled runs instead,
 * dismissing the dialog and showing a short toast.
 */
package brasalin.asycuda;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class ApkDownloadTask extends AsyncTask {
    final AsycudaActivity activity;

    ApkDownloadTask(AsycudaActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the worker thread and returns null in every case. On failure it marks the task
     * cancelled rather than throwing, so the caller learns of errors only through onCancelled.
     */
    private Void downloadApk(String... urls) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            File downloadDir = new File(Environment.getExternalStorageDirectory() + "/download/");
            downloadDir.mkdir();
            File apkFile = new File(downloadDir, "Question_Answere_Gomrokyar.apk");
            if (apkFile.exists()) {
                apkFile.delete();
            }

            try (FileOutputStream output = new FileOutputStream(apkFile);
                 InputStream input = connection.getInputStream()) {
                int contentLength = connection.getContentLength();
                byte[] buffer = new byte[1024];
                int total = 0;
                int read;
                // The percentage is computed as a long through total * 100L, so large files do not
                // overflow int. For example, 512000 bytes read of 1024000 gives 50.
                while ((read = input.read(buffer)) != -1) {
                    total += read;
                    output.write(buffer, 0, read);
                    // A server that sends no length (-1) leaves the progress at 0.
                    if (contentLength > 0)
                        this.publishProgress(new String[]{"" + total * 100L / contentLength});
                }

                output.flush();
            } finally {
                connection.disconnect();
            }
            // Hand the downloaded package to the system installer
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // This builds the same path as apkFile above.
            intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/download/Question_Answere_Gomrokyar.apk")), "application/vnd.android.package-archive");
            this.activity.startActivity(intent);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // Once doInBackground returns, cancel(false) makes AsyncTask call onCancelled instead
            // of onPostExecute.
            this.cancel(false);
        } catch (IOException e) {
            e.printStackTrace();
            this.cancel(false);
        }

        return null;
    }

    @Override
    protected final Object doInBackground(Object... args) {
        return this.downloadApk((String[]) args);
    }

    @Override
    protected final void onCancelled() {
        this.activity.dismissDialog(0);
        Toast.makeText(this.activity, "\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f.\u0628\u0627\u0631 \u062f\u06cc\u06af\u0631 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        this.activity.dismissDialog(0);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        this.activity.showDialog(0);
    }

    @Override
    protected final void onProgressUpdate(Object... values) {
        // publishProgress received the String array itself as its varargs array, so this cast
        // holds. The percentage is then parsed back to an int.
        this.activity.progressDialog.setProgress(Integer.parseInt(((String[]) values)[0]));
    }
}
