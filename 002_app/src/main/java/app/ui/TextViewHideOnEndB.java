/*
 * When its animator ends, collapses the RankChangeAnimator's textView to visibility 8 (View.GONE)
 * and text size 0, so showing it again also needs a nonzero size.
 */
package app.ui;

import android.animation.Animator;

public final class TextViewHideOnEndB extends AnimatorCallbackAdapter {
    public final RankChangeAnimator owner;

    @Override
    public final void onAnimationEnd(Animator animator) {
        ViewUtils.setTextVisibility(8, owner.textView);
        ViewUtils.setTextSize(0.0F, owner.textView);
    }

    public TextViewHideOnEndB(RankChangeAnimator rankChangeAnimator) {
        super();
        owner = rankChangeAnimator;
    }
}
