/*
 * On click, shows a start message in Update2's status text and runs UpdateRunner, given this
 * listener, on a new thread.
 */
package brasalin.asycuda;

import android.view.View;

final class DownloadClickListener
  implements View.OnClickListener
{
  final Update2 updateActivity;

  DownloadClickListener(Update2 update)
  {
    updateActivity = update;
  }

  public final void onClick(View view)
  {
    updateActivity.statusText.setText("Download Started ...");
    new Thread(new UpdateRunner(this)).start();
  }
}
