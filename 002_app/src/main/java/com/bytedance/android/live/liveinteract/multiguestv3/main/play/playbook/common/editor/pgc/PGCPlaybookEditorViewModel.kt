/*
 * Provides the editor view model for playbook type 2. bindPlaybook installs editorState as the
 * editor model's task state store and registers an observer before delegating to the base binding.
 * It then publishes the service's tag aggregations sorted by id, with each group's tags also
 * sorted by id. onCleared resets the selection LiveData and unregisters that same observer.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc

import android.content.Context
import app.ui.CommonExtensions
import app.ui.EditorState
import app.ui.LazyFactory
import app.ui.LazyValue
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.BasePlaybookEditorViewModel
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.lang.ref.WeakReference
import webcast.data.multi_guest_play.Playbook
import webcast.data.multi_guest_play.PlaybookTagAggregation

class PGCPlaybookEditorViewModel(
    dataChannel: DataChannel,
    playbookService: BasePlaybookService<*>,
    contextRef: WeakReference<Context>
) : BasePlaybookEditorViewModel(dataChannel, playbookService, contextRef) {

    val editorState = EditorState()

    /**
     * The synchronized lazy keeps a single observer instance, which matters because onCleared
     * removes it by reference. All three callbacks are empty.
     */
    val observerKey: LazyValue<EditorObserver> = LazyFactory.createSynchronized {
        object : EditorObserver {
            override fun onTaskStarted(typeId: String?, payload: Any?) {}

            override fun onTaskFinished(
                typeId: String?,
                payload: Any?,
                result: EditorTaskResult?
            ) {
            }

            override fun onTaskFailed(typeId: String?, payload: Any?, error: EditorError?) {}
        }
    }

    /**
     * postValue applies the values later on the main thread, so observers see index 0 and a null
     * playbook after this returns, not during it.
     */
    fun clearLiveData() {
        diContainer.selectedIndex.postValue(0)
        diContainer.selectedPlaybook.postValue(null)
    }

    override fun onCleared() {
        clearLiveData()
        // Removes the observer added in bindPlaybook before the base class finishes clearing.
        editorModel.listeners.remove(observerKey.value)
        super.onCleared()
    }

    override fun getPlaybookType(): Int = 2

    override fun bindPlaybook(playbook: Playbook) {
        // The state store and the listener are set before super.bindPlaybook, so anything the base
        // binding starts is already tracked.
        editorModel.taskStateStore = editorState
        editorModel.listeners.add(observerKey.value)
        super.bindPlaybook(playbook)

        // If the service returns no LiveData or it holds no value, nothing is posted. The outer
        // list is a shallow copy, so the aggregation objects are shared with the service's list
        // while their order in the copy is independent.
        playbookService.getTagAggregations()?.value?.let { aggregations ->
            val sorted = ArrayList(aggregations)
            CommonExtensions.sortWithComparator(sorted, compareBy<PlaybookTagAggregation> { aggregatedTag -> aggregatedTag.id })
            for (group in sorted) {
                // Tags are sorted per group by id after the groups themselves are ordered by id.
                CommonExtensions.sortListWith(group.tags, compareBy { tag -> tag.id })
            }
            diContainer.tagAggregations.postValue(sorted)
        }
    }

}
