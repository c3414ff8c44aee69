/*
 * Robolectric tests of the searchTarefeh screen. Each test sets the secure Android id, registers
 * that id through TestDevice when asked, and starts the activity. It then types into searchField
 * and clicks searchButton, and reads the list adapter the click leaves. The first test follows a
 * found code into goodsdetails through the started intent. The second fills the activity's codes
 * and descriptions arrays by hand and searches in description mode. The third shows that an
 * unregistered device gets a null adapter.
 */
package brasalin.asycuda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brasalin.gy01.R;

@RunWith(RobolectricTestRunner.class)
public class SearchTarefehTest {

	/**
	 * The id is written before the activity is created, and when registered the same id is stored
	 * as an employee2 row, so the screen sees both from its first lifecycle call.
	 */
	private static searchTarefeh open(boolean registered) {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "f00dcafe");
		if (registered) {
			TestDevice.register("f00dcafe");
		}
		return Robolectric.setupActivity(searchTarefeh.class);
	}

	/**
	 * Returns whatever adapter the click left on the screen; it is null when the click set no
	 * rows, as the last test relies on.
	 */
	private static ListAdapter search(searchTarefeh screen, String text) {
		((EditText) screen.findViewById(R.id.searchField)).setText(text);
		screen.findViewById(R.id.searchButton).performClick();
		return screen.getListAdapter();
	}

	@Test
	public void findsACodeAndShowsItsDetails() {
		searchTarefeh screen = open(true);
		ListAdapter rows = search(screen, "29031900");
		assertEquals(1, rows.getCount());
		// The row is the code followed by CRLF, with an empty description part for this code.
		assertEquals("29031900\r\n", rows.getItem(0));

		shadowOf(screen.getListView()).performItemClick(0);
		Intent details = shadowOf(screen).getNextStartedActivity();
		assertEquals(goodsdetails.class.getName(), details.getComponent().getClassName());
		// EXTRA_TEXT carries the first four digits of the code, which goodsdetails then shows as
		// the chapter.
		assertEquals("2903", details.getStringExtra(Intent.EXTRA_TEXT));
		String text = details.getStringExtra(Intent.EXTRA_SUBJECT);
		// the code, its description and priority (no table holds them), its duty and its permits
		assertEquals("\r\nتعرفه :29031900\r\nشرح کالا:\r\nاولویت :\r\nحقوق ورودی :4"
				+ "\r\nمجوزها : مخرب اوزون\r\n ممنوع\r\n", text);

		// The details screen is built from the very intent the list click started, so its two
		// views are checked against the extras that were sent.
		goodsdetails shown = Robolectric.buildActivity(goodsdetails.class, details).setup().get();
		assertEquals("2903", ((TextView) shown.findViewById(R.id.chapter)).getText().toString());
		assertEquals(text, ((TextView) shown.findViewById(R.id.details)).getText().toString());
	}

	@Test
	public void searchesDescriptionsWithAllWordsAndKeyboardLetters() {
		searchTarefeh screen = open(true);
		// Entries 3 to 5 are overwritten after setup, so the search must read these arrays at
		// click time for the results below to appear.
		screen.codes[3] = "04061000";
		screen.descriptions[3] = "پنیر تازه^بسته بندی";
		screen.codes[4] = "04069000";
		screen.descriptions[4] = "پنیر کهنه";
		screen.codes[5] = "02013000";
		screen.descriptions[5] = "گوشت گاو";
		((RadioButton) screen.findViewById(R.id.radio1)).setChecked(true);

		// Arabic yeh and a doubled "بب" for پ; every word must be found
		ListAdapter rows = search(screen, "ببنير تازه");
		assertEquals(1, rows.getCount());
		// The '^' becomes a line break and the Persian yeh letters come back as Arabic yeh;
		// 04069000 is left out because its description lacks تازه.
		assertEquals("04061000\r\nپنير تازه\r\nبسته بندي", rows.getItem(0));
		// Arabic kaf doubled is گ
		rows = search(screen, "ككوشت");
		assertEquals(1, rows.getCount());
		assertEquals("02013000\r\nگوشت گاو", rows.getItem(0));
	}

	@Test
	public void anUnregisteredDeviceGetsNoRows() {
		searchTarefeh screen = open(false);
		// With no employee2 row for the id, the click sets no adapter and getListAdapter stays
		// null.
		assertNull(search(screen, "2903"));
	}
}
