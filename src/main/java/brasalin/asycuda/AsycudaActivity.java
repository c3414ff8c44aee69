package brasalin.asycuda;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import brasalin.gy01.R;

/**
 * The main screen: a button for each screen, and the update check that VersionCheckTask and
 * ApkDownloadTask run against the server.
 */
public class AsycudaActivity extends Activity {
	String versionUrl;
	String apkUrl;
	/** The app's own version, the versionName of its manifest. */
	String versionCode = "";
	/** The server's version as VersionCheckTask read it; "0" when the check failed. */
	String pendingText = "0";
	boolean updateRunning = false;
	ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// server_url must end with a separator, because file names are appended with no slash of
		// their own. For example, a server_url ending in "/" gives ".../version.json".
		versionUrl = getString(R.string.server_url) + "version.json";
		apkUrl = getString(R.string.server_url) + "Question_Answere_Gomrokyar.apk";
		try {
			// If the lookup throws, versionCode keeps its initial "", and the update check runs
			// with an empty own version.
			versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the body of a GET on the address, its lines joined with "\n".
	 */
	static String fetchUrl(String address) throws IOException {
		// The body is always decoded as UTF-8, whatever charset the server declares.
		BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(address).openStream(), "utf-8"));
		try {
			StringBuilder body = new StringBuilder();
			// Each line gets a trailing "\n", including the last one. An empty body returns "".
			for (String line; (line = reader.readLine()) != null;) {
				body.append(line).append('\n');
			}
			return body.toString();
		} finally {
			reader.close();
		}
	}

	/** Dialog 0 is the download's progress bar, which ApkDownloadTask shows and fills. */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Any other id goes to Activity's default, which builds no dialog.
		if (id != 0) {
			return super.onCreateDialog(id);
		}
		// Each creation of dialog 0 replaces progressDialog, so ApkDownloadTask fills the newest
		// one.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("در حال دریافت نسخه جدید");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// Back cannot dismiss the dialog while the download runs; only code can close it.
		progressDialog.setCancelable(false);
		return progressDialog;
	}

	public void openCalculator(View view) {
		startActivity(new Intent(this, ezharnameh.class));
	}

	public void openTariffSearch(View view) {
		startActivity(new Intent(this, searchTarefeh.class));
	}

	public void openDeclaredValues(View view) {
		startActivity(new Intent(this, arzeshTSC.class));
	}

	public void openMessages(View view) {
		startActivity(new Intent(this, nerx.class));
	}

	public void openUpdate(View view) {
		startActivity(new Intent(this, Update2.class));
	}

	public void checkUpdate(View view) {
		new VersionCheckTask(this).execute();
	}
}
