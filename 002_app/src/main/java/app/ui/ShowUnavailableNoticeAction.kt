/*
 * Puts one unavailable notice at the top of the decoration panel's list, doing nothing when the
 * notice item picked by _038C.LJJJLL already holds an equal notice.
 */
package app.ui

import X._038C
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.decoration.MultiGuestDecorationDialog

private fun MultiGuestDecorationDialog.showUnavailableNotice(notice: DecorationPanelNotice) {
    val currentItem = _038C.LJJJLL(
        panelAdapter().items
            .filterIsInstance<DecorationPanelNoticeItem>()
    ) as DecorationPanelNoticeItem?
    if (currentItem?.notice == notice) {
        return
    }

    val newItem = DecorationPanelNoticeItem(
        notice = notice,
        onClose = {
            hideUnavailableNotice()
        },
    )
    // Other notice items are dropped, so the list keeps only this one.
    val newData = listOf(newItem)
        .plus(panelAdapter().items.filterNot { it is DecorationPanelNoticeItem })
    panelAdapter().updateItems(
        newData,
        { scrollToTop() },
        { refreshPanel() },
    )
}
