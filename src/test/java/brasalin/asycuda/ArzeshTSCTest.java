/*
 * Robolectric tests for the arzeshTSC search screen. Each test opens the screen through open,
 * which grants phone-state permission, sets the device ID and optionally registers it, then drives
 * it through search, which types into editText1, clicks searchButton and returns the list adapter.
 * The tests check the row count for the records the screen loads itself and the missing list for
 * an unregistered device. With records planted in WC1 and FC and their counts set in c1 and c4,
 * they also check matching, row formatting, the hand-off to arzeshtsc_details and key typing.
 */
package brasalin.asycuda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brasalin.gy01.R;

@RunWith(RobolectricTestRunner.class)
public class ArzeshTSCTest {

	/** The IMEI 3520 is registered as صزاق, its digits mapped to letters. */
	private static arzeshTSC open(boolean registered) {
		Application app = RuntimeEnvironment.getApplication();
		// The permission and the device ID are put in place before setupActivity, because the
		// screen is created inside that call.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("3520");
		if (registered) {
			TestDevice.register("\u0635\u0632\u0627\u0642");
		}
		return Robolectric.setupActivity(arzeshTSC.class);
	}

	private static ListAdapter search(arzeshTSC screen, String words) {
		((EditText) screen.findViewById(R.id.editText1)).setText(words);
		screen.findViewById(R.id.searchButton).performClick();
		// ListActivity returns null here when no adapter was ever set, which
		// anUnregisteredDeviceGetsNoList asserts.
		return screen.getListAdapter();
	}

	@Test
	public void searchListsTheRecordsThatTheScreenHolds() {
		assertEquals(0, search(open(true), "").getCount());
	}

	@Test
	public void anUnregisteredDeviceGetsNoList() {
		assertNull(search(open(false), ""));
	}

	@Test
	public void rulesOfTheSearch() {
		arzeshTSC screen = open(true);
		// records as onCreate builds them, "~" already turned into "\r\n"
		screen.WC1 = new String[]{
				"Black tea\r\n09024000\r\nA1smnsmn\r\n2.5\r\n3\r\n2\r\n4\r\n2\r\nKG\r\nM1",
				"Green tea\r\n09021000\r\nB2\r\n1.2\r\n1\r\n1\r\n9\r\n1\r\nBOX"};
		// c1 and c4 bound how much of WC1 and FC is searched, so they are set to the planted
		// arrays' lengths.
		screen.c1 = 2;
		screen.FC = new String[]{"Tea cup\r\n69120000\r\nC3\r\n3\r\n7\r\n5\r\n6\r\n8\r\nPCS\r\nM2"};
		screen.c4 = 1;

		// every block is searched
		assertEquals(1, search(screen, "cup").getCount());
		ListAdapter rows = search(screen, "tea");
		// Tea cup is left out of the two rows, so matching is case-sensitive.
		assertEquals(2, rows.getCount());
		// In this ten-field record the third field A1smnsmn is shown cut to A1 with a fixed note
		// after it, and the digit fields after the value appear as FOB and No Mark rather than as
		// digits.
		assertEquals("\r\n \u0634\u0631\u062d \u06a9\u0627\u0644\u0627: Black tea"
				+ "\r\n \u06a9\u062f \u06a9\u0627\u0644\u0627 :09024000\t \u0634\u0646\u0627\u0633\u0647 :A1\u0627\u06cc\u0646 \u0634\u0646\u0627\u0633\u0647 \u0642\u0628\u0644\u0627 \u062f\u0631 \u0633\u0627\u06cc\u062a \u062a\u06cc \u0627\u0633 \u0633\u06cc \u06af\u0645\u0631\u06a9 \u0645\u0648\u062c\u0648\u062f \u0628\u0648\u062f \u0648\u0644\u06cc \u0627\u0644\u0627\u0646 \u0646\u06cc\u0633\u062a"
				+ "\r\n \u0627\u0631\u0632\u0634 : 2.5 \u06cc\u0648\u0631\u0648\t \u0646\u0648\u0639 \u062e\u0631\u06cc\u062f: FOB"
				+ "\r\n \u06a9\u0634\u0648\u0631: \u062a\u0631\u06a9\u06cc\u0647\t \u0645\u0627\u0631\u06a9 : No Mark"
				+ "\r\n \u0648\u0627\u062d\u062f \u06a9\u0627\u0644\u0627: KG\t \u0645\u062f\u0644: M1", rows.getItem(0));
		// a record of fewer than ten fields is shown field by field
		assertEquals("\r\nGreen tea\r\n\n09021000\r\n\nB2\r\n\n1.2 \n1\r\n\n1\r\n\n9\r\n\n1\r\n\nBOX", rows.getItem(1));

		shadowOf(screen.getListView()).performItemClick(0);
		Intent details = shadowOf(screen).getNextStartedActivity();
		assertEquals(arzeshtsc_details.class.getName(), details.getComponent().getClassName());
		// The row's text is passed on unchanged as the details screen's subject.
		assertEquals(rows.getItem(0), details.getStringExtra(Intent.EXTRA_SUBJECT));
		// a record must hold every word
		assertEquals(1, search(screen, "tea KG").getCount());
		// the key A types its word
		screen.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		// onKeyDown is called on the activity itself, so this checks the screen's key handling
		// rather than the EditText's input.
		assertEquals("fara", ((EditText) screen.findViewById(R.id.editText1)).getText().toString());
	}
}
