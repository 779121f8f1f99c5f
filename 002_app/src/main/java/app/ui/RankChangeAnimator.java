/*
 * bindRankChange sets the label text and picks at most one of three text transitions from how the
 * current rank info differs from the previous one. Alongside that transition it always starts a 5
 * s container alpha pulse, a 750 ms width resize and a 500 ms background color fade. Each animator
 * it starts is stored in a field so cancelAnimations can stop it. resetViews puts the views back
 * to rest and clears the shared isAnimating flag that bindRankChange sets on entry.
 */
package app.ui;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bytedance.android.livesdk.model.message.RankAnimationInfo;
import com.bytedance.android.livesdk.rank.api.RankTypeV2;

// Animation controller for a rank change card.
public final class RankChangeAnimator extends AnimationConfig5 {
    public final long showDurationMillis = 4000L;
    public final long hideStartMillis = 4250L;
    public final long hideEndMillis = 4500L;
    /**
     * Takes the same 4250 ms value as hideStartMillis.
     */
    public final long cardLifetimeMillis = hideStartMillis;

    /**
     * Animator handles kept for cancelAnimations. A handle stays null until its animation has been
     * started, which is why each cancel there is null-checked.
     */
    public ValueAnimator widthAnimator;
    public ValueAnimator colorAnimator;
    public ValueAnimator extraAnimatorA;
    public ValueAnimator alphaPulseAnimator;
    public ValueAnimator extraAnimatorB;
    public ValueAnimator extraAnimatorC;
    public ValueAnimator typeShiftOutAnimator;
    public ValueAnimator typeShiftInAnimator;
    public ValueAnimator extraAnimatorD;
    public ValueAnimator categoryShiftInAnimator;
    public ValueAnimator extraAnimatorE;
    public ValueAnimator categoryShiftOutAnimator;
    public ValueAnimator extraAnimatorF;
    public ValueAnimator sameTypeFadeInAnimator;
    public ValueAnimator sameTypeFadeOutAnimator;

    /**
     * The card width read when the resize begins, and the clamped width it animates to.
     */
    public int initialWidth;
    public int targetWidth;

    // Stop all in-flight animations.
    @Override
    public final void cancelAnimations() {
        // cancel leaves each property at its current value and still invokes every listener's
        // onAnimationEnd, so end listeners such as ViewHideOnEndC can run from here. Putting the
        // properties back is left to resetViews.
        ValueAnimator a;
        a = sameTypeFadeOutAnimator;
        if (a != null) a.cancel();
        a = sameTypeFadeInAnimator;
        if (a != null) a.cancel();
        a = extraAnimatorF;
        if (a != null) a.cancel();
        a = extraAnimatorD;
        if (a != null) a.cancel();
        a = categoryShiftOutAnimator;
        if (a != null) a.cancel();
        a = categoryShiftInAnimator;
        if (a != null) a.cancel();
        a = extraAnimatorC;
        if (a != null) a.cancel();
        a = extraAnimatorB;
        if (a != null) a.cancel();
        a = typeShiftOutAnimator;
        if (a != null) a.cancel();
        a = typeShiftInAnimator;
        if (a != null) a.cancel();
        a = colorAnimator;
        if (a != null) a.cancel();
        a = extraAnimatorA;
        if (a != null) a.cancel();
        a = alphaPulseAnimator;
        if (a != null) a.cancel();
        a = widthAnimator;
        if (a != null) a.cancel();
        a = extraAnimatorE;
        if (a != null) a.cancel();
    }

    // Restore all animatable properties to their starting values.
    @Override
    public final void resetViews() {
        // The base reset runs first. The lines after it restore the alphas and translations this
        // class animates, hide the container with GONE (8) and set its alpha back to 1.
        super.resetViews();
        ViewExtensions.setTextAlpha(buildKey, 1f);
        ViewExtensions.setIconAlpha(MIN_TOP_MARGIN_PX, 1f);
        ViewExtensions.setTranslationY(aiMattingOps, 0f);
        ViewExtensions.setTranslationX(0f, maskOps);
        ViewExtensions.setTranslationY(animateProgress, 0f);
        ViewExtensions.setTextTranslationY(buildKey, 0f);
        ViewExtensions.setVisibility(8, container);
        ViewExtensions.setContainerAlpha(container, 1f);
        // Clears the shared flag set at the start of bindRankChange. The getClass call only
        // touches the companion object and changes no state.
        RankAnimationState.Companion.getClass();
        RankAnimationState.isAnimating = false;
    }

    // Run the animation variant that fits the change between the two rank infos.
    @Override
    public final void bindRankChange(RankInfo2 current, RankInfo2 previous) {
        // Set before any animator starts, so the flag covers the whole run until resetViews clears
        // it.
        RankAnimationState.Companion.getClass();
        RankAnimationState.isAnimating = true;
        AnimationConfig5.bindCard(this, MIN_TOP_MARGIN_PX, current, false, false, 12);

        TextView cardTextView = buildKey;
        RankAnimationInfo currentInfo = current.animationInfo;
        // Uses the animation info's content when present, and falls back to contentText when the
        // info or its content is null.
        String currentText = (currentInfo == null) ? null : currentInfo.getContent();
        String displayText = currentText != null ? currentText : current.contentText;
        cardTextView.setText(displayText);

        // The base class compares the two infos. When the result is none of the three types
        // handled below, no text transition runs, but the pulse, width and color animations still
        // start.
        RankAnimationType2 animationType = AnimationConfig5.resolveAnimationType(current, previous);

        if (animationType == RankAnimationType2.ANIMATION_FOR_SAME_RANKING_TYPE) {
            // Same ranking type: the old text fades out from 0 to 300 ms, then the fade-in starts
            // at 300 ms and lasts 700 ms, so the swap ends at 1000 ms. Only the fade-in carries
            // the commit listener with both infos.
            ValueAnimator fadeOut = ValueAnimator.ofFloat(1f, 0f);
            fadeOut.setInterpolator(new PathInterpolator(0f, 0f, 1f, 1f));
            fadeOut.setStartDelay(0L);
            fadeOut.setDuration(300L);
            fadeOut.addUpdateListener(new TextViewAlphaUpdaterF(this));
            sameTypeFadeOutAnimator = fadeOut;
            fadeOut.start();

            ValueAnimator fadeIn = ValueAnimator.ofFloat(0f, 1f);
            fadeIn.setInterpolator(new PathInterpolator(0f, 0f, 1f, 1f));
            fadeIn.setStartDelay(300L);
            fadeIn.setDuration(700L);
            fadeIn.addUpdateListener(new RankAlphaUpdateListener(this));
            fadeIn.addListener(new RankTextCommitAlphaListener(this, current, previous));
            sameTypeFadeInAnimator = fadeIn;
            fadeIn.start();
        }

        if (animationType == RankAnimationType2.ANIMATION_FOR_SAME_RANKING_CATEGORY) {
            // Same category: two 750 ms slides run together on one ease curve, so they stay in
            // step. For example, with marginPx 24 one value runs from 0 to -24 while the other
            // runs from 24 to 0. The end listener sits on the incoming slide.
            ValueAnimator shiftOut = ValueAnimator.ofFloat(0f, controller.marginPx * -1f);
            shiftOut.setInterpolator(new PathInterpolator(0.66f, 0f, 0.34f, 1f));
            shiftOut.setStartDelay(0L);
            shiftOut.setDuration(750L);
            shiftOut.addUpdateListener(new TextViewSizeUpdaterC(this));
            categoryShiftOutAnimator = shiftOut;
            shiftOut.start();

            ValueAnimator shiftIn = ValueAnimator.ofFloat(controller.marginPx, 0f);
            shiftIn.setInterpolator(new PathInterpolator(0.66f, 0f, 0.34f, 1f));
            shiftIn.setStartDelay(0L);
            shiftIn.setDuration(750L);
            shiftIn.addUpdateListener(new ViewTranslateUpdaterB(this));
            shiftIn.addListener(new RankTextCommitFadeListener(this, current, previous));
            categoryShiftInAnimator = shiftIn;
            shiftIn.start();
        }

        if (animationType == RankAnimationType2.ANIMATION_FOR_DIFFERENT_RANKING_TYPE) {
            // Different ranking type: the values and timing match the category case, but the
            // frames go to alpha updaters and the end listener is the hide variant.
            ValueAnimator shiftOut = ValueAnimator.ofFloat(0f, controller.marginPx * -1f);
            shiftOut.setInterpolator(new PathInterpolator(0.66f, 0f, 0.34f, 1f));
            shiftOut.setStartDelay(0L);
            shiftOut.setDuration(750L);
            shiftOut.addUpdateListener(new ViewAlphaUpdaterE(this));
            typeShiftOutAnimator = shiftOut;
            shiftOut.start();

            ValueAnimator shiftIn = ValueAnimator.ofFloat(controller.marginPx, 0f);
            shiftIn.setInterpolator(new PathInterpolator(0.66f, 0f, 0.34f, 1f));
            shiftIn.setStartDelay(0L);
            shiftIn.setDuration(750L);
            shiftIn.addUpdateListener(new ViewAlphaUpdaterD(this));
            shiftIn.addListener(new RankTextCommitHideListener(this, current, previous));
            typeShiftInAnimator = shiftIn;
            shiftIn.start();
        }

        // Show the root container and pulse its alpha.
        ViewExtensions.setVisibility(View.VISIBLE, container);
        // Alpha goes 0, 1, 0.5, 1, 0 at fractions 0, 0.25, 0.5, 0.75 and 1 of the 5000 ms run. The
        // ease curve maps time to fraction, so these points do not fall on even 1250 ms steps.
        float[] alphaKeyframes = new float[] { 0f, 1f, 0.5f, 1f, 0f };

        Keyframe frame0 = Keyframe.ofFloat(0f, alphaKeyframes[0]);
        Keyframe frame1 = Keyframe.ofFloat(0.25f, alphaKeyframes[1]);
        Keyframe frame2 = Keyframe.ofFloat(0.5f, alphaKeyframes[2]);
        Keyframe frame3 = Keyframe.ofFloat(0.75f, alphaKeyframes[3]);
        Keyframe frame4 = Keyframe.ofFloat(1f, alphaKeyframes[4]);
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofKeyframe(View.ALPHA, frame0, frame1, frame2, frame3, frame4);

        ValueAnimator alphaAnimator = new ValueAnimator();
        alphaAnimator.setValues(alphaHolder);
        alphaAnimator.setDuration(5000L);
        alphaAnimator.setInterpolator(new PathInterpolator(0.66f, 0f, 0.34f, 1f));
        alphaAnimator.addUpdateListener(new ViewAlphaTagUpdater(this));
        alphaAnimator.addListener(new ViewHideOnEndC(this));
        alphaPulseAnimator = alphaAnimator;
        alphaAnimator.start();

        // Animate card width to fit the new text, capped at the controller's maximum.
        initialWidth = cardView.getWidth();
        TextView measureView = getCachedBitmap;
        RankAnimationInfo targetInfo = current.animationInfo;
        String targetText = (targetInfo == null) ? null : targetInfo.getContent();
        String measuredText = targetText != null ? targetText : current.contentText;
        measureView.setText(measuredText);

        // The static aiMattingOps call on connected comes before getMeasuredWidth, and the
        // measured width becomes the resize target.
        AnimationConfig5.aiMattingOps(connected);
        int measuredWidth = connected.getMeasuredWidth();
        // The provider is invoked on every bind, so the cap follows the controller's current
        // value. For example, 300 px measured against a 260 px cap animates to 260, while 200 px
        // stays at 200.
        int maxWidth = ((Number) controller.maxWidthProvider.invoke()).intValue();
        int finalWidth = measuredWidth > maxWidth ? maxWidth : measuredWidth;
        targetWidth = finalWidth;

        ValueAnimator widthAnimator = ValueAnimator.ofInt(initialWidth, finalWidth);
        widthAnimator.setInterpolator(new PathInterpolator(0.66f, 0f, 0.34f, 1f));
        widthAnimator.setStartDelay(0L);
        widthAnimator.setDuration(750L);
        widthAnimator.addUpdateListener(new RankCardSizeAnimatorListener(this, widthAnimator));
        this.widthAnimator = widthAnimator;
        widthAnimator.start();

        // Background color transition for the card.
        RankDataHolder previousData = previous == null ? null : previous.data;
        RankTypeV2 previousRankType = previousData == null ? null : previousData.rankType;
        Integer previousTypeId = previousRankType == null ? null : previousRankType.type;

        // The card is painted in the previous type's color at once and then faded over 500 ms to
        // fallbackColor. ofArgb blends each color channel separately rather than the packed int.
        int baseColor = controller.resolveRankColor(previousTypeId);
        cardView.setCardBackgroundColor(baseColor);

        ValueAnimator colorAnimator = ValueAnimator.ofArgb(baseColor, controller.fallbackColor);
        colorAnimator.setInterpolator(new PathInterpolator(0f, 0f, 1f, 1f));
        colorAnimator.setStartDelay(0L);
        colorAnimator.setDuration(500L);
        colorAnimator.addUpdateListener(new RankCardColorListener(this));
        this.colorAnimator = colorAnimator;
        colorAnimator.start();
    }

    // Show the given text once on the label, then hand over to the switch animation.
    public final void showTextDelayed(RankInfo2 current, RankInfo2 previous, String text) {
        showText(
                DisplayMode2.ONCE,
                buildKey,
                text,
                0L,
                new RankSwitchAnimation(this, current, previous),
                true
        );
    }


    public RankChangeAnimator(CardView cardView, RankEntranceController2 controller) {
        super(cardView, controller);
    }
}
