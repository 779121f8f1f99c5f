/*
 * When an animation ends, passes visibility code 4 for the text view and stops any marquee by
 * clearing selection and ellipsizing. This undoes what MarqueeEndListener sets up.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

public final class TextHideListener extends AnimatorListenerAdapter {
    public final AnimHelper helper;
    public final StyledTextView textView;

    public TextHideListener(AnimHelper animHelper, StyledTextView styledTextView) {
        this.helper = animHelper;
        this.textView = styledTextView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        StyledTextView styledTextView = this.textView;
        // Any exception from the visibility change is swallowed, so the marquee reset below still
        // runs.
        try {
            ViewVisibility.setVisibility(4, styledTextView);
        } catch (Exception unused) {
        }
        TextView textView = this.textView;
        if (textView != null) {
            textView.setSelected(false);
        }
        TextView textView2 = this.textView;
        if (textView2 != null) {
            textView2.setEllipsize(null);
        }
    }
}
