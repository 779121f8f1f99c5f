/*
 * Holds a server reply listing story status, all-story metadata and filtered story info per user,
 * each list nullable when the field is absent. Equality and hashing use only these three lists,
 * with no call to super.equals, so any state inherited from BaseResponse plays no part.
 */
package com.ss.android.ugc.aweme.model

import app.ui.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.profile.model.UserAllStoryMetadata
import com.ss.android.ugc.aweme.profile.model.UserFilterStoryInfo

class StoryStatusResponse(
    @field:SerializedName("users_story_status")
    val statusList: MutableList<SocPubStatus>?,
    @field:SerializedName("user_all_story_metadata")
    val allStoryMetadata: MutableList<UserAllStoryMetadata>?,
    @field:SerializedName("user_filter_story_info")
    val filterStoryInfo: MutableList<UserFilterStoryInfo>?
) : BaseResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryStatusResponse) return false

        if (statusList != other.statusList) return false
        if (allStoryMetadata != other.allStoryMetadata) return false
        if (filterStoryInfo != other.filterStoryInfo) return false

        return true
    }

    /**
     * A null list hashes to 0 through Kotlin's nullable hashCode extension, so a reply with all
     * three lists missing hashes to 0.
     */
    override fun hashCode(): Int {
        var result = statusList.hashCode()
        result = 31 * result + allStoryMetadata.hashCode()
        result = 31 * result + filterStoryInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "StoryStatusResponse(statusList=$statusList, allStoryMetadata=$allStoryMetadata, filterStoryInfo=$filterStoryInfo)"
    }
}
