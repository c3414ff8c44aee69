package brasalin.asycuda;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import brasalin.gy01.R;

/**
 * Shows one declared values record, the text given as Intent.EXTRA_SUBJECT with its line breaks.
 */
public class arzeshtsc_details extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// goodsdetails reuses this layout, so the details layout must hold both R.id.details and
		// R.id.chapter.
		setContentView(R.layout.details);
		((TextView) findViewById(R.id.details)).setText(getIntent().getStringExtra(Intent.EXTRA_SUBJECT));
	}

	public void back(View view) {
		finish();
	}
}
