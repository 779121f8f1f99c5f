/*
 * Response model that carries highlight awemes and the user's story-filter info under annotated
 * keys.
 */
package com.ss.android.ugc.aweme.story.highlights.inbox

import X._02u2
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.UserFilterStoryInfo
import java.io.Serializable

/**
 * Both fields are null when their keys are absent.
 */
data class SkylightHighlightsAwemeResponse(
    @_02u2("aweme") val awemes: List<Aweme>? = null,
    @_02u2("user_filter_story_info") val userFilterStoryInfo: UserFilterStoryInfo? = null,
) : BaseResponse(), Serializable
