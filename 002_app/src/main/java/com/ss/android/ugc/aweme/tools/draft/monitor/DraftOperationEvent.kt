/*
 * Describes one draft operation event as a record whose JSON keys come from the annotations; only
 * eventName, utcTime and eventScene lack defaults, and activityName is looked up again on each
 * construction that omits it.
 */
package com.ss.android.ugc.aweme.tools.draft.monitor

import app.ui.ActivityEntry
import app.ui.ActivityTracker
import app.ui.EventParams
import app.ui.JsonFieldName
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.ICreativeSAAService

class DraftOperationEvent(
    @JsonFieldName("version")
    val version: String = "1.0",

    @JsonFieldName("event")
    val eventName: String,

    @JsonFieldName("uniqueId")
    val uniqueId: String = "",

    @JsonFieldName("platform")
    val platform: Int = 2,

    @JsonFieldName("utcTime")
    val utcTime: String,

    @JsonFieldName("scene")
    val eventScene: String,

    @JsonFieldName("errorCode")
    val errorCode: Int = 0,

    @JsonFieldName("errorMsg")
    val errorMsg: String? = null,

    @JsonFieldName("params")
    val params: EventParams? = null,

    @JsonFieldName("activity")
    val activityName: String = currentActivityName()
)

/**
 * Returns "" when no holder is tracked and the holder's target string for a non-ActivityEntry
 * holder; for an activity that the service reports as hosting scenes it names the current scene's
 * class, or "" if there is none.
 */
private fun currentActivityName(): String {
    val holder = ActivityTracker.currentHolder() ?: return ""
    if (holder !is ActivityEntry) return holder.target.toString()
    val activity = holder.activity
    val service = ServiceManager.get().getService(ICreativeSAAService::class.java)
    return if(service.isSAAActivity(activity))
        service.getCurrentScene(activity)?.javaClass?.simpleName ?: ""
    else activity.javaClass.simpleName
}
