/*
 * Builds an animator that moves the text view's textColor from one theme color to another as ARGB
 * values over 300 ms after a 100 ms delay, with a listener bound to the view.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class ResetGrayAnimatorSupplier extends Lambda implements Function0<Object> {
    public final Context context;
    public final ShimmerTextView textView;

    @Override
    public final Object invoke() {
        Integer start = AttrResolver.resolveAttr(R.attr.ff, context);
        // If R.attr.ff does not resolve, a fixed color literal becomes the start color.
        if (start == null) start = -7829368;
        int startInt = start;
        Integer end = AttrResolver.resolveAttr(R.attr.a2d, context);
        // If R.attr.a2d does not resolve, the end equals the start, so the animation runs without
        // changing the color.
        if (end == null) end = startInt;
        android.animation.ObjectAnimator anim = android.animation.ObjectAnimator.ofArgb(textView, "textColor", new int[]{startInt, end});
        ShimmerTextView shimmerTextView = textView;
        anim.setDuration(300);
        anim.setInterpolator(new EaseInterpolator3());
        anim.setStartDelay(100);
        anim.addListener(new ResetGrayAnimatorListener(shimmerTextView));
        return anim;
    }

    public ResetGrayAnimatorSupplier(Context context, ShimmerTextView shimmerTextView) {
        super(0);
        this.context = context;
        this.textView = shimmerTextView;
    }
}
