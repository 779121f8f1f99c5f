/*
 * Times each resumed stretch of a fragment and logs it as a stay_time event. The constructor adds
 * the object as a lifecycle observer. onStateChanged sends ON_RESUME to stamp startTime, sends
 * ON_PAUSE to report and clear it, and ignores other events. When tracking is false, both handlers
 * return at once.
 */
package com.ss.android.ugc.aweme.ui.util

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ui.EventTracker2
import app.ui.ExploreSession
import app.ui.ParamBuilder
import com.ss.android.ugc.aweme.analysis.Analysis

class StayTimeFragmentComponent(fragment: Fragment, val analysis: Analysis, val innerFeedId: String?) :
    GenericLifecycleObserver {
    /**
     * -1 marks that no stretch is open, so a pause before any resume reports nothing.
     */
    var startTime: Long = -1
    var tracking: Boolean = true
    init {
        fragment.lifecycle.addObserver(this)
    }

    fun reportStayTime() {
        if (startTime != -1L) {
            val duration = System.currentTimeMillis() - startTime
            // Stretches of 100 ms or less, or with an empty labelName, are dropped, but startTime
            // is still cleared; resume at 1000 and pause at 1080 gives 80, so no event is logged.
            if (duration > 100 && !TextUtils.isEmpty(analysis.labelName)) {
                val paramBuilder = ParamBuilder()
                paramBuilder.putEncoded("duration", duration.toString())
                paramBuilder.putEncoded("enter_from", analysis.labelName)
                if (analysis.labelName == "homepage_explore") {
                    // 1 when innerFeedId is non-empty, 0 when it is null or empty.
                    paramBuilder.putInt(if (innerFeedId.isNullOrEmpty()) 0 else 1, "is_explore_innerfeed")
                    paramBuilder.put("enter_explore_session_id", ExploreSession.sessionId)
                }
                EventTracker2.logEvent("stay_time", paramBuilder.values)
            }
            startTime = -1
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        if (!tracking) {
            return
        }
        reportStayTime()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (!tracking) {
            return
        }
        startTime = System.currentTimeMillis()
    }

    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                onResume()
            }
            Lifecycle.Event.ON_PAUSE -> {
                onPause()
            }
            else -> {
                return
            }
        }
    }
}
