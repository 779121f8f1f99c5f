/*
 * Placeholder list item that carries the real instance id, the skeleton UI type and a wait flag.
 * equals and hashCode cover only these three fields. As a result,
 * BaseComponentData.areContentsTheSame treats two skeletons as having the same content when these
 * fields match, ignoring inherited fields such as instanceId.
 */
package com.ss.android.ugc.aweme.slash.component

import app.ui.SerializedName

class SlashSkeletonData(

    @SerializedName("real_instance_id")
    var realInstanceId: String? = null,

    @SerializedName("skeletonUIType")
    var skeletonUIType: Int? = null,

    @SerializedName("need_wait_signal")
    var needWaitSignal: Boolean? = null,
) :
    BaseComponentData() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlashSkeletonData) return false

        if (realInstanceId != other.realInstanceId) return false
        if (skeletonUIType != other.skeletonUIType) return false
        if (needWaitSignal != other.needWaitSignal) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses a 31-multiplier hash with 0 for null fields, which stays consistent with equals.
        var result = realInstanceId?.hashCode() ?: 0
        result = 31 * result + (skeletonUIType?.hashCode() ?: 0)
        result = 31 * result + (needWaitSignal?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SlashSkeletonData(realInstanceId=$realInstanceId, skeletonUIType=$skeletonUIType, needWaitSignal=$needWaitSignal)"
    }
}
