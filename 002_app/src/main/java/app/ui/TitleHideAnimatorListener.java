/*
 * When the title hide animation ends, sets the element to GONE (visibility 8). It then posts a
 * VisibilityEvent2 carrying the event's visible flag and position to the EventBus7 default bus, so
 * listeners hear of it only after the element is gone.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;

public final class TitleHideAnimatorListener extends AnimatorListenerAdapter {
    public final ConstraintProperty property;
    public final VisibilityEventData params;

    public TitleHideAnimatorListener(VisibilityEventData params, ConstraintProperty property) {
        super();
        this.property = property;
        this.params = params;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.property.visibility(8);
        EventBus7.getDefault().post(new VisibilityEvent2(this.params.visible, this.params.position));
    }
}
