/*
 * Runs one delayed auto-suggest request for AutoCompleteListItem. It waits 200 ms, drops the
 * request if the view's text (after b0.LJLJI) no longer equals the text it was started with, then
 * fetches topics through the item's repository.
 */
package app.ui

import X._03am
import android.widget.TextView
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi
import kotlin.jvm.internal.AwS454S0200000_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import kotlin.text.b0

class AutoCompleteRequestCoroutine(
    private val text: String,
    private val view: TextView,
    private val item: AutoCompleteListItem
) {
    suspend fun requestAndShow() {
        AfterDinnerModule.beginTrace("AddYoursEditAutoCompleteListItem@4904.requestAutoCompleteOptionsAndShow$1")
        _03am.delayMillis(200L)
        val currentText =
            b0.LJLJI(view.getText().toString()).toString()
        // The trace must be ended on this early return, because the endTrace at the bottom is not
        // reached.
        if (text != currentText) {
            AfterDinnerModule.endTrace("AddYoursEditAutoCompleteListItem@4904.requestAutoCompleteOptionsAndShow$1")
            return
        }
        val apiInstance: AddYoursStickerTopicRepoApi?
        if (item.lazyInitMode < 0) {
            apiInstance = item.topicRepoLazy!!.getValue() as AddYoursStickerTopicRepoApi?
        } else {
            // A null result is stored as well, so the lookup is repeated on a later request.
            var cachedRepo = item.topicRepo
            if (cachedRepo == null) {
                cachedRepo = item.dataHost.editCallbacks?.getTopicRepoApi()
                item.topicRepo = cachedRepo
            }
            apiInstance = cachedRepo
        }
        // With no repository, nothing is fetched, but the trace is still ended.
        apiInstance?.fetchAutoSuggestTopics(
            text,
            AwS531S0100000_28_I1(item, 816),
            AwS454S0200000_28_I1(view, item, 10)
        )
        AfterDinnerModule.endTrace("AddYoursEditAutoCompleteListItem@4904.requestAutoCompleteOptionsAndShow$1")
    }
}
