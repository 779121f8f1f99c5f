/*
 * Observes avatar status from the service with a null first argument and false flag, and collects
 * it into a sink that gets the latest and previous holders, the style callback and the panel
 * state.
 */
package app.ui

import X._02y2
import X._03Fw
import com.ss.android.ugc.aweme.im.sticker.api.model.IMSocialAvatarStatus
import com.ss.android.ugc.aweme.im.sticker.api.service.IIMSocialAvatarService

internal suspend fun aiMojiPanelStatusJob(
    flow: IIMSocialAvatarService,
    latest: _02y2<IMSocialAvatarStatus>,
    previous: _02y2<IMSocialAvatarStatus>,
    setControllerStyle: (InputHeightEvent) -> Unit,
    aiMojiPanelState: _03Fw<AiMojiPanelState>
) {
    flow.observeStatus(null, false).collect(
        AiMojiPanelStatusSink(
            latest,
            previous,
            setControllerStyle,
            aiMojiPanelState
        )
    )
}
