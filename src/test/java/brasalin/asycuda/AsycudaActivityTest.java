/*
 * A Robolectric test that presses each main-screen button in turn, checks that the started intent
 * names the matching screen class, then builds that screen from the intent and checks it does not
 * finish during setup.
 */
package brasalin.asycuda;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import brasalin.gy01.R;

@RunWith(RobolectricTestRunner.class)
public class AsycudaActivityTest {

	@Test
	public void eachButtonOpensItsScreen() {
		AsycudaActivity main = Robolectric.setupActivity(AsycudaActivity.class);
		// buttons and screens pair by index, so both lists must keep the same order and length.
		int[] buttons = {R.id.btnCalculator, R.id.btnTariff, R.id.btnValues, R.id.btnMessages, R.id.btnUpdate};
		List<Class<? extends Activity>> screens = Arrays.asList(ezharnameh.class, searchTarefeh.class, arzeshTSC.class,
				nerx.class, Update2.class);
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(screens.get(i).getName(), started.getComponent().getClassName());
			// Building from the started intent gives each screen the same extras the button would.
			Activity screen = Robolectric.buildActivity(screens.get(i), started).setup().get();
			assertEquals(false, screen.isFinishing());
		}
	}
}
