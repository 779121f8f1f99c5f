/*
 * Runnable that shows a banner container view by setting its visibility to 0, which is
 * View.VISIBLE, wrapped in a trace section.
 */
package app.ui;

import android.view.View;

public final class ContainerViewShowRunnable implements Runnable {
    public final View view;

    public ContainerViewShowRunnable(View view) {
        this.view = view;
    }

    public final void run() {
        TraceLogger.beginSection("UnderWaterBottomBannerAssem@2865.containerViewShow$1");
        try {
            ViewUtils.setVisibility(0, this.view);
        } catch (Throwable th) {
            // Handled throwables stop here; any other escapes to the caller of run.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("UnderWaterBottomBannerAssem@2865.containerViewShow$1");
    }
}
