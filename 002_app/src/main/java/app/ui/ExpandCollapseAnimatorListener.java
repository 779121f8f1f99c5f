/*
 * Listener that finishes an expand or collapse of the SkylightContainer when the animation ends.
 * It stores the final offset, zeroes the height when collapsing, resets the frame layout's
 * translation and reapplies the controller's translation. It then runs an optional callback;
 * start, repeat and cancel do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

public final class ExpandCollapseAnimatorListener implements Animator.AnimatorListener {
    public final float targetOffset;
    public final boolean expand;
    public final SkylightContainer controller;
    public final Function0 onEnd;
    public final FrameLayout layout;

    public ExpandCollapseAnimatorListener(SkylightContainer controller, boolean expand, float targetOffset, FrameLayout layout, Function0 function) {

        this.controller = controller;
        this.expand = expand;
        this.targetOffset = targetOffset;
        this.layout = layout;
        this.onEnd = function;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Expanding keeps targetOffset and collapsing forces 0.
        this.controller.currentOffset = this.expand ? this.targetOffset : 0.0f;
        if (!this.expand) {
            this.controller.setHeight(0.0f);
        }
        ViewUtils.setFrameTranslationY(this.layout, 0.0f);

        this.controller.applyTranslation();
        // onEnd runs last, after the controller state and the views are settled, and it is skipped
        // when null.
        Function0 function0 = this.onEnd;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
