/*
 * Requests focus on the music tab's name view inside a trace section. It does nothing when the
 * view is null and rethrows only errors that ExceptionFilter does not mark as ignorable.
 */
package app.ui;

import android.view.View;

public final class FocusRequestRunnable implements Runnable {
    public final MusicTab3 tab;

    public FocusRequestRunnable(MusicTab3 tab) {
        this.tab = tab;
    }

    @Override
    public final void run() {
        String traceName = "AMEMusicTab@d8c.showMusicNameIfNeeded$1$1";
        TraceLogger.begin(traceName);

        try {
            // The view is read when the runnable runs, not when it is built, so a view assigned
            // after construction is still used.
            View nameView = tab.nameView;
            if (nameView != null) {
                nameView.requestFocus();
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }

        TraceLogger.end(traceName);
    }
}
