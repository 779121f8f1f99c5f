/*
 * Picks one of four cleanup routines for RecyclerView item animations, using the integer fixed at
 * construction. The four untyped slots are cast differently per mode. Mode 0 works with
 * ScaleItemAnimator and mode 3 with FadeSlideItemAnimator: obj1 is the item animator, obj2 the
 * view holder, obj3 the view and obj4 its ViewPropertyAnimator. Modes 1 and 2 work with
 * ChangeItemAnimator: obj2 is a ChangeInfo, obj3 the ViewPropertyAnimator and obj4 the view. On
 * end, each mode detaches itself, resets the view and reports the holder finished.
 */
package Y;

import app.ui.BaseItemAnimator;
import app.ui.ChangeInfo;
import app.ui.ChangeItemAnimator;
import app.ui.FadeSlideItemAnimator;
import app.ui.ScaleItemAnimator;
import app.ui.ViewUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Animator listener shared by several item animations; {@code switching_field} selects the behaviour.
 */
public class ALAdapterS2S0400000_21_I1 extends AnimatorListenerAdapter {
    /**
     * Final, so the mode never changes after construction. Only 0 to 3 are handled; any other
     * value falls back to AnimatorListenerAdapter's empty methods.
     */
    public final int switching_field;
    /**
     * Casts on these slots are unchecked, so objects that do not match the mode's layout throw
     * ClassCastException only when a callback fires.
     */
    public Object obj1;
    public Object obj2;
    public Object obj3;
    public Object obj4;

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Only modes 0 and 3 react to cancel. Modes 1 and 2 rely on onAnimationEnd, which Animator
        // also calls after a cancel.
        switch (this.switching_field) {
            case 0:
                onAnimationCancel$0(this, animator);
                return;
            case 3:
                onAnimationCancel$1(this, animator);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.switching_field) {
            case 0:
                onAnimationEnd$0(this, animator);
                return;
            case 1:
                onAnimationEnd$1(this, animator);
                return;
            case 2:
                onAnimationEnd$2(this, animator);
                return;
            case 3:
                onAnimationEnd$3(this, animator);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.switching_field) {
            case 0:
                onAnimationStart$0(this, animator);
                return;
            case 1:
                onAnimationStart$1(this, animator);
                return;
            case 2:
                onAnimationStart$2(this, animator);
                return;
            case 3:
                onAnimationStart$3(this, animator);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    /**
     * The type comes last; callers must pass the objects in the slot order the chosen mode
     * expects.
     */
    public ALAdapterS2S0400000_21_I1(Object obj1, Object obj2, Object obj3, Object obj4, int type) {
        this.switching_field = type;
        this.obj1 = obj1;
        this.obj2 = obj2;
        this.obj3 = obj3;
        this.obj4 = obj4;
    }

    /**
     * Clears the listener first so that later animations on the same view's ViewPropertyAnimator
     * do not call back here. It then reports this holder finished, and reports all animations
     * finished only once none is still running.
     */
    public static final void onAnimationEnd$0(ALAdapterS2S0400000_21_I1 adapter, Animator animator) {
        ((ViewPropertyAnimator) adapter.obj4).setListener((Animator.AnimatorListener) null);
        ((ScaleItemAnimator) adapter.obj1).dispatchAnimationFinished((RecyclerView.ViewHolder) adapter.obj2);
        if (!((ScaleItemAnimator) adapter.obj1).isRunning()) {
            ((ScaleItemAnimator) adapter.obj1).dispatchAnimationsFinished();
        }
    }

    /**
     * Restores alpha and both scales to 1 so a cancelled animation does not leave the item faded
     * or shrunk.
     */
    public static final void onAnimationCancel$0(ALAdapterS2S0400000_21_I1 adapter, Animator animator) {
        ViewUtils.setAlpha((View) adapter.obj3, 1.0f);
        ViewUtils.setScaleX((View) adapter.obj3, 1.0f);
        ViewUtils.setScaleY((View) adapter.obj3, 1.0f);
    }

    /**
     * Has no effect beyond the getClass() call, which throws NullPointerException if obj1 is null.
     */
    public static final void onAnimationStart$0(ALAdapterS2S0400000_21_I1 adapter, Animator animator) {
        ((ScaleItemAnimator) adapter.obj1).getClass();
    }

    /**
     * Mode 1 puts the old holder's view back at rest (alpha 1, no translation), finishes the old
     * holder and drops it from FLAG_BITS. Removal comes before dispatchFinishedWhenDone, so the
     * holder is no longer in that set when the call runs.
     */
    public static final void onAnimationEnd$1(ALAdapterS2S0400000_21_I1 adapter, Animator animator) {
        ((ViewPropertyAnimator) adapter.obj3).setListener((Animator.AnimatorListener) null);
        ViewUtils.setAlpha((View) adapter.obj4, 1.0f);
        ViewUtils.setTranslationX((View) adapter.obj4, 0.0f);
        ViewUtils.setTranslationY((View) adapter.obj4, 0.0f);
        ((ChangeItemAnimator) adapter.obj1).dispatchChangeFinished(((ChangeInfo) adapter.obj2).oldHolder);
        ((ChangeItemAnimator) adapter.obj1).FLAG_BITS.remove(((ChangeInfo) adapter.obj2).oldHolder);
        ((ChangeItemAnimator) adapter.obj1).dispatchFinishedWhenDone();
    }

    public static final void onAnimationStart$1(ALAdapterS2S0400000_21_I1 adapter, Animator animator) {
        ((ChangeItemAnimator) adapter.obj1).getClass();
    }

    /**
     * Mode 2 runs the same steps as mode 1, but for ChangeInfo.newHolder.
     */
    public static final void onAnimationEnd$2(ALAdapterS2S0400000_21_I1 adapter, Animator animator) {
        ((ViewPropertyAnimator) adapter.obj3).setListener((Animator.AnimatorListener) null);
        ViewUtils.setAlpha((View) adapter.obj4, 1.0f);
        ViewUtils.setTranslationX((View) adapter.obj4, 0.0f);
        ViewUtils.setTranslationY((View) adapter.obj4, 0.0f);
        ((ChangeItemAnimator) adapter.obj1).dispatchChangeFinished(((ChangeInfo) adapter.obj2).newHolder);
        ((ChangeItemAnimator) adapter.obj1).FLAG_BITS.remove(((ChangeInfo) adapter.obj2).newHolder);
        ((ChangeItemAnimator) adapter.obj1).dispatchFinishedWhenDone();
    }

    public static final void onAnimationStart$2(ALAdapterS2S0400000_21_I1 adapter, Animator animator) {
        ((ChangeItemAnimator) adapter.obj1).getClass();
    }

    /**
     * Mode 3 restores only alpha on cancel; unlike mode 0, it leaves scale untouched.
     */
    public static final void onAnimationCancel$1(ALAdapterS2S0400000_21_I1 adapter, Animator animator) {
        ViewUtils.setAlpha((View) adapter.obj3, 1.0f);
    }

    /**
     * Mode 3 runs the same end sequence as mode 0, against a FadeSlideItemAnimator.
     */
    public static final void onAnimationEnd$3(ALAdapterS2S0400000_21_I1 adapter, Animator animator) {
        ((ViewPropertyAnimator) adapter.obj4).setListener((Animator.AnimatorListener) null);
        ((FadeSlideItemAnimator) adapter.obj1).dispatchAnimationFinished((RecyclerView.ViewHolder) adapter.obj2);
        BaseItemAnimator fadeSlideItemAnimator = (FadeSlideItemAnimator) adapter.obj1;
        if (!fadeSlideItemAnimator.isRunning()) {
            fadeSlideItemAnimator.dispatchAnimationsFinished();
        }
    }

    public static final void onAnimationStart$3(ALAdapterS2S0400000_21_I1 adapter, Animator animator) {
        ((FadeSlideItemAnimator) adapter.obj1).getClass();
    }
}
