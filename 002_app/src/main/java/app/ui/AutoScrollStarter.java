/*
 * Reacts to the end of a countdown. When the component says the tip should show and both its text
 * and tip views exist, it runs a 300 ms animation from 0 to 1 with an update listener and an end
 * listener attached. Tick and start events are ignored, and the shared tip-showing state is
 * cleared on every finish.
 */
package app.ui;

import Y.AAListenerS326S0100000_14_I1;
import Y.AUListenerS5S0302000_14_I1;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import com.ss.android.ugc.feed.platform.panel.autoscroll.BaseAutoScrollUIComponent;

public final class AutoScrollStarter implements CountdownCallback {
    public final BaseAutoScrollUIComponent component;

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFinish() {
        // The tip check runs first, and either view being null skips the animation without any
        // error.
        if (this.component.shouldShowTip()) {
            BaseAutoScrollUIComponent component = this.component;
            View textView = component.textView;
            View tipView = component.tipView;
            if (textView != null) {
                if (tipView != null) {
                    ValueAnimator tipAnim = ValueAnimator.ofFloat(0.0F, 1.0F);
                    tipAnim.setDuration(300L);
                    // Widths are read once, when the countdown ends, and passed to the update
                    // listener, so later size changes do not reach the animation.
                    int textWidth = textView.getWidth();
                    int viewWidth = tipView.getWidth();
                    tipAnim.addUpdateListener(
                        new AUListenerS5S0302000_14_I1(textWidth, component, textView, viewWidth, tipView, 0)
                    );
                    Animator.AnimatorListener animListener = new AAListenerS326S0100000_14_I1(component, 30);
                    tipAnim.addListener(animListener);
                    tipAnim.start();
                }
            }
        }

        // This runs whether or not the animation started, so finishing always clears the shared
        // tip-showing state.
        ServiceHub.INSTANCE.feedService()
                .autoScrollService()
                .autoScrollState()
                .setTipShowing(false);
    }

    public AutoScrollStarter(BaseAutoScrollUIComponent component) {
        this.component = component;
    }
}
