/*
 * Animator listener that ends a pop transition. A cancelled animation, or one not flagged as a
 * navigation transition, is reported as aborted. A normal end clears the shared active executor if
 * it matches, restores the scene background when the config asks for it, and notifies the executor
 * and its progress listener.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.scene.navigation.NavigationScene;

public final class PopAnimationListener extends AnimatorListenerAdapter {
    public final NavigationAnimationExecutor animationExecutor;
    public final boolean navigationTransition;

    public PopAnimationListener(NavigationAnimationExecutor navigationAnimationExecutor, boolean z) {
        this.navigationTransition = z;
        this.animationExecutor = navigationAnimationExecutor;
    }

    /**
     * Set on cancel and never reset, so any later end reported to this listener also takes the
     * abort path.
     */
    public boolean cancelBool;

    @Override
    public final void onAnimationCancel(Animator renderable) {
        super.onAnimationCancel(renderable);
        this.cancelBool = true;
    }

    @Override
    public final void onAnimationEnd(Animator renderable) {
        super.onAnimationEnd(renderable);
        // Android calls onAnimationEnd after onAnimationCancel, so the flag set there sends
        // cancelled animations down this branch.
        if (!this.navigationTransition || this.cancelBool) {
            this.animationExecutor.onAborted();
            return;
        }
        NavigationAnimationExecutor animationExecutor = this.animationExecutor;
        if (NavigationAnimationExecutor.activeExecutor == animationExecutor.token) {
            NavigationAnimationExecutor.activeExecutor = null;
        }
        NavigationScene navigationScene = animationExecutor.navigationScene;
        if (navigationScene.LLJJJJJIL.useBackground) {
            navigationScene.mView.setBackground(SceneBackgrounds.getBackground(navigationScene.requireSceneContext()));
        }
        animationExecutor.onAnimationFinished();
        TransitionProgressListener progressListener = animationExecutor.progressListener;
        if (progressListener != null) {
            progressListener.onFinish();
        }
    }
}
