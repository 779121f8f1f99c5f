/*
 * Animates a rank entrance card from one rank info to the next. playTransition binds the new info
 * and starts a pair of animators picked by the transition type between the two infos. It then
 * starts a background color animator whose length follows that pair and a width animator toward
 * the new text's measured width. Each animator is kept in a field so cancelAnimators can stop a
 * running transition, and resetAnimationState returns the views to full alpha, zero translation
 * and a hidden exit view.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import androidx.cardview.widget.CardView;

import com.bytedance.android.livesdk.rank.api.RankTypeV2;

public final class RankCardAnimator extends AnimationConfig5 {
    public ValueAnimator fadeOutAnimator;
    public ValueAnimator fadeInAnimator;
    public ValueAnimator slideOutSameCategoryAnimator;
    public ValueAnimator slideInSameCategoryAnimator;
    public ValueAnimator slideOutDifferentTypeAnimator;
    public ValueAnimator slideInDifferentTypeAnimator;
    public ValueAnimator colorAnimator;
    public ValueAnimator widthAnimator;
    /**
     * Color animation length: each switch case sets it to its pair's total span, and the default
     * case leaves the last value, which is 750 at first.
     */
    public long animationDurationMs;

    public RankCardAnimator(CardView cardView, RankEntranceController2 controller) {
        super(cardView, controller);
        this.animationDurationMs = 750L;
    }

    /**
     * rankInfo2, its entry and its rank type must be non-null because they are used unchecked;
     * rankInfo22 is the previous info and may be null.
     */
    @Override // X.AnimationConfig5
    public final void playTransition(RankInfo2 rankInfo2, RankInfo2 rankInfo22) {
        AnimationConfig5.bindInfo$default(this, this.itemView, rankInfo2, false, false, 12);
        this.rankTextView.setText(rankInfo2.text);
        RankTransitionType transition = AnimationConfig5.transitionType(rankInfo2, rankInfo22);
        switch (transition) {
            case ANIMATION_FOR_SAME_RANKING_TYPE:
                // A 300 ms fade from 1 to 0, then a 700 ms rise from 0 to 1 delayed by 300 ms, so
                // the two do not overlap and the swap spans 300 + 700 = 1000 ms; the diagonal
                // control points give linear timing.
                ValueAnimator duration = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(300L);
                duration.setInterpolator(new PathInterpolator(0.0f, 0.0f, 1.0f, 1.0f));
                duration.setStartDelay(0L);
                duration.addUpdateListener(new TextViewAlphaUpdaterG(this));
                this.fadeOutAnimator = duration;
                duration.start();
                ValueAnimator duration2 = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(700L);
                duration2.setInterpolator(new PathInterpolator(0.0f, 0.0f, 1.0f, 1.0f));
                duration2.setStartDelay(300L);
                duration2.addUpdateListener(new HostAlphaUpdateListener(this));
                duration2.addListener(new FadeInEndListener(this));
                this.fadeInAnimator = duration2;
                duration2.start();
                this.animationDurationMs = 1000L;
                break;
            case ANIMATION_FOR_SAME_RANKING_CATEGORY:
                // Both run at once for 750 ms with an ease-in-out curve, one from 0 to -marginPx
                // and one from marginPx to 0, so one value moves away by a full margin while the
                // other comes in from the opposite side.
                ValueAnimator duration3 = ValueAnimator.ofFloat(0.0f, (-1.0f) * this.controller.marginPx).setDuration(750L);
                duration3.setInterpolator(new PathInterpolator(0.66f, 0.0f, 0.34f, 1.0f));
                duration3.setStartDelay(0L);
                duration3.addUpdateListener(new TextViewSizeUpdaterD(this));
                this.slideOutSameCategoryAnimator = duration3;
                duration3.start();
                ValueAnimator duration4 = ValueAnimator.ofFloat(this.controller.marginPx, 0.0f).setDuration(750L);
                duration4.setInterpolator(new PathInterpolator(0.66f, 0.0f, 0.34f, 1.0f));
                duration4.setStartDelay(0L);
                duration4.addUpdateListener(new ViewTranslateUpdaterC(this));
                duration4.addListener(new ViewFadeOutInA(this));
                this.slideInSameCategoryAnimator = duration4;
                duration4.start();
                this.animationDurationMs = 750L;
                break;
            case ANIMATION_FOR_DIFFERENT_RANKING_TYPE:
                // Same values, curve and timing as the same-category case, handed to different
                // update and end listeners.
                ValueAnimator duration5 = ValueAnimator.ofFloat(0.0f, (-1.0f) * this.controller.marginPx).setDuration(750L);
                duration5.setInterpolator(new PathInterpolator(0.66f, 0.0f, 0.34f, 1.0f));
                duration5.setStartDelay(0L);
                duration5.addUpdateListener(new ViewAlphaUpdaterG(this));
                this.slideOutDifferentTypeAnimator = duration5;
                duration5.start();
                ValueAnimator duration6 = ValueAnimator.ofFloat(this.controller.marginPx, 0.0f).setDuration(750L);
                duration6.setInterpolator(new PathInterpolator(0.66f, 0.0f, 0.34f, 1.0f));
                duration6.setStartDelay(0L);
                duration6.addUpdateListener(new ViewAlphaUpdaterF(this));
                duration6.addListener(new ViewFadeOutInB(this));
                this.slideInDifferentTypeAnimator = duration6;
                duration6.start();
                this.animationDurationMs = 750L;
                break;
            // Other transition types start no pair, and the color and width animators below still
            // run.
            default:
                break;
        }
        RankEntranceController2 controller = this.controller;
        RankEntry entry;
        RankTypeV2 rankType;
        Integer previousType;
        // A missing link from rankInfo22 down to its type yields null, which colorForRankType maps
        // to the default background.
        if (rankInfo22 != null && (entry = rankInfo22.entry) != null && (rankType = entry.rankType) != null) {
            previousType = rankType.type;
        } else {
            previousType = null;
        }
        int fromColor = controller.colorForRankType(previousType);
        int toColor = this.controller.colorForRankType(rankInfo2.entry.rankType.type);
        // The card shows fromColor before the first update arrives.
        this.cardView.setCardBackgroundColor(fromColor);
        // ofArgb blends each color channel separately over animationDurationMs as set by the
        // switch above.
        ValueAnimator duration7 = ValueAnimator.ofArgb(fromColor, toColor).setDuration(this.animationDurationMs);
        duration7.setInterpolator(new LinearInterpolator());
        duration7.setStartDelay(0L);
        duration7.addUpdateListener(new HostCardColorListener(this));
        duration7.addListener(new CardColorEndListener(this, toColor));
        this.colorAnimator = duration7;
        duration7.start();
        int width = this.cardView.getWidth();
        // The new text is laid into the measuring view so its measured width can serve as the
        // target width.
        this.measureTextView.setText(rankInfo2.text);
        AnimationConfig5.measureView(this.measureTarget);
        // The target is capped by the provider: a width of 300, a measured 420 and a maximum of
        // 360 animate the card from 300 to 360 pixels.
        int min = Math.min(this.measureTarget.getMeasuredWidth(), this.controller.maxWidthProvider.invoke().intValue());
        ValueAnimator duration8 = ValueAnimator.ofInt(width, min).setDuration(750L);
        duration8.setInterpolator(new PathInterpolator(0.66f, 0.0f, 0.34f, 1.0f));
        duration8.setStartDelay(0L);
        duration8.addUpdateListener(new HostCardSizeListener(this, duration8));
        duration8.addListener(new RankingEntranceEndListener(this, rankInfo2));
        this.widthAnimator = duration8;
        duration8.start();
    }

    /**
     * Fields are null-checked because a transition creates only its own case's pair, and they are
     * not cleared afterwards, so animators left from earlier transitions are cancelled as well.
     */
    @Override // X.AnimationConfig5
    public final void cancelAnimators() {
        ValueAnimator valueAnimator = this.fadeOutAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        ValueAnimator valueAnimator2 = this.fadeInAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.cancel();
        }
        ValueAnimator valueAnimator3 = this.slideOutSameCategoryAnimator;
        if (valueAnimator3 != null) {
            valueAnimator3.cancel();
        }
        ValueAnimator valueAnimator4 = this.slideInSameCategoryAnimator;
        if (valueAnimator4 != null) {
            valueAnimator4.cancel();
        }
        ValueAnimator valueAnimator5 = this.slideOutDifferentTypeAnimator;
        if (valueAnimator5 != null) {
            valueAnimator5.cancel();
        }
        ValueAnimator valueAnimator6 = this.slideInDifferentTypeAnimator;
        if (valueAnimator6 != null) {
            valueAnimator6.cancel();
        }
        ValueAnimator valueAnimator7 = this.colorAnimator;
        if (valueAnimator7 != null) {
            valueAnimator7.cancel();
        }
        ValueAnimator valueAnimator8 = this.widthAnimator;
        if (valueAnimator8 != null) {
            valueAnimator8.cancel();
        }
    }

    @Override // X.AnimationConfig5
    public final void resetAnimationState() {
        // Base state is reset first, and 8 is View.GONE.
        super.resetAnimationState();
        ViewUtils.setAlpha(1.0f, this.enterScaleView);
        ViewUtils.setVisibility(8, this.exitScaleView);
        ViewUtils.setViewAlpha(this.rankTextView, 1.0f);
        ViewUtils.setTranslationY(0.0f, this.enterScaleView);
        ViewUtils.setVisibility(8, this.exitScaleView);
        ViewUtils.setViewTranslationY(this.rankTextView, 0.0f);
        ViewUtils.setViewTranslationX(this.iconView, 0.0f);
        ViewUtils.setVisibility(8, this.exitScaleView);
        ViewUtils.setViewTranslationX(this.exitScaleView, 0.0f);
    }
}
