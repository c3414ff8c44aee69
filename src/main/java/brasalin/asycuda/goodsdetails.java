package brasalin.asycuda;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import brasalin.gy01.R;

/**
 * Shows a tariff row's details (Intent.EXTRA_SUBJECT) under its chapter (Intent.EXTRA_TEXT).
 */
public class goodsdetails extends arzeshtsc_details {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must already be set by super before R.id.chapter can be found.
		super.onCreate(savedInstanceState);
		((TextView) findViewById(R.id.chapter)).setText(getIntent().getStringExtra(Intent.EXTRA_TEXT));
	}
}
