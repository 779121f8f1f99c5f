/*
 * Replaces the maskOps label's content with the new rank text while its width animates to fit. The
 * new text is set only long enough to measure the width it needs, then the old text is put back.
 * After a 1.5 s delay the old text fades out over 300 ms while the width animates over 700 ms, and
 * each animator has its own listeners.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.cardview.widget.CardView;

public final class TextSlideCard extends AnimationConfig5 {
    public TextSlideCard(CardView cardView, RankEntranceController2 controller) {
        super(cardView, controller);
    }

    @Override
    public final void bindRankChange(RankInfo2 current, RankInfo2 previous) {
        CharSequence previousText = maskOps.getText();
        int previousWidth = maskOps.getWidth();

        maskOps.setText(current.contentText);
        AnimationConfig5.aiMattingOps(maskOps);
        int measuredWidth = maskOps.getMeasuredWidth();

        // Restoring the old text right after measuring keeps it on screen while the fade runs.
        maskOps.setText(previousText);

        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(maskOps, View.ALPHA, new float[]{ 1f, 0f });
        fadeAnimator.setDuration(300L);
        fadeAnimator.setStartDelay(1500L);
        fadeAnimator.setInterpolator(new PathInterpolator(0f, 0f, 1f, 1f));
        fadeAnimator.addListener(new TextSlideEndListener(this, current));
        ViewExtensions.startAnimator(fadeAnimator);

        // Both animators start at 1500 ms. For example, a width of 120 px growing to 180 px
        // finishes at 2200 ms, well after the fade ends at 1800 ms.
        ValueAnimator widthAnimator = ValueAnimator.ofInt(previousWidth, measuredWidth);
        widthAnimator.setDuration(700L);
        widthAnimator.setStartDelay(1500L);
        widthAnimator.addUpdateListener(new TextWidthUpdateListener(this));
        widthAnimator.addListener(new TextSlideFinishListener(this));
        widthAnimator.start();
    }
}
