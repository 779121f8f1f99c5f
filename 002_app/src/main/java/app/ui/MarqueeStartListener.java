/*
 * Acts when an animation ends: if marquee is enabled, it selects the text view and sets MARQUEE
 * ellipsizing so Android can scroll overflowing text. The behaviour is the same as
 * MarqueeEndListener. A disabled flag or a null view leaves the text as it is.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.TextUtils;
import android.widget.TextView;

public final class MarqueeStartListener extends AnimatorListenerAdapter {
    public final boolean enableMarquee;
    public final StyledTextView textView;

    public MarqueeStartListener(StyledTextView styledTextView, boolean z) {
        this.enableMarquee = z;
        this.textView = styledTextView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (this.enableMarquee) {
            TextView textView = this.textView;
            if (textView != null) {
                textView.setSelected(true);
            }
            TextView textView2 = this.textView;
            if (textView2 != null) {
                textView2.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            }
        }
    }
}
