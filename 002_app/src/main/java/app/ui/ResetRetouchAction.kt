/*
 * Resets retouch: it pauses the player if a session exists, resets the host, marks every slot
 * auto-retouch-off, shows a toast, queues a refresh, and then logs and tracks the reset.
 */
package app.ui

import kotlin.jvm.internal.AwS557S0100000_23_I1

class ResetRetouchAction(
    private val receiver: RetouchHost,
) : () -> Unit {
    override operator fun invoke(): Unit {
        // With no session provider, the pause is skipped and the reset still goes ahead.
        receiver.sessionProvider()?.let { editor ->
            editor.player?.pause(false)
        }
        receiver.reset()
        receiver.editModel.nleSlots().forEach { slot ->
            slot.setExtra("is_beauty_auto_retouch_off", "true")
        }
        receiver.editModel.showToast(
            ActionType8.RETOUCH_RESET.nameId,
            receiver.context.getString(2131834980),
        )
        receiver.editModel.addRefresh(AwS557S0100000_23_I1(receiver, 1033))
        // Unlike the auto-retouch removal, tracking here runs after the UI updates rather than
        // before them.
        val videoModel = receiver.editModel.videoModel
        Logger11.info(LogTags4.tag, "RetouchMobEvent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("mobRetouchReset clickFrom = ").append(DraftDiscardHelper.clickFrom)))
        val eventBuilder = DraftDiscardHelper.buildParams(videoModel, DraftDiscardHelper.source)
        eventBuilder.put("click_from", DraftDiscardHelper.clickFrom)
        EventTracker2.track("retouch_reset", eventBuilder.params)
    }
}
