/*
 * Turns automatic retouch off: it logs and tracks the click, commits a retouch update for every
 * item in each slot, marks each slot as auto-retouch-off, and then queues a refresh and shows a
 * toast.
 */
package app.ui

import kotlin.jvm.internal.AwS557S0100000_23_I1

class RemoveAutoRetouchAction(
    private val receiver: RetouchHost,
) : () -> Unit {
    override operator fun invoke(): Unit {
        val videoModel = receiver.editModel.videoModel
        Logger11.info(LogTags4.tag, "RetouchMobEvent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("mobClickAutoRetouchOff clickFrom = ").append(DraftDiscardHelper.clickFrom)))
        val eventBuilder = DraftDiscardHelper.buildParams(videoModel, DraftDiscardHelper.source)
        eventBuilder.put("click_from", DraftDiscardHelper.clickFrom)
        EventTracker2.track("click_auto_retouch_off", eventBuilder.params)

        // Every slot gets the flag, even one with no items. With no session provider, the updates
        // are skipped but the flag is still set.
        receiver.editModel.nleSlots().forEach { slot ->
            for (item in SlotUtils.itemsOf(slot)) {
                receiver.sessionProvider()?.retouchController()?.updateRetouch(slot, CommitMode.COMMIT, item.resourceId)
            }
            slot.setExtra("is_beauty_auto_retouch_off", "true")
        }

        receiver.editModel.addRefresh(AwS557S0100000_23_I1(receiver, 1032))
        receiver.editModel.showToast(
            ActionType8.REMOVE_AUTO_RETOUCH.nameId,
            receiver.context.getString(2131834965),
        )
    }
}
