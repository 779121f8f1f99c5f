/*
 * Chooses and controls the animations of a SafFragment launch. createAnim picks an AnimationHolder
 * from a DebouncedHolder's animSpec, or from its plain enter and exit resource pairs through
 * createSlideAnim. For a DelayedAnimHolder, postponeEnterTransition marks the enter animation
 * postponed and schedules its timeoutRunnable, and runPendingEnterAnimation later runs any pending
 * animation, clears the postponed flag and cancels that timeout.
 */
package app.ui;

import android.app.Activity;

import kotlin.Pair;

public final class SafDelayedAnimUtils {
    /**
     * Returns true only when a pending animation existed and was run; any other holder type
     * returns false without touching state.
     */
    public static final boolean runPendingEnterAnimation(SafFragment fragment) {
        AnimationHolder anim = fragment.getLaunchConfig().animationHolder;
        DelayedAnimHolder delayedAnimHolder = null;
        if (anim instanceof DelayedAnimHolder) {
            delayedAnimHolder = (DelayedAnimHolder) anim;
        }
        if (delayedAnimHolder != null) {
            SafLogger.INSTANCE.info("SafDelayedAnim", "start pending enter animation due to startPostponed");
            PendingEnterAnimation pendingEnterAnimation = delayedAnimHolder.pendingAnimation;
            boolean runResult = false;
            if (pendingEnterAnimation != null) {
                runResult = true;
                pendingEnterAnimation.run();
            }
            // Clearing after the run means a second call finds nothing and returns false; removing
            // timeoutRunnable keeps the callback scheduled by postponeEnterTransition from running
            // later.
            delayedAnimHolder.pendingAnimation = null;
            delayedAnimHolder.postponed = false;
            delayedAnimHolder.handler.removeCallbacks(delayedAnimHolder.timeoutRunnable);
            return runResult;
        }
        return false;
    }

    public static final AnimationHolder createAnim(DebouncedHolder debouncedHolder, Activity act, boolean isEnter) {
        AnimSpec transition = debouncedHolder.animSpec;
        if (transition != null) {
            if (transition instanceof TransitionControllerHolder) {
                return ((TransitionControllerHolder) transition).controller;
            }
            if (transition instanceof DrawerTransition) {
                return new DrawerAnimHolder((DrawerTransition) transition);
            }
            if (transition instanceof PairAnimSpec) {
                PairAnimSpec pairAnimSpec = (PairAnimSpec) transition;
                return createSlideAnim(act, isEnter, pairAnimSpec.enterAnim, pairAnimSpec.exitAnim);
            }
            // Any other AnimSpec subtype is rejected with UnknownStateException instead of falling
            // back to the resource pairs.
            throw new UnknownStateException();
        }
        // With no animSpec, the holder's own enterAnim and exitAnim pairs are used.
        return createSlideAnim(act, isEnter, debouncedHolder.enterAnim, debouncedHolder.exitAnim);
    }

    public static final AnimationHolder createSlideAnim(Activity act, boolean isEnter, Pair<Integer, Integer> enterAnim, Pair<Integer, Integer> defaultAnim) {
        Pair<Integer, Integer> chosenAnim = isEnter ? enterAnim : defaultAnim;
        int enterResId2 = ((Number) chosenAnim.getFirst()).intValue();
        int secondId = ((Number) chosenAnim.getSecond()).intValue();
        // Identity comparison: only the NO_ANIMATION instance itself yields null, not a different
        // pair holding equal values.
        if (chosenAnim == DebouncedHolder.NO_ANIMATION) {
            return null;
        }
        // -1 is treated like 0. Example: (-1, -1) becomes (0, 0) and yields NavigationResult; (-1,
        // 5) on enter yields AnimHolderPair(0, act, 5).
        if (enterResId2 == -1) {
            enterResId2 = 0;
        }
        if (secondId == -1) {
            secondId = 0;
        }
        if (enterResId2 == 0 && secondId == 0) {
            return new NavigationResult();
        }
        if (isEnter) {
            return new AnimHolderPair(enterResId2, act, secondId);
        }
        // The exit case passes the pair's second id before its first, the reverse of the enter
        // constructor's order.
        return new AnimHolderPair(act, 0, 0, secondId, enterResId2);
    }

    public static final void postponeEnterTransition(SafFragment fragment, long delay) {
        AnimationHolder anim = fragment.getLaunchConfig().animationHolder;
        DelayedAnimHolder delayedAnimHolder = null;
        if (anim instanceof DelayedAnimHolder) {
            delayedAnimHolder = (DelayedAnimHolder) anim;
        }
        // Repeat calls while postponed do nothing, so the first delay holds until
        // runPendingEnterAnimation resets postponed.
        if (delayedAnimHolder == null || delay <= 0 || delayedAnimHolder.postponed) {
            return;
        }
        SafLogger.INSTANCE.info("SafDelayedAnim", "postponeEnterTransition");
        delayedAnimHolder.postponed = true;
        HandlerUtils.postDelayed(delay, delayedAnimHolder.handler, delayedAnimHolder.timeoutRunnable);
    }
}
