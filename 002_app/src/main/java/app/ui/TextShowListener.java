/*
 * As its animation starts, passes visibility code 0 for the text view, the counterpart of
 * TextHideListener's code 4. Exceptions from that call are swallowed, so the start callback never
 * throws.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TextShowListener extends AnimatorListenerAdapter {
    public final AnimHelper helper;
    public final StyledTextView textView;

    public TextShowListener(AnimHelper animHelper, StyledTextView styledTextView) {
        this.helper = animHelper;
        this.textView = styledTextView;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        StyledTextView styledTextView = this.textView;
        try {
            ViewVisibility.setVisibility(0, styledTextView);
        } catch (Exception unused) {
        }
    }
}
