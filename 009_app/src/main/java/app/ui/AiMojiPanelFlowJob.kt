/*
 * Collects the given panel state into a sink bound to the avatar service, and skips collection
 * when the state is null.
 */
package app.ui

import X._03Fw
import com.ss.android.ugc.aweme.im.sticker.api.service.IIMSocialAvatarService

internal suspend fun aiMojiPanelFlowJob(
    aiMojiPanelState: _03Fw<AiMojiPanelState>?,
    aiStickerTabOnBindView: IIMSocialAvatarService
) {
    aiMojiPanelState?.collect(AiMojiPanelServiceSink(aiStickerTabOnBindView))
}
