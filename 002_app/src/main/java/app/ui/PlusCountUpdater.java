/*
 * Animator update listener that shows a "+count" label once the animation passes 80% of its
 * progress. A shared BooleanHolder lets the label setup run only once: the first qualifying frame
 * clears it. With an anchor view, the label gets a trailing 16 dp icon through an image span and a
 * zero bottom margin. Without an anchor it is plain text. A runnable posted to the text view
 * receives the anchor, the label and its params.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import lambdas.TripleArgRunnable;

import online.lihon.tiktok.R;

public final class PlusCountUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final BooleanHolder pendingFlag;
    public final TextView textView;
    public final View anchorView;
    public final int count;

    public PlusCountUpdater(BooleanHolder pendingFlag, TextView textView, View anchorView, int count) {
        this.pendingFlag = pendingFlag;
        this.textView = textView;
        this.anchorView = anchorView;
        this.count = count;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Frames below 0.8 of the animated fraction do nothing; at 0.75 the label stays untouched.
        if (valueAnimator.getAnimatedFraction() >= 0.8f) {
            BooleanHolder flag = this.pendingFlag;
            if (flag.element) {
                flag.element = false;
                TextView textView = this.textView;
                View view = this.anchorView;
                int plusCount = this.count;
                // A count of zero or less, or a missing text view, skips the label even though the
                // flag has already been cleared.
                if (plusCount > 0 && textView != null) {
                    ViewUtils4.show(textView);
                    // The label is shown in layout but starts fully transparent.
                    ViewUtils.setAlpha(0.0F, textView);
                    // The cast requires the text view's layout params to be
                    // ConstraintLayoutParams.
                    ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayoutParams) textView.getLayoutParams();
                    if (view != null) {
                        layoutParams.bottomMargin = 0;
                        ViewUtils.applyLayoutParams(textView, layoutParams);
                    }
                    CharSequence text;
                    if (view == null) {
                        text = StringBuilderUtils.release(StringBuilderUtils.obtain().append('+').append(plusCount));
                    } else {
                        // For a count of 3 this builds "+3 _", whose final character receives the
                        // icon span.
                        String plusText = StringBuilderUtils.release(StringBuilderUtils.obtain().append('+').append(plusCount).append(" _"));
                        Drawable drawable = ResourceUtils.getDrawable(R.drawable.eq1);
                        if (drawable != null && (drawable = drawable.mutate()) != null) {
                            // The icon is sized to a 16 dp square starting at the origin.
                            drawable.setBounds(0, 0, ViewHider2.dpToPx(16), ViewHider2.dpToPx(16));
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(plusText);
                            text = spannableStringBuilder;
                            // The trailing placeholder character is replaced by the icon
                            int length = spannableStringBuilder.length() - 1;
                            CenteredImageSpan2 centeredImageSpan = new CenteredImageSpan2(drawable);
                            int end = length + 1;
                            try {
                                // 17 is SPAN_INCLUSIVE_EXCLUSIVE. Any failure here is ignored, and
                                // the text then shows without the icon.
                                spannableStringBuilder.setSpan(centeredImageSpan, length, end, 17);
                            } catch (Throwable ignored) {
                            }
                        } else {
                            // If the drawable cannot be loaded, the label falls back to plain
                            // "+count" with no placeholder character.
                            text = StringBuilderUtils.release(StringBuilderUtils.obtain().append('+').append(plusCount));
                        }
                    }
                    textView.setText(text);
                    HandlerHook.viewPost(textView, new TripleArgRunnable(view, textView, layoutParams, 13));
                }
            }
        }
    }
}
