/*
 * Runs push and pop scene transitions from up to four animation resources and can force one fixed
 * duration on all of them. Each execute method prepares the two scene views, starts the matching
 * pair of holders on them with one shared end action, and registers a cancel listener on the
 * transition callbacks. The end action is a PushAnimEndRunnable or PopAnimEndRunnable. It restores
 * the views, calls the caller's endAction and records the planned duration, the elapsed time and
 * the cancel flag. That flag is a BooleanRef shared between the runnable and a CancelPushSignal or
 * CancelPopSignal.
 */
package app.ui;

import android.animation.Animator;
import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;

import com.bytedance.scene.Scene;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DurationSceneAnimExecutor extends AnimationHolder {
    /**
     * Each holder stays null when its resource id is 0, and the execute methods treat null as no
     * animation on that side.
     */
    public SceneAnimHolder pushFromAnim;
    public SceneAnimHolder pushToAnim;
    public SceneAnimHolder popFromAnim;
    public SceneAnimHolder popToAnim;

    /**
     * A duration of 0 or more replaces each loaded animation's own length; for example, 300 sets
     * all four holders to 300 ms. A negative value keeps the durations from the resources. When a
     * duration is applied, a holder with neither an Animation nor an Animator throws
     * IllegalStateException.
     */
    public DurationSceneAnimExecutor(Activity activity, int pushFromRes, int pushToRes, int popFromRes, int popToRes, long duration) {
        if (pushFromRes != 0) {
            SceneAnimHolder holder = SceneAnimHolder.load(pushFromRes, activity);
            if (duration >= 0) {
                Animation animation = holder.animation;
                if (animation != null) {
                    animation.setDuration(duration);
                } else {
                    Animator animator = holder.animator;
                    if (animator == null) {
                        throw new IllegalStateException("Animation or Animator not found");
                    }
                    animator.setDuration(duration);
                }
            }
            pushFromAnim = holder;
        }

        if (pushToRes != 0) {
            SceneAnimHolder holder = SceneAnimHolder.load(pushToRes, activity);
            if (duration >= 0) {
                Animation animation = holder.animation;
                if (animation != null) {
                    animation.setDuration(duration);
                } else {
                    Animator animator = holder.animator;
                    if (animator == null) {
                        throw new IllegalStateException("Animation or Animator not found");
                    }
                    animator.setDuration(duration);
                }
            }

            pushToAnim = holder;
        }

        if (popFromRes != 0) {
            SceneAnimHolder holder = SceneAnimHolder.load(popFromRes, activity);
            if (duration >= 0) {
                Animation animation = holder.animation;
                if (animation != null) {
                    animation.setDuration(duration);
                } else {
                    Animator animator = holder.animator;
                    if (animator == null) {
                        throw new IllegalStateException("Animation or Animator not found");
                    }
                    animator.setDuration(duration);
                }
            }

            popFromAnim = holder;
        }

        if (popToRes != 0) {

            SceneAnimHolder holder = SceneAnimHolder.load(popToRes, activity);
            if (duration >= 0) {
                Animation animation = holder.animation;
                if (animation != null) {
                    animation.setDuration(duration);
                } else {
                    Animator animator = holder.animator;
                    if (animator == null) {
                        throw new IllegalStateException("Animation or Animator not found");
                    }
                    animator.setDuration(duration);
                }
            }
            popToAnim = holder;
        }
    }

    /**
     * Accepts every pair of scene classes.
     */
    @Override
    final public boolean supportsTransition(Class<? extends Scene> fromScene, Class<? extends Scene> toScene) {
        return true;
    }

    /**
     * Without either push holder the transition completes synchronously through endAction, and no
     * cancel listener is added.
     */
    @Override
    public final void executePushChange(final TransitionRecord2 fromRecord, final TransitionRecord2 toRecord, final Runnable endAction, TransitionCallbacks cancelSignal) {
        // If no animation provided, just run end action
        if (pushFromAnim == null && pushToAnim == null) {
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

        // The outgoing view's alpha is saved and, if positive, set to 0 for the animation.
        // PushAnimEndRunnable restores the saved value afterwards. A saved alpha of 0 is left
        // untouched at both ends.
        final float srcOutOldAlpha = ViewInsetsHelper.getAlpha(fromView);
        if (srcOutOldAlpha > 0) {
            ViewInsetsHelper.setAlpha(fromView, 0);
        }

        // Move the outgoing view to the overlay unless in place or its view is already created
        if (!inPlace && fromRecord.lifecycle.value < LifecycleState.VIEW_CREATED.value) {
            host.getOverlay().add(fromView);
        }


        // Run animations on both views

        long timeStamp = SystemClock.elapsedRealtime();

        // timeStamp is the elapsedRealtime start point from which the end runnable measures actual
        // time. The loop counts a missing holder as 0 ms and keeps the larger value, so holders of
        // 250 and 300 ms give 300, and a lone 250 ms holder gives 250.
        SceneAnimHolder[] holders = new SceneAnimHolder[]{pushFromAnim, pushToAnim};

        long dur = 0;
        // Get the longest duration from animations
        for (SceneAnimHolder holder : holders) {
            long holderDur = holder != null ? holderDur = holder.getDuration() : 0;
            if (holderDur > dur) {
                dur = holderDur;
            }
        }

        long duration = dur;
        // hasEnd and isCanceled are created for each call, so each transition reports its own
        // state. isCanceled is also handed to CancelPushSignal below.
        AtomicBoolean hasEnd = new AtomicBoolean(false);
        BooleanRef isCanceled = new BooleanRef();
        // This one end action is attached to both holders, and it is also run at once for a side
        // that has no holder.
        GuardedRunnable animationEndAction = new GuardedRunnable(
                new PushAnimEndRunnable(
                        timeStamp,
                        toRecord,
                        fromView,
                        srcOutOldAlpha,
                        toView,
                        this,
                        fromRecord,
                        endAction,
                        duration,
                        isCanceled,
                        hasEnd
                ));

        // pushFromAnim runs on the incoming toView, and pushToAnim runs on the outgoing fromView.
        if (pushFromAnim != null) {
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

        // The listener is added only after both sides have started or finished. Cancelling sets
        // isCanceled and cancels both push holders.
        cancelSignal.addCancelListener(new CancelPushSignal(isCanceled, this));
    }

    /**
     * Follows the push flow, but the outgoing view's alpha is left as it is. The view joins the
     * overlay whenever inPlace is false, with no lifecycle check.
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

        // Run animations on both views

        long timeStamp = SystemClock.elapsedRealtime();

        // Same longest-duration rule as for push: a missing holder counts as 0 ms.
        SceneAnimHolder[] holders = new SceneAnimHolder[]{popFromAnim, popToAnim};

        long dur = 0;
        // Get the longest duration from animations
        for (SceneAnimHolder holder : holders) {
            long holderDur = holder != null ? holderDur = holder.getDuration() : 0;
            if (holderDur > dur) {
                dur = holderDur;
            }
        }

        final long duration = dur;
        AtomicBoolean hasEnd = new AtomicBoolean(false);
        BooleanRef isCanceled = new BooleanRef();

        GuardedRunnable animationEndAction = new GuardedRunnable(new PopAnimEndRunnable(
                timeStamp,
                fromView,
                toView,
                this,
                endAction,
                duration,
                isCanceled,
                hasEnd
        ));

        // popFromAnim runs on the outgoing fromView, and popToAnim runs on the incoming toView.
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

        // Cancelling sets isCanceled, so the pop record reports the transition as cancelled.
        cancelSignal.addCancelListener(new CancelPopSignal(isCanceled, this));
    }
}
