/*
 * Holds the history sheet's state and its current loading session, which is made up of the source,
 * the root conversation id and the load job. The fragment sets all three directly, and
 * clearSession tears them down. Events reach the view through a shared flow, and a companion
 * function recomputes which item is selected.
 */
package com.ss.android.ugc.aweme.im.ai.canvas.history

import app.ui.CardState5
import common.HistoryConversationItem
import app.ui.SessionTelemetry
import app.ui.TestableRegistryProvider

import com.bytedance.assem.arch.viewModel.AssemViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * 历史对话 Sheet ViewModel。
 *
 * - 事件流见 [eventFlow]，供 View 订阅。
 */
class AiCanvasHistoryVM : AssemViewModel<CardState5>() {

    override fun defaultState(): CardState5 = CardState5(0)

    var conversationSource: HistoryConversationSource? = null
    var conversationId: String? = null
    var sourceJob: Job? = null
    /**
     * Up to four emissions can be buffered for slow subscribers before emit suspends.
     */
    val eventChannel = MutableSharedFlow<Any>(extraBufferCapacity = 4)
    /** 事件流，View 可订阅。 */
    val eventFlow: SharedFlow<Any> = eventChannel.asSharedFlow()

    val pendingUpdates = SessionTelemetry()

    /**
     * The job is cancelled before the source is disposed, so loading stops first. A repeated call
     * does nothing more because every step is null-checked.
     */
    fun clearSession() {
        sourceJob?.cancel(null)
        sourceJob = null
        conversationSource?.dispose()
        conversationSource = null
        conversationId = null
    }

    override fun onCleared() {
        TestableRegistryProvider.getRegistry()?.registerTestableViewModels()
        // The session is cleared before super.onCleared so that the load job and source end with
        // the view model.
        clearSession()
        super.onCleared()
    }

    override fun onPrepared() {
        super.onPrepared()
        TestableRegistryProvider.getRegistry()?.unregisterTestableViewModels()
    }

    companion object {
        /**
         * 纯函数。
         *
         * - null/blank → 全部 selected=false。
         * - 匹配 id → selected=true，其余 false。
         */
        @JvmStatic
        fun applyQueryFilter(
            query: String?,
            state: List<HistoryConversationItem>,
        ): List<HistoryConversationItem> {
            // Returns items unchanged when they already match the target flag. For example, query
            // "b" over a(selected) and b gives a unselected and b selected.
            if (query.isNullOrBlank()) {
                return state.map { item ->
                    if (item.selected) item.copy(selected = false) else item
                }
            }
            return state.map { item ->
                val shouldSelect = item.id == query
                if (item.selected != shouldSelect) item.copy(selected = shouldSelect) else item
            }
        }
    }

    init {
        // Observation runs in the view model's scope for as long as that scope lives.
        assemVMScope.launch { pendingUpdates.observe(this@AiCanvasHistoryVM) }
    }
}
