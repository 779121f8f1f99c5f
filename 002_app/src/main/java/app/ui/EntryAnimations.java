/*
 * Builds the show animation for the entry view's badge, icon container and two images, and resets
 * them to the hidden state that the animation starts from. createEntryAnimator merges a container
 * fade, one bounce-and-tilt animator per image from createIconAnimator, and a badge fade in and
 * out into one set, which it starts itself. Every step skips null views.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.PathInterpolator;

import com.bytedance.lighten.loader.SmartImageView;

import java.util.ArrayList;

public final class EntryAnimations {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Puts the pivot at the image's center so scale and rotation stay centered, then applies the
     * given scale, no rotation and zero alpha. Before layout the size is 0, which puts the pivot
     * at the corner.
     */
    public static void resetIconView(float scale, SmartImageView iconView) {
        iconView.setPivotX(((float) iconView.getWidth()) / 2.0f);
        iconView.setPivotY(((float) iconView.getHeight()) / 2.0f);
        ViewUtils.setScaleX(iconView, scale);
        ViewUtils.setScaleY(iconView, scale);
        ViewUtils.setRotation(iconView, 0.0f);
        ViewUtils.setAlpha(iconView, 0.0f);
    }

    // Puts every part of the entry back into its hidden, pre-animation state.
    public static void resetEntryViews(BadgeView3 badgeView, View iconContainer, SmartImageView topImage, SmartImageView bottomImage) {
        if (badgeView != null) {
            ViewUtils.setAlpha(badgeView, 0.0f);
        }
        if (iconContainer != null) {
            ViewUtils.setAlpha(iconContainer, 0.0f);
        }
        if (topImage != null) {
            // Each image starts from the value FloatArrays.first takes from the same scale table
            // that createEntryAnimator later gives it.
            resetIconView(FloatArrays.first(BounceScales.BOUNCE_SCALES), topImage);
        }
        if (bottomImage != null) {
            resetIconView(FloatArrays.first(BounceScales.ALT_BOUNCE_SCALES), bottomImage);
        }
    }

    /**
     * Scale X and Y pass through scales[0], then scales[1] at 68% of the eased progress, then
     * scales[2] at the end, over 440 ms. Meanwhile rotation turns from 0 to the given angle, and
     * alpha fades in over 200 ms. Both animators wait 120 ms, so the image is opaque by 320 ms and
     * settles at 560 ms. scales needs at least three values.
     */
    public static Animator createIconAnimator(SmartImageView iconView, float[] scales, float rotation) {
        iconView.setPivotX(((float) iconView.getWidth()) / 2.0f);
        iconView.setPivotY(((float) iconView.getHeight()) / 2.0f);
        ObjectAnimator scaleRotateAnimator = ObjectAnimator.ofPropertyValuesHolder(iconView, PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0.0f, scales[0]), Keyframe.ofFloat(0.68f, scales[1]), Keyframe.ofFloat(1.0f, scales[2])), PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0.0f, scales[0]), Keyframe.ofFloat(0.68f, scales[1]), Keyframe.ofFloat(1.0f, scales[2])), PropertyValuesHolder.ofFloat(View.ROTATION, 0.0f, rotation));
        scaleRotateAnimator.setDuration(440L);
        scaleRotateAnimator.setStartDelay(120L);
        scaleRotateAnimator.setInterpolator(AnimationInterpolators.INTERPOLATOR);
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(iconView, View.ALPHA, 0.0f, 1.0f);
        fadeInAnimator.setDuration(200L);
        fadeInAnimator.setStartDelay(120L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleRotateAnimator, fadeInAnimator);
        return animatorSet;
    }

    // Builds and starts the entry animation; the badge fades in and out again after a pause.
    public static Animator createEntryAnimator(BadgeView3 badgeView, View iconContainer, SmartImageView topImage, SmartImageView bottomImage) {
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator> animators = new ArrayList<>();
        // The container fade has no delay and runs for 160 ms, overlapping the first 40 ms of the
        // image animations.
        if (iconContainer != null) {
            ViewUtils.setAlpha(iconContainer, 0.0f);
            ObjectAnimator containerFadeIn = ObjectAnimator.ofFloat(iconContainer, View.ALPHA, 0.0f, 1.0f);
            containerFadeIn.setDuration(160L);
            containerFadeIn.setInterpolator(AnimationInterpolators.INTERPOLATOR);
            animators.add(containerFadeIn);
        }
        // The top image tilts -12 degrees (counterclockwise) and the bottom image 10 degrees
        // (clockwise), each with its own scale table.
        if (topImage != null) {
            animators.add(createIconAnimator(topImage, BounceScales.BOUNCE_SCALES, -12.0f));
        }
        if (bottomImage != null) {
            animators.add(createIconAnimator(bottomImage, BounceScales.ALT_BOUNCE_SCALES, 10.0f));
        }
        // Badge timeline: it fades in from 0 to 180 ms, holds for the 1180 ms delay, then fades
        // out from 1360 to 2080 ms. That makes it the longest part of the set.
        if (badgeView != null) {
            ViewUtils.setAlpha(badgeView, 0.0f);
            ObjectAnimator badgeFadeIn = ObjectAnimator.ofFloat(badgeView, View.ALPHA, 0.0f, 1.0f);
            badgeFadeIn.setDuration(180L);
            PathInterpolator interpolator = AnimationInterpolators.INTERPOLATOR;
            badgeFadeIn.setInterpolator(interpolator);
            ObjectAnimator badgeFadeOut = ObjectAnimator.ofFloat(badgeView, View.ALPHA, 1.0f, 0.0f);
            badgeFadeOut.setStartDelay(1180L);
            badgeFadeOut.setDuration(720L);
            badgeFadeOut.setInterpolator(interpolator);
            AnimatorSet badgeSet = new AnimatorSet();
            badgeSet.playSequentially(badgeFadeIn, badgeFadeOut);
            animators.add(badgeSet);
        }
        // The set is started here and returned so the caller can store and cancel it, as
        // ShowEntryAction does through currentAnimator.
        animatorSet.playTogether(animators);
        animatorSet.start();
        return animatorSet;
    }
}
