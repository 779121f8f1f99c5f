/*
 * Drives two frame-by-frame redraws from a single ValueAnimator listener, with kind picking the
 * routine once at construction. Kind 0 grows a pulse on an AvatarRefreshAnimatorV1, and kind 1
 * reports an integer progress value with its track bounds to a ProgressBarWidget callback. Both
 * target and view are held as Object and cast inside each routine, so the objects passed must
 * match the kind or the first frame throws ClassCastException. Each routine writes its new state
 * first and then invalidates view, so the next draw reads the updated values.
 */
package Y;

import X.AvatarRefreshAnimatorV1;
import X.AvatarRefreshView;
import X.DpConverter;
import X.ProgressBarWidget;
import X.ValueChangeCallback;
import X.CustomInvalidateView;

import android.animation.ValueAnimator;

public class RefreshAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public Object target;
    public Object view;
    // Selects which update routine onAnimationUpdate runs.
    public final int kind;

    public RefreshAnimationListener(Object target, Object view, int kind) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Any kind other than 0 or 1 makes every frame a no-op.
        switch (kind) {
            case 0:
                updateAvatarRefreshAnimation(this, animation);
                break;
            case 1:
                updateProgressBar(this, animation);
                break;
        }
    }

    public static final void updateProgressBar(RefreshAnimationListener refreshAnimationListener, ValueAnimator valueAnimator) {
        // The animator must produce Integer values (for example ofInt); a Float animator fails on
        // this cast.
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        ProgressBarWidget progressBarWidget = (ProgressBarWidget) refreshAnimationListener.target;
        ValueChangeCallback valueChangeCallback = progressBarWidget.valueCallback;
        if (valueChangeCallback != null) {
            // The view is invalidated even when no callback is set, so the bar still redraws.
            valueChangeCallback.onValueChanged(intValue, progressBarWidget.trackStart, progressBarWidget.trackEnd, progressBarWidget.trackTop, progressBarWidget.trackBottom);
        }
        ((CustomInvalidateView) refreshAnimationListener.view).invalidate();
    }

    public static final void updateAvatarRefreshAnimation(RefreshAnimationListener refreshAnimationListener, ValueAnimator valueAnimator) {
        // With diameter 40 and value 0.5, radius becomes 10 and alpha 0.5; if dpToPx(2) returned
        // 4, offset would be (20 - 4) * 0.5 = 8.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        AvatarRefreshAnimatorV1 pulseAnimatable = (AvatarRefreshAnimatorV1) refreshAnimationListener.target;
        float halfDiameter = pulseAnimatable.diameter / 2.0f;
        pulseAnimatable.radius = halfDiameter * floatValue;
        pulseAnimatable.alpha = 1 - floatValue;
        pulseAnimatable.offset = (halfDiameter - DpConverter.dpToPx(2)) * floatValue;
        ((AvatarRefreshView) refreshAnimationListener.view).invalidate();
    }
}
