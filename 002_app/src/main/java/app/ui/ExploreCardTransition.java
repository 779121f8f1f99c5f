/*
 * Animates an explore card between a source rectangle, held in ExploreCardDimensionParam, and the
 * card's laid-out position. Start values come from that rectangle and end values from the view.
 * createAnimator then scales and translates the card so its center and size match the rectangle at
 * one end, fades two inner views and runs a dim color change, all in one AnimatorSet. The entering
 * flag sets the direction: entering grows the card out of the rectangle, and leaving returns it to
 * the rectangle, fades two more views and, when the param asks for a dark background, also
 * animates a themed background.
 */
package app.ui;

import listeners.AnimUpdateListener;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.model.ExploreCardDimensionParam;

import online.lihon.tiktok.R;

public final class ExploreCardTransition extends Transition {
    /**
     * Source rectangle. It may be null, in which case no animator is created.
     */
    public final ExploreCardDimensionParam exploreParam;
    public final boolean entering;

    public ExploreCardTransition(ExploreCardDimensionParam exploreCardDimensionParam, boolean entering) {
        this.exploreParam = exploreCardDimensionParam;
        this.entering = entering;
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        // End values record the view's actual layout bounds and translation under the same six
        // keys used for the start values.
        transitionValues.values.put("customExploreTransition:width", Integer.valueOf(view.getWidth()));
        transitionValues.values.put("customExploreTransition:height", Integer.valueOf(view.getHeight()));
        transitionValues.values.put("customExploreTransition:left", Integer.valueOf(view.getLeft()));
        transitionValues.values.put("customExploreTransition:top", Integer.valueOf(view.getTop()));
        transitionValues.values.put("customExploreTransition:translationx", Float.valueOf(view.getTranslationX()));
        transitionValues.values.put("customExploreTransition:translationy", Float.valueOf(view.getTranslationY()));
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        // Without a param, the four bounds keys are stored as null; the translation always comes
        // from the view's current value.
        transitionValues.values.put("customExploreTransition:width", this.exploreParam != null ? Integer.valueOf(this.exploreParam.width) : null);
        transitionValues.values.put("customExploreTransition:height", this.exploreParam != null ? Integer.valueOf(this.exploreParam.height) : null);
        transitionValues.values.put("customExploreTransition:left", this.exploreParam != null ? Integer.valueOf(this.exploreParam.left) : null);
        transitionValues.values.put("customExploreTransition:top", this.exploreParam != null ? Integer.valueOf(this.exploreParam.top) : null);
        transitionValues.values.put("customExploreTransition:translationx", Float.valueOf(view.getTranslationX()));
        transitionValues.values.put("customExploreTransition:translationy", Float.valueOf(view.getTranslationY()));
    }

    @Override
    public final Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        AnimatorSet animatorSet;
        // No animator is produced when either snapshot is missing, when there is no param, or when
        // any of the three required views is absent.
        if (!(startValues == null || endValues == null)) {
            ExploreCardDimensionParam param = this.exploreParam;
            if (param != null) {
                // Entering animates the end state, leaving animates the start state.
                TransitionValues targetValues = this.entering ? endValues : startValues;
                // The card and both fade views are looked up under the chosen snapshot's view, so
                // leaving works on the outgoing hierarchy.
                View cardView = targetValues.view.findViewById(R.id.fnz);
                if (cardView == null) {
                    return null;
                }
                View primaryFadeView = cardView.findViewById(R.id.eip);
                if (primaryFadeView == null) {
                    return null;
                }
                View secondaryFadeView = cardView.findViewById(R.id.cig);
                if (secondaryFadeView == null) {
                    return null;
                }
                // Centers and scales compare the param rectangle with the card's layout box.
                // Example: param left 100 and width 200 give a center of 200; a card at left 0
                // with width 1000 has a center of 500, so deltaX is -300 and targetScaleX is 0.2.
                float width = (float) cardView.getWidth();
                float height = (float) cardView.getHeight();
                float targetCenterX = ((float) param.left) + (((float) param.width) / 2.0f);
                float viewCenterX = ((float) cardView.getLeft()) + (width / ((float) 2));
                float targetCenterY = ((float) param.top) + (((float) param.height) / 2.0f);
                float viewCenterY = ((float) cardView.getTop()) + (height / ((float) 2));
                float deltaX = targetCenterX - viewCenterX;
                float deltaY = targetCenterY - viewCenterY;
                // The current translation and scale are the resting values: the card animates to
                // them when entering and from them when leaving.
                float translationX = cardView.getTranslationX();
                float translationY = cardView.getTranslationY();
                float targetScaleX = ((float) param.width) / width;
                float scaleX = cardView.getScaleX();
                float targetScaleY = ((float) param.height) / height;
                float scaleY = cardView.getScaleY();
                // Alpha 128 of 255 makes roughly half-transparent black, the strongest dim
                // applied.
                int argb = Color.argb(128, 0, 0, 0);
                // Entering runs each property from the rectangle's value to the resting value;
                // leaving runs the same pair in reverse.
                ObjectAnimator scaleXAnimator = this.entering ? ObjectAnimator.ofFloat(cardView, View.SCALE_X, targetScaleX, scaleX) : ObjectAnimator.ofFloat(cardView, View.SCALE_X, scaleX, targetScaleX);
                ObjectAnimator scaleYAnimator = this.entering ? ObjectAnimator.ofFloat(cardView, View.SCALE_Y, targetScaleY, scaleY) : ObjectAnimator.ofFloat(cardView, View.SCALE_Y, scaleY, targetScaleY);
                ValueAnimator translationXAnimator = this.entering ? ObjectAnimator.ofFloat(cardView, View.TRANSLATION_X, deltaX, translationX) : ObjectAnimator.ofFloat(cardView, View.TRANSLATION_X, translationX, deltaX);
                translationXAnimator.addUpdateListener(new AnimUpdateListener(cardView, 26));
                ValueAnimator translationYAnimator = this.entering ? ObjectAnimator.ofFloat(cardView, View.TRANSLATION_Y, deltaY, translationY) : ObjectAnimator.ofFloat(cardView, View.TRANSLATION_Y, translationY, deltaY);
                translationYAnimator.addUpdateListener(new AnimUpdateListener(cardView, 27));
                ObjectAnimator primaryAlphaAnimator = this.entering ? ObjectAnimator.ofFloat(primaryFadeView, View.ALPHA, 0.0f, 1.0f) : ObjectAnimator.ofFloat(primaryFadeView, View.ALPHA, 1.0f, 0.0f);
                ObjectAnimator secondaryAlphaAnimator = this.entering ? ObjectAnimator.ofFloat(secondaryFadeView, View.ALPHA, 0.0f, 1.0f) : ObjectAnimator.ofFloat(secondaryFadeView, View.ALPHA, 1.0f, 0.0f);
                // The dim runs between fully transparent and the half-black color and goes to a
                // listener on the snapshot values rather than to a view property.
                ValueAnimator dimAnimator = this.entering ? ValueAnimator.ofArgb(0, argb) : ValueAnimator.ofArgb(argb, 0);
                dimAnimator.addUpdateListener(new AnimUpdateListener(targetValues, 28));
                // Leaving adds fades for two more views only if both exist; if either is missing,
                // the default set below is used.
                if (!this.entering) {
                    View exitFadeView = cardView.findViewById(R.id.r97);
                    View secondExitFadeView = cardView.findViewById(R.id.tdo);
                    if (!(exitFadeView == null || secondExitFadeView == null)) {
                        ObjectAnimator exitAlphaAnimator = ObjectAnimator.ofFloat(exitFadeView, View.ALPHA, new float[]{1.0f, 0.0f});
                        ObjectAnimator secondExitAlphaAnimator = ObjectAnimator.ofFloat(secondExitFadeView, View.ALPHA, new float[]{1.0f, 0.0f});
                        ExploreCardDimensionParam darkParam = this.exploreParam;
                        // For a dark background, the color resolved from the same attribute in the
                        // card's current theme is animated toward its value under the alternate
                        // style.
                        if (darkParam != null && darkParam.darkBackground) {
                            Integer backgroundFrom = AttrResolver.resolve(R.attr.bx, cardView.getContext());
                            Integer backgroundTo = AttrResolver.resolve(R.attr.bx, new ContextThemeWrapper(cardView.getContext(), R.style.y1));
                            ValueAnimator backgroundAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), new Object[]{backgroundFrom, backgroundTo});
                            backgroundAnimator.addUpdateListener(new AnimUpdateListener(cardView, 29));
                            AnimatorSet darkAnimatorSet = new AnimatorSet();
                            // Every branch uses the same adjusted 345 ms duration and the same
                            // interpolator, so the variants differ only in which animators they
                            // play.
                            darkAnimatorSet.setDuration(DurationUtil.adjust(345L));
                            darkAnimatorSet.setInterpolator(new FactorInterpolator(4.0f));
                            darkAnimatorSet.playTogether(new Animator[]{scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator, primaryAlphaAnimator, secondaryAlphaAnimator, exitAlphaAnimator, secondExitAlphaAnimator, backgroundAnimator, dimAnimator});
                            animatorSet = darkAnimatorSet;
                            return animatorSet;
                        }
                        AnimatorSet exitAnimatorSet = new AnimatorSet();
                        exitAnimatorSet.setDuration(DurationUtil.adjust(345L));
                        exitAnimatorSet.setInterpolator(new FactorInterpolator(4.0f));
                        exitAnimatorSet.playTogether(new Animator[]{scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator, primaryAlphaAnimator, secondaryAlphaAnimator, exitAlphaAnimator, secondExitAlphaAnimator, dimAnimator});
                        animatorSet = exitAnimatorSet;
                        return animatorSet;
                    }
                }
                // Entering, or leaving without both extra views, plays the seven shared animators.
                AnimatorSet defaultAnimatorSet = new AnimatorSet();
                defaultAnimatorSet.setDuration(DurationUtil.adjust(345L));
                defaultAnimatorSet.setInterpolator(new FactorInterpolator(4.0f));
                defaultAnimatorSet.playTogether(new Animator[]{scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator, primaryAlphaAnimator, secondaryAlphaAnimator, dimAnimator});
                animatorSet = defaultAnimatorSet;
                return animatorSet;
            }
        }
        return null;
    }
}
