/*
 * Animator listener that, when the animation starts, makes a view group visible and sets the given
 * text on a TuxTextView; cancel, end and repeat do nothing, so the group stays visible afterwards.
 */
package app.ui;

import android.animation.Animator;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;

public final class TextFadeAnimatorListener implements Animator.AnimatorListener {
    public final ViewGroup group;
    public final CharSequence text;
    public final TuxTextView view;

    public TextFadeAnimatorListener(ViewGroup viewGroup, TuxTextView tuxTextView, CharSequence charSequence) {
        this.group = viewGroup;
        this.view = tuxTextView;
        this.text = charSequence;
    }

    public final void onAnimationStart(Animator animator) {
        // Visibility 0 is View.VISIBLE; the group is shown before the text changes.
        ViewUtils.setGroupVisibility(0, this.group);
        this.view.setText(this.text);
    }

    public final void onAnimationCancel(Animator animator) {
    }

    public final void onAnimationEnd(Animator animator) {
    }

    public final void onAnimationRepeat(Animator animator) {
    }
}
