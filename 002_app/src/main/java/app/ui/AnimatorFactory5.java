/*
 * Builds short linear 0-to-1 ValueAnimators that drive a BarView through listener objects chosen
 * by integer codes. Both factory methods use the same timing: 100 ms when CommentGate reports fast
 * mode, otherwise 150 ms. The first attaches one progress update listener and three lifecycle
 * listeners. The second routes updates and one lifecycle listener through the caller's Function2,
 * then adds two more lifecycle listeners. Callers must start the returned Animator themselves.
 */
package app.ui;

import lambdas.BarAnimatorListener;
import lambdas.BarFunctionAnimatorListener;
import lambdas.BarFunctionUpdateListener;
import lambdas.BarProgressUpdateListener;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import kotlin.jvm.functions.Function2;

public final class AnimatorFactory5 {
    public static final int DEFAULT_INDEX = 0;

    public static Animator createAnimator(BarView barView) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // Linear interpolation makes the animated fraction track elapsed time directly, e.g. 75 ms
        // into a 150 ms run gives 0.5.
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(CommentGate.isFastMode() ? 100L : 150L);
        animator.addUpdateListener(new BarProgressUpdateListener(barView, 6));
        animator.addListener(new BarAnimatorListener(barView, 28));
        animator.addListener(new BarAnimatorListener(barView, 27));
        animator.addListener(new BarAnimatorListener(barView, 26));
        return animator;
    }

    public static Animator createAnimatorWithFunction(BarView barView, Function2 function) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(CommentGate.isFastMode() ? 100L : 150L);
        animator.addUpdateListener(new BarFunctionUpdateListener(barView, 27));
        animator.addListener(new BarFunctionAnimatorListener(barView, null, function, 2));
        animator.addListener(new BarAnimatorListener(barView, 25));
        animator.addListener(new BarAnimatorListener(barView, 24));
        return animator;
    }
}
