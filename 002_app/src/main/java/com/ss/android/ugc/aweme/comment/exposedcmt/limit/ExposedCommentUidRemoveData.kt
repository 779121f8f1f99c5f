/*
 * Serializable holder keyed by SerializedKey as remove_uid_list, extra_remove_days and
 * extra_remove_days_startTime, defaulting to an empty list and zeros.
 */
package com.ss.android.ugc.aweme.comment.exposedcmt.limit

import ui.SerializedKey
import java.io.Serializable

class ExposedCommentUidRemoveData(
    @SerializedKey("remove_uid_list")
    val removeUidList: List<ExposedCommentUidRemoveMetaData> =
        emptyList(),
    @SerializedKey("extra_remove_days")
    var extraRemoveDays: Int = 0,
    @SerializedKey("extra_remove_days_startTime")
    var extraRemoveDaysStartTime: Long = 0L,
) : Serializable
