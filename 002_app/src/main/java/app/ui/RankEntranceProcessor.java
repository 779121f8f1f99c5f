/*
 * Shows ranking-entrance data on a card and animates the switch from a previous ranking to a new
 * one. bindRankData looks up entrance data by the ranking text. It records the card's current
 * width and two capped measured widths, then sets the main text and hands the old and new state to
 * a pre-draw listener; with no data it hides the card. playRankingTransition chooses one of three
 * transition styles from the two rankings, then also starts a delayed scale animator, two color
 * animators and a width animator. Each animator is kept in a field so cancelAnimations can stop
 * all ten.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import X._059h;

public final class RankEntranceProcessor extends AnimationConfig5 {

    public ValueAnimator fromTypeColorAnimator;
    public ValueAnimator toTypeColorAnimator;
    public ValueAnimator rankNumberAnimator;
    public ValueAnimator fadeOutAnimator;
    public ValueAnimator fadeInAnimator;
    public ValueAnimator sameCategoryOutAnimator;
    public ValueAnimator sameCategoryInAnimator;
    public ValueAnimator differentTypeOutAnimator;
    public ValueAnimator differentTypeInAnimator;
    public ValueAnimator delayedAlphaAnimator;

    /**
     * Card width before new content is measured; start value of the width animation.
     */
    public int cardWidth;
    /**
     * Card width after the first measurement, capped by the controller's maximum; target of the
     * width animation.
     */
    public int titleMaxWidth;
    /**
     * Card width after measureContent, capped the same way; read only in bindRankData.
     */
    public int subtitleMaxWidth;
    /**
     * 3000 ms delay for the scale animator, and for the second color animator when the type did
     * not change.
     */
    public final long defaultDelayMillis = 3000L;

    public RankEntranceProcessor(CardView cardView, RankEntranceController2 controller) {
        super(cardView, controller);
    }

    @Override
    public final void cancelAnimations() {
        if (fadeOutAnimator != null) fadeOutAnimator.cancel();
        if (fadeInAnimator != null) fadeInAnimator.cancel();
        if (sameCategoryOutAnimator != null) sameCategoryOutAnimator.cancel();
        if (sameCategoryInAnimator != null) sameCategoryInAnimator.cancel();
        if (differentTypeOutAnimator != null) differentTypeOutAnimator.cancel();
        if (differentTypeInAnimator != null) differentTypeInAnimator.cancel();
        if (delayedAlphaAnimator != null) delayedAlphaAnimator.cancel();
        if (fromTypeColorAnimator != null) fromTypeColorAnimator.cancel();
        if (toTypeColorAnimator != null) toTypeColorAnimator.cancel();
        if (rankNumberAnimator != null) rankNumberAnimator.cancel();
    }

    @Override
    public final void resetState() {
        // Hides the rank content and restores full opacity, so the next bind starts from a known
        // state.
        super.resetState();
        getRankContentView().setVisibility(View.GONE);
        getRankContentView().setAlpha(1.0f);
        ImageView view = this.iconView;
        if (view == null) { view = null; }
        view.setAlpha(1.0f);
    }

    @Override
    public final void bindRankData(RankInfo2 rankInfo, RankInfo2 rankInfo2) {
        // Old content is cleared before the lookup so nothing stale remains if no data is found.
        clearContent();
        // A null result sends control to the end, where the card is hidden.
        RankingEntranceData entranceData = RankingEntranceDataProvider.find(rankInfo.text);

        if (entranceData != null) {
            getRankContentView().setVisibility(View.VISIBLE);
            // The content is visible so it can be measured, but fully transparent.
            getRankContentView().setAlpha(0.0f);
            // Taken before any measuring, so it reflects the size currently on screen.
            cardWidth = cardView.getWidth();
            getTitleView().setText(entranceData.title);
            getValueView().setText(String.valueOf(entranceData.value));
            getSubtitleView().setText(entranceData.subtitle);
            ImageView icon = this.iconView;
            if (icon == null) { icon = null; }
            AnimationConfig5.bindCardContent(this, icon, rankInfo, false, true, 4);
            // The footer stays hidden through both measurements below and is shown again
            // afterwards, so neither width includes it.
            footerView.setVisibility(View.GONE);
            AnimationConfig5.measureView(cardView);

            int width = cardView.getMeasuredWidth();
            int maxW = ((Number) controller.maxWidthProvider.invoke()).intValue();
            // Caps the measured width, e.g. 420 px measured with a 360 px maximum gives 360; 300
            // px measured stays 300.
            titleMaxWidth = width > maxW ? maxW : width;

            // The value view starts at enterScale; the delayed animator in playRankingTransition
            // runs from enterScale to 1.
            getValueView().setScaleX(controller.enterScale);
            getValueView().setScaleY(controller.enterScale);

            measureContent();

            int width2 = cardView.getMeasuredWidth();
            int maxW2 = ((Number) controller.maxWidthProvider.invoke()).intValue();
            // Second width is taken after measureContent and capped the same way as the first.
            subtitleMaxWidth = width2 > maxW2 ? maxW2 : width2;

            footerView.setVisibility(View.VISIBLE);
            new _059h<>(cardWidth, titleMaxWidth, subtitleMaxWidth);

            Logger7.log("Ranking Entrance Unification",
                    StringBuilderUtils.build(
                            StringBuilderUtils.create()
                                    .append("EnterRankProcessor - ")
                                    .append(rankInfo.text)
                                    .append(" - ")
                                    .append(cardWidth)
                                    .append(" - ")
                                    .append(titleMaxWidth)
                                    .append(" - ")
                                    .append(subtitleMaxWidth)
                    )
            );

            // The previous text is saved so the pre-draw listener receives the old text, the new
            // ranking and the previous ranking together.
            CharSequence oldText = mainTextView.getText();
            mainTextView.setText(rankInfo.text);
            ViewUtils.addOnPreDrawListener(
                    mainTextView.getViewTreeObserver(),
                    new MarqueeSetupPreDrawListener(this, rankInfo, oldText, rankInfo2)
            );
            return;
        }

        // No entrance data for this text, so the card is not shown.
        setCardShown(false);
    }

    public final void playRankingTransition(RankInfo2 info, RankInfo2 prevInfo) {
        // If the type matches none of the three cases, only the animators after the switch start.
        RankAnimationType2 animType = AnimationConfig5.determineAnimationType(info, prevInfo);
        switch (animType) {
            case ANIMATION_FOR_SAME_RANKING_TYPE: {
                // Same ranking type: a 300 ms linear fade-out, then a 700 ms fade-in delayed by
                // 300 ms, so they run back to back for 1000 ms in all.
                ValueAnimator fadeOut = ValueAnimator.ofFloat(1.0f, 0.0f);
                fadeOut.setInterpolator(new PathInterpolator(0.0f, 0.0f, 1.0f, 1.0f));
                fadeOut.setStartDelay(0L);
                fadeOut.setDuration(300L);
                fadeOut.addUpdateListener(new TextViewAlphaUpdaterC(this));
                this.fadeOutAnimator = fadeOut;
                fadeOut.start();

                ValueAnimator fadeIn = ValueAnimator.ofFloat(0.0f, 1.0f);
                fadeIn.setInterpolator(new PathInterpolator(0.0f, 0.0f, 1.0f, 1.0f));
                fadeIn.setStartDelay(300L);
                fadeIn.setDuration(700L);
                fadeIn.addUpdateListener(new ContainerAlphaUpdateListener(this));
                fadeIn.addListener(new ContainerAlphaStartListener(this));
                this.fadeInAnimator = fadeIn;
                fadeIn.start();
                break;
            }
            case ANIMATION_FOR_SAME_RANKING_CATEGORY: {
                // Same category: the outgoing value runs 0 to -marginPx while the incoming one
                // runs marginPx to 0, both over 750 ms from the same moment, e.g. with marginPx 24
                // they go 0 to -24 and 24 to 0.
                ValueAnimator textOut = ValueAnimator.ofFloat(0.0f, -1.0f * controller.marginPx);
                textOut.setInterpolator(new PathInterpolator(0.66f, 0.0f, 0.34f, 1.0f));
                textOut.setStartDelay(0L);
                textOut.setDuration(750L);
                textOut.addUpdateListener(new TextViewSizeUpdaterB(this));
                textOut.addListener(new TextViewHideOnEndA(this));
                this.sameCategoryOutAnimator = textOut;
                textOut.start();

                ValueAnimator textIn = ValueAnimator.ofFloat(controller.marginPx, 0.0f);
                textIn.setInterpolator(new PathInterpolator(0.66f, 0.0f, 0.34f, 1.0f));
                textIn.setStartDelay(0L);
                textIn.setDuration(750L);
                textIn.addUpdateListener(new ContainerScaleInUpdateListener(this));
                textIn.addListener(new ContainerFadeInStartListener(this));
                this.sameCategoryInAnimator = textIn;
                textIn.start();
                break;
            }
            case ANIMATION_FOR_DIFFERENT_RANKING_TYPE: {
                // Different type uses the same ranges and timing as the same-category case but
                // drives different listeners.
                ValueAnimator iconOut = ValueAnimator.ofFloat(0.0f, -1.0f * controller.marginPx);
                iconOut.setInterpolator(new PathInterpolator(0.66f, 0.0f, 0.34f, 1.0f));
                iconOut.setStartDelay(0L);
                iconOut.setDuration(750L);
                iconOut.addUpdateListener(new ViewAlphaUpdaterA(this));
                iconOut.addListener(new ViewHideOnEndA(this));
                this.differentTypeOutAnimator = iconOut;
                iconOut.start();

                ValueAnimator iconIn = ValueAnimator.ofFloat(controller.marginPx, 0.0f);
                iconIn.setInterpolator(new PathInterpolator(0.66f, 0.0f, 0.34f, 1.0f));
                iconIn.setStartDelay(0L);
                iconIn.setDuration(750L);
                iconIn.addUpdateListener(new ContainerScaleUpdateListener(this));
                iconIn.addListener(new ContainerShowStartListener(this));
                this.differentTypeInAnimator = iconIn;
                iconIn.start();
                break;
            }
        }

        // Starts after 3000 ms and runs from enterScale to 1 over 750 ms, matching the scale set
        // in bindRankData.
        ValueAnimator mainFade = ValueAnimator.ofFloat(controller.enterScale, 1.0f);
        mainFade.setInterpolator(new PathInterpolator(0.42f, 0.0f, 0.58f, 1.0f));
        mainFade.setStartDelay(defaultDelayMillis);
        mainFade.setDuration(750L);
        mainFade.addUpdateListener(new AlphaScaleUpdateListener(this));
        this.delayedAlphaAnimator = mainFade;
        mainFade.start();

        // Both color animators read the same ranking info.
        startColorAnimators(info);
        startTypeColorAnimator(info);

        // Moves from the pre-bind width to the capped measured width over 750 ms, kept in
        // rankNumberAnimator.
        ValueAnimator widthAnim = ValueAnimator.ofInt(cardWidth, titleMaxWidth);
        widthAnim.setInterpolator(new PathInterpolator(0.66f, 0.0f, 0.34f, 1.0f));
        widthAnim.setStartDelay(0L);
        widthAnim.setDuration(750L);
        widthAnim.addUpdateListener(new RankCardSizeListener(this, widthAnim));
        this.rankNumberAnimator = widthAnim;
        widthAnim.start();
    }

    public final void startColorAnimators(RankInfo2 rankInfo) {
        // Starts at once and fades from the type's color to the fallback color over 500 ms.
        int fromColor = controller.colorForType(rankInfo.source.rankType.type);
        int fallbackColor = controller.fallbackColor;

        ValueAnimator colorFrom = ValueAnimator.ofArgb(fromColor, fallbackColor);
        colorFrom.setInterpolator(new LinearInterpolator());
        colorFrom.setStartDelay(0L);
        colorFrom.setDuration(500L);
        colorFrom.addUpdateListener(new RankCardColorTrackListener(this));
        this.fromTypeColorAnimator = colorFrom;
        colorFrom.start();
    }

    public final void startTypeColorAnimator(RankInfo2 rankInfo) {
        // Reads the same type color as startColorAnimators, so together they go type color,
        // fallback, type color; this one waits 250 ms if the type changed, else 3000 ms.
        int toColor = controller.colorForType(rankInfo.source.rankType.type);
        int fallbackColor = controller.fallbackColor;

        ValueAnimator colorTo = ValueAnimator.ofArgb(fallbackColor, toColor);
        colorTo.setInterpolator(new LinearInterpolator());
        colorTo.setStartDelay(typeChanged ? 250L : defaultDelayMillis);
        colorTo.setDuration(500L);
        colorTo.addUpdateListener(new RankCardColorListener2(this));
        // The end listener gets the ranking info, so it can act on the new ranking once the color
        // settles.
        colorTo.addListener(new RankingMarqueeEndListener(this, rankInfo));
        this.toTypeColorAnimator = colorTo;
        colorTo.start();
    }
}
