/*
 * Tracks a primary view, an optional secondary view and an optional text view for a popup, along
 * with the running animator and pending visibility for the two views. hide ends any running
 * animation and hides the text. It then applies the pending visibilities, restores full alpha and
 * zero vertical offset, and clears the pending values. resetViews can also be called on its own to
 * restore those properties.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import com.bytedance.tux.input.TuxTextView;

public final class PopupViewAnimator {

    public final View primaryView;
    public final View secondaryView;
    public final TuxTextView textView;
    public Animator currentAnimator;
    /**
     * Null means no pending visibility; true makes the view visible and false makes it gone when
     * hide runs.
     */
    public Boolean primaryVisible;
    public Boolean secondaryVisible;

    public PopupViewAnimator(View primaryView, View secondaryView, TuxTextView textView) {
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.textView = textView;
    }

    public final void resetViews() {
        ViewUtils.setAlpha(this.primaryView, 1.0F);
        ViewUtils.setTranslationY(this.primaryView, 0.0F);
        View secondaryView = this.secondaryView;
        if (secondaryView != null) {
            ViewUtils.setAlpha(secondaryView, 1.0F);
        }

        secondaryView = this.secondaryView;
        if (secondaryView != null) {
            ViewUtils.setTranslationY(secondaryView, 0.0F);
        }

        TuxTextView textView = this.textView;
        if (textView != null) {
            ViewUtils.setTextAlpha(textView, 1.0F);
        }

        textView = this.textView;
        if (textView != null) {
            ViewUtils.setTextTranslationY(textView, 0.0F);
        }

    }

    public final void hide() {
        Animator animator = this.currentAnimator;
        if (animator != null) {
            // Cancelling first keeps a running animation from writing alpha or translation over
            // the values that resetViews restores below.
            animator.cancel();
        }

        this.currentAnimator = null;
        TuxTextView textView = this.textView;
        if (textView != null) {
            ViewUtils.setTextVisibility(textView, 8);
        }

        Boolean visibleFlag = this.primaryVisible;
        if (visibleFlag != null) {
            ViewUtils.setViewVisibility(visibleFlag ? 0 : 8, this.primaryView);
        }

        visibleFlag = this.secondaryVisible;
        if (visibleFlag != null) {
            boolean visible = visibleFlag;
            View secondaryView = this.secondaryView;
            if (secondaryView != null) {
                ViewUtils.setViewVisibility(visible ? 0 : 8, secondaryView);
            }
        }

        this.resetViews();
        this.primaryVisible = null;
        this.secondaryVisible = null;
    }
}
