/*
 * Robolectric tests for the messages screen nerx and its message view shNerx, fed by a local HTTP
 * server that TestDevice.serve starts on the loans.json path. open waits for the screen's
 * background load, and storedMessages counts the employee table that the feed is stored in. The
 * tests follow a message from the feed to the list, into shNerx, through SMS sending and deletion,
 * and check the duplicate and ordering rules. They also check the screen stays open when the
 * server is unreachable or sends no loans or no JSON.
 */
package brasalin.asycuda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

import brasalin.gy01.R;

@RunWith(RobolectricTestRunner.class)
public class NerxTest {
	/**
	 * Set by the tests that serve a feed; stopServer ends it after each test.
	 */
	private HttpServer server;

	/** The feed as the server sends it: status and use hold UTF-8 bytes as Latin-1 characters. */
	private static String feed() throws Exception {
		// Encoding as UTF-8 and reading back as Latin-1 mangles the text, so the screen must
		// recover the original characters for the expected message text to match.
		String rate = new String("420000 ریال".getBytes("UTF-8"), "ISO-8859-1");
		// The three entries become one stored message: the first entry's name is its list title,
		// and each later entry adds its name, a space and its status, with <br> turning into a
		// line break.
		return "{\"loans\":[{\"name\":\"اطلاعیه\",\"status\":\"\",\"use\":\"1405/09/21\"},"
				+ "{\"name\":\"دلار\",\"status\":\"" + rate + "\",\"use\":\"\"},"
				+ "{\"name\":\"سریال را به 09000000000 بفرستید\",\"status\":\"<br>GY-7731\",\"use\":\"\"}]}";
	}

	private static nerx open() throws Exception {
		final nerx screen = Robolectric.setupActivity(nerx.class);
		// A list view means the feed was stored and listed; loading false means the task ended
		// without building one.
		TestDevice.idleUntil(() -> screen.listView != null || !screen.loading);
		return screen;
	}

	private static long storedMessages(nerx screen) {
		// Counts through a fresh helper, so the result does not depend on the screen's own
		// database handle.
		return DatabaseUtils.queryNumEntries(new EmployeeDbHelper(screen).getReadableDatabase(), "employee");
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	@Test
	public void listsTheFeedShowsAMessageAndDeletesIt() throws Exception {
		server = TestDevice.serve("/loans.json", feed());
		nerx screen = open();
		assertEquals(1, screen.listView.getAdapter().getCount());
		// Column 1 is firstName, the column the list shows, following fillList's SELECT order.
		assertEquals("اطلاعیه", ((Cursor) screen.listView.getAdapter().getItem(0)).getString(1));

		shadowOf(screen.listView).performItemClick(0);
		Intent opened = shadowOf(screen).getNextStartedActivity();
		shNerx message = Robolectric.buildActivity(shNerx.class, opened).setup().get();
		assertEquals("دلار 420000 ریال\nسریال را به 09000000000 بفرستید \nGY-7731",
				((TextView) message.findViewById(R.id.title)).getText().toString().trim());

		// Deleting the only stored message leaves the table empty.
		message.findViewById(R.id.btnDelete).performClick();
		assertEquals(0, storedMessages(screen));
	}

	@Test
	public void rulesOfTheMessages() throws Exception {
		server = TestDevice.serve("/loans.json", feed());
		open();
		// Opening twice stores the same feed twice, which the count below checks.
		nerx screen = open();
		// the same title is stored once
		assertEquals(1, storedMessages(screen));

		shadowOf(screen.listView).performItemClick(0);
		shNerx message = Robolectric.buildActivity(shNerx.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		View send = message.findViewById(R.id.btnsend);
		assertEquals(View.VISIBLE, send.getVisibility());
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		send.performClick();
		// The SMS goes to the number found in the text, and its body is the part after the last
		// line break.
		assertEquals("09000000000", sms.getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("GY-7731", sms.getLastSentTextMessageParams().getText());
		send.performClick();
		sms.clearLastSentTextMessageParams();
		send.performClick();
		assertNull(sms.getLastSentTextMessageParams());
		// Two clicks have run before the clear, so the third sends nothing and the title shows a
		// fixed text instead of the message.
		assertEquals("سریال ارسال شد", ((TextView) message.findViewById(R.id.title)).getText().toString().trim());

		// with plain line breaks only the last line is sent
		Intent lines = new Intent(screen, shNerx.class).putExtra(Intent.EXTRA_TEXT, 1).putExtra(Intent.EXTRA_SUBJECT, "سریال را به 09000000000 بفرستید\rGY-7731\r");
		Robolectric.buildActivity(shNerx.class, lines).setup().get().findViewById(R.id.btnsend).performClick();
		assertEquals("GY-7731", sms.getLastSentTextMessageParams().getText());

		Intent noNumber = new Intent(screen, shNerx.class).putExtra(Intent.EXTRA_TEXT, 1).putExtra(Intent.EXTRA_SUBJECT, "دلار 420000");
		message = Robolectric.buildActivity(shNerx.class, noNumber).setup().get();
		// A text without the phone number leaves the send button invisible.
		assertEquals(View.INVISIBLE, message.findViewById(R.id.btnsend).getVisibility());
	}

	@Test
	public void aTapOpensItsOwnMessageAndADeletedOneNothing() throws Exception {
		// an older message whose title sorts first
		SQLiteDatabase db = new EmployeeDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		// Inserted before the screen opens; its title sorts after the feed's in text order, so
		// fillList's descending order puts it at position 0.
		db.execSQL("INSERT INTO employee (firstName, lastName, title) VALUES (?, ?, ?)", new Object[]{"قدیمی", "متن قدیمی\r", "1405/10/01"});
		server = TestDevice.serve("/loans.json", feed());
		nerx screen = open();
		assertEquals("قدیمی", ((Cursor) screen.listView.getAdapter().getItem(0)).getString(1));

		shadowOf(screen.listView).performItemClick(0);
		shNerx message = Robolectric.buildActivity(shNerx.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		// The text shown is the row's lastName, its trailing carriage return removed by trim.
		assertEquals("متن قدیمی", ((TextView) message.findViewById(R.id.title)).getText().toString().trim());
		message.findViewById(R.id.btnDelete).performClick();
		shadowOf(screen.listView).performItemClick(0);
		// The list still shows the deleted row, but tapping it starts no activity.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void anUnreachableServerOrAFeedWithNoLoansLeavesTheScreenOpen() throws Exception {
		// null stands for no server at all, then a feed with an empty loans array, then a body
		// that is not JSON.
		for (String body : new String[]{null, "{\"loans\":[]}", "<html>"}) {
			server = body == null ? null : TestDevice.serve("/loans.json", body);
			final nerx screen = open();
			// Waits for the progress dialog to close, which marks the end of the load.
			TestDevice.idleUntil(() -> !screen.progressDialog.isShowing());
			assertEquals(false, screen.isFinishing());
			// No list was built, so listView was never assigned.
			assertNull(screen.listView);
			assertEquals(0, storedMessages(screen));
			// Stops this body's server before the next one is served; with no server this does
			// nothing.
			stopServer();
		}
	}
}
