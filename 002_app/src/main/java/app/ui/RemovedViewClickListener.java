/*
 * Shared do-nothing click listener that bindVideoCovers sets on extra children beyond the video
 * count before hiding them.
 */
package app.ui;

import android.view.View;

public final class RemovedViewClickListener implements View.OnClickListener {
    public static final RemovedViewClickListener INSTANCE = new RemovedViewClickListener();

    @Override
    public final void onClick(View view) {
    }
}
