/*
 * Robolectric tests of the app's update path, run against a local HttpServer that TestDevice
 * starts on the address the app calls. The AsycudaActivity tests click the check-update button and
 * wait for either a toast or the activity's progressDialog. They then compare the toast text, or
 * follow the download through to the install intent. The Update2 test clicks its download button
 * and waits on the status text. The server field lets the After method stop whichever server a
 * test left running, which frees the port for the next test.
 */
package brasalin.asycuda;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import brasalin.gy01.R;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
	private HttpServer server;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
		}
	}

	private static void checkVersion(final AsycudaActivity main) throws Exception {
		// Reset first, so that a toast left by an earlier check cannot end the wait below.
		ShadowToast.reset();
		main.findViewById(R.id.btnCheckUpdate).performClick();
		// Either outcome ends the wait: a toast for an up-to-date or failed check, or the progress
		// dialog for a newer version.
		TestDevice.idleUntil(() -> ShadowToast.getLatestToast() != null || main.progressDialog != null);
	}

	@Test
	public void checksTheVersionAndDownloadsANewOne() throws Exception {
		server = TestDevice.serve("/version.json", "{\"check\":[{\"Version\":\"1.0\"}]}");
		AsycudaActivity main = Robolectric.setupActivity(AsycudaActivity.class);
		checkVersion(main);
		assertEquals("برنامه به روز است", ShadowToast.getTextOfLatestToast());
		// The first server is stopped before a second one serves the newer version, because both
		// would bind the same port.
		server.stop(0);

		server = TestDevice.serve("/version.json", "{\"check\":[{\"Version\":\"1.1\"}]}",
				"/Question_Answere_Gomrokyar.apk", "package bytes");
		checkVersion(main);
		assertTrue(ShadowDialog.getShownDialogs().contains(main.progressDialog));
		TestDevice.idleUntil(() -> !main.progressDialog.isShowing());
		// The dialog closes once the download ends, and its progress must then read 100.
		assertEquals(100, main.progressDialog.getProgress());
		Intent install = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The install intent points at the downloaded file, whose bytes must equal the body the
		// server sent.
		assertArrayEquals("package bytes".getBytes("UTF-8"), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
	}

	@Test
	public void anUnreachableServerFailsTheCheck() throws Exception {
		// No server is started here, so the version request cannot connect and the failure toast
		// is expected.
		checkVersion(Robolectric.setupActivity(AsycudaActivity.class));
		assertEquals("متاسفانه بررسی نسخه انجام نشد.بار دیگر امتحان کنید", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theUpdateScreenDownloadsThePackage() throws Exception {
		server = TestDevice.serve("/Question_Answere_Gomrokyar.apk", "package bytes");
		final Update2 screen = Robolectric.setupActivity(Update2.class);
		final TextView status = (TextView) screen.findViewById(R.id.statusText);
		screen.findViewById(R.id.btnDownload).performClick();
		// The status text changes on the click itself, before any byte arrives; the wait then ends
		// on the next status text.
		assertEquals("Download Started ...", status.getText().toString());
		TestDevice.idleUntil(() -> !status.getText().toString().equals("Download Started ..."));
		assertEquals("Download Completed", status.getText().toString());
		// Update2 saves into the download folder of external storage, under the file name it was
		// served from.
		File apk = new File(Environment.getExternalStorageDirectory(), "download/Question_Answere_Gomrokyar.apk");
		assertArrayEquals("package bytes".getBytes("UTF-8"), Files.readAllBytes(apk.toPath()));
	}
}
