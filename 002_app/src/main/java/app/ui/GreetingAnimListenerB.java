/*
 * Animation listener that tells the greeting widget's bound presenter an animation has finished;
 * cancel, repeat and start events are ignored.
 */
package app.ui;

import android.animation.Animator;

import com.bytedance.android.live.publicscreen.impl.widget.GreetingAnimWidget;

public final class GreetingAnimListenerB implements Animator.AnimatorListener {

    public final GreetingAnimWidget widget;

    public GreetingAnimListenerB(GreetingAnimWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The context is read at end time, not at construction, and each step is null-checked, so
        // an unbound widget or missing presenter makes this a no-op. Android also calls
        // onAnimationEnd after a cancel, so cancelled animations still notify.
        CapsuleContext context = widget.bindContext;
        if (context != null) {
            ExtendedPresenter presenter = context.presenter;
            if (presenter != null) {
                presenter.onAnimationEnd();
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
