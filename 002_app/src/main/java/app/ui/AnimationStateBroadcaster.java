/*
 * Pushes one global pause flag to every registered AnimationStateHolder. It acts only when
 * ScanFeatureGate is on. Each listener then re-evaluates its own animator.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class AnimationStateBroadcaster {
    public static void setGlobalPaused(boolean paused) {
        List list;
        if (ScanFeatureGate.isEnabled()) {
            // An unchanged flag returns early, so listeners are not notified again.
            if (AnimationStateHolder.paused != paused) {
                AnimationStateHolder.paused = paused;
                Set set = AnimationStateHolder.listeners;
                // Copy under the lock so listeners can be notified without holding it
                synchronized (set) {
                    list = ListUtils3.toList(set);
                }
                // Listeners are notified outside the lock from the copied list, so the set can
                // change meanwhile without breaking this loop.
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    ((AnimationStateHolder) iterator.next()).updateAnimatorState();
                }

            }
        }
    }
}
