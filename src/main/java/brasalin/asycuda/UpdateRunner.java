package brasalin.asycuda;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import brasalin.gy01.R;

/**
 * Downloads the package from the server into the file that the installer is given, then shows the
 * outcome in Update2's status text on the UI thread.
 */
final class UpdateRunner implements Runnable {
	final DownloadClickListener listener;

	UpdateRunner(DownloadClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		final Update2 activity = listener.updateActivity;
		String outcome;
		try {
			// The file is written to the same path on every run, so each download overwrites the
			// previous one.
			File apkFile = new File(Environment.getExternalStorageDirectory() + "/download/Question_Answere_Gomrokyar.apk");
			// FileOutputStream fails if the folder is absent, so the folder is created first. A
			// false result, when the folder already exists, is harmless.
			apkFile.getParentFile().mkdirs();
			InputStream input = new URL(activity.getString(R.string.server_url) + "Question_Answere_Gomrokyar.apk").openStream();
			OutputStream output = new FileOutputStream(apkFile);
			byte[] buffer = new byte[1024];
			// Only -1 ends the loop; a read that returns 0 writes nothing.
			for (int read; (read = input.read(buffer)) != -1;) {
				output.write(buffer, 0, read);
			}
			output.close();
			input.close();
			// This line is reached only after both streams have closed without an exception.
			outcome = "Download Completed";
		} catch (Exception e) {
			e.printStackTrace();
			outcome = "Download Failed";
		}
		// outcome is assigned in two branches, so the inner Runnable needs this final copy.
		final String text = outcome;
		// Views may only be changed on the UI thread, and run() can be called off it.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				activity.statusText.setText(text);
			}
		});
	}
}
