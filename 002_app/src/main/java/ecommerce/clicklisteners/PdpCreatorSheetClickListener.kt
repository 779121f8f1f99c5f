/*
 * Routes view clicks to one of seven static handlers picked by `kind`, with `target` holding the
 * object each handler casts and acts on. Kind 0 passes the selected item of a SelectableItemHolder
 * to its selection listener, kinds 1 to 3 drive a PdpCreatorSheetWidget, and kinds 4 to 6 drive a
 * SeaPdpCreatorSheetWidget. Button and secondary handlers first expand a collapsed sheet and then
 * call toggleSheet with a callback, while dismiss handlers call toggleSheet with null. `kind` must
 * match the type of `target`, because each handler casts `target` without checking it.
 */
package ecommerce.clicklisteners

import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpCreatorSheetWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.creatorsheet.PdpCreatorSheetWidget
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS541S0100000_38_I1
import app.ui.CreatorSheetTag
import app.ui.DebouncedClickListener3
import app.ui.ItemSelectionListener
import app.ui.SelectableItem10
import app.ui.SelectableItemHolder

// One listener class shared by several click handlers; `kind` selects which one runs.
open class PdpCreatorSheetClickListener(
    target: Any,
    val kind: Int
) : DebouncedClickListener3(700L) {
    /**
     * Mutable, and handlers read it only when a click arrives, so assigning a new object redirects
     * all later clicks without building a new listener.
     */
    var target: Any

    init {
        this.target = target
    }

    /**
     * Final, so subclasses cannot change the routing. Kinds outside 0 to 6 fall back to the
     * superclass onClick; for example, kind 4 calls onSeaCreatorSheetButtonClick.
     */
    final override fun onClick(v: View?) {
        when (kind) {
            0 -> handleItemClick(this, v)
            1 -> onCreatorSheetButtonClick(this, v)
            2 -> onCreatorSheetSecondaryClick(this, v)
            3 -> onCreatorSheetDismissClick(this, v)
            4 -> onSeaCreatorSheetButtonClick(this, v)
            5 -> onSeaCreatorSheetSecondaryClick(this, v)
            6 -> onSeaCreatorSheetDismissClick(this, v)
            else -> super.onClick(v)
        }
    }

    companion object {
        fun handleItemClick(clickListener: PdpCreatorSheetClickListener, view: View?) {
            if (view == null) return
            val holder = clickListener.target as SelectableItemHolder
            val items: Array<SelectableItem10> = holder.items
            // The same index is used for both `items` and `itemList`, so the two collections must
            // stay aligned entry by entry.
            val selectedIndex = holder.selectedIndex
            // Returns without telling the listener when the selected entry is not selectable, so
            // clicking a disabled choice does nothing.
            if (!items[selectedIndex].selectable) return
            val listener: ItemSelectionListener? = holder.itemListener
            if (listener == null) return
            // Reports the selected item and its index together. The index is read from `target`
            // again, which gives the same value as `selectedIndex` above.
            listener.onItemSelected(view, ListProtector.get(holder.itemList, selectedIndex), (clickListener.target as SelectableItemHolder).selectedIndex)
        }

        fun onCreatorSheetButtonClick(clickListener: PdpCreatorSheetClickListener, view: View?) {
            if (view == null) return
            val widget = clickListener.target as PdpCreatorSheetWidget
            // Expand the sheet (3) when both the widget and its behavior are collapsed (4).
            if (widget.sheetState == 4 && widget.sheetBehavior.getState() == 4) {
                // In every button and secondary handler, this expansion step runs before
                // toggleSheet.
                widget.getViewModel().setSheetState(3)
            }
            // Whether `pendingToggle` is null decides which callback type is built. The button and
            // secondary handlers differ only in the integer passed: 1324 or 675 here, and 1325 or
            // 676 in the secondary handler.
            val pending = widget.pendingToggle
            if (pending == null) {
                widget.toggleSheet(AwS537S0100000_34_I1(widget, 1324))
            } else {
                widget.toggleSheet(AwS541S0100000_38_I1(widget, 675))
            }
        }

        fun onCreatorSheetSecondaryClick(clickListener: PdpCreatorSheetClickListener, view: View?) {
            if (view == null) return
            val widget = clickListener.target as PdpCreatorSheetWidget
            if (widget.sheetState == 4 && widget.sheetBehavior.getState() == 4) {
                widget.getViewModel().setSheetState(3)
            }
            val pending = widget.pendingToggle
            if (pending == null) {
                widget.toggleSheet(AwS537S0100000_34_I1(widget, 1325))
            } else {
                widget.toggleSheet(AwS541S0100000_38_I1(widget, 676))
            }
        }

        fun onCreatorSheetDismissClick(clickListener: PdpCreatorSheetClickListener, view: View?) {
            if (view == null) return
            val widget = clickListener.target as PdpCreatorSheetWidget
            val tag: CreatorSheetTag = PdpCreatorSheetWidget.emptyCallback
            // Passes no callback at all, unlike the button and secondary paths.
            widget.toggleSheet(null)
        }

        fun onSeaCreatorSheetButtonClick(clickListener: PdpCreatorSheetClickListener, view: View?) {
            if (view == null) return
            val widget = clickListener.target as SeaPdpCreatorSheetWidget
            if (widget.sheetState == 4 && widget.sheetBehavior.getState() == 4) {
                widget.getViewModel().setSheetState(3)
            }
            // Unlike the handlers for the other widget, the callback choice here depends on
            // `creatorModule`, not `pendingToggle`. The integers are 1373 or 692 here and 1374 or
            // 693 in the secondary handler.
            val module = widget.creatorModule
            if (module == null) {
                widget.toggleSheet(AwS537S0100000_34_I1(widget, 1373))
            } else {
                widget.toggleSheet(AwS541S0100000_38_I1(widget, 692))
            }
        }

        fun onSeaCreatorSheetSecondaryClick(clickListener: PdpCreatorSheetClickListener, view: View?) {
            if (view == null) return
            val widget = clickListener.target as SeaPdpCreatorSheetWidget
            if (widget.sheetState == 4 && widget.sheetBehavior.getState() == 4) {
                widget.getViewModel().setSheetState(3)
            }
            val module = widget.creatorModule
            if (module == null) {
                widget.toggleSheet(AwS537S0100000_34_I1(widget, 1374))
            } else {
                widget.toggleSheet(AwS541S0100000_38_I1(widget, 693))
            }
        }

        fun onSeaCreatorSheetDismissClick(clickListener: PdpCreatorSheetClickListener, view: View?) {
            if (view == null) return
            val widget = clickListener.target as SeaPdpCreatorSheetWidget
            val index = SeaPdpCreatorSheetWidget.dismissIndex
            // Toggles with a null callback, the same as the dismiss handler for the other widget.
            widget.toggleSheet(null)
        }
    }
}
