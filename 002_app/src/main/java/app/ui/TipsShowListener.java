/*
 * As an animation starts, passes visibility code 0 for the text view and then the tips layout, the
 * counterpart of TipsHideListener's code 4. Separate try blocks swallow exceptions, so one failing
 * view does not stop the other from changing.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.LinearLayout;

public final class TipsShowListener extends AnimatorListenerAdapter {
    public final AnimHelper helper;
    public final StyledTextView textView;
    public final LinearLayout layout;

    public TipsShowListener(LinearLayout linearLayout, StyledTextView styledTextView, AnimHelper animHelper) {
        this.helper = animHelper;
        this.textView = styledTextView;
        this.layout = linearLayout;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        StyledTextView styledTextView = this.textView;
        try {
            ViewVisibility.setVisibility(0, styledTextView);
        } catch (Exception unused) {
        }
        LinearLayout linearLayout = this.layout;
        try {
            ViewVisibility.setVisibility(0, linearLayout);
        } catch (Exception unused2) {
        }
    }
}
