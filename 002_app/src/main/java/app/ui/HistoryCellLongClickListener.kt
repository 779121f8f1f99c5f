/*
 * Handles a long press on a history conversation cell: it highlights the row, then shows a popup
 * with a single delete item near the touch point. The new PopupHolder is stored on the cell so the
 * next press can close its menu, and dismissing the popup calls back into the cell with that
 * holder and the anchor provider.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.im.ai.canvas.history.HistoryConversationCell

import java.util.Collections

import online.lihon.tiktok.R

class HistoryCellLongClickListener(
    val cell: HistoryConversationCell,
    val anchor: AnchorProvider,
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val cell = cell
        val anchor = anchor
        // Closes and clears the menu from an earlier long press so it does not stay open beside
        // the new one.
        cell.popupHolder?.let { previous ->
            previous.popup?.dismiss()
            previous.popup = null
        }
        cell.backgroundApplied = true
        cell.itemView.isPressed = true
        // resetPressState is handed to HandlerHook.viewPost with the item view instead of running
        // now, so the pressed state set above shows first.
        HandlerHook.viewPost(cell.itemView, cell::resetPressState)
        val itemView = cell.itemView
        itemView.setBackgroundColor(
            ThemeColorResolver.resolveAttrColor(R.attr.a06, itemView.context) ?: 0,
        )

        val anchorLoc = IntArray(2)
        cell.progressAlshainkView.value.getLocationInWindow(anchorLoc)
        // Starts as the top of the progress view in window coordinates and is replaced by
        // anchorBottom only when the menu goes below.
        var anchorY = anchorLoc[1]

        val hostView = if (cell.actionContainer.visibility == View.VISIBLE) {
            cell.actionContainer
        } else {
            cell.progressAlshainkView.value
        }
        val hostLoc = IntArray(2)
        hostView.getLocationInWindow(hostLoc)
        val anchorBottom = hostLoc[1] + hostView.height

        val context = cell.itemView.context
        val popupHolder = PopupHolder(context)
        cell.popupHolder = popupHolder
        val popupHost = cell.itemView
        val touchX = cell.lastTouchX
        val delete = { cell.deleteConversation(anchor) }
        val dismiss = { cell.onPopupDismissed(popupHolder, anchor) }

        if (popupHost.isAttachedToWindow && popupHost.windowToken != null) {
            popupHolder.popup?.dismiss()
            popupHolder.popup = null
            val deleteItem = PopupMenuItem(context.getString(2131831447), { delete() }, R.raw.icon_trash_bin)
            val itemLoc = IntArray(2)
            popupHost.getLocationInWindow(itemLoc)
            // Treats lastTouchX as an offset from the item's left edge, so the menu lines up with
            // the finger.
            val anchorX = itemLoc[0] + touchX.toInt()
            val visibleFrame = Rect()
            popupHost.getWindowVisibleDisplayFrame(visibleFrame)
            val showBelow: Boolean
            val direction: PopupDirection
            // 下方放得下菜单时贴着卡片底部展示，否则展示在上方
            if (PixelUtils.toPixelSize(DimenUtils.dpToPx(80)) + anchorBottom <= visibleFrame.height()) {
                showBelow = true
                direction = PopupDirection.BOTTOM
                anchorY = anchorBottom
            } else {
                showBelow = false
                direction = PopupDirection.TOP
            }
            val offsetY = if (showBelow) {
                -PixelUtils.toPixelSize(DimenUtils.dpToPx(4))
            } else {
                PixelUtils.toPixelSize(DimenUtils.dpToPx(4))
            }
            val builder = PopupMenuBuilder(context)
            builder.setItems(Collections.singletonList(Collections.singletonList(deleteItem)))
            builder.useRootContainer = true
            builder.rootContainer = popupHost.rootView as ViewGroup
            builder.setAnchorPosition(anchorX, anchorY)
            val config = builder.config
            config.direction = direction
            config.offsetY = offsetY
            builder.config.marginPx = PixelUtils.toPixelSize(DimenUtils.dpToPx(8))
            builder.setBackgroundAttr(R.attr.a23)
            builder.config.adjustToScreen = true
            builder.setOnDismissListener { dismiss() }
            val popup = builder.build()
            popup.show()
            popupHolder.popup = popup
            return true
        }
        // With a detached or token-less host no popup is shown, but onPopupDismissed still runs
        // with the new holder; the press is consumed either way.
        dismiss()
        return true
    }
}
