/*
 * Forwards a click on one item view to liveData's listener as itemData.itemId, but only while
 * ClickRecordStore.pendingClicks does not hold true for that view's hash code.
 */
package app.ui

import android.view.View

/**
 * 防抖点击监听器（全局共享 ClickRecordStore）
 */
internal class DebouncedClickListener11(
    private val view: View,
    private val delay: Long,
    private val liveData: StickerEditLiveData,
    private val itemData: ClickItem,
    position: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewHash = view.hashCode()

        // A missing or false entry means no click is pending. The key is the hash of the
        // constructor's view, not of the clicked v.
        if (ClickRecordStore.pendingClicks[viewHash] == null ||
            ClickRecordStore.pendingClicks[viewHash] == false) {
            ClickRecordStore.pendingClicks[viewHash] = true

            // 延迟执行重置任务
            HandlerHelper.postDelayed(delay, view.handler, ClickResetTask(viewHash))

            liveData.listener?.onItemClick(itemData.itemId)
        }
    }
}
