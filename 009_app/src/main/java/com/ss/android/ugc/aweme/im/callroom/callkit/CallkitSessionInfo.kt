/*
 * Parcelable call session: direction, start time in milliseconds, client session id, entry source
 * and recipient user ids.
 */
package com.ss.android.ugc.aweme.im.callroom.callkit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CallkitSessionInfo(
    val isIncoming: Boolean,
    val startTimeMs: Long,
    val clientSessionId: String,
    val enterFrom: String?,
    val toUserIds: List<Long>
) : Parcelable
