/*
 * When an animation ends, passes visibility code 4 for both the tips layout and the text view,
 * then clears the text view's selection and ellipsizing to stop any marquee. Each visibility call
 * has its own try block, so a failure on the layout still lets the text view change and the
 * marquee reset run.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TipsHideListener extends AnimatorListenerAdapter {
    public final AnimHelper helper;
    public final LinearLayout layout;
    public final StyledTextView textView;

    public TipsHideListener(LinearLayout linearLayout, StyledTextView styledTextView, AnimHelper animHelper) {
        this.helper = animHelper;
        this.layout = linearLayout;
        this.textView = styledTextView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        LinearLayout linearLayout = this.layout;
        try {
            ViewVisibility.setVisibility(4, linearLayout);
        } catch (Exception unused) {
        }
        StyledTextView styledTextView = this.textView;
        try {
            ViewVisibility.setVisibility(4, styledTextView);
        } catch (Exception unused2) {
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
