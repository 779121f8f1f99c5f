/*
 * Holds one page of the viewer list as parsed fields and derives the FeedCallback values from
 * them. nextCursor copies cursor at construction, and several callback values are fixed constants.
 * total and interactionUserList are computed in their getters from the parsed data. Only the
 * constructor parameters take part in the data-class equality and copy.
 */
package com.ss.android.ugc.aweme.comment.viewerlist.model

import app.ui.FeedCallback
import app.ui.JsonField

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.story.model.StoryAnalytics
import com.ss.android.ugc.aweme.story.model.StoryInteraction
import com.ss.android.ugc.aweme.story.model.StoryInteractionUser
import com.ss.android.ugc.aweme.story.model.StoryInteractionWrap

import java.io.Serializable

data class ViewerListResponse(
    @field:JsonField("has_more")
    override val hasMore: Boolean = false,
    @field:JsonField("cursor")
    val cursor: Long = 0L,
    @field:JsonField("offset")
    override val offset: Long = 0L,
    @field:JsonField("viewer_list")
    val viewerList: List<User>? = null,
    @field:JsonField("show_entrance")
    val showEntrance: Boolean = false,
    @field:JsonField("is_auth")
    val isAuth: Boolean = false,
    @field:JsonField("total_count")
    val totalCount: Long = 0L,
    @field:JsonField("interaction_infos")
    var interactionWrapList: List<StoryInteractionWrap>? = null,
    @field:JsonField("view_count_data")
    val viewCountData: ViewCountData? = null,
    @field:JsonField("viewer_label_infos")
    val viewerLabelInfos: List<ViewerLabelInfo>? = null,
    @field:JsonField("ttls_incentive_banner")
    val lsPostIncentiveData: LsPostIncentiveData? = null,
    override val javaClassName: String = ViewerListResponse::class.java.name
) : BaseResponse(), Serializable, FeedCallback {
    /**
     * cursor is a val, so this copy taken at construction always matches it.
     */
    override val nextCursor: Long = cursor
    override val isFullViewer: Boolean? = false
    override val expiryPeriod: Int = 7
    override val viewersCount: Long? = 0L

    // Never reports less than the server's total count
    override var total: Long = 0L
        get() = field.coerceAtLeast(totalCount)

    // Built once from the interaction infos, matching each one to its viewer by uid
    override var interactionUserList: List<StoryInteractionUser>? = null
        get() {
            // Each interaction wrap is matched to the first viewer with the same uid, and wraps
            // without a match are dropped: 3 wraps with 2 matching uids give 2 users. Missing
            // type, message id and flip count default to 0. A null wrap list returns null without
            // caching, so a later call recomputes. Once a list is cached, changes to
            // interactionWrapList no longer affect the result.
            return field ?: interactionWrapList?.mapNotNull { wrap ->
                viewerList?.find { it.uid == wrap.uid }?.let {
                    StoryInteractionUser(
                        it, StoryInteraction(
                            wrap.type ?: 0, wrap.emojiContent, wrap.conversationId,
                            wrap.messageId ?: 0L, wrap.flipCount ?: 0L,
                            false, null, null
                        )
                    )
                }
            }?.also { field = it }
        }

    override val storyAnalytics: StoryAnalytics?
        get() = null

    override val isShowLikeListLimit: Boolean
        get() = false
}
