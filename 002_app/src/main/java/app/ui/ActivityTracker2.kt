/*
 * Holds process-wide activity state: a map from activity hashCode to class name, the id of the
 * last resumed activity, up to 10 recent activity records keyed by toString(), and a fallback
 * current activity name. Lifecycle callbacks write this state, and resolveCurrentActivityName and
 * dumpRecentActivities read it. The map, id and list are read and written under lock, while
 * currentActivityName is volatile so it can be read without the lock.
 */
package app.ui

import android.app.Activity
import android.app.Application
import androidx.lifecycle.Lifecycle

object ActivityTracker2 {
    val lock = Any()

    @Volatile
    var currentActivityName: String? = null

    val fragmentCallbacks: MutableList<FragmentLifecycleHook> = mutableListOf()

    /**
     * Zero means no activity has been recorded as resumed, and resolveCurrentActivityName then
     * skips the map.
     */
    var resumedActivityId: Int = 0

    val activityNames: HashMap<Int, String> = HashMap()

    var enabled = false

    var application: Application? = null

    val recentActivities = ArrayList<ActivityRecord>()

    val callbacks = ActivityLifecycleListener()

    /**
     * 获取所有缓存的 Activity 变化
     *
     * @return Activity 变化的字符串表示
     */
    fun dumpRecentActivities(): String {
        return synchronized(lock) {
            recentActivities.toString()
        }
    }

    /**
     * 解析当前 Resumed 的 Activity 名称
     */
    fun resolveCurrentActivityName(): String? {
        val resumedName = synchronized(lock) {
            // The id can outlive its map entry. Once that activity stops, removeActivity drops the
            // name, the lookup yields null and the volatile fallback is returned. A stored value
            // equal to the text "null" is also treated as missing.
            if (resumedActivityId == 0) null else activityNames[resumedActivityId]
        }
        if (resumedName != null && resumedName != "null") {
            return resumedName
        }
        return currentActivityName
    }

    fun removeActivity(activity: Activity) {
        synchronized(lock) {
            activityNames.remove(activity.hashCode())
        }
    }

    fun recordResumed(activity: Activity) {
        val id = activity.hashCode()
        synchronized(lock) {
            activityNames[id] = activity.javaClass.name
            resumedActivityId = id
        }
    }

    fun recordLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
        try {
            synchronized(lock) {
                val activityHash = activity.toString()
                var record: ActivityRecord? = null
                for (r in recentActivities) {
                    if (r.activityKey == activityHash) {
                        record = r
                        break
                    }
                }

                if (record == null) {
                    // New activities are appended; only the latest 10 are kept
                    recentActivities.add(ActivityRecord(activity, event))
                    // Example: with 10 records, an 11th distinct activity is appended and index 0,
                    // the record least recently moved to the end, is dropped, so the size stays at
                    // 10.
                    if (recentActivities.size > 10) {
                        recentActivities.removeAt(0)
                    }
                } else {
                    when (event) {
                        // Move existing record to the end for foreground events
                        Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME -> {
                            // Removing and re-adding puts the record last, so the list is ordered
                            // by latest create, start or resume rather than by first appearance.
                            recentActivities.remove(record)
                            record.event = event
                            recentActivities.add(record)
                        }
                        else -> {
                            // Update in place for background/destroy events
                            record.event = event
                        }
                    }
                }
                currentActivityName = activity.javaClass.name
            }
        } catch (t: Throwable) {
            // ignore
        }
    }
}
