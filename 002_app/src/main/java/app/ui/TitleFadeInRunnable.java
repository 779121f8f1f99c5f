/*
 * Runnable that fades a title text view to full opacity over 350 ms, swallowing throwables that
 * ExceptionFilter marks ignorable.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;

public final class TitleFadeInRunnable implements Runnable {
    public final TextView titleView;

    @Override
    public final void run() {
        TraceLogger.begin("PcsOnboardingKYBFragment@2ee7.animateTitleText$1");
        try {
            // Only raises alpha, so the view must already have a lower alpha for the fade to show.
            this.titleView.animate().alpha(1.0f).setDuration(350L).start();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("PcsOnboardingKYBFragment@2ee7.animateTitleText$1");
    }

    public TitleFadeInRunnable(TuxTextView tuxTextView) {
        this.titleView = tuxTextView;
    }
}
