/*
 * Counts started activities and keeps the shared activity stack in ForegroundState. Each start
 * raises startedCount. The first start clears ForegroundState.foreground, which is true while
 * backgrounded, and calls onForeground on every listener. Each stop goes through
 * dispatchBackground, which lowers the count; at zero it sets the flag back to true and calls
 * onBackground on every listener. The stop is counted from onActivityPreStopped on API 29 and
 * above and from onActivityStopped below that, so each stop counts once.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import java.util.LinkedList;

public final class ForegroundTracker2 implements Application.ActivityLifecycleCallbacks {
    public int startedCount;

    public ForegroundTracker2() {
        // empty constructor
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LinkedList activityStack = ForegroundState.activityStack;
        // Removing before adding keeps each activity in the stack once and moves a re-created one
        // to the end, so the newest activity is last.
        ForegroundState.activityStack.remove(activity);
        ForegroundState.activityStack.add(activity);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            // Listeners are notified only when the flag was still true, so a repeated first start
            // with the flag already false notifies no one.
            if (ForegroundState.foreground) {
                ForegroundState.foreground = false;

                // Notify all listeners of foreground event
                for (ForegroundListener listener : ForegroundState.listeners) {
                    listener.onForeground();
                }
            }
        }
    }

    public final void dispatchBackground() {
        // Any exception, including one thrown by a listener, is swallowed, and listeners after the
        // failing one are not called for that transition.
        try {
            startedCount--;
            if (startedCount == 0) {
                ForegroundState.foreground = true;

                // Notify all listeners of background event
                for (ForegroundListener listener : ForegroundState.listeners) {
                    listener.onBackground();
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Below API 29 there is no pre-stop callback, so the count is lowered here instead.
        if (Build.VERSION.SDK_INT < 29) {
            dispatchBackground();
        }
    }

    @Override
    public final void onActivityPreStopped(Activity activity) {
        // This callback exists only from API 29 onward, so the version check keeps the stopped
        // path from counting the same stop twice.
        if (Build.VERSION.SDK_INT >= 29) {
            dispatchBackground();
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Empty implementation
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Only destruction removes an activity; starts and stops leave the stack unchanged.
        LinkedList activityStack = ForegroundState.activityStack;
        ForegroundState.activityStack.remove(activity);
    }
}
