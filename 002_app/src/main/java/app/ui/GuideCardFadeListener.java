/*
 * Animator listener for the follow guide card. At start it sets the card view's X translation to
 * startValue and makes it fully opaque. At end it stores a delayed runnable on the widget and
 * posts it on the background handler.
 */
package app.ui;

import Y.ARunnableS118S0100000_22_I1;

import android.view.View;

import com.ss.android.ugc.aweme.feed.adapter.widget.follow.LivePreviewFollowGuideCardWidget;

public final class GuideCardFadeListener extends android.animation.AnimatorListenerAdapter {
    public final LivePreviewFollowGuideCardWidget widget;
    public final float startValue;

    public GuideCardFadeListener(LivePreviewFollowGuideCardWidget widget, float startValue) {
        this.widget = widget;
        this.startValue = startValue;
    }

    @Override
    public final void onAnimationEnd(android.animation.Animator animator) {
        // The guard keeps repeated animation ends from posting a second runnable while one is
        // already stored in widget.hideRunnable.
        if (widget.hideRunnable == null) {
            long durationMs = AnchorGuideConfig.config().showDuration;
            Runnable oldRunnable = widget.hideRunnable;
            if (oldRunnable != null) {
                BackgroundExecutor.handler.removeCallbacks(oldRunnable);
            }
            ARunnableS118S0100000_22_I1 r = new ARunnableS118S0100000_22_I1(widget, 1);
            widget.hideRunnable = r;
            ViewUtils.postDelayed(durationMs, BackgroundExecutor.handler, r);
        }
    }

    @Override
    public final void onAnimationStart(android.animation.Animator animator) {
        View v = widget.getView();
        if (v != null) {
            ViewUtils.setTranslationX(v, startValue);
        }
        View v2 = widget.getView();
        if (v2 != null) {
            ViewUtils.setAlpha(v2, 1f);
        }
    }
}
