/*
 * Feeds the emoji button status flow, the mix studio task status flow and the mapper from
 * mixStudioLoadingStateMapper into _08va, and collects the result into loadingState through a
 * DispatchingCollector.
 */
package app.ui

import X._03Fz
import X._08va

import Y.DispatchingCollector

import com.ss.android.ugc.aweme.im.chatroom.input.components.stickerbtn.IEmojiBtnAbility
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioEntranceControl
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository

internal suspend fun chatroomMixStudioLoadingCoroutine(
    iEmojiBtnAbility: IEmojiBtnAbility,
    mixStudioStatusRepository: MixStudioStatusRepository,
    mixStudioEntranceControl: MixStudioEntranceControl,
    loadingState: _03Fz<LoadingState>
) {
    // The trace section spans the whole collection, so endSection is reached only after collect
    // returns.
    TraceLogger.beginSection("ChatroomInputButtonKt@5cca.assembleMixStudioLoading\$1")
    _08va(
        iEmojiBtnAbility.emojiBtnStatusFlow(),
        mixStudioStatusRepository.getTaskStatus(),
        mixStudioLoadingStateMapper(mixStudioEntranceControl)
    ).collect(DispatchingCollector(loadingState, 66))
    TraceLogger.endSection("ChatroomInputButtonKt@5cca.assembleMixStudioLoading\$1")
}
