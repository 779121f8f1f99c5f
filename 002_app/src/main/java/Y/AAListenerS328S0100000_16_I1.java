/*
 * Bundles five Animator.AnimatorListener behaviours, selected by $t, and each expects a different
 * object in l0. Variant 0 drives a FadeOutController: at the end it hides the view and resets it,
 * at a cancel it resets it without hiding, and both paths drop the controller's animator,
 * animating flag and endAction. Variants 1 and 2 start the AnimatorSet in l0 when the watched
 * animation ends, chaining one animation after another. Variant 3 clears the pending request on
 * the view model of the SkuHeaderHost in l0. Variant 4 cancels the ObjectAnimator held by an
 * ObjectAnimatorHolder once the watched animation ends.
 */
package Y;

import X.FadeOutController;
import X.ObjectAnimatorHolder;
import X.SkuHeaderHost;
import X.ViewUtils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuPanelBaseReusedAssem;

public class AAListenerS328S0100000_16_I1 implements Animator.AnimatorListener {
    /**
     * Variant 0–4; it fixes which handler each callback reaches and which type l0 must hold,
     * because every handler casts l0 without a check.
     */
    public final int $t;
    public Object l0;

    public AAListenerS328S0100000_16_I1(Object obj, int i) {
        this.$t = i;
        this.l0 = obj;
    }

    /**
     * Cancels and forgets the controller's animator, then restores alpha 1.0 so the view is fully
     * opaque again, and finally clears animating and endAction so the controller shows no running
     * fade and no pending end work.
     */
    public static final void onAnimationCancel$0(Y.AAListenerS328S0100000_16_I1 listener, android.animation.Animator animator) {
        FadeOutController controller = (FadeOutController) listener.l0;
        ValueAnimator valueAnimator = controller.animator;
        // The null check covers a controller whose animator was already cleared, for instance by
        // an earlier end or cancel through this same listener.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        controller.animator = null;
        ViewUtils.setAlpha(((FadeOutController) listener.l0).view, 1.0f);
        FadeOutController target = (FadeOutController) listener.l0;
        target.animating = false;
        target.endAction = null;
    }

    public static final void onAnimationCancel$1(Y.AAListenerS328S0100000_16_I1 listener, android.animation.Animator animator) {
    }

    public static final void onAnimationCancel$2(Y.AAListenerS328S0100000_16_I1 listener, android.animation.Animator animator) {
    }

    public static final void onAnimationCancel$3(Y.AAListenerS328S0100000_16_I1 listener, android.animation.Animator animator) {
    }

    public static final void onAnimationCancel$4(Y.AAListenerS328S0100000_16_I1 listener, android.animation.Animator animator) {
    }

    /**
     * Does the same teardown as the cancel handler, plus visibility 8 (View.GONE), so a finished
     * fade-out leaves the view hidden. Visibility is set before alpha returns to 1.0, so the view
     * is already gone when it becomes opaque again.
     */
    public static final void onAnimationEnd$0(Y.AAListenerS328S0100000_16_I1 listener, android.animation.Animator animator) {
        FadeOutController controller = (FadeOutController) listener.l0;
        ValueAnimator valueAnimator = controller.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // If Animator.cancel() delivers cancel and then end to this listener, the end pass finds
        // animator already null and still sets the view to GONE, so a cancelled fade also ends
        // hidden.
        controller.animator = null;
        ViewUtils.setVisibility(((FadeOutController) listener.l0).view, 8);
        ViewUtils.setAlpha(((FadeOutController) listener.l0).view, 1.0f);
        FadeOutController target = (FadeOutController) listener.l0;
        target.animating = false;
        target.endAction = null;
    }

    /**
     * Starts the next AnimatorSet once the watched animation ends; with Android's Animator an end
     * also follows a cancel, so the next set starts even when the current animation is cancelled.
     */
    public static final void onAnimationEnd$1(Y.AAListenerS328S0100000_16_I1 listener, android.animation.Animator animator) {
        ((AnimatorSet) listener.l0).start();
    }

    /**
     * Behaves exactly like variant 1.
     */
    public static final void onAnimationEnd$2(Y.AAListenerS328S0100000_16_I1 listener, android.animation.Animator animator) {
        ((AnimatorSet) listener.l0).start();
    }

    /**
     * l0 is cast to SkuHeaderHost and then to SkuPanelBaseReusedAssem, so the stored object must
     * be an instance of both, or a ClassCastException follows before pendingRequest is cleared.
     */
    public static final void onAnimationEnd$3(Y.AAListenerS328S0100000_16_I1 listener, android.animation.Animator animator) {
        ((SkuPanelBaseReusedAssem) (SkuHeaderHost) listener.l0).getViewModel().pendingRequest = null;
    }

    /**
     * Cancels the holder's ObjectAnimator through ViewUtils when the watched animation ends, and
     * skips the call when the holder has none.
     */
    public static final void onAnimationEnd$4(Y.AAListenerS328S0100000_16_I1 listener, android.animation.Animator animator) {
        ObjectAnimatorHolder holder = (ObjectAnimatorHolder) listener.l0;
        ObjectAnimator objectAnimator = holder.objectAnimator;
        if (objectAnimator != null) {
            ViewUtils.cancelAnimator(objectAnimator);
        }
    }

    public static final void onAnimationRepeat$0(Y.AAListenerS328S0100000_16_I1 listener, android.animation.Animator animator) {
    }

    public static final void onAnimationRepeat$1(Y.AAListenerS328S0100000_16_I1 listener, android.animation.Animator animator) {
    }

    public static final void onAnimationRepeat$2(Y.AAListenerS328S0100000_16_I1 listener, android.animation.Animator animator) {
    }

    public static final void onAnimationRepeat$3(Y.AAListenerS328S0100000_16_I1 listener, android.animation.Animator animator) {
    }

    public static final void onAnimationRepeat$4(Y.AAListenerS328S0100000_16_I1 listener, android.animation.Animator animator) {
    }

    public static final void onAnimationStart$0(Y.AAListenerS328S0100000_16_I1 listener, android.animation.Animator animator) {
        ((FadeOutController) listener.l0).view.getVisibility();
    }

    public static final void onAnimationStart$1(Y.AAListenerS328S0100000_16_I1 listener, android.animation.Animator animator) {
    }

    public static final void onAnimationStart$2(Y.AAListenerS328S0100000_16_I1 listener, android.animation.Animator animator) {
    }

    public static final void onAnimationStart$3(Y.AAListenerS328S0100000_16_I1 listener, android.animation.Animator animator) {
    }

    public static final void onAnimationStart$4(Y.AAListenerS328S0100000_16_I1 listener, android.animation.Animator animator) {
    }

    @Override // android.animation.Animator$AnimatorListener
    public final void onAnimationCancel(android.animation.Animator animator) {
        // The chain maps $t 0–4 to the handler with the same suffix, and any other value runs
        // nothing; the end, repeat and start overrides use the same mapping.
        if (this.$t != 0) {
            if (this.$t != 1) {
                if (this.$t != 2) {
                    if (this.$t != 3) {
                        if (this.$t == 4) {
                            AAListenerS328S0100000_16_I1.onAnimationCancel$4(this, animator);
                        }
                    } else {
                        AAListenerS328S0100000_16_I1.onAnimationCancel$3(this, animator);
                    }
                } else {
                    AAListenerS328S0100000_16_I1.onAnimationCancel$2(this, animator);
                }
            } else {
                AAListenerS328S0100000_16_I1.onAnimationCancel$1(this, animator);
            }
        } else {
            AAListenerS328S0100000_16_I1.onAnimationCancel$0(this, animator);
        }
    }

    @Override // android.animation.Animator$AnimatorListener
    public final void onAnimationEnd(android.animation.Animator animator) {
        if (this.$t != 0) {
            if (this.$t != 1) {
                if (this.$t != 2) {
                    if (this.$t != 3) {
                        if (this.$t == 4) {
                            AAListenerS328S0100000_16_I1.onAnimationEnd$4(this, animator);
                        }
                    } else {
                        AAListenerS328S0100000_16_I1.onAnimationEnd$3(this, animator);
                    }
                } else {
                    AAListenerS328S0100000_16_I1.onAnimationEnd$2(this, animator);
                }
            } else {
                AAListenerS328S0100000_16_I1.onAnimationEnd$1(this, animator);
            }
        } else {
            AAListenerS328S0100000_16_I1.onAnimationEnd$0(this, animator);
        }
    }

    @Override // android.animation.Animator$AnimatorListener
    public final void onAnimationRepeat(android.animation.Animator animator) {
        if (this.$t != 0) {
            if (this.$t != 1) {
                if (this.$t != 2) {
                    if (this.$t != 3) {
                        if (this.$t == 4) {
                            AAListenerS328S0100000_16_I1.onAnimationRepeat$4(this, animator);
                        }
                    } else {
                        AAListenerS328S0100000_16_I1.onAnimationRepeat$3(this, animator);
                    }
                } else {
                    AAListenerS328S0100000_16_I1.onAnimationRepeat$2(this, animator);
                }
            } else {
                AAListenerS328S0100000_16_I1.onAnimationRepeat$1(this, animator);
            }
        } else {
            AAListenerS328S0100000_16_I1.onAnimationRepeat$0(this, animator);
        }
    }

    @Override // android.animation.Animator$AnimatorListener
    public final void onAnimationStart(android.animation.Animator animator) {
        if (this.$t != 0) {
            if (this.$t != 1) {
                if (this.$t != 2) {
                    if (this.$t != 3) {
                        if (this.$t == 4) {
                            AAListenerS328S0100000_16_I1.onAnimationStart$4(this, animator);
                        }
                    } else {
                        AAListenerS328S0100000_16_I1.onAnimationStart$3(this, animator);
                    }
                } else {
                    AAListenerS328S0100000_16_I1.onAnimationStart$2(this, animator);
                }
            } else {
                AAListenerS328S0100000_16_I1.onAnimationStart$1(this, animator);
            }
        } else {
            AAListenerS328S0100000_16_I1.onAnimationStart$0(this, animator);
        }
    }
}
