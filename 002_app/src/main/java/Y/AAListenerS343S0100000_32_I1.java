/*
 * Handles Animator callbacks for three call sites chosen by $t, acting on l0: case 0 on a
 * BlockSelectionHost, cases 1 and 2 on an AnimatorOwner. Case 0 recycles the host's pending block
 * when the animation ends. Cases 1 and 2 clear descriptionView or saveOptionView on the owner both
 * on end and on cancel, so the reference goes however the animation stops. Start and repeat do
 * nothing for any case, and a $t outside 0 to 2 does nothing in any callback.
 */
package Y;

import app.ui.AnimatorOwner;
import app.ui.BlockData;
import app.ui.BlockSelectionHost;
import app.ui.ViewVisibility3;

import android.animation.Animator;

public class AAListenerS343S0100000_32_I1 implements Animator.AnimatorListener {
    public final int $t;
    /**
     * Receiver cast by each case method: BlockSelectionHost for case 0, AnimatorOwner for cases 1
     * and 2; any other type throws ClassCastException when a callback fires.
     */
    public Object l0;

    public AAListenerS343S0100000_32_I1(Object receiver, int i) {
        this.$t = i;
        this.l0 = receiver;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Android calls onAnimationEnd after onAnimationCancel as well, so cases 1 and 2 reach
        // their end method after a cancel too.
        switch (this.$t) {
            case 0:
                onAnimationEnd$0((AAListenerS343S0100000_32_I1) this, animator);
                return;
            case 1:
                onAnimationEnd$1((AAListenerS343S0100000_32_I1) this, animator);
                return;
            case 2:
                onAnimationEnd$2((AAListenerS343S0100000_32_I1) this, animator);
                return;
            default:
                return;
        }
    }

    /**
     * Case 0 end: fetches the block the host marks for selection. A null result means nothing
     * happens; otherwise the block goes to ViewVisibility3.recycle.
     */
    public static final void onAnimationEnd$0(AAListenerS343S0100000_32_I1 listener, Animator animator) {
        BlockData needSelectedOtherBlockFromXml = ((BlockSelectionHost) listener.l0).getNeedSelectedOtherBlockFromXml();
        if (needSelectedOtherBlockFromXml != null) {
            ViewVisibility3.recycle(needSelectedOtherBlockFromXml);
        }
    }

    /**
     * Case 1 end: drops the owner's descriptionView reference. After a cancel, this runs right
     * after onAnimationCancel$1 and simply writes null again.
     */
    public static final void onAnimationEnd$1(AAListenerS343S0100000_32_I1 listener, Animator animator) {
        ((AnimatorOwner) listener.l0).descriptionView = null;
    }

    /**
     * Case 2 end: drops the owner's saveOptionView reference, the same way case 1 clears
     * descriptionView.
     */
    public static final void onAnimationEnd$2(AAListenerS343S0100000_32_I1 listener, Animator animator) {
        ((AnimatorOwner) listener.l0).saveOptionView = null;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Cases 1 and 2 clear the same field here as in their end methods, so the reference is
        // dropped as soon as the animation is cancelled.
        switch (this.$t) {
            case 0:
                onAnimationCancel$0((AAListenerS343S0100000_32_I1) this, animator);
                return;
            case 1:
                onAnimationCancel$1((AAListenerS343S0100000_32_I1) this, animator);
                return;
            case 2:
                onAnimationCancel$2((AAListenerS343S0100000_32_I1) this, animator);
                return;
            default:
                return;
        }
    }

    public static final void onAnimationCancel$0(AAListenerS343S0100000_32_I1 listener, Animator animator) {
    }

    /**
     * Case 1 cancel: clears descriptionView as soon as the animation is cancelled.
     */
    public static final void onAnimationCancel$1(AAListenerS343S0100000_32_I1 listener, Animator animator) {
        ((AnimatorOwner) listener.l0).descriptionView = null;
    }

    /**
     * Case 2 cancel: clears saveOptionView as soon as the animation is cancelled.
     */
    public static final void onAnimationCancel$2(AAListenerS343S0100000_32_I1 listener, Animator animator) {
        ((AnimatorOwner) listener.l0).saveOptionView = null;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        // Every repeat method is empty, so repeating animators get no extra handling here.
        switch (this.$t) {
            case 0:
                onAnimationRepeat$0((AAListenerS343S0100000_32_I1) this, animator);
                return;
            case 1:
                onAnimationRepeat$1((AAListenerS343S0100000_32_I1) this, animator);
                return;
            case 2:
                onAnimationRepeat$2((AAListenerS343S0100000_32_I1) this, animator);
                return;
            default:
                return;
        }
    }

    public static final void onAnimationRepeat$0(AAListenerS343S0100000_32_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$1(AAListenerS343S0100000_32_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$2(AAListenerS343S0100000_32_I1 listener, Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.$t) {
            case 0:
                onAnimationStart$0((AAListenerS343S0100000_32_I1) this, animator);
                return;
            case 1:
                onAnimationStart$1((AAListenerS343S0100000_32_I1) this, animator);
                return;
            case 2:
                onAnimationStart$2((AAListenerS343S0100000_32_I1) this, animator);
                return;
            default:
                return;
        }
    }

    public static final void onAnimationStart$0(AAListenerS343S0100000_32_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$1(AAListenerS343S0100000_32_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$2(AAListenerS343S0100000_32_I1 listener, Animator animator) {
    }
}
