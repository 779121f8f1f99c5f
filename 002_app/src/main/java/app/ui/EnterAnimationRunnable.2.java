/*
 * Runnable that performs an enter step inside a trace section. It runs the wrapped action, then,
 * only if the holder is visible, fades the animation target in or sets it opaque at once.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.view.View;

public final class EnterAnimationRunnable implements Runnable {

    public final Runnable action;
    public final ButtonHolder holder;
    public final boolean animated;

    public EnterAnimationRunnable(Runnable action, ButtonHolder holder, boolean animated) {
        this.action = action;
        this.holder = holder;
        this.animated = animated;
    }

    public final void runEnter() {
        action.run();
        // A holder that is not VISIBLE gets the action but no alpha change.
        if (holder.getVisibility() == View.VISIBLE) {
            if (animated) {
                // Animated case fades alpha from 0 to 1 over 200 ms.
                ObjectAnimator animator = ObjectAnimator.ofFloat(holder.getAnimationTarget(), View.ALPHA, 0f, 1f).setDuration(200L);
                ViewUtils.startAnimation(animator);
            } else {
                View contentView = holder.getAnimationTarget();
                if (contentView != null) {
                    ViewUtils.setViewAlpha(contentView, 1f);
                }
            }
        }
    }

    @Override
    public final void run() {
        TraceUtils.beginSection("LinkMicAnimationManager@e696.enter$enterRunnable$1");
        try {
            runEnter();
        } catch (Throwable e) {
            // Throwables that CrashGuard accepts are swallowed; any other is rethrown.
            if (!CrashGuard.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceUtils.endSection("LinkMicAnimationManager@e696.enter$enterRunnable$1");
    }
}
