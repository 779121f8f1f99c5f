/*
 * Immutable view state for live replay settings, holding one Async result per settings request,
 * each starting as Uninitialized.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.AnchorReplaySettingsData
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.UpdateSettingState

/**
 * updateSettingState differs from the other fields: it is a nullable EventWrapper that defaults to
 * null instead of Uninitialized.
 */
data class LiveReplySettingState(
    val resultList: Async<AnchorReplaySettingsData> = Uninitialized,
    val subResult: Async<Boolean?> = Uninitialized,
    val shareToGuestsResult: Async<Boolean?> = Uninitialized,
    val authorizedModeratorCount: Async<Long?> = Uninitialized,
    val updateSettingState: EventWrapper<UpdateSettingState?>? = null,
    val setRecordResult: Async<Boolean?> = Uninitialized,
    val autoPostLivingResult: Async<Long?> = Uninitialized,
    val autoPostVisibilityResult: Async<ReplyVisibility?> = Uninitialized,
    val showAutoPostPanelResult: Async<AutoPostPanelState?> = Uninitialized
) : ViewState
