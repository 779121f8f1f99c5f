/*
 * Holds four small deferred tasks behind one Runnable. Each task carries a long value and one
 * target object, and run() picks a body by $t. The bodies rebind a BindCache with the stored
 * value, play an ad component's shrink-and-reveal animation, dismiss a VoiceAnimationHelper only
 * while its last show time still equals the stored value, and post a removal task to a
 * TopicItemAnimator. Every body runs inside a named trace section and lets ExceptionFilter choose
 * whether a thrown error is swallowed or rethrown.
 */
package Y;

import X.AdComponent;
import X.BindCache;
import X.BooleanRef;
import X.DimenUtils;
import X.DpConverter;
import X.ExceptionFilter;
import X.InterpolatorFactory;
import X.RemoveAnimationTask;
import X.RevealAnimatorListener;
import X.TopicItemAnimator;
import X.TraceLogger;
import X.ViewUtils;
import X.VoiceAnimationHelper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

public class ARunnableS24S0100100_33_I1 implements Runnable {
    // Selects which of the merged lambda bodies run() executes.
    public final int $t;
    /**
     * Per body, this is the argument to rebind, the value handed to RevealAnimatorListener, the
     * show time to match, or the value given to RemoveAnimationTask.
     */
    public long value;
    public Object target;

    public ARunnableS24S0100100_33_I1(long j, Object obj, int i) {
        this.$t = i;
        this.value = j;
        this.target = obj;
    }

    public static final void run$0(ARunnableS24S0100100_33_I1 aRunnable) {
        TraceLogger.beginSection("MarkdownAroundCompletionRebindScheduler@c8ac.schedule$1");
        try {
            ((BindCache) aRunnable.target).rebind(aRunnable.value);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("MarkdownAroundCompletionRebindScheduler@c8ac.schedule$1");
    }

    public static final void run$1(ARunnableS24S0100100_33_I1 aRunnable) {
        TraceLogger.beginSection("AnoleCtaNativePlayableConvertComponentExtKt@d7d5.startSkoIfNeeded$3");
        try {
            aRunnable.playRevealAnimation();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("AnoleCtaNativePlayableConvertComponentExtKt@d7d5.startSkoIfNeeded$3");
    }

    /**
     * A delayed dismiss carries the show time it was scheduled for. If the helper has been shown
     * again since, getLastShowTime no longer matches and the dismiss is skipped, so an older timer
     * cannot hide a newer display.
     */
    public static final void run$2(ARunnableS24S0100100_33_I1 aRunnable) {
        TraceLogger.beginSection("TakoHTTContentView@520b.dismiss$1");
        try {
            if (aRunnable.value == ((VoiceAnimationHelper) aRunnable.target).getLastShowTime()) {
                ((VoiceAnimationHelper) aRunnable.target).dismiss();
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("TakoHTTContentView@520b.dismiss$1");
    }

    /**
     * A null animator is tolerated and skips the post; otherwise the removal work is posted to the
     * animator with the stored value rather than run inline.
     */
    public static final void run$3(ARunnableS24S0100100_33_I1 aRunnable) {
        TraceLogger.beginSection("ExploreTopicManagementAdapter@ccd4.removeAnimation$1");
        try {
            TopicItemAnimator itemAnimator = (TopicItemAnimator) aRunnable.target;
            if (itemAnimator != null) {
                itemAnimator.post(new RemoveAnimationTask(itemAnimator, aRunnable.value));
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("ExploreTopicManagementAdapter@ccd4.removeAnimation$1");
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Unknown $t values fall to default and do nothing.
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            case 3:
                run$3(this);
                return;
            default:
                return;
        }
    }

    /**
     * Clears pendingRunnable first, so the component drops its reference even when the method
     * bails out. An inactive component, or any of the five views being null, then leaves
     * everything else unchanged.
     */
    public final void playRevealAnimation() {
        AdComponent adCcomponent = (AdComponent) this.target;
        adCcomponent.pendingRunnable = null;
        if (!adCcomponent.isActive) {
            return;
        }
        FrameLayout containerView = adCcomponent.container;
        if (containerView != null) {
            FrameLayout iconContainer = adCcomponent.iconContainer;
            if (iconContainer != null) {
                View iconView = adCcomponent.iconView;
                if (iconView != null) {
                    TuxIconView recallIconView = adCcomponent.recallIcon;
                    if (recallIconView != null) {
                        TuxTextView recallTextView = adCcomponent.recallText;
                        if (recallTextView != null) {
                            // Resets the start alphas so the fades begin from a known state: icon
                            // visible, recall icon hidden, recall text visible.
                            ViewUtils.setAlpha(iconView, 1.0f);
                            ViewUtils.setAlpha(recallIconView, 0.0f);
                            ViewUtils.setTextAlpha(recallTextView, 1.0f);
                            // Size animators run for 300 ms: the container goes from 220 dp to 52
                            // dp and the icon container from 75 dp to 36 dp. Each dp value is
                            // converted to pixels and rounded before animating, and the update
                            // listener applies each value to its view.
                            ValueAnimator containerAnimator = ValueAnimator.ofInt(DimenUtils.roundToInt(DpConverter.dpToPx(220)), DimenUtils.roundToInt(DpConverter.dpToPx(52)));
                            containerAnimator.setDuration(300);
                            containerAnimator.setInterpolator(InterpolatorFactory.defaultInterpolator());
                            containerAnimator.addUpdateListener(new AUListenerS265S0100000_33_I1(containerView, 5));
                            ValueAnimator iconContainerAnimator = ValueAnimator.ofInt(DimenUtils.roundToInt(DpConverter.dpToPx(75)), DimenUtils.roundToInt(DpConverter.dpToPx(36)));
                            iconContainerAnimator.setDuration(300);
                            iconContainerAnimator.setInterpolator(InterpolatorFactory.defaultInterpolator());
                            iconContainerAnimator.addUpdateListener(new AUListenerS265S0100000_33_I1(iconContainer, 4));
                            // A second icon-container animator goes from 28 dp up to 36 dp through
                            // a different listener class, so two int animations drive the same
                            // view at once.
                            ValueAnimator iconContainerAnimator2 = ValueAnimator.ofInt(DimenUtils.roundToInt(DpConverter.dpToPx(28)), DimenUtils.roundToInt(DpConverter.dpToPx(36)));
                            iconContainerAnimator2.setDuration(300);
                            iconContainerAnimator2.setInterpolator(InterpolatorFactory.defaultInterpolator());
                            iconContainerAnimator2.addUpdateListener(new AUListenerS247S0100000_14_I1(iconContainer, 6));
                            // The fades last 180 ms. With all six animators started together, the
                            // icon and text swaps finish at 180 ms while the resizing continues
                            // until 300 ms.
                            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(iconView, View.ALPHA, 1.0f, 0.0f);
                            ofFloat.setDuration(180);
                            ofFloat.setInterpolator(InterpolatorFactory.defaultInterpolator());
                            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(recallIconView, View.ALPHA, 0.0f, 1.0f);
                            ofFloat2.setDuration(180);
                            ofFloat2.setInterpolator(InterpolatorFactory.defaultInterpolator());
                            ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(recallTextView, View.ALPHA, 1.0f, 0.0f);
                            ofFloat3.setDuration(180);
                            ofFloat3.setInterpolator(InterpolatorFactory.defaultInterpolator());
                            // Fresh flag handed to RevealAnimatorListener together with the
                            // component and the stored value.
                            BooleanRef booleanRef = new BooleanRef();
                            AnimatorSet animatorSet = new AnimatorSet();
                            animatorSet.playTogether(containerAnimator, iconContainerAnimator, iconContainerAnimator2, ofFloat, ofFloat2, ofFloat3);
                            animatorSet.addListener(new RevealAnimatorListener(booleanRef, adCcomponent, this.value));
                            animatorSet.start();
                            // Assigned after start(), so the component keeps a reference to the
                            // set that is now running.
                            adCcomponent.revealAnimatorSet = animatorSet;
                        }
                    }
                }
            }
        }
    }

    /**
     * Prefixes $t so a printed task shows which of the four bodies it runs.
     */
    @Override
    public String toString() {
        return $t + "_" + super.toString();
    }
}
