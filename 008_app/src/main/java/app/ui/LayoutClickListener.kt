/*
 * Debounces clicks on a ConstraintLayout item. The layout's hash code keys
 * ClickRecordStore.pendingClicks, LayoutResetTask is posted on the layout's handler after delay,
 * and liveData's listener gets itemData.itemId.
 */
package app.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

internal class LayoutClickListener(
    private val layout: ConstraintLayout,
    private val delay: Long,
    private val liveData: StickerEditLiveData,
    private val itemData: LayoutItem,
    position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewHash = layout.hashCode()

        if (ClickRecordStore.pendingClicks[viewHash] == null ||
            ClickRecordStore.pendingClicks[viewHash] == false) {
            // The flag is set before posting, so a second tap within the window sees true and does
            // nothing.
            ClickRecordStore.pendingClicks[viewHash] = true

            // 延迟执行重置任务
            HandlerHelper.postDelayed(delay, layout.handler, LayoutResetTask(viewHash))

            liveData.listener?.onItemClick(itemData.itemId)
        }
    }

}
