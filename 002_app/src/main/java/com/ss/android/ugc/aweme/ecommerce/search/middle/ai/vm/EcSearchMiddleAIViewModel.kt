/*
 * Keeps the AI search history as a HistoryState in memory and saves it asynchronously after each
 * added word. The stored setting value decides how the state is created: when negative, a lazy
 * instance is used; otherwise one is created on the first getHistoryState call and reused.
 */
package com.ss.android.ugc.aweme.ecommerce.search.middle.ai.vm

import app.ui.EcSearchAIHistorySetting
import app.ui.HistoryState
import app.ui.Job
import app.ui.launch
import androidx.lifecycle.ViewModel
import com.ss.android.ugc.aweme.ecommerce.search.middle.ai.bean.EcSearchAIHistoryWord

class EcSearchMiddleAIViewModel : ViewModel() {

    private var historyState: HistoryState? = null
    var job: Job? = null
    private val historyStoreMode = EcSearchAIHistorySetting.value
    private val lazyHistoryState: Lazy<HistoryState>? = if (historyStoreMode < 0) lazy { HistoryState() } else null

    fun getHistoryState(): HistoryState {
        return if (historyStoreMode < 0) lazyHistoryState!!.value else {
            val state = historyState ?: HistoryState()
            historyState = state
            state
        }
    }

    /**
     * Moves the word to the front, dropping any earlier entry with the same text, and keeps at
     * most 20 entries. For example, [a, b, c] plus b gives [b, a, c]. The save runs after the new
     * list is assigned, and the list is returned immediately.
     */
    fun addHistoryWord(word: String): List<EcSearchAIHistoryWord> {
        val historyState = getHistoryState()
        return historyState.apply {
            val bean = EcSearchAIHistoryWord(word)
            words = (words.toMutableList()).apply {
                removeAll { it.word == bean.word }
                add(0, bean)
            }.take(20)
            //内存缓存，异步存储本地(覆盖之前的)
            scope.launch { save() }
        }.words
    }
}
