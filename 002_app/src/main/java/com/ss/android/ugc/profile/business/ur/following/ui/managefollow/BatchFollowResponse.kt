/*
 * Carries a batch follow result on top of BaseResponse: an optional unfollow flag and an optional
 * list of error user ids. Equality, hashing and toString use only these two fields.
 */
package com.ss.android.ugc.profile.business.ur.following.ui.managefollow

import X._02u2

import com.ss.android.ugc.aweme.base.api.BaseResponse

class BatchFollowResponse(
    @_02u2("unfollow_flag")
    val unfollowFlag: Boolean?,

    @_02u2("error_user_ids")
    val errorUserIds: List<Long>?
) : BaseResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BatchFollowResponse) return false

        if (unfollowFlag != other.unfollowFlag) return false
        if (errorUserIds != other.errorUserIds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = unfollowFlag?.hashCode() ?: 0
        // Null fields hash as 0, so with both fields null the result is 31 * 0 + 0 = 0.
        result = 31 * result + (errorUserIds?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BatchFollowResponse(unfollowFlag=$unfollowFlag, errorUserIds=$errorUserIds)"
    }
}
