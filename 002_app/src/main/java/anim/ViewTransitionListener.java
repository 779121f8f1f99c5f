/*
 * Finishes view transitions when an animation ends or is cancelled, reading its three untyped
 * fields differently for each kind. Kind 0 on end removes an image from its group and clears a
 * separate animator's listeners. Kind 1 on cancel restores one view's alpha and hides the other,
 * and kind 2 on end does the mirror of that; both then invoke an optional callback. Every other
 * callback and kind does nothing.
 */
package anim;

import app.ui.ViewUtils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.lighten.loader.SmartImageView;

import kotlin.jvm.functions.Function0;

public class ViewTransitionListener implements Animator.AnimatorListener {
    // Selects which of the merged listener behaviours runs.
    public final int kind;
    public Object view;
    public Object other;
    public Object tail;

    /**
     * Arguments are stored without checks. Their types must suit the kind, because the handlers
     * cast them and a mismatch throws ClassCastException only when the callback fires.
     */
    public ViewTransitionListener(Object view, Object other, Object tail, int kind) {
        this.kind = kind;
        this.view = view;
        this.other = other;
        this.tail = tail;
    }

    public static final void onAnimationStart$0(ViewTransitionListener listener, Animator it) {
    }

    public static final void onAnimationStart$1(ViewTransitionListener listener, Animator it) {
    }

    public static final void onAnimationStart$2(ViewTransitionListener listener, Animator it) {
    }

    /**
     * For kind 0, view is the parent ViewGroup, other is the SmartImageView and tail is a
     * ValueAnimator. CartFlyPathListener passes the flight animator itself as tail, so that
     * animator drops its listeners after the image is removed.
     */
    public static final void onAnimationEnd$0(ViewTransitionListener listener, Animator it) {
        ViewGroup viewGroup = (ViewGroup) listener.view;
        ViewUtils.removeChild((SmartImageView) listener.other, viewGroup);
        ((ValueAnimator) listener.tail).removeAllListeners();
    }

    public static final void onAnimationEnd$1(ViewTransitionListener listener, Animator it) {
    }

    /**
     * Kind 2 hides view and makes other fully opaque. The value 8 equals View.GONE.
     */
    public static final void onAnimationEnd$2(ViewTransitionListener listener, Animator it) {
        ViewUtils.setVisibility(8, (View) listener.view);
        ViewUtils.setAlpha((View) listener.other, 1.0f);
        // Here tail holds an optional Function0, and a null callback is skipped.
        Function0 callback = (Function0) listener.tail;
        if (callback != null) {
            callback.invoke();
        }
    }

    public static final void onAnimationCancel$0(ViewTransitionListener listener, Animator it) {
    }

    /**
     * Kind 1 reacts only to cancellation, so this restore runs only when the animation is stopped
     * early, not when it ends normally.
     */
    public static final void onAnimationCancel$1(ViewTransitionListener listener, Animator it) {
        ViewUtils.setAlpha((View) listener.view, 1.0f);
        ViewUtils.setVisibility(8, (View) listener.other);
        Function0 callback = (Function0) listener.tail;
        if (callback != null) {
            callback.invoke();
        }
    }

    public static final void onAnimationCancel$2(ViewTransitionListener listener, Animator it) {
    }

    public static final void onAnimationRepeat$0(ViewTransitionListener listener, Animator it) {
    }

    public static final void onAnimationRepeat$1(ViewTransitionListener listener, Animator it) {
    }

    public static final void onAnimationRepeat$2(ViewTransitionListener listener, Animator it) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case 0:
                onAnimationStart$0(this, animation);
                return;
            case 1:
                onAnimationStart$1(this, animation);
                return;
            case 2:
                onAnimationStart$2(this, animation);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0:
                onAnimationEnd$0(this, animation);
                return;
            case 1:
                onAnimationEnd$1(this, animation);
                return;
            case 2:
                onAnimationEnd$2(this, animation);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (this.kind) {
            case 0:
                onAnimationCancel$0(this, animation);
                return;
            case 1:
                onAnimationCancel$1(this, animation);
                return;
            case 2:
                onAnimationCancel$2(this, animation);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (this.kind) {
            case 0:
                onAnimationRepeat$0(this, animation);
                return;
            case 1:
                onAnimationRepeat$1(this, animation);
                return;
            case 2:
                onAnimationRepeat$2(this, animation);
                return;
            default:
                return;
        }
    }
}
