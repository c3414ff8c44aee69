/*
 * Fetches a version record from activity.versionUrl on a background thread and parses its JSON
 * "check" array into activity.pendingText, which holds "0" whenever the check fails. onPreExecute
 * shows a progress dialog that onPostExecute dismisses. onPostExecute then compares pendingText
 * with activity.versionCode and starts ApkDownloadTask on activity.apkUrl when they differ.
 * Results pass through the activity's fields rather than the task's return value.
 */
package brasalin.asycuda;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class VersionCheckTask extends AsyncTask {

	final AsycudaActivity activity;
	private ProgressDialog progressDialog;



	VersionCheckTask(final AsycudaActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(final Object... params) {

		return checkVersion();

	}

	/**
	 * Any failure (network, parsing or encoding) sets pendingText to "0", and the method returns
	 * "0" in every case.
	 */
	private String checkVersion() {

		try {

			String resultStr = activity.versionUrl;

			JSONArray jArray;
			// Convert String to json object
			try {

				try{
					resultStr = AsycudaActivity.fetchUrl(resultStr);
				} catch(Exception exx){
					resultStr="";
				}

				if (resultStr != null) {
					JSONObject json = new JSONObject(resultStr);
					jArray = json.getJSONArray("check");

					// Each entry overwrites pendingText, so the last one wins: entries with
					// versions "3" then "4" leave "4". An empty array leaves pendingText as it
					// was.
					for (int i = 0; i < jArray.length(); i++) {

						JSONObject e = jArray.getJSONObject(i);
						try {
							activity.pendingText =
								(new String(e.getString("Version")
										.getBytes("utf-8")));
						} catch (final Exception e1){
							e1.printStackTrace();
							activity.pendingText ="0";
						}


					}
				} else {
					activity.pendingText ="0";
				}
			} catch (final JSONException e) {
				e.printStackTrace();
				activity.pendingText ="0";
			}

		} catch (final Exception e) {
			e.printStackTrace();
			activity.pendingText ="0";
		}

		return "0";

	}

	@Override
	protected final void onCancelled() {
		Toast.makeText(
			activity,
			"متاسفانه بررسی نسخه انجام نشد."
					+ "بار دیگر امتحان کنید", Toast.LENGTH_SHORT).show();
			activity.pendingText ="0";

	}

	@Override
	protected final void onPostExecute(final Object result) {

		super.onPostExecute(result);	
		progressDialog.dismiss();

		// trim() lets a value such as " 0" count as a failure as well.
		if (activity.pendingText.trim().equals("0")) {
			Toast.makeText(
				activity,
				"متاسفانه بررسی نسخه انجام نشد."
						+ "بار دیگر امتحان کنید", Toast.LENGTH_SHORT).show();
			activity.updateRunning = false;

		} else {

			// This is exact string equality, so "1.0" against "1.00" counts as a new version and
			// starts the download.
			if (activity.versionCode.equals(activity.pendingText)) {

				activity.updateRunning = false;

			} else {

				activity.updateRunning = true;
			}

			if (activity.updateRunning) {
				new ApkDownloadTask(activity).execute(new String[]{activity.apkUrl});

			} else {

				Toast.makeText(activity, "برنامه به روز است",
						Toast.LENGTH_SHORT).show();

			}
		}
	}

	@Override
	protected final void onPreExecute() {

		super.onPreExecute();

		// This is created before the background work runs, because onPostExecute dismisses it
		// unconditionally.
		progressDialog = new ProgressDialog(activity);

		progressDialog.setMessage("در حال ارتباط با سرور");
		progressDialog.show();

	}

}
