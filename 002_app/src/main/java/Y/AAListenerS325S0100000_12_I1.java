/*
 * Adapts one Animator.AnimatorListener to two unrelated jobs, chosen by $t at construction. With
 * 0, the shared ObjectRef in l0 holds a Runnable that runs when the animation ends and is dropped
 * when the animation is cancelled. With 1, l0 is a StyledTextView whose scale pivot is placed at
 * its top corner as the animation starts. Each callback forwards to a static per-variant method,
 * and callbacks a variant does not use are empty.
 */
package Y;

import X.ObjectRef;
import X.ResourceUtils;
import X.StyledTextView;

import android.animation.Animator;
import android.view.View;

public class AAListenerS325S0100000_12_I1 implements Animator.AnimatorListener {
    /**
     * Variant selector fixed at construction; it decides which static handler each callback
     * reaches and must match the type stored in l0, because the handlers cast l0 without checking.
     */
    public final int $t;
    public Object l0;

    public AAListenerS325S0100000_12_I1(Object obj, int i) {
        this.$t = i;
        this.l0 = obj;
    }

    /**
     * Android's Animator.cancel() reports onAnimationCancel before onAnimationEnd, so nulling the
     * element here stops the end handler below from running the Runnable after a cancel.
     */
    public static final void onAnimationCancel$0(Y.AAListenerS325S0100000_12_I1 listener, android.animation.Animator animator) {
        ((ObjectRef) listener.l0).element = null;
    }

    public static final void onAnimationCancel$1(Y.AAListenerS325S0100000_12_I1 listener, android.animation.Animator animator) {
    }

    /**
     * Runs the stored Runnable only while it is still set; a null element, as a cancel leaves it,
     * makes the end a no-op.
     */
    public static final void onAnimationEnd$0(Y.AAListenerS325S0100000_12_I1 listener, android.animation.Animator animator) {
        ObjectRef ref = (ObjectRef) listener.l0;
        java.lang.Runnable run = (java.lang.Runnable) ref.element;
        if (run != null) {
            run.run();
        }
    }

    public static final void onAnimationEnd$1(Y.AAListenerS325S0100000_12_I1 listener, android.animation.Animator animator) {
    }

    public static final void onAnimationRepeat$0(Y.AAListenerS325S0100000_12_I1 listener, android.animation.Animator animator) {
    }

    public static final void onAnimationRepeat$1(Y.AAListenerS325S0100000_12_I1 listener, android.animation.Animator animator) {
    }

    public static final void onAnimationStart$0(Y.AAListenerS325S0100000_12_I1 listener, android.animation.Animator animator) {
    }

    public static final void onAnimationStart$1(Y.AAListenerS325S0100000_12_I1 listener, android.animation.Animator animator) {
        // In RTL layouts the view scales from its top-right corner, otherwise from the top-left
        if (ResourceUtils.isRtl()) {
            View view = (StyledTextView) listener.l0;
            // Size 0 with mode 0 (MeasureSpec.UNSPECIFIED) lets the view measure at its natural
            // width, so getMeasuredWidth is valid even before a layout pass; e.g. a view 120px
            // wide gets pivot X 120.
            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            view.measure(measureSpec, measureSpec);
            view.setPivotX((float) view.getMeasuredWidth());
            ((StyledTextView) listener.l0).setPivotY(0.0f);
        } else {
            ((StyledTextView) listener.l0).setPivotX(0.0f);
            ((StyledTextView) listener.l0).setPivotY(0.0f);
        }
    }

    @Override // android.animation.Animator$AnimatorListener
    public final void onAnimationCancel(android.animation.Animator animator) {
        // Any $t other than 0 or 1 matches neither branch, so the callback does nothing; the other
        // three overrides dispatch the same way.
        if (this.$t != 0) {
            if (this.$t == 1) {
                AAListenerS325S0100000_12_I1.onAnimationCancel$1(this, animator);
            }
        } else {
            AAListenerS325S0100000_12_I1.onAnimationCancel$0(this, animator);
        }
    }

    @Override // android.animation.Animator$AnimatorListener
    public final void onAnimationEnd(android.animation.Animator animator) {
        if (this.$t != 0) {
            if (this.$t == 1) {
                AAListenerS325S0100000_12_I1.onAnimationEnd$1(this, animator);
            }
        } else {
            AAListenerS325S0100000_12_I1.onAnimationEnd$0(this, animator);
        }
    }

    @Override // android.animation.Animator$AnimatorListener
    public final void onAnimationRepeat(android.animation.Animator animator) {
        if (this.$t != 0) {
            if (this.$t == 1) {
                AAListenerS325S0100000_12_I1.onAnimationRepeat$1(this, animator);
            }
        } else {
            AAListenerS325S0100000_12_I1.onAnimationRepeat$0(this, animator);
        }
    }

    @Override // android.animation.Animator$AnimatorListener
    public final void onAnimationStart(android.animation.Animator animator) {
        if (this.$t != 0) {
            if (this.$t == 1) {
                AAListenerS325S0100000_12_I1.onAnimationStart$1(this, animator);
            }
        } else {
            AAListenerS325S0100000_12_I1.onAnimationStart$0(this, animator);
        }
    }
}
