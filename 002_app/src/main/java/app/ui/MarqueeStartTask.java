/*
 * Runnable that starts one marquee scroll on the controller's textView. startScroll builds a
 * linear ValueAnimator that runs from the current scrollX across delay pixels and takes its
 * duration from config.speed. It attaches a MarqueeUpdateListener and a MarqueeEndListener2 that
 * carries the text, stores the animator in owner.scrollAnimator and starts it. run wraps this in a
 * TraceLogger section and rethrows throwables unless ExceptionFilter.shouldSuppress accepts them.
 */
package app.ui;

import app.listener.MarqueeUpdateListener;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

public final class MarqueeStartTask implements Runnable {
    public final MarqueeController owner;
    public final int delay;
    public final CharSequence text;

    public final void startScroll() {
        // Scroll direction depends on the layout direction
        int divide;
        // Under RTL the target is scrollX minus delay, otherwise scrollX plus delay. For example,
        // scrollX 0 and delay 200 give 200, or -200 under RTL.
        if (ResourceUtils.isRtl())
            divide = owner.textView.getScrollX() - this.delay;
        else
            divide = owner.textView.getScrollX() + this.delay;

        MarqueeController marqueeController = this.owner;
        int scrollX = marqueeController.textView.getScrollX();
        // The animator is stored on the controller, replacing the previous reference, and every
        // later step reads it back from that field.
        marqueeController.scrollAnimator = ValueAnimator.ofInt(scrollX, divide);
        ValueAnimator valueAnimator = owner.scrollAnimator;
        if (valueAnimator != null) {
            valueAnimator.setInterpolator(new LinearInterpolator());
        }

        MarqueeController marqueeController2 = this.owner;
        ValueAnimator valueAnimator2 = marqueeController2.scrollAnimator;
        if (valueAnimator2 != null) {
            // Distance divided by speed, in milliseconds
            long speed = (long) ((this.delay * 1.0f / marqueeController2.config.speed) * 1000L);
            valueAnimator2.setDuration(speed);
        }

        MarqueeController marqueeController3 = this.owner;
        ValueAnimator valueAnimator3 = marqueeController3.scrollAnimator;
        if (valueAnimator3 != null) {
            valueAnimator3.addUpdateListener(new MarqueeUpdateListener(marqueeController3, 17));
        }

        MarqueeController marqueeController4 = this.owner;
        Animator animator = marqueeController4.scrollAnimator;
        if (animator != null) {
            animator.addListener(new MarqueeEndListener2(marqueeController4, this.text));
        }

        ValueAnimator valueAnimator4 = this.owner.scrollAnimator;
        if (valueAnimator4 != null) {
            valueAnimator4.start();
        }
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("MarqueeProcessor@5a07.playInternal$1");
        try {
            startScroll();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSuppress(throwable)) throw throwable;
        }
        TraceLogger.endSection("MarqueeProcessor@5a07.playInternal$1");
    }

    public MarqueeStartTask(MarqueeController controller, int delay, CharSequence text) {
        this.owner = controller;
        this.delay = delay;
        this.text = text;
    }
}
