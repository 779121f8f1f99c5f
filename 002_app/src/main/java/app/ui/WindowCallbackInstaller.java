/*
 * Puts a WindowCallbackWrapper in front of each activity window's callback once per activity,
 * called from both create and start. A set of activity hash codes makes the second call a no-op,
 * and each code is removed again when its activity is destroyed.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Window;

import java.util.HashSet;
import java.util.Set;

public final class WindowCallbackInstaller implements Application.ActivityLifecycleCallbacks {

    // Hash codes of the activities whose window callback is already wrapped
    public final Set<Integer> installedActivities = new HashSet<>();

    /**
     * A null activity is ignored. Any exception is reported rather than thrown, and because the
     * hash is recorded first, a failed activity is not retried.
     */
    public final void install(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            if (this.installedActivities.contains(Integer.valueOf(activity.hashCode()))) {
                return;
            }
            this.installedActivities.add(Integer.valueOf(activity.hashCode()));
            Window window = activity.getWindow();
            // The window's current callback is handed to the wrapper, which then becomes the
            // window's callback.
            window.setCallback(new WindowCallbackWrapper(window.getCallback()));
        } catch (Exception e) {
            ErrorReporter9.report(e);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        install(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        // Removing the hash on destroy lets a later activity with the same hash code be wrapped.
        this.installedActivities.remove(Integer.valueOf(activity.hashCode()));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        install(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }
}
