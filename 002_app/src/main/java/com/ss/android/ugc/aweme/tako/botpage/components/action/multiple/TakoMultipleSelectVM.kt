/*
 * Tracks a multi-select over chat messages and the bitmaps rendered for them. updateSelection
 * keeps the selected messages keyed by msgId and pushes the count into selectCount, which
 * subscribeSelectCount watches. cacheBitmap fills a cache keyed by serverSeq; getValidBitmaps
 * reads it, and processSelectedBitmaps hands the result to BitmapSendJob on the main thread.
 * sendMessages sets sentBegin, then runs ShareHelper.sendBatch on the IO dispatcher with a new
 * request id. waitForPendingTasks polls activeJobs until it falls to zero or a timeout passes.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.action.multiple

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.AbilityHost
import app.ui.AlbumResponseLoader
import app.ui.BitmapSendJob
import app.ui.LazyRendererHolder
import app.ui.MultipleSelectState
import app.ui.Renderer
import app.ui.SelectableMessage
import app.ui.StringUtils4
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TakoMultipleSelectVM : AssemViewModel<MultipleSelectState>() {
    /**
     * Null until the first cacheBitmap call, so getValidBitmaps returns an empty list before then;
     * the key is serverSeq and the pair holds whether senderType was 2, plus the bitmap.
     */
    var bitmapCache: MutableMap<Long, Pair<Boolean, Bitmap>>? = null
    /**
     * Keyed by msgId and written only through setPending; a concurrent map, so callers on
     * different threads can add and remove entries.
     */
    private val pendingMessages: ConcurrentHashMap<String, SelectableMessage> = ConcurrentHashMap()
    var viewRefs: MutableMap<SelectableMessage, WeakReference<View>>? = null

    /**
     * Incremented once for each BitmapSendJob that processSelectedBitmaps launches; an empty cache
     * launches no job and leaves it unchanged.
     */
    private val loadingCount = AtomicInteger(0)
    override fun defaultState(): MultipleSelectState = MultipleSelectState(0)

    private val selectionHelper: AlbumResponseLoader = AlbumResponseLoader(this) { }

    // 维护当前选择状态
    private val selectedMessages: MutableMap<String, SelectableMessage> = linkedMapOf()

    /**
     * waitForPendingTasks keeps looping while this stays above zero.
     */
    private val activeJobs = AtomicInteger(0)

    fun resetState(){
        setState { MultipleSelectState(0) }
    }

    // 获取排序后的选择列表
    fun getSelectedMessages(): List<SelectableMessage> {
        // Sorts by serverSeq, so the result follows message order, not click order: picks with seq
        // 9 then 4 come back as 4, 9.
        return selectedMessages.values.sortedWith(compareBy { it.message.serverSeq })
    }

    fun getValidBitmaps(): List<Pair<Boolean, Bitmap>> {
        // toSortedMap orders by serverSeq, so keys 7 and 3 yield the bitmap for 3 first; recycled
        // bitmaps are dropped.
        return bitmapCache?.toSortedMap()?.values?.filter { !it.second.isRecycled } ?: emptyList()
    }

    fun subscribeSelectChanged(onChanged: (Boolean) -> Unit) {
        selectSubscribe(MultipleSelectState::changed) { onChanged(it) }
    }

    /**
     * Looks up by msgId, so another instance carrying the same msgId also counts as selected.
     */
    fun isSelected(item: SelectableMessage): Boolean = selectedMessages[item.message.msgId] != null

    fun sendMessages(additionalParams: Map<String, String>) {
        // A new UUID on each call gives every batch its own request id.
        val requestId = UUID.randomUUID().toString()
        setState { copy(sentBegin = true) }
        viewModelScope.launch(Dispatchers.IO) {
            ShareHelper.sendBatch(
                vm = this@TakoMultipleSelectVM,
                requestId = requestId,
                additionalParams = additionalParams
            )
        }
    }

    fun subscribeSelectCount(onChanged: (Boolean) -> Unit) {
        selectSubscribe(MultipleSelectState::selectCount) { onChanged(it > 0) }
    }

    companion object {
        @JvmField
        val rendererLazy: Lazy<Renderer> = LazyRendererHolder.rendererLazy

        @JvmStatic
        fun getCurrentUserNickname(): String {
            return ServiceManager.get()
                .getService(IAccountService::class.java)
                .getUserService()
                .curUser
                .nickname
                ?: ""
        }
    }

    // 管理PendingTask
    fun setPending(pending: Boolean, item: SelectableMessage) {
        val id = item.message.msgId
        // Null or empty ids are ignored, so such a message can never be marked pending.
        if (StringUtils4.isNotEmpty(id) && id != null) {
            if (!pending) {
                pendingMessages.remove(id)
            } else {
                pendingMessages[id] = item
            }
        }
    }

    // 等待所有任务完成
    suspend fun waitForPendingTasks(timeout: Long) {
        // Checks every 50 ms and returns quietly on timeout without throwing; with a timeout of
        // 200 it makes about five checks before giving up.
        val startTime = System.currentTimeMillis()
        while (
            activeJobs.get() > 0 && System.currentTimeMillis() - startTime <= timeout
        ) {
            delay(50)
        }
    }

    fun updateSelection(
        messages: List<SelectableMessage>,
        isSelected: Boolean,
    ) {
        // Messages without a msgId are skipped; if none remain, the state is not touched.
        val filtered = messages.filter { StringUtils4.isNotEmpty(it.message.msgId) }

        if (filtered.isNotEmpty()) {
            filtered.forEach { task ->
                when {
                    // Re-selecting an id swaps in the new object but keeps its first insertion
                    // position.
                    isSelected -> selectedMessages[task.message.msgId] = task
                    else -> selectedMessages.remove(task.message.msgId)
                }
            }
            // 触发状态更新提交
            setState { copy(selectCount = selectedMessages.size) }
        }
    }

    fun cacheBitmap(bitmap: Bitmap?, item: SelectableMessage) {
        if (bitmapCache == null) {
            bitmapCache = mutableMapOf()
        }
        // A null bitmap removes the entry for this serverSeq, recycles the bitmap it held and
        // records where it was recycled; if there was no entry, nothing happens.
        if (bitmap == null) {
            bitmapCache?.remove(item.message.serverSeq)?.second?.run {
                recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(this)
            }
        } else {
            val messageSender = item.message.sender
            val isBot = messageSender.senderType == 2
            // Replaces any earlier entry for the same serverSeq.
            bitmapCache?.put(item.message.serverSeq, isBot to bitmap)
        }
    }

    fun processSelectedBitmaps(
        abilityHost: AbilityHost,
        onComplete: (Bitmap?) -> Unit,
    ) {
        // Copies the list so later cache changes do not alter what the job receives.
        val bitmaps = ArrayList(getValidBitmaps())
        if (bitmaps.isEmpty()) {
            // With nothing to send, the callback fires at once with null.
            onComplete(null)
            return
        }
        loadingCount.incrementAndGet()
        // This scope is not viewModelScope, so the job is not cancelled when the view model is
        // cleared.
        CoroutineScope(Dispatchers.Main).launch {
            BitmapSendJob(bitmaps, abilityHost, this@TakoMultipleSelectVM, onComplete).invoke()
        }
    }


}
