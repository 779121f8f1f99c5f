/*
 * Counts activity starts and stops in the shared visibility state and runs its callbacks when the
 * count reaches set limits. Each tracker takes the dispatcher's static state, so all trackers
 * share one counter and one pair of callback lists.
 */
package app.ui;

import android.app.Activity;

public final class ActivityVisibilityTracker extends ActivityLifecycleListener {

    public final ActivityVisibilityState visibilityState;

    public ActivityVisibilityTracker() {
        ActivityLifecycleDispatcher.INSTANCE.getClass();
        this.visibilityState = ActivityLifecycleDispatcher.visibilityState;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        ActivityVisibilityState activityVisibilityState = this.visibilityState;
        int i = activityVisibilityState.depth + 1;
        activityVisibilityState.depth = i;
        // Start callbacks run whenever the new depth is 0 or more; from depth 0, a start gives 1
        // and all of them fire.
        if (i >= 0) {
            activityVisibilityState.getClass();
            try {
                for (ActivityStartCallback activityStartCallback : activityVisibilityState.startCallbacks) {
                    if (activity != null) {
                        ViewUtils.notifyVisible(activity);
                    }
                    // A non-null activity goes to ViewUtils.notifyVisible before each callback. A
                    // throw ends the loop, skipping the remaining callbacks, and is reported.
                    activityStartCallback.onStart();
                }
            } catch (Throwable th) {
                ErrorReporter9.report(th);
            }
        }
        this.visibilityState.getClass();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ActivityVisibilityState activityVisibilityState = this.visibilityState;
        int i = activityVisibilityState.depth - 1;
        activityVisibilityState.depth = i;
        // Stop callbacks run only when the depth drops below zero. From 1, a stop gives 0 and none
        // fire; from 0, it gives -1 and all fire.
        if (i < 0) {
            activityVisibilityState.getClass();
            try {
                for (ActivityStopCallback activityStopCallback : activityVisibilityState.stopCallbacks) {
                    if (activity != null) {
                        ViewUtils.notifyVisible(activity);
                    }
                    activityStopCallback.onStop();
                }
            } catch (Throwable th) {
                ErrorReporter9.report(th);
            }
        }
        this.visibilityState.getClass();
    }
}
