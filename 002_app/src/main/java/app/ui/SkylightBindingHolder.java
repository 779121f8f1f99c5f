/*
 * Mutable holder for a set of transition views, enter and exit animator sets, and a two-float
 * progress callback. Each field is null until assigned.
 */
package app.ui;

import android.animation.AnimatorSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkylightBindingHolder {
    public SkylightViews transitionContext;
    public AnimatorSet enterAnimator;
    public AnimatorSet exitAnimator;
    public Function2<? super Float, ? super Float, Unit> onProgress;
}
