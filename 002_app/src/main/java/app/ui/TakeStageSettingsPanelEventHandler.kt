/*
 * Handles the dismissal of the take-stage custom settings panel. Every dismissal posts a
 * ChooseEvent carrying the performer provider's elapsed value. Only a dismissal whose reason is
 * "start" and whose performer list is non-empty goes on to send the invitation event through the
 * data channel.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.takestage.event.TakeStageCustomSettingsPanelSendInvitationEvent
import com.bytedance.ies.sdk.datachannel.DataChannel

class TakeStageSettingsPanelEventHandler(
    val dataChannel: DataChannel,
    val performerProvider: TakeStagePerformerProvider,
) : TakeStageEventListener {

    val logger: LiveLogger3 = DefaultMultiHostConfig

    override fun onDialogDismissed(dismissReason: String) {
        logger.d(
            "TakeStageCustomSettingsPanelEventHandler",
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onDialogDismissed, dismissReason=").append(dismissReason))
        )
        val performanceDuration = performerProvider.elapsedSince(PerfTimer.start())
        logger.d(
            "TakeStageCustomSettingsPanelEventHandler",
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("performanceDuration=").append(performanceDuration))
        )
        ChooseEventUtil.post(ChooseEvent(performanceDuration))
        // Any reason other than exactly "start" stops after the ChooseEvent, so no invitation is
        // sent.
        if (dismissReason != "start") {
            return
        }
        val userItemList = performerProvider.getPerformers()
        if (userItemList.isEmpty()) {
            logger.e(
                "TakeStageCustomSettingsPanelEventHandler",
                "Not a valid performer list"
            )
            return
        }
        // The performer list is wrapped and sent under the invitation event class as its key.
        val panelInfo = CustomPanelInfo(
            userItemList,
        )
        dataChannel.wI0(
            TakeStageCustomSettingsPanelSendInvitationEvent::class.java,
            panelInfo,
        )
    }
}
