/*
 * Hosts one full-size CountDownTextView and holds an optional AnimatorSet, callback and job; reset
 * stops any running animation and puts the text view back to full opacity and unit scale.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountDownLayout extends FrameLayout {
    public AnimatorSet animator;
    public final CountDownTextView countDownView;
    public Function0<Unit> countDownCallback;
    public CoroutineJob job;

    public CountDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.countDownView = new CountDownTextView(context);
        // -1 for both sizes is MATCH_PARENT, so the text view covers the whole layout.
        addView(this.countDownView, new FrameLayout.LayoutParams(-1, -1));
    }

    public final void reset() {
        if (this.animator != null) {
            this.animator.cancel();
        }
        // Clearing the field makes the null check above skip cancel on the next reset until a new
        // animator is assigned.
        this.animator = null;
        View view = this.countDownView;
        ViewAnimUtils.cancelAnimations(view);
        view.setAlpha(1.0f);
        ViewAnimUtils.cancelAnimations(view);
        view.setScaleX(1.0f);
        ViewAnimUtils.cancelAnimations(view);
        view.setScaleY(1.0f);
    }

    public final void setCountDownListener(Function0<Unit> listener) {
        this.countDownCallback = listener;
    }
}
