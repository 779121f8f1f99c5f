/*
 * Finds the first panel item whose sortKey equals the leaf model's cached gift id and that is
 * still in combo. It marks that item cancelled and out of combo, then passes its index and item to
 * the adapter so the row can update.
 */
package app.ui

import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafViewModel

/**
 * 取消当前礼物的连击标志，并通知列表适配器。
 */
internal class CancelComboAnimJob(
    private val owner: GiftPanelLeaf,
    private val leafModel: GiftPanelLeafViewModel
) {

    fun run() {
        TraceLogger.begin("GiftPanelLeafV2@f893.cancelComboAnim\$1\$1")
        // If the view model, its LiveData or the current list is null, nothing changes; only the
        // trace is closed.
        owner.giftPanelViewModel?.itemsLiveData?.value?.let { list ->
            val result = (list.withIndex()
                .firstOrNull { it.value?.sortKey == leafModel.cachedGiftIdState.value && it.value?.inCombo == true })
                ?.let { it.index to it.value } ?: (null to null)
            // No match yields (null to null), so the update below is skipped.
            val first = result.first
            val second = result.second
            if (first != null && second != null) {
                list[first]?.comboCancelled = true

                list[first]?.inCombo = false
                owner.adapter?.notifyComboCancelled(first, second, owner.recyclerView)
            }
        }
        TraceLogger.end("GiftPanelLeafV2@f893.cancelComboAnim\$1\$1")
    }
}
