/*
 * Keeps the message list's bottom padding in step with the share popup's height, so the last real
 * message stays visible above the popup. It also holds helpers for the multi-select view model:
 * joining uuids, building share JSON and clearing bitmap caches. showSharePopup dismisses any
 * previous popup, then builds and shows a new one. After the popup's content view is posted, it
 * stores weak references to the list and the popup, the list's original padding and two layout
 * listeners, then calls updatePadding. clearPopupState undoes all of that. All state lives in this
 * singleton, so only one popup and one list are tracked at a time.
 */
package app.ui

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import java.lang.ref.WeakReference
import org.json.JSONArray
import org.json.JSONObject

/**
 * 分享弹窗工具类
 *
 * 封装弹窗管理、RecyclerView 动态 padding、工具方法等通用逻辑。
 */
object SharePopupUtils {

    // ==================== 动态 Padding 管理 ====================

    /**
     * RecyclerView 原始的 paddingBottom，补偿时在其基础上叠加弹窗高度（单位：px）
     */
    var savedPaddingBottom = 0

    /** 上次记录的弹窗内容高度，用于判断高度变化 */
    var lastPopupHeight = 0

    /** 当前绑定的 RecyclerView 引用 */
    var recyclerRef: WeakReference<RecyclerView>? = null

    /** 当前的 PopupWindow 引用 */
    var popupRef: WeakReference<SharePopupWindow>? = null

    /** 监听弹窗内容区的 layout 变化 */
    var contentLayoutListener: ContentLayoutChangeListener? = null

    /** 监听 RecyclerView 的 layout 变化 */
    var recyclerLayoutListener: RecyclerLayoutChangeListener? = null

    /** 单例弹窗实例 */
    var sharePopup: SharePopupWindow? = null

    /**
     * 根据弹窗内容高度动态更新 RecyclerView 的 paddingBottom，
     * 使最后一条消息不被弹窗遮挡。
     */
    fun updatePadding() {
        // Both references are weak, so a list or popup that has been collected ends the update
        // quietly.
        val recyclerView = recyclerRef?.get() ?: return
        val popup = popupRef?.get() ?: return

        // 弹窗已关闭则不处理
        if (!popup.isShowing) return

        val contentView = popup.contentView ?: return
        val currentHeight = contentView.height
        // A height of zero or less means the content has not been laid out yet, so the padding is
        // left alone until a later call.
        if (currentHeight <= 0) return

        // 在原始 paddingBottom 的基础上加上弹窗高度
        val desiredPadding = savedPaddingBottom + currentHeight
        // Example: the saved padding is 24 and the popup's first height is 300 while
        // lastPopupHeight is 0, so the desired padding is 324 and heightDiff is 300.
        val heightDiff = currentHeight - lastPopupHeight

        // 高度未变且 padding 已是期望值：仅把最后一项滚入可视区域
        if (heightDiff == 0 && recyclerView.paddingBottom == desiredPadding) {
            scrollLastItemIntoView(recyclerView, currentHeight)
            return
        }

        // This only applies when the popup grew and the list cannot scroll further down, meaning
        // it is already at its end.
        val canScrollLess = heightDiff > 0 && !recyclerView.canScrollVertically(1)
        var shouldFullScroll = false
        if (canScrollLess) {
            val lastItemView = findLastItemView(recyclerView)
            // Example: the list is 1000 tall and the popup 300, so the visible bottom is 700. A
            // last item ending at 750, or no last item found, scrolls the whole content up by
            // heightDiff.
            if (lastItemView == null ||
                lastItemView.bottom > recyclerView.height - currentHeight
            ) {
                shouldFullScroll = true
            }
        }

        // This is stored before the parent check, so a detached list still advances the recorded
        // height.
        lastPopupHeight = currentHeight

        // RecyclerView 已脱离视图树时不再更新 padding
        if (recyclerView.parent == null) return

        // The padding is derived from the saved original each time, so repeated calls replace the
        // compensation instead of stacking it.
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            recyclerView.paddingTop,
            recyclerView.paddingRight,
            desiredPadding
        )

        // Both scrolls are posted so they run after the layout pass that setPadding requests.
        if (shouldFullScroll) {
            // 最后一项被遮挡：按弹窗增高的部分整体上滚
            HandlerHook.viewPost(recyclerView, Runnable { recyclerView.scrollBy(0, heightDiff) })
        } else {
            HandlerHook.viewPost(recyclerView, Runnable { scrollLastItemIntoView(recyclerView, currentHeight) })
        }
    }

    /**
     * 查找最后一个真实 item（不含 footer）对应的 View。
     */
    fun findLastItemView(recyclerView: RecyclerView): View? {
        // Footers are only counted when the list is a PowerListView; any other RecyclerView is
        // treated as having none.
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        val footerCount = if (recyclerView is PowerListView) recyclerView.footerCount else 0
        // 除去尾部 footer 后最后一个 item 的位置
        val realCount = itemCount - 1 - footerCount
        // Example: 5 adapter items with 1 footer gives position 3. An empty adapter gives -1 and
        // returns null.
        if (realCount < 0) return null
        val holder = recyclerView.findViewHolderForAdapterPosition(realCount)
        // A holder exists only if that position is currently laid out; otherwise the method falls
        // back to the last visible position.
        holder?.itemView?.let { return it }
        val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return null
        var last = lm.findLastVisibleItemPosition()
        // Clamps the last visible position down so footer rows are skipped. A NO_POSITION result
        // of -1 stays negative and yields null.
        while (last > realCount) last--
        if (last < 0) return null
        return recyclerView.findViewHolderForAdapterPosition(last)?.itemView
    }

    /**
     * 取所有选中消息的非空 uuid：多个时用 `,` 拼接，仅一个时直接返回，没有时返回 [fallback]。
     */
    fun joinUuids(actionsVM: TakoMultipleSelectVM?, fallback: String?): String? {
        // Empty uuids are dropped first. Example: "a", "" and "b" give "a,b"; only "a" gives "a";
        // no selection or a null view model gives fallback.
        val messages = actionsVM?.getSelectedMessages()
        val uuids = messages?.mapNotNull { it.message.uuid.takeIf { u -> u.isNotEmpty() } } ?: emptyList()
        return when {
            uuids.size > 1 -> uuids.joinToString(",")
            uuids.size == 1 -> uuids.first()
            else -> fallback
        }
    }

    /**
     * 清理 Bitmap 缓存：仍有加载中的任务时只清空映射表，否则先回收未回收的 Bitmap 再清空。
     */
    fun clearBitmapCache(actionsVM: TakoMultipleSelectVM) {
        // Only while loads are still pending are entries dropped without recycling their bitmaps.
        val stillLoading = actionsVM.loadingCount.get() > 0
        if (stillLoading) {
            actionsVM.bitmapCache?.clear()
        } else {
            actionsVM.bitmapCache?.forEach { (_, pair) ->
                val bitmap = pair.second
                if (!bitmap.isRecycled) ViewUtils.recycleBitmap(bitmap)
            }
            actionsVM.bitmapCache?.clear()
        }
        // extraCache is emptied in both branches.
        actionsVM.extraCache.clear()
    }


    /**
     * Returns null when nothing is selected. Otherwise it builds two parallel arrays in selection
     * order, so index i of the id list matches index i of the text list. Each text loses its
     * leading blank lines, and a missing text becomes "".
     */
    fun buildShareContentJson(actionsVM: TakoMultipleSelectVM?): String? {
        val selected = actionsVM?.getSelectedMessages() ?: emptyList()
        if (selected.isEmpty()) return null
        val messageIdArray = JSONArray()
        val textArray = JSONArray()
        selected.forEach { msg ->
            messageIdArray.put(msg.message.uuid)
            textArray.put(msg.message.mixFeed()?.text?.replace(blankLinePattern, "") ?: "")
        }
        val result = JSONObject().apply {
            put("share_message_id_list", messageIdArray)
            put("share_message_content_list", textArray)
        }
        return ViewUtils.jsonToString(result)
    }

    /** 开头空行正则，预编译复用 */
    val blankLinePattern = "^\\s*\\n+".toRegex(RegexOption.MULTILINE)

    /**
     * 清理弹窗状态：移除监听器、清空引用、恢复 RecyclerView 的 paddingBottom。
     */
    fun clearPopupState() {
        // Both views are read before the references are cleared below. Each listener is removed
        // only from a view that is still reachable.
        val recyclerView = recyclerRef?.get()
        val contentView = popupRef?.get()?.contentView
        contentLayoutListener?.let { listener ->
            contentView?.removeOnLayoutChangeListener(listener)
        }
        val recyclerListener = recyclerLayoutListener
        if (recyclerListener != null && recyclerView != null) {
            recyclerView.removeOnLayoutChangeListener(recyclerListener)
        }
        contentLayoutListener = null
        recyclerLayoutListener = null
        popupRef = null
        // 恢复补偿的 padding（仅当确实应用过补偿时）
        if (lastPopupHeight > 0 && recyclerView != null) {
            // The padding is restored only when updatePadding actually recorded a popup height.
            recyclerView.setPadding(
                recyclerView.paddingLeft,
                recyclerView.paddingTop,
                recyclerView.paddingRight,
                savedPaddingBottom
            )
        }
        // Resetting these three lets the next popup start from a fresh original padding.
        recyclerRef = null
        lastPopupHeight = 0
        savedPaddingBottom = 0
    }

    /**
     * 滚动 RecyclerView 使最后一个 item 的底部对齐到弹窗上方的可视区域底部。
     */
    fun scrollLastItemIntoView(recyclerView: RecyclerView, currentHeight: Int) {
        // Example: the list is 1000 tall and the popup 300, so the visible bottom is 700. An item
        // ending at 760 scrolls by 60; one ending at 650 does not scroll.
        val repView = findLastItemView(recyclerView) ?: return
        val itemBottom = repView.bottom
        val visibleBottom = recyclerView.height - currentHeight
        val overflow = itemBottom - visibleBottom
        if (overflow > 0) recyclerView.scrollBy(0, overflow)
    }

    // ==================== 弹窗构造 ====================

    /**
     * 构造分享弹窗并显示在 [anchorView] 底部，随后绑定消息列表以动态调整其底部 padding。
     */
    fun showSharePopup(
        anchorView: View,
        isDarkTheme: Boolean,
        recorderPkg: String,
        perceptionPkg: String,
        userId: Long,
        sourceId: Long?,
        scope: AbilityHost?,
        url: String,
        shareUrlTemplate: String,
        defaultPerceptionShareKOLabel: String,
        defaultPerceptionShareMessageLabel: String,
        entryId: Int?
    ) {
        // Each ability lookup can yield null. The chained calls then give null, an empty map, or
        // the "full_screen" default for the screen type.
        val multiSelectAbility =
            AbilityLocator.findAbility(scope, TakoChatUIAbility::class.java, null)
                ?.multipleSelectVM()
        val contextData =
            AbilityLocator.findAbility(scope, ITakoContextAbility::class.java, null)?.commonParams ?: emptyMap()
        val cardAbility =
            AbilityLocator.findAbility(scope, TakoCardAbility::class.java, null)
        val messageAbility =
            AbilityLocator.findAbility(scope, IMessageAbility::class.java, null)
        val pageType =
            AbilityLocator.findAbility(scope, ITakoScreenTypeAbility::class.java, null)
                ?.screenType() ?: "full_screen"

        // 复用前先关闭已有弹窗并清理 bitmap 缓存
        sharePopup?.let {
            // The previous instance is dismissed before the single sharePopup reference is
            // replaced.
            it.dismiss()
            multiSelectAbility?.let { vm -> clearBitmapCache(vm) }
        }

        val popup = SharePopupWindow(
            anchorView.context,
            {
                // This configure lambda runs inside SharePopupWindow's init. It installs the
                // dismiss hook that clears the bitmap cache.
                callbacks.onDismiss = {
                    multiSelectAbility?.let { vm -> clearBitmapCache(vm) }
                }
            },
            isDarkTheme
        )
        sharePopup = popup
        // When the anchor is detached, the popup is created and stored but not shown.
        // updatePadding then returns early because isShowing is false.
        if (anchorView.parent != null) {
            popup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0)
            PopupMonitorServiceImpl.monitorPopup(popup)
            PopupShowTracker.onPopupShown()
        }
        val messageList = AbilityLocator.findAbility(scope, TakoChatUIAbility::class.java, null)?.messageListView()

        // 弹窗内容布局完成后绑定消息列表，并监听布局变化以更新 padding
        popup.contentView?.let { view ->
            HandlerHook.viewPost(view, Runnable {
                // Without a message list, no references, listeners or padding compensation are set
                // up.
                if (messageList == null) return@Runnable

                recyclerRef = WeakReference(messageList)
                popupRef = WeakReference(popup)
                // The padding is captured before any compensation is applied, so clearPopupState
                // can restore this value.
                savedPaddingBottom = messageList.paddingBottom

                val contentListener = ContentLayoutChangeListener()
                contentLayoutListener = contentListener
                view.addOnLayoutChangeListener(contentListener)

                val recyclerListener = RecyclerLayoutChangeListener()
                recyclerLayoutListener = recyclerListener
                messageList.addOnLayoutChangeListener(recyclerListener)

                // The first update runs here, once the content view has been posted and the
                // listeners are registered.
                updatePadding()
            })
        }
    }


}
