/*
 * Combines the avatar view's state flow, the edit preview flow and the panel type into one stream.
 * On each combined emission it sends an EmojiBtnState built from the three values through
 * stateRequest.
 */
package app.ui

import com.ss.android.ugc.aweme.im.quickchat.ui.assem.QuickDMEmojiAbility

/** QuickDMEmojiAbility — 合并三个状态流，监听表情按钮状态 */
internal suspend fun emojiBtnStateCollector(
    ability: QuickDMEmojiAbility,
    stateRequest: ActivityResultRequest<EmojiBtnState>
) {
    FlowUtils.collect(
        FlowUtils.combine(
            ability.avatarView.stateFlow(),
            ability.editPreviewApi.previewFlow(),
            ability.editExitApi.panelType
        ) { first, second, panelType ->
            stateRequest.send(EmojiBtnState(first, second, panelType))
        }
    )
}
