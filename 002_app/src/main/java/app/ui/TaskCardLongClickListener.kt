/*
 * Handles a long press on a task card. The menu click handler gets the first chance with the task
 * id. Only when it declines and long press is enabled does the long-press handler receive the
 * item.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.ai.canvas.lui.messagelist.DmCanvasTaskCardCell

class TaskCardLongClickListener(
    private val cell: DmCanvasTaskCardCell,
    private val longPressEnabled: Boolean,
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        // A null item leaves the press unhandled.
        val item = cell.item as TaskCardItem? ?: return false

        if (cell.menuVm.clickHandler?.invoke(item.taskId, cell.itemView) == true) return true

        if (!longPressEnabled) return false

        val longPressVm = cell.menuVm.longPressHandler ?: return false
        longPressVm.invoke(cell.itemView, item)
        return true
    }
}
