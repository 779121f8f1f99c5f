/*
 * Animator listener that finishes one marquee scroll. It clears the scrolling flag and restores
 * the captured text unless the controller's text is fixed. It then counts down pendingCount and
 * runs the queued AnimationPlayTask once the count reaches zero.
 */
package app.ui;

import android.animation.Animator;

public final class MarqueeEndListener2 extends AnimatorCallbackAdapter {
    public final MarqueeController owner;
    public final CharSequence text;

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.owner.setScrolling(false);
        if (!this.owner.textFixed) {
            this.owner.textView.setText(this.text);
        }

        MarqueeController marqueeController = this.owner;
        if (--marqueeController.pendingCount == 0) {
            AnimationPlayTask task = marqueeController.pendingTask;
            // The field is cleared before the task runs, so a task that queues a new one is not
            // overwritten. For example, with a count of 2 the first end runs nothing and the
            // second end runs the task.
            marqueeController.pendingTask = null;
            if (task != null) {
                task.run();
            }
        }
    }

    public MarqueeEndListener2(MarqueeController controller, CharSequence text) {
        super();
        this.owner = controller;
        this.text = text;
    }
}
