package brasalin.asycuda;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import brasalin.gy01.R;

/**
 * The update screen: its button downloads the package from the server, reporting in statusText.
 */
public class Update2 extends Activity {
	TextView statusText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update2);
		// statusText must be found before the listener exists, because UpdateRunner writes the
		// outcome into it.
		statusText = (TextView) findViewById(R.id.statusText);
		findViewById(R.id.btnDownload).setOnClickListener(new DownloadClickListener(this));
	}
}
