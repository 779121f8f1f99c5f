/*
 * Animated tab that pulses a value through a ValueAnimator, replays a Lottie animation on request,
 * and logs show events on preload. The constructor builds the one animator this tab uses and
 * attaches an update listener bound to this tab. playAnimation restarts both the animator and the
 * Lottie view, and release cancels both and drops the animator. playAnimation reads the animator
 * without a null check, so it expects the animator set by the constructor and must not run after
 * release. The Lottie view comes from the superclass and may be null; every use of it checks for
 * that.
 */
package app.ui;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiscoverTab extends AnimatedTab {

    public ValueAnimator animator;

    public DiscoverTab() {
        // Three keyframes make one dip and return: 1.0 to 0.6 and back to 1.0 over 466 ms. Each
        // run therefore ends on the value it started from.
        ValueAnimator tempAnimator = ValueAnimator.ofFloat(1.0f, 0.6f, 1.0f);
        TimeInterpolator interpolator = InterpolatorFactory.createInterpolator();
        tempAnimator.setInterpolator(interpolator);
        tempAnimator.setDuration(466L);
        // The listener gets this tab, so each animation frame is routed back to this instance.
        tempAnimator.addUpdateListener(new AlphaAnimatorListener(this));

        this.animator = tempAnimator;
    }

    @Override
    public final Function1<View, Unit> createClickListener() {
        return new DiscoverTabClick(this);
    }

    @Override
    public final void release() {
        // Cancel and drop the animator, then stop the Lottie animation
        animator.cancel();
        animator = null;

        LottieAnimationView lottieAnimationView = lottieView;
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
    }

    @Override
    public final void playAnimation() {
        // Restart the animator
        if (animator.isRunning()) {
            animator.cancel();
        }
        animator.start();

        // Show the Lottie view
        LottieAnimationView lottieAnimationView = lottieView;
        if (lottieAnimationView != null) {
            ViewUtils.setVisibility(View.VISIBLE, lottieAnimationView);
        }

        // Stop a running Lottie animation before restarting it
        if (lottieAnimationView != null && lottieAnimationView.isAnimating()) {
            LottieAnimationView lottieAnimationView1 = lottieView;
            if (lottieAnimationView1 != null) {
                lottieAnimationView1.cancelAnimation();
            }
        }

        // Play the Lottie animation
        LottieAnimationView lottieAnimationView2 = lottieView;
        if (lottieAnimationView2 != null) {
            lottieAnimationView2.playAnimation();
        }
    }

    @Override
    public void onEvent(Event8 event) {
        // A preload sends two events. The first goes through AnalyticsTracker8 with the tab
        // params. The second is bottomtab_discover_show, sent with the two entry fields.
        if (event instanceof PreloadEvent2) {
            AnalyticsTracker8.track("Discover", EffectParamHelper.buildTabParams(enterFromInfo));
            
            EnterFromInfo3 info = enterFromInfo;
            // Both fields default to empty strings, so the map never carries null. For example,
            // info with enterFrom null and ameEnterFrom set sends enter_from as "".
            String enterFrom = "";
            String ameEnterFrom = "";
            if (info != null) 
            {
                String _enterFrom = info.enterFrom;

                if (_enterFrom != null) 
                {
                    enterFrom = _enterFrom;
                }

                String _ameEnterFrom = info.ameEnterFrom;      

                if (_ameEnterFrom != null) 
                {
                    ameEnterFrom = _ameEnterFrom;
                }
                                
            }         
            
            EventTracker36 eventTracker36 = AnalyticsHolder4.current();
              // The show event is skipped when no tracker is currently registered; the
              // AnalyticsTracker8 call above has already run.
              if (eventTracker36 != null) 
              {
                    Map<String, String> resultMap = MapUtils2.mapOf(new Pair[]{
                    new Pair("ame_enter_from", ameEnterFrom),
                    new Pair("enter_from", enterFrom)});
                    eventTracker36.track("bottomtab_discover_show", resultMap);

              }                

        }
    }
}
