/*
 * Describes one cover tile in a subscriber-only strip, holding its brief info, its size in dp and
 * the privilege detail it belongs to.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SOVBriefInfo
import com.bytedance.android.pgcsdk.subscribe.model.SOPBriefInfo
import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse

/**
 * The view holder sets exactly one of the two brief-info fields and leaves the other null, using
 * 90x124 or 109x150 dp depending on feature flags.
 */
data class SubOnlyVideoCover(
    val sovBriefInfo: SOVBriefInfo?,
    val subOnlyPostsBriefInfo: SOPBriefInfo?,
    val widthDP: Int,
    val heightDP: Int,
    val subPrivilegeDetailResponse: PGCGetSubPrivilegeDetailResponse.Data
)
