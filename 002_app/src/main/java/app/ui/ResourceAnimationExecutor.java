/*
 * Animation holder that plays enter and exit transitions from two animation resources loaded for
 * an activity. In each direction it restores both views and makes one of them visible, optionally
 * placing that view in the root overlay. It gives both resource holders one shared
 * AnimatorWrapper, whose completion runnable undoes these changes and then runs the caller's
 * callback. A cancel listener is registered once the animations are attached, and canAnimate
 * accepts every pair of scene classes.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.bytedance.scene.Scene;

public final class ResourceAnimationExecutor extends AnimationHolder {
    public final SceneAnimHolder fromResource;
    public final SceneAnimHolder toResource;

    public ResourceAnimationExecutor(int fromResId, Activity activity, int toResId) {
        this.fromResource = SceneAnimHolder.create(fromResId, activity);
        this.toResource = SceneAnimHolder.create(toResId, activity);
    }

    @Override
    public final void animateEnter(TransitionRecord previous, TransitionRecord current, Runnable onCompleteCallback, TransitionCallbacks callbacks) {
        View previousView = previous.view;
        View currentView = current.view;

        ViewDetacher.restore(previousView);
        ViewDetacher.restore(currentView);

        // Visibility 0 is VISIBLE, so the previous view shows while it animates; the completion
        // sets it back to GONE.
        ViewUtils.setVisibility(0, previousView);

        if (!this.overlayDisabled) {
            this.rootView.getOverlay().add(previousView);
        }

        Runnable it = () -> {
            previousView.setVisibility(View.GONE);
            ViewDetacher.restore(previousView);
            currentView.setTranslationX(0);
            currentView.setTranslationY(0);
            if (!overlayDisabled) {
                rootView.getOverlay().remove(previousView);
                ViewCleaner.clean(previousView);
            }
            onCompleteCallback.run();
        };

        // Both holders receive this same wrapper and therefore the same completion runnable.
        AnimatorWrapper animator = new AnimatorWrapper(it);

        this.fromResource.reset();
        this.fromResource.setAnimator(animator);
        this.fromResource.attach(previousView);

        this.toResource.reset();
        this.toResource.setAnimator(animator);
        this.toResource.attach(currentView);

        callbacks.addCancelListener(new CancelPushPair(this));
    }

    @Override
    public final void animateExit(TransitionRecord current, TransitionRecord previous, Runnable onCompleteCallback, TransitionCallbacks callbacks) {
        View currentView = current.view;
        View previousView = previous.view;

        ViewDetacher.restore(currentView);
        ViewDetacher.restore(previousView);

        ViewUtils.setVisibility(0, currentView);

        // A positive alpha is saved and set to 0, and the completion writes it back only when it
        // was positive.
        float savedAlpha = ViewInsetsHelper.getAlpha(currentView);
        if (savedAlpha > 0) {
            ViewInsetsHelper.setAlpha(currentView, 0);
        }

        // The view goes into the overlay only when overlays are enabled and its scene state is
        // below VIEW_CREATED. The completion checks the same condition again before removing it.
        if (!this.overlayDisabled && current.state.value < LifecycleState.VIEW_CREATED.value) {
            this.rootView.getOverlay().add(currentView);
        }

        Runnable callback = () -> {
            // Visibility 8 is GONE, so a translucent previous record leaves the current view
            // showing.
            if (!previous.translucent) {
                ViewUtils.setVisibility(8, currentView);
            }
            if (savedAlpha > 0) {
                ViewInsetsHelper.setAlpha(currentView, savedAlpha);
            }
            ViewDetacher.restore(currentView);
            ViewDetacher.restore(previousView);
            if (!overlayDisabled && current.state.value < LifecycleState.VIEW_CREATED.value) {
                rootView.getOverlay().remove(currentView);
            }
            ViewCleaner.clean(currentView);
            onCompleteCallback.run();
        };

        AnimatorWrapper animator = new AnimatorWrapper(callback);

        this.fromResource.setAnimator(animator);
        this.toResource.setAnimator(animator);

        this.toResource.attach(currentView);
        this.fromResource.attach(previousView);

        callbacks.addCancelListener(new CancelPushPairA(this));
    }

    @Override
    public final boolean canAnimate(Class<? extends Scene> from, Class<? extends Scene> to) {
        return true;
    }
}
