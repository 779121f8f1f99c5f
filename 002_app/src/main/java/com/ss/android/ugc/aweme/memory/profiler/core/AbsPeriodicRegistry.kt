/*
 * Turns start and stop commands for each subType into startMonitoring and stopMonitoring calls,
 * tracks which subtypes are active, and answers each command with an ack carrying the caller's
 * msgId. A start ack also describes the page ActivityTracker reports as current. forceStop ends
 * every still-active subtype without sending acks.
 */
package com.ss.android.ugc.aweme.memory.profiler.core

import X.ActivityEntry
import X.ActivityTracker
import X.ContextUtils
import X.FragmentEntry
import X.ListUtils3
import X.ObjectIdUtils
import com.google.gson.n_2

internal abstract class AbsPeriodicRegistry : AbsBridge() {

    /**
     * Holds subtypes started and not yet stopped; a set collapses duplicates, so two starts need
     * only one stop.
     */
    val activeSubTypes = mutableSetOf<Int>()

    fun forceStop() {
        // The set is cleared before stopMonitoring is called, and each stop gets a fresh empty
        // n_2.
        val typesToStop = ListUtils3.copyOf(activeSubTypes)
        activeSubTypes.clear()
        typesToStop.forEach { subType ->
            try {
                stopMonitoring(subType, n_2())
            } catch (ignore: Exception) {
            }
        }
    }

    override fun onReceive(subType: Int, start: Boolean, msgId: String?, json: n_2) {
        if (start) {
            // Added before startMonitoring, so if start throws, the subtype still counts as active
            // and no ack is sent.
            activeSubTypes.add(subType)
            startMonitoring(subType, json)

            val ack = n_2()

            // The ack gets "currentPage" only when a page is tracked; otherwise it is sent empty.
            val holder = ActivityTracker.currentPage()
            if (holder != null) {
                val info = n_2().apply {
                    LJJIFFI(true, "isNew")
                    LJJIII("event", "onStart")
                }
                if (holder is FragmentEntry) {
                    info.LJJIII("id", ObjectIdUtils.idOf(holder.page))
                    info.LJJIII("page", holder.page.javaClass.name)
                    // A fragment entry adds host activity fields only when both findActivity and
                    // resolveHostActivity return non-null.
                    val hostActivity = holder.findActivity()
                    if (hostActivity != null) {
                        ContextUtils.resolveHostActivity(hostActivity)?.let {
                            info.LJJIII("hostActivity", it.javaClass.name)
                            info.LJJIII("hostActivityId", ObjectIdUtils.idOf(it))
                        }
                    }
                } else if (holder is ActivityEntry) {
                    info.LJJIII("id", ObjectIdUtils.idOf(holder.page))
                    info.LJJIII("page", holder.page.javaClass.name)
                }
                ack.LJJI("currentPage", info)
            }

            sendAck(subType, msgId, ack)
        } else {
            // A stop ack carries only the ack flag, from the default n_2.
            activeSubTypes.remove(subType)
            stopMonitoring(subType, json)
            sendAck(subType, msgId)
        }
    }

    abstract fun startMonitoring(subType: Int, json: n_2)

    abstract fun stopMonitoring(subType: Int, json: n_2)
}
