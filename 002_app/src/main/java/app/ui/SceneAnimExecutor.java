/*
 * Runs push and pop scene transitions from up to four animation resources. It keeps each
 * resource's duration but stretches the shorter member of a pair to match the longer. Each execute
 * method prepares the two scene views, starts the pair of holders with one shared OnceRunnable end
 * action, and registers a cancel listener that cancels that pair. The end action restores the
 * views and calls the caller's endAction. No timing or cancel flag is recorded here.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.bytedance.scene.Scene;

public final class SceneAnimExecutor extends AnimationHolder {
    public SceneAnimHolder pushFromAnim;
    public SceneAnimHolder pushToAnim;
    public SceneAnimHolder popFromAnim;
    public SceneAnimHolder popToAnim;

    /**
     * A resource id of 0 leaves its holder null. Durations are synced only when both members of a
     * pair loaded, so a lone holder keeps its own length.
     */
    public SceneAnimExecutor(Activity activity, int pushFromRes, int pushToRes, int popFromRes, int popToRes) {
        super();
        if (pushFromRes != 0) {
            pushFromAnim = SceneAnimHolder.load(pushFromRes, activity);
        }

        if (pushToRes != 0) {
            pushToAnim = SceneAnimHolder.load(pushToRes, activity);
        }

        if (popFromRes != 0) {
            popFromAnim = SceneAnimHolder.load(popFromRes, activity);
        }

        if (popToRes != 0) {
            popToAnim = SceneAnimHolder.load(popToRes, activity);
        }


        // For a push pair of 200 and 350 ms, pushFromAnim is set to 350, so both sides end
        // together.
        if (pushFromAnim != null && pushToAnim != null) {
            AnimDurationSync.syncDurations(pushFromAnim, pushToAnim);
        }

        if (popFromAnim != null && popToAnim != null) {
            AnimDurationSync.syncDurations(popFromAnim, popToAnim);
        }
    }

    @Override
    final public boolean supportsTransition(Class<? extends Scene> fromScene, Class<? extends Scene> toScene) {
        return true;
    }

    /**
     * Without either push holder, endAction runs synchronously and no cancel listener is added.
     */
    @Override
    public final void executePushChange(final TransitionRecord2 fromRecord, final TransitionRecord2 toRecord, final Runnable endAction, TransitionCallbacks cancelSignal) {
        // If no animation provided, just run end action
        if (pushFromAnim == null && pushToAnim == null) {
            endAction.run();
            return;
        }

        // Get root views for scenes
        View fromView = fromRecord.view;
        View toView = toRecord.view;

        ViewDetacher.detach(fromView);
        ViewDetacher.detach(toView);

        // Make outgoing scene visible
        ViewUtils.setVisibility(View.VISIBLE, fromView);

        // A positive alpha is saved and zeroed for the animation, then restored by the end action.
        // An alpha of 0 is left as it is.
        final float srcOutOldAlpha = ViewInsetsHelper.getAlpha(fromView);
        if (srcOutOldAlpha > 0.0f) {
            ViewInsetsHelper.setAlpha(fromView, 0.0f);
        }

        // Move the outgoing view to the overlay unless in place or its view is already created
        if (!inPlace && fromRecord.lifecycle.value < LifecycleState.VIEW_CREATED.value) {
            host.getOverlay().add(fromView);
        }

        // The end action undoes the setup. It hides fromView unless the target record is in place,
        // restores the saved alpha, and removes the view from the overlay under the same condition
        // used to add it.
        OnceRunnable animationEndAction = new OnceRunnable(() -> {

            if (!toRecord.inPlace) {
                ViewUtils.setVisibility(View.GONE, fromView);
            }

            if (srcOutOldAlpha > 0.0f) {
                ViewInsetsHelper.setAlpha(fromView, srcOutOldAlpha);
            }

            // Clean up view state
            ViewDetacher.detach(fromView);
            ViewDetacher.detach(toView);

            if (!inPlace && fromRecord.lifecycle.value < LifecycleState.VIEW_CREATED.value) {
                host.getOverlay().remove(fromView);
            }

            endAction.run();
        });

        // Run animations on both views
        if (pushFromAnim != null) {
            // pushFromAnim animates the incoming toView, and pushToAnim animates the outgoing
            // fromView. A missing side runs the end action directly.
            pushFromAnim.setEndAction(animationEndAction);
            pushFromAnim.setTarget(toView);
            pushFromAnim.startOn(toView);
        } else {
            animationEndAction.run();
        }

        if (pushToAnim != null) {
            pushToAnim.setEndAction(animationEndAction);
            pushToAnim.setTarget(fromView);
            pushToAnim.startOn(fromView);
        } else {
            animationEndAction.run();
        }

        // The listener is added after both sides have started or finished.
        cancelSignal.addCancelListener(new CancelPushAnim(this));
    }

    /**
     * Pop changes no alpha and has no lifecycle check: fromView joins the overlay whenever the
     * executor is not in place.
     */
    @Override
    public final void executePopChange(final TransitionRecord2 fromRecord, final TransitionRecord2 toRecord, final Runnable endAction, TransitionCallbacks cancelSignal) {
        // If no animation provided, just run end action
        if (popFromAnim == null && popToAnim == null) {
            endAction.run();
            return;
        }

        // Get root views for scenes
        final View fromView = fromRecord.view;
        final View toView = toRecord.view;

        ViewDetacher.detach(fromView);
        ViewDetacher.detach(toView);

        // Make outgoing scene visible
        ViewUtils.setVisibility(View.VISIBLE, fromView);

        if (!inPlace) {
            host.getOverlay().add(fromView);
        }

        OnceRunnable animationEndAction = new OnceRunnable(() -> {
            // Clean up view state
            ViewDetacher.detach(fromView);
            ViewDetacher.detach(toView);

            // The overlay removal matches the add above. When in place, the outgoing view is
            // instead hidden and its view animation cleared.
            if (!inPlace) {
                host.getOverlay().remove(fromView);
            } else {
                ViewUtils.setVisibility(View.INVISIBLE, fromView);
                fromView.clearAnimation();
            }

            endAction.run();
        });

        // popFromAnim animates the outgoing fromView, and popToAnim animates the incoming toView.
        if (popFromAnim != null) {
            popFromAnim.setEndAction(animationEndAction);
            popFromAnim.setTarget(fromView);
            popFromAnim.startOn(fromView);
        } else {
            animationEndAction.run();
        }

        if (popToAnim != null) {
            popToAnim.setEndAction(animationEndAction);
            popToAnim.setTarget(toView);
            popToAnim.startOn(toView);
        } else {
            animationEndAction.run();
        }

        // Cancelling stops both loaded pop holders.
        cancelSignal.addCancelListener(new CancelPopAnim(this));
    }
}
