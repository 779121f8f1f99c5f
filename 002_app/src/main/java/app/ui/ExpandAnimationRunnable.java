/*
 * Posted to an OperationBannerView to expand it, or to reset it when it cannot animate yet. If the
 * banner is attached and has a width, it caches a start rect, sets state to EXPANDING and animates
 * progress up to 1, handing onExpanded to the animator's listener adapter. Otherwise it clears the
 * start rect, sets state to IDLE, hides the content view and the banner, and invokes onCollapsed.
 * run wraps either path in trace markers and swallows throwables that ExceptionFilter reports as
 * ignorable.
 */
package app.ui;

import Y.ALAdapterS15S0200000_29_I1;
import Y.AUListenerS261S0100000_29_I1;

import android.animation.ValueAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExpandAnimationRunnable implements Runnable {
    public final OperationBannerView banner;
    /**
     * Invoked only on the reset path, after the banner is hidden, and may be null.
     */
    public final Function0<Unit> onCollapsed;
    public final long duration;
    /**
     * Not invoked here; it is passed to the listener adapter of the expand animator.
     */
    public final Function0<Unit> onExpanded;

    public final void animateExpandNow() {
        // Both conditions are needed: a detached banner, or one with width 0, falls through to the
        // reset below instead of animating.
        if (this.banner.isAttachedToWindow() && this.banner.getWidth() > 0) {
            this.banner.updateLayout();
            // The start rect is computed after updateLayout so it reflects the refreshed layout;
            // the reset path sets it back to null.
            this.banner.cachedStartRect = this.banner.computeStartRect();
            this.banner.state = BannerAnimationState.EXPANDING;
            // Animates from current progress to 1, so a partly collapsed banner, for example at
            // 0.3, resumes from there instead of restarting at 0.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{this.banner.progress, 1.0f});
            long j = this.duration;
            Function0<Unit> function0 = this.onExpanded;
            valueAnimator.setDuration(j);
            valueAnimator.addUpdateListener(new AUListenerS261S0100000_29_I1(this.banner, 8));
            valueAnimator.addListener(new ALAdapterS15S0200000_29_I1(this.banner, function0, 2));
            this.banner.animator = valueAnimator;
            this.banner.updateAlphas();
            if (this.banner.animator != null) {
                ValueAnimator valueAnimator2 = this.banner.animator;
                if (valueAnimator2 != null) {
                    valueAnimator2.start();
                    return;
                }
                return;
            }
            return;
        }
        // Not laid out yet: reset to the hidden idle state instead of animating
        Function0<Unit> function02 = this.onCollapsed;
        this.banner.cachedStartRect = null;
        this.banner.state = BannerAnimationState.IDLE;
        // 8 is View.GONE; the content view is hidden before the banner itself.
        ViewUtils.applyVisibility(this.banner.contentView, 8);
        // The old visibility is read before setVisibility so animateVisibility gets the real
        // from/to pair, for example VISIBLE (0) to GONE (8).
        int visibility = this.banner.getVisibility();
        this.banner.setVisibility(8);
        VisibilityAnimator.animateVisibility(visibility, 8, this.banner);
        this.banner.updateAlphas();
        if (function02 != null) {
            function02.invoke();
        }
    }

    @Override
    public final void run() {
        // Any other throwable is rethrown.
        TraceLogger.beginTrace("MinisOperationBanner@203a.animateExpand$posted$1");
        try {
            animateExpandNow();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.endTrace("MinisOperationBanner@203a.animateExpand$posted$1");
    }

    public ExpandAnimationRunnable(OperationBannerView operationBannerView, Function0<Unit> function0, long j, Function0<Unit> function02) {
        this.banner = operationBannerView;
        this.onCollapsed = function0;
        this.duration = j;
        this.onExpanded = function02;
    }
}
