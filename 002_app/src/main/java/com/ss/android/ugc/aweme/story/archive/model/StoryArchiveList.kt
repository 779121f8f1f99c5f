/*
 * Holds one page of archived items from a response, which may be null, with its min and max cursor
 * values and a has-more flag.
 */
package com.ss.android.ugc.aweme.story.archive.model

import X._02u2
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.io.Serializable

data class StoryArchiveList(
    @field:_02u2("items") val items: List<Aweme>?,
    @field:_02u2("min_cursor") val minCursor: Long,
    @field:_02u2("max_cursor") val maxCursor: Long,
    @field:_02u2("has_more") val hasMore: Boolean
) : BaseResponse(), Serializable
