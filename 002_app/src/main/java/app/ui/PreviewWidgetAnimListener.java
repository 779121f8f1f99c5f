/*
 * Wraps a delegate listener around the portrait preview widget's animation. At start it moves the
 * preview container's pivot to the top-left corner before the delegate runs. At end or cancel it
 * restores translation, scale and alpha, hides the widget, resets the container, and only then
 * notifies the delegate. The container field is re-read before each step, and that step is skipped
 * when it is null.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.shorttouch.ui.PortraitShortTouchPreviewWidget;

public final class PreviewWidgetAnimListener extends AnimatorListenerAdapter {
    public final PortraitShortTouchPreviewWidget widget;
    public final AnimatorListenerAdapter delegate;

    public PreviewWidgetAnimListener(PortraitShortTouchPreviewWidget widget,
                              AnimatorListenerAdapter delegate) {
        this.widget = widget;
        this.delegate = delegate;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        ViewGroup viewGroup = this.widget.previewContainer;
        if (viewGroup != null) {
            // A pivot of 0,0 makes scaling shrink toward the top-left corner instead of the
            // centre.
            viewGroup.setPivotX(0.0f);
        }
        ViewGroup viewGroup2 = this.widget.previewContainer;
        if (viewGroup2 != null) {
            viewGroup2.setPivotY(0.0f);
        }
        this.delegate.onAnimationStart(animation);
    }

    @Override public final void onAnimationEnd(Animator averageAnimator) {
        ViewGroup v2 = widget.previewContainer;
        // Translation 0, scale 1 and alpha 1 are the view's neutral values, so the container is
        // not left offset, shrunk or faded for its next showing.
        if (v2 != null)  ViewUtils.setTranslationX(0.0f, v2);
        ViewGroup v3 = widget.previewContainer;
        if (v3 != null)  ViewUtils.setTranslationY(0.0f, v3);
        ViewGroup v4 = widget.previewContainer;
        if (v4 != null)  ViewUtils.setScaleX(1.0f, v4);
        ViewGroup v5 = widget.previewContainer;
        if (v5 != null)  ViewUtils.setScaleY(1.0f, v5);
        ViewGroup v6 = widget.previewContainer;
        if (v6 != null)  ViewUtils.setAlpha(1.0f, v6);
        widget.hide();
        ViewGroup v7 = widget.previewContainer;
        if (v7 != null)  ViewUtils.resetView(v7);
        // The delegate runs last, so it sees the widget already hidden and its container reset.
        delegate.onAnimationEnd(averageAnimator);
    }

    /**
     * This mirrors onAnimationEnd but forwards onAnimationCancel. Android's Animator.cancel also
     * calls onAnimationEnd afterwards, so this reset can run twice.
     */
    @Override public final void onAnimationCancel(Animator averageAnimator) {
        ViewGroup v2 = widget.previewContainer;
        if (v2 != null) ViewUtils.setTranslationX(0.0f, v2);
        ViewGroup v3 = widget.previewContainer;
        if (v3 != null) ViewUtils.setTranslationY(0.0f, v3);
        ViewGroup v4 = widget.previewContainer;
        if (v4 != null) ViewUtils.setScaleX(1.0f, v4);
        ViewGroup v5 = widget.previewContainer;
        if (v5 != null) ViewUtils.setScaleY(1.0f, v5);
        ViewGroup v6 = widget.previewContainer;
        if (v6 != null) ViewUtils.setAlpha(1.0f, v6);
        widget.hide();
        ViewGroup v7 = widget.previewContainer;
        if (v7 != null) ViewUtils.resetView(v7);
        delegate.onAnimationCancel(averageAnimator);
    }
}
