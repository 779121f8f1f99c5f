/*
 * Handles delete, copy and edit for one item on a NoticeBoardDialogV3 page, with the same flow as
 * the dialog version. Actions go through the owner's drawProxy, and removal uses parentView. The
 * list to refresh is listView, and input mode is written to stateLiveData. After a delete leaves
 * the page empty, a new item is built from the current slot and selected.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.tools.MultiCanvasUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker

class ItemActionsOfPage(
    val item: ItemConfig,
    val owner: NoticeBoardDialogV3,
) : ItemActions {

    override fun delete() {
        owner.drawProxy.dispatchAction(ItemOperation.DELETE, item, null)

        val layout = owner.parentView
        if (layout != null) {
            val itemView = item.view
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(layout, itemView)
            layout.removeView(itemView)
        }
        owner.items.remove(item)
        owner.selectItem(null)

        // Add a new default track if needed
        if (owner.items.isEmpty()) {
            // With no current slot nothing is recreated and the page stays empty.
            owner.drawProxy.currentSlot()?.let { slot ->
                val itemList = owner.items
                val selected = owner.createItemView(slot)
                owner.selectItem(selected)
                itemList.add(selected)
                owner.pendingAction = null
                MultiCanvasUtils.getNoticeBoardFontLoader()?.fitFontSize(owner.stickerView, "")
                owner.listView?.let { view ->
                    view.scrollToPosition(0)
                    // Posting the adapter refresh lets the scroll to position 0 happen first.
                    HandlerHook.viewPost(view, Runnable { view.adapter?.notifyDataSetChanged() })
                }
            }
        }

        owner.stateLiveData.value = InputMode.NORMAL
    }

    override fun copy() {
        // All item views are hidden, not only the copied one, before COPY is dispatched.
        for (it in owner.items) run {
            it.view.setState(ViewState.INVISIBLE)
        }
        owner.drawProxy.dispatchAction(ItemOperation.COPY, item) {}
    }

    override fun edit() {
        owner.selectItem(item)
        owner.stateLiveData.value = InputMode.INPUT
    }
}
