/*
 * Builds and starts an entry animation for a bottom button: the view in l0 fades from transparent
 * to opaque while a 300 ms integer animator drives its margin, and both play together in one
 * AnimatorSet. The int $t picks one of two variants. Variant 0 takes a GuideAnimConfig in l1 and
 * variant 1 a SearchAnimConfig, and the two run the same steps, differing only in the selector
 * numbers given to the listeners. The config is shared state: cached interpolators and the built
 * AnimatorSet are written back into it. Each variant runs inside TraceLogger begin/end markers and
 * hands any Throwable to ExceptionFilter, rethrowing what it does not swallow.
 */
package Y;

import X.TraceLogger;
import X.InterpolatorFactory;
import X.ExceptionFilter;
import X.SearchAnimConfig;
import X.GuideAnimConfig;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

public class ARunnableS3S0402000_27_I1 implements Runnable {
    /**
     * Fixed at construction and read by run(): 0 runs the guide variant, 1 the search-feed
     * variant, and any other value does nothing.
     */
    public final int $t;
    /**
     * Cast to View on use, so an object of another type throws ClassCastException inside the
     * traced try block, where the filter decides its fate.
     */
    public Object l0;
    /**
     * The margin animator starts at the negation of this value, so a positive i4 starts the offset
     * below zero.
     */
    public int i4;
    public int i5;
    /**
     * l1 must hold the config type matching $t, l2 the MarginLayoutParams given to the listeners,
     * and l3 a second view given only to the first set listener.
     */
    public Object l1;
    public Object l2;
    public Object l3;

    public ARunnableS3S0402000_27_I1(Object obj, int i, int i2, Object obj2, Object obj3, Object obj4, int i3) {
        this.$t = i3;
        this.l0 = obj;
        this.i4 = i;
        this.i5 = i2;
        this.l1 = obj2;
        this.l2 = obj3;
        this.l3 = obj4;
    }

    @Override
    public String toString() {
        // Prefixes the variant selector to the default Object.toString, for example "1_" followed
        // by it, so logs show which variant an instance runs.
        return this.$t + "_" + super.toString();
    }

    public static final void run$0(ARunnableS3S0402000_27_I1 runnable) {
        // If the call throws and the filter does not swallow it, the rethrow skips
        // TraceLogger.end. A swallowed throwable still reaches end.
        TraceLogger.begin("EcVideoGuideBottomAnimHelper@9131.startBottomButtonInAnim$animRunnable$1");
        try {
            runnable.startGuideBottomButtonInAnim();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("EcVideoGuideBottomAnimHelper@9131.startBottomButtonInAnim$animRunnable$1");
    }

    public static final void run$1(ARunnableS3S0402000_27_I1 runnable) {
        TraceLogger.begin("EcSearchFeedVideoGuideAnimHelper@50d7.startBottomButtonInAnim$animRunnable$1");
        try {
            runnable.startSearchFeedBottomButtonInAnim();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("EcSearchFeedVideoGuideAnimHelper@50d7.startBottomButtonInAnim$animRunnable$1");
    }

    // Fades the view in while animating its bottom margin from -i4 to i5.
    public final void startGuideBottomButtonInAnim() {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat((View) this.l0, View.ALPHA, new float[]{0.0f, 1.0f});
        GuideAnimConfig guideAnimConfig = (GuideAnimConfig) this.l1;
        Interpolator alphaInterpolator;
        // A negative resId uses the config's lazily created interpolator. Otherwise a default from
        // InterpolatorFactory is made once and cached in the config field, so later runs on the
        // same config reuse that instance.
        if (guideAnimConfig.resId < 0) {
            alphaInterpolator = (Interpolator) guideAnimConfig.alphaLazyInterpolator.getValue();
        } else {
            alphaInterpolator = guideAnimConfig.alphaInterpolator;
            if (alphaInterpolator == null) {
                alphaInterpolator = InterpolatorFactory.createDefault();
                guideAnimConfig.alphaInterpolator = alphaInterpolator;
            }
        }
        ofFloat.setInterpolator(alphaInterpolator);
        ofFloat.setDuration(300L);
        // Worked example: i4 = 40 and i5 = 16 make the animator run from -40 to 16, a span of 56
        // over 300 ms.
        ValueAnimator ofInt = ValueAnimator.ofInt(-this.i4, this.i5);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.l2;
        View view = (View) this.l0;
        Interpolator offsetInterpolator;
        // Same choice as for alpha, but it reads and caches the separate offset fields, so fade
        // and offset can use different interpolators.
        if (guideAnimConfig.resId < 0) {
            offsetInterpolator = (Interpolator) guideAnimConfig.offsetLazyInterpolator.getValue();
        } else {
            offsetInterpolator = guideAnimConfig.offsetInterpolator;
            if (offsetInterpolator == null) {
                offsetInterpolator = InterpolatorFactory.createDefault();
                guideAnimConfig.offsetInterpolator = offsetInterpolator;
            }
        }
        ofInt.setInterpolator(offsetInterpolator);
        ofInt.setDuration(300L);
        // The last argument 1 picks the guide behaviour in the shared listener class; the search
        // variant passes 2.
        ofInt.addUpdateListener(new AUListenerS148S0300000_27_I1(ofInt, marginLayoutParams, view, 1));
        AnimatorSet set = new AnimatorSet();
        View view2 = (View) this.l3;
        // playTogether starts the fade and the margin animation at the same moment, and with equal
        // 300 ms durations they also finish together.
        set.playTogether(ofFloat, ofInt);
        // Three listeners are registered. The first gets the start offset i4 and both views, and
        // the other two get the end value i5 and the animated view. Their selectors here are 0, 0
        // and 1, while the search variant uses 1, 2 and 3.
        set.addListener(new AAListenerS22S0301000_27_I1(marginLayoutParams, this.i4, view, view2, 0));
        set.addListener(new AAListenerS74S0201000_27_I1(marginLayoutParams, this.i5, view, 0));
        set.addListener(new AAListenerS74S0201000_27_I1(marginLayoutParams, this.i5, view, 1));
        // The set is stored on the config before it starts, so other code sharing this config can
        // reach the running set. It is then read back from that field and started.
        guideAnimConfig.animatorSet = set;
        AnimatorSet animatorSet = ((GuideAnimConfig) this.l1).animatorSet;
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    // Fades the view in while animating its bottom margin from -i4 to i5.
    public final void startSearchFeedBottomButtonInAnim() {
        // Mirrors the guide variant step for step on a SearchAnimConfig, including caching default
        // interpolators in the config when resId is not negative.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat((View) this.l0, View.ALPHA, new float[]{0.0f, 1.0f});
        SearchAnimConfig searchAnimConfig = (SearchAnimConfig) this.l1;
        Interpolator alphaInterpolator;
        if (searchAnimConfig.resId < 0) {
            alphaInterpolator = (Interpolator) searchAnimConfig.alphaLazyInterpolator.getValue();
        } else {
            alphaInterpolator = searchAnimConfig.alphaInterpolator;
            if (alphaInterpolator == null) {
                alphaInterpolator = InterpolatorFactory.createDefault();
                searchAnimConfig.alphaInterpolator = alphaInterpolator;
            }
        }
        ofFloat.setInterpolator(alphaInterpolator);
        ofFloat.setDuration(300L);
        ValueAnimator ofInt = ValueAnimator.ofInt(-this.i4, this.i5);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.l2;
        View view = (View) this.l0;
        Interpolator offsetInterpolator;
        if (searchAnimConfig.resId < 0) {
            offsetInterpolator = (Interpolator) searchAnimConfig.offsetLazyInterpolator.getValue();
        } else {
            offsetInterpolator = searchAnimConfig.offsetInterpolator;
            if (offsetInterpolator == null) {
                offsetInterpolator = InterpolatorFactory.createDefault();
                searchAnimConfig.offsetInterpolator = offsetInterpolator;
            }
        }
        ofInt.setInterpolator(offsetInterpolator);
        ofInt.setDuration(300L);
        // Selector 2 here against 1 in the guide variant.
        ofInt.addUpdateListener(new AUListenerS148S0300000_27_I1(ofInt, marginLayoutParams, view, 2));
        AnimatorSet set = new AnimatorSet();
        View view2 = (View) this.l3;
        set.playTogether(ofFloat, ofInt);
        set.addListener(new AAListenerS22S0301000_27_I1(marginLayoutParams, this.i4, view, view2, 1));
        set.addListener(new AAListenerS74S0201000_27_I1(marginLayoutParams, this.i5, view, 2));
        set.addListener(new AAListenerS74S0201000_27_I1(marginLayoutParams, this.i5, view, 3));
        // As in the guide variant, the config keeps the set, which is then read back and started.
        searchAnimConfig.animatorSet = set;
        AnimatorSet animatorSet = ((SearchAnimConfig) this.l1).animatorSet;
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    @Override
    public final void run() {
        // Because $t is final, each instance always runs the same variant.
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            default:
                return;
        }
    }
}
