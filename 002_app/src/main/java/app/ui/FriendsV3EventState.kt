/*
 * Immutable ViewState that bundles the latest feed events. Every field defaults to null or
 * Uninitialized, so a fresh state reports no event until copy() sets one. Digg, digg-sync and
 * follow-status events are plain nullable values, while the rest are wrapped in LoadState.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.FollowStatus

data class FriendsV3EventState(
    val diggEvent: DiggEvent2? = null,
    val diggUpdateEvent: LoadState<VideoEvent> = Uninitialized,
    val syncDiggStateEvent: DiggEvent? = null,
    val itemDeleteEvent: LoadState<VideoEvent> = Uninitialized,
    val jsBroadCastEvent: LoadState<JsBroadcastEvent> = Uninitialized,
    val privateModelEvent: LoadState<AwemeHolder> = Uninitialized,
    val blockUserEvent: LoadState<BlockUserEvent> = Uninitialized,
    val unBlockUserEvent: LoadState<UnblockUserEvent> = Uninitialized,
    val privateRealChangeEvent: LoadState<PrivateRealChangeEvent> = Uninitialized,
    val followStatusChangeEvent: FollowStatus? = null,
) : ViewState
