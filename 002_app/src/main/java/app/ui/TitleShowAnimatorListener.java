/*
 * When the title show animation starts, posts a VisibilityEvent2 carrying the event's visible flag
 * and position to the EventBus7 default bus. It then makes the element VISIBLE (visibility 0), so
 * the animation can be seen from its first frame.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;

public final class TitleShowAnimatorListener extends AnimatorListenerAdapter {
    public final VisibilityEventData params;
    public final ConstraintProperty property;

    public TitleShowAnimatorListener(VisibilityEventData params, ConstraintProperty property) {
        super();
        this.params = params;
        this.property = property;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        EventBus7.getDefault().post(new VisibilityEvent2(this.params.visible, this.params.position));
        this.property.visibility(0);
    }
}
