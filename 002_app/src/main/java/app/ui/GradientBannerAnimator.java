/*
 * Drives a timed banner animation. show expands two layouts from a minimum width to a width fitted
 * to the text and, when colors are given, fades a gradient background in. It then sweeps two shine
 * views across in turn, holds, and collapses back. The animatorSet field holds the current
 * sequence; it is replaced on each show, with listeners stripped from the old one first. isRunning
 * keeps show from restarting while set, and cancel clears it. resetState hides the views and
 * restores the minimum width and a default background. The static helpers build the individual
 * animators that show chains.
 */
package app.ui;

import Y.ALAdapterS1S0200000_14_I1;
import Y.ALAdapterS2S0100000_14_I1;
import Y.AUListenerS247S0100000_14_I1;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.mt.protector.impl.color.ColorProtector;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GradientBannerAnimator {
    /**
     * These three values are pixel sizes, converted from dp once when the class loads.
     */
    public static final int MIN_WIDTH = Dimens.dpToPxInt(30);
    public static final int MAX_WIDTH = Dimens.dpToPxInt(178);
    public static final int SPACING_DP = Dimens.dpToPxInt(3);
    /**
     * Set by show; cleared only by cancel, by resetState, or by code the listeners reach.
     */
    public boolean isRunning;
    public AnimatorSet animatorSet;
    public final View rootView;
    public final ViewGroup outerLayout;
    public final ViewGroup innerLayout;
    public final CountdownTask countdownView;
    public final StyledTextView textView;
    public final ViewGroup contentGroup;
    public final View shineView;
    public final View leftView;
    public final View rightView;
    public final Function0<Unit> onShow;
    public final Function0<Unit> onDismiss;
    /**
     * The gradient fade runs only when this is non-null and gradientColors is non-empty.
     */
    public final Integer backgroundColor;
    public final List<String> gradientColors;
    public final String tag;

    public final void show() {
        if (isRunning) {
            return;
        }
        isRunning = true;
        onShow.invoke();
        // Stripping listeners from the previous set and from all of its children keeps their
        // callbacks from firing for a run that has been replaced.
        AnimatorSet animatorSet2 = animatorSet;
        if (animatorSet2 != null) {
            removeListenersRecursive(animatorSet2);
        }
        // Content and countdown start fully transparent and only then are made visible (0 is
        // VISIBLE), so they do not flash before the fade-in.
        ViewExt.applyAlpha(0.0f, contentGroup);
        ViewExt.setCountdownAlpha(countdownView, 0.0f);
        innerLayout.setClipChildren(true);
        innerLayout.setClipToPadding(true);
        innerLayout.setClipToOutline(true);
        ViewExt.setTextTranslation(textView, 0.0f);
        ViewExt.setGroupVisibility(0, contentGroup);
        ViewExt.setCountdownVisibility(countdownView, 0);
        ViewExt.setVisibility(0, rootView);
        TextPaint paint = textView.getPaint();
        String obj = textView.getText().toString();
        float measureText = paint.measureText(obj);
        int dpToPx = Dimens.dpToPxInt(30);
        int dpToPx2 = Dimens.dpToPxInt(7);
        animatorSet = new AnimatorSet();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this.shineView, View.ALPHA, 1f, 0f);
        alphaAnimator.setDuration(500);
        // The target width is ceil(textWidth) + 30dp + 7dp, clamped to [MIN_WIDTH, MAX_WIDTH]. At
        // density 2 with exact conversion, MIN is 60 and MAX is 356. Text 200.3 px wide gives
        // 201+60+14 = 275. Text 400 px wide gives 474, which clamps to 356.
        int max = Math.max(MIN_WIDTH, Math.min((int) (float) Math.ceil(measureText) + dpToPx + dpToPx2, MAX_WIDTH));
        ValueAnimator createWidthAnimator = createWidthAnimator(this.outerLayout, MIN_WIDTH, max);
        ValueAnimator createWidthAnimator2 = createWidthAnimator(this.innerLayout, MIN_WIDTH, max);
        ValueAnimator valueAnimator;
        // A zero-duration animator stands in for the fade, so the expand phase has the same
        // members either way.
        if (this.backgroundColor == null || this.gradientColors.isEmpty()) {
            valueAnimator = ValueAnimator.ofInt(1);
            valueAnimator.setDuration(0);
        } else {
            ViewGroup viewGroup = this.innerLayout;
            int intValue = this.backgroundColor.intValue();
            List<String> list = this.gradientColors;
            GradientDrawable gradientDrawable = new GradientDrawable();
            // The bottom layer is a solid fill in the base color; the gradient layer is drawn over
            // it.
            gradientDrawable.setColor(intValue);
            gradientDrawable.setCornerRadius(UiUtils.dpToPx(4f));
            ArrayList<Integer> arrayList = new ArrayList<>(IterableUtils.sizeOrDefault(list, 10));
            for (String color : list) {
                arrayList.add(Integer.valueOf(ColorProtector.parseColor(color)));
            }
            int[] colors = ListUtils.toIntArray(arrayList);
            // A one-color list gets a solid fill rather than a gradient.
            GradientDrawable gradientDrawable2 = colors.length == 1 ? new GradientDrawable() : new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            gradientDrawable2.setCornerRadius(UiUtils.dpToPx(4f));
            if (colors.length == 1) {
                gradientDrawable2.setColor(colors[0]);
            }
            LayerDrawable layerDrawable = new LayerDrawable(new GradientDrawable[]{gradientDrawable, gradientDrawable2});
            layerDrawable.setId(0, 0);
            layerDrawable.setId(1, 1);
            viewGroup.setBackground(layerDrawable);
            // The top layer starts fully transparent, and the 0–255 animator fades it in over 500
            // ms.
            gradientDrawable2.setAlpha(0);
            valueAnimator = ValueAnimator.ofInt(0, 255);
            valueAnimator.setDuration(500);
            valueAnimator.addUpdateListener(new AUListenerS247S0100000_14_I1(gradientDrawable2, 121));
            valueAnimator.addListener(new ALAdapterS1S0200000_14_I1(viewGroup, gradientDrawable2, 10));
        }
        ObjectAnimator createAlphaAnimator = createAlphaAnimator(1f, this.contentGroup);
        ObjectAnimator createAlphaAnimator2 = createAlphaAnimator(1f, this.countdownView);
        // The forward shift waits 300 ms, then slides the countdown and the content from their
        // offset positions to 0.
        Animator createShiftAnimator = createShiftAnimator(this.innerLayout, this.countdownView, this.contentGroup, 300, false);
        createShiftAnimator.addListener(new ALAdapterS2S0100000_14_I1(this, 45));
        AnimatorSet animatorSet3 = new AnimatorSet();
        // Phase one runs the fade, the shine fade-out, both width expansions, the content fades
        // and the shift together.
        animatorSet3.playTogether(valueAnimator, alphaAnimator, createWidthAnimator, createWidthAnimator2, createAlphaAnimator, createAlphaAnimator2, createShiftAnimator);
        // The left shine sweeps from -90dp to max; the right one sweeps back from max to -90dp.
        AnimatorSet createSlideAnimator = createSlideAnimator(max, 1, this.leftView);
        AnimatorSet createSlideAnimator2 = createSlideAnimator(max, -1, this.rightView);
        // This empty set only adds its 4200 ms start delay, so it works as the hold before
        // collapse.
        AnimatorSet animatorSet4 = new AnimatorSet();
        animatorSet4.setStartDelay(4200);
        // The collapse reverses the expand: widths go from max to MIN_WIDTH, the shift is
        // reversed, content fades out, and the shine view fades back in.
        ValueAnimator createWidthAnimator3 = createWidthAnimator(this.outerLayout, max, MIN_WIDTH);
        ValueAnimator createWidthAnimator4 = createWidthAnimator(this.innerLayout, max, MIN_WIDTH);
        AnimatorSet createShiftAnimator2 = createShiftAnimator(this.innerLayout, this.countdownView, this.contentGroup, 0, true);
        ObjectAnimator createAlphaAnimator3 = createAlphaAnimator(0f, this.contentGroup);
        ObjectAnimator createAlphaAnimator4 = createAlphaAnimator(0f, this.countdownView);
        ObjectAnimator alphaAnimator2 = ObjectAnimator.ofFloat(this.shineView, View.ALPHA, 0f, 1f);
        alphaAnimator2.setDuration(500);
        AnimatorSet animatorSet5 = new AnimatorSet();
        animatorSet5.playTogether(createWidthAnimator3, createWidthAnimator4, createShiftAnimator2, createAlphaAnimator3, createAlphaAnimator4, alphaAnimator2);
        AnimatorSet animatorSet6 = animatorSet;
        if (animatorSet6 != null) {
            // The whole sequence starts 3000 ms after start() is called.
            animatorSet6.setStartDelay(3000);
        }
        AnimatorSet animatorSet7 = animatorSet;
        if (animatorSet7 != null) {
            animatorSet7.addListener(new ALAdapterS2S0100000_14_I1(this, 46));
        }
        // expand, slide left shine, slide right shine, hold, collapse
        AnimatorSet animatorSet8 = animatorSet;
        if (animatorSet8 != null) {
            // playSequentially runs the phases one after another: expand, left shine, right shine,
            // hold, collapse.
            animatorSet8.playSequentially(animatorSet3, createSlideAnimator, createSlideAnimator2, animatorSet4, animatorSet5);
        }
        AnimatorSet animatorSet9 = animatorSet;
        if (animatorSet9 != null) {
            animatorSet9.start();
        }
    }

    /**
     * Returns the banner to its hidden, collapsed look (8 is GONE). It leaves animatorSet
     * untouched, since cancel is the method that stops it.
     */
    public final void resetState() {
        ViewExt.setVisibility(8, rootView);
        ViewExt.setGroupVisibility(8, contentGroup);
        ViewExt.setCountdownVisibility(countdownView, 8);
        ViewGroup.LayoutParams layoutParams = outerLayout.getLayoutParams();
        layoutParams.width = MIN_WIDTH;
        ViewExt.applyLayoutParams(layoutParams, outerLayout);
        ViewGroup.LayoutParams layoutParams2 = innerLayout.getLayoutParams();
        layoutParams2.width = MIN_WIDTH;
        ViewExt.applyLayoutParams(layoutParams2, innerLayout);
        ViewExt.setAlpha(shineView, 1.0f);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The default background is the translucent color parsed from the string, with the int
        // value used as the fallback.
        gradientDrawable.setColor(UiUtils.parseColorOrDefault(-12303292, "#44000000"));
        gradientDrawable.setCornerRadius(UiUtils.dpToPx(4));
        innerLayout.setBackground(gradientDrawable);
        isRunning = false;
    }

    public final void cancel() {
        AnimatorSet animatorSet2 = animatorSet;
        if (animatorSet2 != null) {
            // Cancelling notifies any listeners still attached to the set.
            animatorSet2.cancel();
        }
        isRunning = false;
    }

    /**
     * Walks depth first, clearing child animators before the set itself.
     */
    public static void removeListenersRecursive(Animator animator) {
        if (animator instanceof AnimatorSet) {
            for (Animator animator2 : ((AnimatorSet) animator).getChildAnimations()) {
                removeListenersRecursive(animator2);
            }
        }
        animator.removeAllListeners();
    }

    public static ObjectAnimator createAlphaAnimator(float target, View view) {
        // The animator starts from the opposite end of its target: target 0 animates from 1 to 0,
        // and any other target animates from 0 to the target.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{target == 0.0f ? 1.0f : 0.0f, target});
        animator.setDuration(500);
        animator.setStartDelay(0);
        return animator;
    }

    public static ValueAnimator createWidthAnimator(View view, int start, int end) {
        LinearInterpolator interpolator = new LinearInterpolator();
        // The width changes linearly over 500 ms; the update listener is handed the view to
        // resize.
        ValueAnimator animator = ValueAnimator.ofInt(new int[]{start, end});
        animator.setDuration(500);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new AUListenerS247S0100000_14_I1(view, 122));
        return animator;
    }

    /**
     * The sweep moves translationX over 2000 ms. Alpha pulses 0→1→0 over 1000 ms starting 500 ms
     * in, so the shine is visible only from 500 to 1500 ms of the sweep.
     */
    public static AnimatorSet createSlideAnimator(int maxWidth, int direction, View view) {
        Pair pair;
        PathInterpolator interpolator = new PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
        float dpToPx = UiUtils.dpToPx(90);
        if (direction == 1) {
            pair = new Pair(Float.valueOf(-dpToPx), Float.valueOf(maxWidth));
        } else {
            pair = new Pair(Float.valueOf(maxWidth), Float.valueOf(-dpToPx));
        }
        float floatValue = ((Number) pair.getFirst()).floatValue();
        float floatValue2 = ((Number) pair.getSecond()).floatValue();
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, new float[]{floatValue, floatValue2});
        animator2.setDuration(2000);
        animator2.setInterpolator(interpolator);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{0.0f, 1.0f, 0.0f});
        animator.setDuration(1000);
        animator.setInterpolator(interpolator);
        animator.setStartDelay(500);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{animator2, animator});
        animatorSet.addListener(new ALAdapterS2S0100000_14_I1(view, 47));
        return animatorSet;
    }

    public static AnimatorSet createShiftAnimator(View view, CountdownTask jg, View view2, long startDelay, boolean reverse) {
        // Both widths are read when the animator is built, not when it runs. The reverse shift in
        // show therefore uses the sizes measured before the expand has run.
        float width = (float) view.getWidth();
        float measuredWidth = ((float) jg.getMeasuredWidth()) + width;
        float endWidth;
        float endMeasuredWidth;
        // Forward: the countdown goes from the view's width to 0, and view2 goes from that width
        // plus the countdown's measured width to 0. Reverse swaps start and end.
        if (reverse) {
            endWidth = width;
            endMeasuredWidth = measuredWidth;
            width = 0.0f;
            measuredWidth = 0.0f;
        } else {
            endWidth = 0.0f;
            endMeasuredWidth = 0.0f;
        }
        PathInterpolator interpolator = new PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(jg, View.TRANSLATION_X, new float[]{width, endWidth});
        animator.setInterpolator(interpolator);
        animator.setDuration(500);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view2, View.TRANSLATION_X, new float[]{measuredWidth, endMeasuredWidth});
        animator2.setDuration(500);
        animator2.setInterpolator(interpolator);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{animator, animator2});
        animatorSet.setStartDelay(startDelay);
        return animatorSet;
    }

    /**
     * The constructor only stores references; no view changes until show or resetState is called.
     */
    public GradientBannerAnimator(View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, CountdownTask jg, StyledTextView styledTextView, ViewGroup viewGroup, AnimatedImageView aj, AnimatedImageView aj2, AnimatedImageView aj3, Function0<Unit> function0, Function0<Unit> function02, Integer num, List<String> list, String str) {
        this.rootView = view;
        this.outerLayout = constraintLayout;
        this.innerLayout = constraintLayout2;
        this.countdownView = jg;
        this.textView = styledTextView;
        this.contentGroup = viewGroup;
        this.shineView = aj;
        this.leftView = aj2;
        this.rightView = aj3;
        this.onShow = function0;
        this.onDismiss = function02;
        this.backgroundColor = num;
        this.gradientColors = list;
        this.tag = str;
    }
}
