/*
 * Maps a push-status response from the JSON fields "data" and "status_code". Equality compares the
 * status code and the nested data, and DataBean compares push_status. So two responses with equal
 * codes and null data are equal.
 */
package com.ss.android.ugc.aweme.live.notification

import app.ui.SerializedName

class NotificationLiveStatus constructor(
    @SerializedName("data") val data: DataBean?,
    @SerializedName("status_code") val statusCode: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationLiveStatus) return false

        if (data != other.data) return false
        if (statusCode != other.statusCode) return false

        return true
    }

    class DataBean constructor(
        @SerializedName("push_status") val pushStatus: Int,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DataBean) return false

            if (pushStatus != other.pushStatus) return false

            return true
        }
    }
}
