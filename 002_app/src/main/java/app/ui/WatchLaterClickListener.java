/*
 * Routes every click to openWatchLater on the stored button, ignoring which view was clicked.
 */
package app.ui;

import android.view.View;

public final class WatchLaterClickListener implements View.OnClickListener {
    public final LiveWatchLaterButtonView view;

    @Override
    public final void onClick(View v) { this.view.openWatchLater(); }

    public WatchLaterClickListener(LiveWatchLaterButtonView view) { this.view = view; }
}
