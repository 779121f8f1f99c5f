/*
 * Static helpers that build an ObjectAnimator on a view's alpha or vertical translation, animating
 * from the first float to the second.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public final class AnimatorFactory2 {
    public static final int DEFAULT_MODE = 0;

    public static Animator createAlphaAnimator(float alpha, float alpha2, View view) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{alpha, alpha2});
    }

    /**
     * Values are pixel offsets from the view's laid-out position, so ending at 0 returns the view
     * to its place.
     */
    public static Animator createTranslationYAnimator(float translation, float translation2, View view) {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[]{translation, translation2});
    }
}
