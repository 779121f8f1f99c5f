/*
 * Plays the rank card's move from one ranking to another once a rank change is reported.
 * onRankChanged compares the two rankings to pick a text animation pair. It then starts a card
 * width animator and a background color animator on the shared RankChangeAnimator, and stores most
 * of these animators in its fields. Delays are fixed values when useFixedDelay is set and the
 * animator's configured delays otherwise. RankResetListener on the color animator re-enables
 * scrolling and clears the animating flag at the end.
 */
package app.ui;

import app.lambda.RankAnimatorUpdateListener;
import app.lambda.RankUpdateListener;

import android.animation.ValueAnimator;
import android.view.animation.PathInterpolator;

import com.bytedance.android.livesdk.rank.api.RankTypeV2;

public final class RankSwitchAnimation implements AnimationCallback7 {

    public final RankInfo2 fromRank;
    public final RankChangeAnimator presenter;
    public final RankInfo2 toRank;

    public RankSwitchAnimation(RankChangeAnimator presenter, RankInfo2 fromRank, RankInfo2 toRank) {
        this.presenter = presenter;
        this.fromRank = fromRank;
        this.toRank = toRank;
    }

    @Override
    public void onRankChanged(int listRank) {
        // Only a positive list rank locks scrolling; zero or a negative value leaves it unchanged.
        // RankResetListener turns scrolling back on in either case.
        if (listRank > 0) {
            this.presenter.rankView.setScrollEnabled(false);
        }
        RankChangeAnimator target = this.presenter;
        RankInfo2 from = this.fromRank;
        RankInfo2 to = this.toRank;
        RankAnimationType animationType = AnimationConfig5.getAnimationType(from, to);
        // Each kind of transition runs its own pair of text animations
        switch (animationType) {
            case ANIMATION_FOR_SAME_RANKING_TYPE:
                {
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                    animator.setInterpolator(new PathInterpolator(0.0F, 0.0F, 1.0F, 1.0F));
                    // With fixed delays the fade-in waits 700 ms, the full length of the fade-out
                    // below: the old text fades out over 0–700 ms and the new one fades in over
                    // 700–1000 ms. Otherwise both are shifted by defaultDelayMillis.
                    animator.setStartDelay(target.useFixedDelay ? 700L : target.defaultDelayMillis + 700L);
                    animator.setDuration(300L);
                    animator.addUpdateListener(new RankUpdateListener(target, 24));
                    target.sameTypeShowAnimator = animator;
                    animator.start();
                    ValueAnimator animator2 = ValueAnimator.ofFloat(1.0F, 0.0F);
                    animator2.setInterpolator(new PathInterpolator(0.0F, 0.0F, 1.0F, 1.0F));
                    animator2.setStartDelay(target.useFixedDelay ? 0L : target.defaultDelayMillis);
                    animator2.setDuration(700L);
                    animator2.addUpdateListener(new RankUpdateListener(target, 21));
                    animator2.addListener(new HideThenShowListener(target));
                    target.sameTypeHideAnimator = animator2;
                    animator2.start();
                    break;
                }
            case ANIMATION_FOR_SAME_RANKING_CATEGORY:
                {
                    // The first animator runs from marginPx to 0, and the one below runs from 0 to
                    // -marginPx. Both last 750 ms after the same delay, so they move together.
                    ValueAnimator animator = ValueAnimator.ofFloat(target.entranceController.marginPx, 0.0F);
                    animator.setInterpolator(new PathInterpolator(0.66F, 0.0F, 0.34F, 1.0F));
                    animator.setStartDelay(target.useFixedDelay ? 0L : target.textDelayMillis);
                    animator.setDuration(750L);
                    animator.addUpdateListener(new RankUpdateListener(target, 25));
                    animator.addListener(new CategoryOutEndListener(target));
                    target.categoryOutAnimator = animator;
                    animator.start();
                    ValueAnimator animator2 = ValueAnimator.ofFloat(0.0F, target.entranceController.marginPx * -1.0F);
                    animator2.setInterpolator(new PathInterpolator(0.66F, 0.0F, 0.34F, 1.0F));
                    animator2.setStartDelay(target.useFixedDelay ? 0L : target.textDelayMillis);
                    animator2.setDuration(750L);
                    animator2.addUpdateListener(new RankUpdateListener(target, 22));
                    animator2.addListener(new HideCardListener(target));
                    target.categoryInAnimator = animator2;
                    animator2.start();
                    break;
                }
            case ANIMATION_FOR_DIFFERENT_RANKING_TYPE:
                {
                    // Same slide as the category case but with different RankUpdateListener
                    // arguments. TypeSwitchEndListener runs at the end, and unlike the other
                    // branches neither animator is kept on target.
                    ValueAnimator animator = ValueAnimator.ofFloat(target.entranceController.marginPx, 0.0F);
                    animator.setInterpolator(new PathInterpolator(0.66F, 0.0F, 0.34F, 1.0F));
                    animator.setStartDelay(target.useFixedDelay ? 0L : target.textDelayMillis);
                    animator.setDuration(750L);
                    animator.addUpdateListener(new RankUpdateListener(target, 23));
                    animator.start();
                    ValueAnimator animator2 = ValueAnimator.ofFloat(0.0F, target.entranceController.marginPx * -1.0F);
                    animator2.setInterpolator(new PathInterpolator(0.66F, 0.0F, 0.34F, 1.0F));
                    animator2.setStartDelay(target.useFixedDelay ? 0L : target.textDelayMillis);
                    animator2.setDuration(750L);
                    animator2.addUpdateListener(new RankUpdateListener(target, 20));
                    animator2.addListener(new TypeSwitchEndListener(target));
                    animator2.start();
                    break;
                }
            // Any other animation type skips the text step, but the width and color animators
            // below still run.
            default:
                break;
        }
        // Card width and background color follow every transition
        ValueAnimator widthAnimator = ValueAnimator.ofInt(target.startWidth, target.endWidth);
        widthAnimator.setInterpolator(new PathInterpolator(0.66F, 0.0F, 0.34F, 1.0F));
        // In fixed mode the width animates over 250–1000 ms and the color over 500–1000 ms. Both
        // finish together with the same-type fade-in at 1000 ms.
        widthAnimator.setStartDelay(target.useFixedDelay ? 250L : target.widthDelayMillis);
        widthAnimator.setDuration(750L);
        widthAnimator.addUpdateListener(new RankAnimatorUpdateListener(target, widthAnimator, 2));
        target.widthAnimator = widthAnimator;
        widthAnimator.start();
        RankEntranceController controller = target.entranceController;
        RankData rankData;
        RankTypeV2 rankType;
        Integer rankTypeValue;
        // A null anywhere in the to → rankData → rankType chain gives a null type, which is still
        // passed to getBackgroundColor.
        if (to != null && (rankData = to.rankData) != null && (rankType = rankData.rankType) != null) {
            rankTypeValue = rankType.type;
        } else {
            rankTypeValue = null;
        }
        int targetColor = controller.getBackgroundColor(rankTypeValue);
        // Blends from the controller's current background color to the one chosen for the new
        // ranking type, channel by channel in ARGB.
        ValueAnimator colorAnimator = ValueAnimator.ofArgb(target.entranceController.backgroundColor, targetColor);
        colorAnimator.setInterpolator(new PathInterpolator(0.0F, 0.0F, 1.0F, 1.0F));
        colorAnimator.setStartDelay(target.useFixedDelay ? 500L : target.colorDelayMillis);
        colorAnimator.setDuration(500L);
        colorAnimator.addUpdateListener(new RankUpdateListener(target, 28));
        // Scrolling and the animating flag are restored only when this color animator ends.
        colorAnimator.addListener(new RankResetListener(target));
        target.colorAnimator = colorAnimator;
        colorAnimator.start();
    }
}
