/*
 * When the animation ends, copies the callback's offset into the SkylightContainer and reapplies
 * its translation. If the cover guide view is valid, it also shifts that view toward the skylight
 * height. The other callbacks do nothing.
 */
package app.ui;

import android.animation.Animator;

public final class FeedAnimatorListener implements Animator.AnimatorListener {
    public final SkylightContainer controller;
    public final FeedLoadCallback callback;

    public FeedAnimatorListener(SkylightContainer controller, LayoutController2 callback) {

        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.controller.offset = this.callback.getOffset();
        this.controller.applyTranslation();
        if (ViewUtils4.isViewValid(this.controller.coverGuideView)) {
            // The amount is the gap between the skylight height and the guide's current
            // translationY: a height of 200 and a translation of 50 give 150. A null guide counts
            // as 0.
            this.controller.translateView(this.controller.coverGuideView, this.controller.getSkylightHeight() - (this.controller.coverGuideView != null ? this.controller.coverGuideView.getTranslationY() : 0.0f));
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
