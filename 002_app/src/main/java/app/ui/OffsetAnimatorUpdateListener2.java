/*
 * Per-frame listener that turns an animator's absolute float value into a per-frame delta, keeping
 * the last value seen in a shared FloatRef. It applies that delta to the SkylightContainer and to
 * its cover guide view when valid. It also stores the absolute value as the controller's offset
 * and passes the skylight height to the tab context.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class OffsetAnimatorUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final SkylightContainer controller;
    public final FloatRef offsetHolder;

    public OffsetAnimatorUpdateListener2(FloatRef offsetHolder, SkylightContainer controller) {

        this.offsetHolder = offsetHolder;
        this.controller = controller;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        Object animatedValue = anim.getAnimatedValue();
        Float boxedValue = null;
        // A value that is not a Float counts as 0.
        if ((animatedValue instanceof Float)) {
            boxedValue = (Float) animatedValue;
            if (boxedValue == null) {
                boxedValue = Float.valueOf(0f);
            }
        } else {
            boxedValue = Float.valueOf(0f);
        }


        float value = boxedValue.floatValue();
        // With a previous value of 40 and a new value of 55, the delta is 15. The holder must
        // start at the animation's start value, or the first frame moves by the difference.
        float delta = value - this.offsetHolder.element;

        this.offsetHolder.element = value;

        this.controller.offset = value;


        this.controller.translateBy(delta);
        if (ViewUtils4.isViewValid(this.controller.coverGuideView)) {
            this.controller.translateView(this.controller.coverGuideView, delta);
        }

        EntranceHolder entranceHolder = this.controller.tabContext;
        if (entranceHolder != null) {
            float skylightHeight = this.controller.getSkylightHeight();
            EntranceData entranceData = (EntranceData) entranceHolder;

            entranceData.setOffset(skylightHeight);
        }
    }
}
