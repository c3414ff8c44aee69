package brasalin.asycuda;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brasalin.gy01.R;

@RunWith(RobolectricTestRunner.class)
public class EzharnamehTest {

	/** Gives the device an ANDROID_ID and, when asked, the employee2 row that registers it. */
	private static void device(boolean registered) {
		// The id must be in place before the activity is created, since register() matches this
		// same string.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
		if (registered) {
			TestDevice.register("a1b2c3d4");
		}
	}

	/**
	 * Types the fields in the screen's order, presses calculate and returns the started intent. Fields
	 * beyond those given keep their text.
	 */
	private static Intent calculate(ezharnameh screen, String... fields) {
		// Fields are typed in this order: rate, total invoice, insurance, freight, duty percent,
		// item invoice, discount.
		int[] ids = {R.id.etnerkharz, R.id.etfaktorkol, R.id.etbimehkol, R.id.etkerayehkol, R.id.ethoquqkol, R.id.etfaktor1, R.id.ettaxfif};
		for (int i = 0; i < fields.length; i++) {
			((EditText) screen.findViewById(ids[i])).setText(fields[i]);
		}
		screen.findViewById(R.id.searchButton).performClick();
		return shadowOf(screen).getNextStartedActivity();
	}

	/** The figures of the breakdown, each the line after its label. */
	private static String[] figures(Intent result) {
		// The -1 limit keeps trailing empty strings, so a blank last figure still counts.
		String[] lines = result.getStringExtra(Intent.EXTRA_TEXT).split("\r\n", -1);
		// Labels and figures alternate; integer division drops an unpaired trailing label.
		String[] figures = new String[lines.length / 2];
		for (int i = 0; i < figures.length; i++) {
			figures[i] = lines[2 * i + 1];
		}
		return figures;
	}

	@Test
	public void calculatesTheBreakdownAndEditTakesTheItemBack() {
		device(true);
		ezharnameh screen = Robolectric.setupActivity(ezharnameh.class);
		// The item is 500 of a 2000 invoice, so it takes a quarter share. Customs value is 5000 +
		// 25 + 500 = 5525.
		Intent result = calculate(screen, "10", "2000", "100", "200", "25", "500", "0");
		assertEquals(asycal.class.getName(), result.getComponent().getClassName());
		// invoice 500*10, insurance 100/4, freight 200*10/4, customs value, duties 21% + 4%, 3%, 6%,
		// 1% of the duties, recycling, tax, zone share, item total, declaration total
		assertArrayEquals(new String[]{"5000.0", "25.0", "500.0", "5525.0", "1381.3", "207.2", "414.4", "13.8",
				"", "", "", "2016.6", "2016.6"}, figures(result));

		Activity breakdown = Robolectric.buildActivity(asycal.class, result).setup().get();
		breakdown.findViewById(R.id.btnEdit).performClick();
		assertEquals(true, breakdown.isFinishing());
		shadowOf(screen).receiveResult(result, shadowOf(breakdown).getResultCode(), shadowOf(breakdown).getResultIntent());
		// Edit takes the item's 2016.625 back off, leaving the total at zero.
		assertEquals(0.0, screen.grandTotal, 1e-9);

		result = calculate(screen, "10", "2000", "100", "200", "25", "500", "0");
		breakdown = Robolectric.buildActivity(asycal.class, result).setup().get();
		breakdown.findViewById(R.id.btnKeep).performClick();
		shadowOf(screen).receiveResult(result, shadowOf(breakdown).getResultCode(), shadowOf(breakdown).getResultIntent());
		// 1381.25 + 207.1875 + 414.375 + 13.8125 = 2016.625. The 3% and 6% are charged on 5525 +
		// 1381.25 = 6906.25.
		assertEquals(2016.625, screen.grandTotal, 1e-9);
	}

	@Test
	public void rulesOfTheCalculation() {
		device(true);
		ezharnameh screen = Robolectric.setupActivity(ezharnameh.class);
		CheckBox zone = (CheckBox) screen.findViewById(R.id.checkBox1);

		// Inside a zone, 15 of the duty above 4% is the zone's share and only the rest is charged.
		zone.setChecked(true);
		String[] inZone = figures(calculate(screen, "10", "2000", "0", "0", "25", "500", "0"));
		// 25% is 4% plus 21; taking the zone's 15 leaves 6%. 6% of 5000 is 300, plus 200 for the
		// 4%, gives 500.
		assertEquals("500.0", inZone[4]);
		assertEquals("15.0", inZone[10]);
		// Below 15 the zone takes it all.
		inZone = figures(calculate(screen, "10", "2000", "0", "0", "10", "500", "0"));
		// A duty of 10% leaves 6 above 4%, all taken by the zone, so only the 4% (200) is charged.
		assertEquals("200.0", inZone[4]);
		assertEquals("6.0", inZone[10]);
		zone.setChecked(false);

		// A discount of 50 halves the duty above 4%: 10.5% of 5000 plus 4%.
		assertEquals("725.0", figures(calculate(screen, "10", "2000", "0", "0", "25", "500", "50"))[4]);
		// Insurance "5" is 0.5% of the item's value and freight.
		assertEquals("25.0", figures(calculate(screen, "10", "2000", "5", "0", "4", "500", "0"))[1]);
		// Freight "a*b" is already in rials: 100*30, a quarter of it for this item.
		assertEquals("750.0", figures(calculate(screen, "10", "2000", "0", "100*30", "4", "500", "0"))[2]);
		// Persian digits read as their numbers, insurance "۵" as "5"
		assertArrayEquals(new String[]{"25.0", "", "5025.0", "1256.3"},
				Arrays.copyOfRange(figures(calculate(screen, "۱۰", "۲۰۰۰", "۵", "۰", "۲۵", "۵۰۰", "۰")), 1, 5));

		// a new declaration clears the fields and the total
		screen.findViewById(R.id.btnnew).performClick();
		assertEquals("", ((EditText) screen.findViewById(R.id.etfaktor1)).getText().toString());
		assertEquals(0.0, screen.grandTotal, 1e-9);
		// and the next item calculates with no discount
		assertEquals("25.0", figures(calculate(screen, "10", "2000", "5", "0", "4", "500"))[1]);
		// help shows its link in shNerx
		screen.findViewById(R.id.btnHelp).performClick();
		shNerx help = Robolectric.buildActivity(shNerx.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		assertEquals(true, ((TextView) help.findViewById(R.id.title)).getText().toString().contains("دریافت راهنمای اظهارنامه"));
		screen.findViewById(R.id.btnCuntactUs).performClick();
		// Contact us closes the calculator.
		assertEquals(true, screen.isFinishing());
	}

	@Test
	public void anUnregisteredDeviceGetsNoResultScreen() {
		device(false);
		ezharnameh screen = Robolectric.setupActivity(ezharnameh.class);
		// Without registration calculate starts nothing, but the totals are still computed.
		assertNull(calculate(screen, "10", "2000", "100", "200", "25", "500", "0"));
		// the 3% and 6% charges are reckoned on ten times the customs value: 9% of 56631.25, plus
		// the duties and their 1%
		assertEquals(6491.875, screen.currentTotal, 1e-9);
	}
}
