/*
 * Drives a "+Ns" time label. setRemainingSeconds writes the text and setTimeVisible shows or hides
 * it. createAnimator builds a 500 ms ValueAnimator from 0 to 1, with a TimeAnimatorListener that
 * is handed this helper. The animator stays in its field until cancelAnimation cancels and clears
 * it, so getAnimator returns null before createAnimator and after a cancel. The text and
 * visibility calls do nothing when the label view is null.
 */
package app.ui;

import Y.TimeAnimatorListener;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;

public final class ExtendTimeAnimationHelper implements AddTimeHelper {
    public Animator animator;
    public final TuxTextView timeView;

    @Override
    public void cancelAnimation() {
        if (animator != null) animator.cancel();
        animator = null;
    }

    @Override
    public void createAnimator() {
        Logger4.info("UsBidCardView",
                StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                        .append(" SimpleExtendedAddTimeHelper.createExtendTimeAnimator(), extendAddTime: ")
                        .append(timeView)
                        .append(", extendAddTimeText: ")
                        .append(timeView != null ? timeView.getText() : null)));

        ValueAnimator va = ValueAnimator.ofFloat(0.0f, 1.0f);
        va.setDuration(500L);
        va.addListener(new TimeAnimatorListener(this, 33));
        animator = va;
    }

    @Override
    public Animator getAnimator() {
        int level = LogConfig.level;
        StringBuilder sb = StringBuilderUtils.obtain()
                .append("SimpleExtendedAddTimeHelper.extendedAddTimeAnimation(), extendTimeAnimator: ")
                .append(animator);
        Logger4.info("UsBidCardView", StringBuilderUtils.release(sb));
        return animator;
    }

    public ExtendTimeAnimationHelper(TuxTextView timeView) {
        this.timeView = timeView;
    }

    @Override
    public void setRemainingSeconds(long seconds) {
        TextView tv = timeView;
        if (tv != null) {
            StringBuilder sb = StringBuilderUtils.obtain()
                    .append('+').append(seconds).append('s');
            // For example, 15 seconds produces the text "+15s".
            tv.setText(new SpannableStringBuilder(StringBuilderUtils.release(sb)));
        }
    }

    @Override
    public void setTimeVisible(boolean visible) {
        if (timeView != null) {
            // Visibility 8 hides the label and frees its layout space, while 0 shows it.
            ViewUtils.setVisibility(visible ? 0 : 8, timeView);
        }
    }
}
