package brasalin.asycuda;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import brasalin.gy01.R;

/**
 * Shows the breakdown that ezharnameh computed and answers with extra "returnKey1": "edit" takes
 * the item back off the declaration's total, "next" (also on back) keeps it.
 */
public class asycal extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.asycal);
		((TextView) findViewById(R.id.result)).setText(getIntent().getStringExtra(Intent.EXTRA_TEXT));
		// "next" is set up front, so leaving by Back or keepItem reports it. Only editItem
		// replaces it.
		setResult(RESULT_OK, new Intent().putExtra("returnKey1", "next"));
	}

	public void keepItem(View view) {
		finish();
	}

	public void editItem(View view) {
		// This result replaces the "next" that onCreate set.
		setResult(RESULT_OK, new Intent().putExtra("returnKey1", "edit"));
		finish();
	}
}
