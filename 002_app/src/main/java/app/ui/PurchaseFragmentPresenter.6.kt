/*
 * Routes a gift insert request on this dialog either to a local handling path or to sendGift. If
 * the item's id matches the current id on the purchase page, the callback runs at once and the
 * item is looked up in the panel's live list, then either sent through the shared sender or
 * reported as a long press. Otherwise a long press may be reported before the call goes to
 * sendGift. withState passes a view model's state to a block.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.ui.framework.DialogLeaf
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.jedi.arch.JediViewModel

// This file shows part of the class: the gift insertion logic and the generic state accessor.
// The members it uses that are declared elsewhere in the class:
// isBusy(): Boolean
// getCurrentPage(): Int
// getGiftPanelViewModel(): GiftPanelLeafViewModel?
// getGiftRootViewModel(): GiftLeafRootViewModel?
// getCurrentIdString(): String
// getVisibleGiftIndex(giftId: Long?): Int
// sendGift(index: Int, giftId: Long, item: GiftListItem<out GiftData>, callback: () -> Unit)
class PurchaseFragmentPresenter : DialogLeaf(), GiftClickListener, LeafStateView, GiftPanelComponent {

    /**
     * Reads viewModel.state once, synchronously, and returns the block's result unchanged.
     */
    override fun <VM : JediViewModel<S>, S : PanelState2, R> withState(
        viewModel: VM,
        block: (state: S) -> R
    ): R = block(viewModel.state)

    override fun insertGift(
        index: Int,
        item: GiftListItem<out GiftData>,
        callback: () -> Unit
    ) {
        val idString = item.idString
        // Both conditions must hold; a matching id on any other page takes the sendGift path.
        val isLocalGift = getCurrentIdString() == item.idString && getCurrentPage() == PanelPages.PURCHASE_PAGE
        if (isLocalGift) {
            // Runs before the lookup, so it fires even when no listed item matches and the method
            // returns.
            callback.invoke()
            // Only the first item with a matching id is handled
            val match = getGiftPanelViewModel()?.itemsLiveData?.value
                ?.withIndex()?.firstOrNull { it.value?.idString == idString } ?: return
            val resolvedIndex = match.index
            val listItem = match.value!!
            val settings = SettingsProvider2.settings() as GiftSettings2
            // The direct send happens only when the found item is the selected gift; otherwise a
            // report is made only while busy.
            if ((GiftSettings2.isDisabled() || settings.flag) && settings.selectedGiftId == listItem.giftId) {
                val current = GiftSendManager.getCurrent()
                if (current != null) {
                    GiftStatsReporter.reportEntranceClick(listItem.giftId, listItem.entranceType, null)
                }
                GiftSendManager.getSender().send(featureEnabledCache, null, false, 0, null, null, null)
            } else if (isBusy()) {
                val formattedValue = getVisibleGiftIndex(listItem.giftId)
                // With no view model or room, the report gets owner id 0.
                val room = getGiftRootViewModel()?.dataChannel?.get(RoomChannel::class.java) as Room?
                GiftEventReporter.reportGiftLongPress(formattedValue, resolvedIndex, listItem.giftId, room?.ownerUserId ?: 0L)
            }
            // The local path never reaches sendGift.
            return
        }
        val match = getGiftPanelViewModel()?.itemsLiveData?.value
            ?.withIndex()?.firstOrNull { it.value?.idString == idString }
        if (match != null && isBusy()) {
            val resolvedIndex = match.index
            val listItem = match.value!!
            val formattedValue = getVisibleGiftIndex(listItem.giftId)
            val room = getGiftRootViewModel()?.dataChannel?.get(RoomChannel::class.java) as Room?
            GiftEventReporter.reportGiftLongPress(formattedValue, resolvedIndex, listItem.giftId, room?.ownerUserId ?: 0L)
        }
        // Passes the caller's index, not the position found in the live list.
        sendGift(index, item.giftId, item, callback)
    }
}
