/*
 * Feeds Android activity lifecycle callbacks into the shared state of ActivityTracker2. Create
 * through stop record their event in the recent-activity list. Create, start and resume also mark
 * the activity as the resumed one, while stop and destroy drop its name entry. Shared lists and
 * the map are touched only under ActivityTracker2.lock.
 */
package app.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle

class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityTracker2.recordLifecycleEvent(activity, Lifecycle.Event.ON_CREATE)
        ActivityTracker2.recordResumed(activity)
        if (activity is HostActivity) {
            // The callback list is read under the lock through ListUtils3.snapshot, and the result
            // is walked after the lock is released, so LJZL runs without holding it.
            val callbacks = synchronized(ActivityTracker2.lock) {
                ListUtils3.snapshot(ActivityTracker2.fragmentCallbacks)
            }
            val fragmentManager = activity.supportFragmentManager
            callbacks.forEach { callback ->
                fragmentManager.LJZL(callback, true)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        ActivityTracker2.recordLifecycleEvent(activity, Lifecycle.Event.ON_START)
        ActivityTracker2.recordResumed(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        ActivityTracker2.recordLifecycleEvent(activity, Lifecycle.Event.ON_RESUME)
        ActivityTracker2.recordResumed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        ActivityTracker2.recordLifecycleEvent(activity, Lifecycle.Event.ON_PAUSE)
    }

    override fun onActivityStopped(activity: Activity) {
        ActivityTracker2.recordLifecycleEvent(activity, Lifecycle.Event.ON_STOP)
        ActivityTracker2.removeActivity(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        try {
            synchronized(ActivityTracker2.lock) {
                // Remove from recent activities list
                val activityHash = activity.toString()
                // Scans from the newest end and removes only the last record whose key equals the
                // activity's toString(), the same key recordLifecycleEvent uses.
                for (i in ActivityTracker2.recentActivities.size - 1 downTo 0) {
                    if (ActivityTracker2.recentActivities[i].activityKey == activityHash) {
                        ActivityTracker2.recentActivities.removeAt(i)
                        break
                    }
                }
                // After a destroy, currentActivityName holds the destroyed activity's class name,
                // which resolveCurrentActivityName returns once no resumed entry is found.
                ActivityTracker2.currentActivityName = activity.javaClass.name
            }
        } catch (t: Throwable) {
            // ignore
        }

        // Runs outside the try, so the name entry is removed even if the list cleanup threw.
        ActivityTracker2.removeActivity(activity)
    }
}
