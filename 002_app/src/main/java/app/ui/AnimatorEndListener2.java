/*
 * Detaches a container from the view tree when an animation ends, unless told to keep it, and then
 * runs the caller's completion callback.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimatorEndListener2 extends AnimatorListenerAdapter {

    public final boolean keepContainer;
    public final ViewGroup container;
    public final Function0<Unit> onEnd;

    public AnimatorEndListener2(boolean keepContainer, ViewGroup container, Function0<Unit> onEnd) {
        this.keepContainer = keepContainer;
        this.container = container;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The container is removed before onEnd runs, so the callback sees it already detached.
        // Android also calls onAnimationEnd after a cancel, so this path runs then as well.
        if (!keepContainer) {
            ViewRemoveHelper.removeFromParent(container);
        }
        onEnd.invoke();
    }
}
