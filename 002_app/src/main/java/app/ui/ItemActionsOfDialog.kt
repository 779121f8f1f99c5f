/*
 * Handles delete, copy and edit for one item in a NoticeBoardDialog. Each action reports to the
 * owner's action handler, then updates the owner's item list, selection and input mode. Delete
 * also removes the item's view from the gesture layout. If that leaves no items and a current slot
 * exists, it adds a new selected item and refreshes the preview list.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.tools.MultiCanvasUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker

// region Item actions
class ItemActionsOfDialog(
    val item: ItemConfig,
    val owner: NoticeBoardDialog,
) : ItemActions {

    override fun delete() {
        owner.actionHandler.dispatch(ItemOperation.DELETE, item, null)

        // Detach the item's view from the layout
        val layout = owner.gestureLayout
        if (layout != null) {
            val itemView = item.view
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(layout, itemView)
            layout.removeView(itemView)
        }
        owner.items.remove(item)
        owner.selectItem(null)

        // Create a fresh item if none remain
        if (owner.items.isEmpty()) {
            // When currentSlot() returns null the item list stays empty, but the input mode is
            // still reset below.
            owner.actionHandler.currentSlot()?.let { slot ->
                val allItems = owner.items
                val placeholder = owner.buildNewItem(slot)
                owner.selectItem(placeholder)
                allItems.add(placeholder)
                owner.pendingAction = null
                MultiCanvasUtils.getNoticeBoardFontLoader()?.fitFontSize(owner.stickerView, "")
                owner.previewView?.let { view ->
                    view.scrollToPosition(0)
                    // The refresh is posted to the view so it runs on a later pass, after the
                    // scroll to the first position.
                    HandlerHook.viewPost(view, Runnable { view.adapter?.notifyDataSetChanged() })
                }
            }
        }

        owner.inputMode.value = InputMode.NORMAL
    }

    override fun copy() {
        // Copy hides every item's view, this one included, before dispatching COPY with an empty
        // callback.
        for (it in owner.items) {
            it.view.setState(ViewState.INVISIBLE)
        }
        owner.actionHandler.dispatch(ItemOperation.COPY, item) {}
    }

    override fun edit() {
        owner.selectItem(item)
        owner.inputMode.value = InputMode.INPUT
    }
}
// endregion
