/*
 * Smoothly scrolls a HorizontalScrollView so that the target view's horizontal centre lines up
 * with the scroll view's centre, inside a trace section.
 */
package app.ui;

import android.view.View;
import android.widget.HorizontalScrollView;

public final class CenterScrollRunnable implements Runnable {
    public final HorizontalScrollView scrollView;
    public final View target;

    public CenterScrollRunnable(View view, HorizontalScrollView horizontalScrollView) {
        this.scrollView = horizontalScrollView;
        this.target = view;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("AMEBaseToolTab@fb4c.moveToScreenCenter$1");
        try {
            if (this.scrollView.getParent() != null) {
                // A target with left 500 and width 100 in a 400-wide view scrolls to 500 - (200 -
                // 50) = 350. Nothing happens once the scroll view is detached.
                this.scrollView.smoothScrollTo(this.target.getLeft() - ((this.scrollView.getWidth() / 2) - (this.target.getWidth() / 2)), 0);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("AMEBaseToolTab@fb4c.moveToScreenCenter$1");
    }
}
