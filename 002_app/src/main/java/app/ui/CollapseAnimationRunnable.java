/*
 * Posted to an OperationBannerView to start its collapse animation. run wraps the work in trace
 * markers and swallows throwables that ExceptionFilter reports as ignorable. The work refreshes
 * the banner's layout, caches the label rect as the end rect, sets state to COLLAPSING, and
 * animates the banner's progress down to 0 with listeners bound to the banner.
 */
package app.ui;

import Y.ALAdapterS16S0100000_29_I1;
import Y.AUListenerS261S0100000_29_I1;

import android.animation.ValueAnimator;

public final class CollapseAnimationRunnable implements Runnable {
    public final OperationBannerView banner;
    public final long duration;

    public final void animateCollapseNow() {
        // A width of 0 or less means the banner has not been measured, so nothing runs and state,
        // progress and the cached rect stay as they were.
        if (this.banner.getWidth() <= 0) {
            return;
        }
        this.banner.updateLayout();
        this.banner.cachedEndRect = this.banner.computeLabelRect();
        this.banner.state = BannerAnimationState.COLLAPSING;
        // Starts from the banner's current progress rather than 1, so a collapse begun mid-expand
        // reverses from where it is, for example from 0.4 down to 0 over the whole duration.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{this.banner.progress, 0.0f});
        long j = this.duration;
        valueAnimator.setDuration(j);
        valueAnimator.addUpdateListener(new AUListenerS261S0100000_29_I1(this.banner, 7));
        valueAnimator.addListener(new ALAdapterS16S0100000_29_I1(this.banner, 0));
        // The banner keeps the animator, and it is started from that field rather than from the
        // local, after updateAlphas has run with the new COLLAPSING state.
        this.banner.animator = valueAnimator;
        this.banner.updateAlphas();
        if (this.banner.animator != null) {
            ValueAnimator valueAnimator2 = this.banner.animator;
            if (valueAnimator2 != null) {
                valueAnimator2.start();
            }
        }
    }

    @Override
    public final void run() {
        // Any other throwable is rethrown.
        TraceLogger.beginTrace("MinisOperationBanner@203a.animateCollapse$1");
        try {
            animateCollapseNow();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.endTrace("MinisOperationBanner@203a.animateCollapse$1");
    }

    public CollapseAnimationRunnable(OperationBannerView operationBannerView, long j) {
        this.banner = operationBannerView;
        this.duration = j;
    }
}
