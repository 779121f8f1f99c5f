/*
 * Keeps the latest message list and one selected uuid, and publishes the selected message's
 * context through a read-only StateFlow. updateMessages swaps in the new list and, while a uuid is
 * selected and still found in that list, re-emits a freshly built context for it. Assigning
 * selectedUuid directly emits nothing; the flow only changes on the next updateMessages or
 * deselectMessage call.
 */
package com.ss.android.ugc.aweme.tako.botpage.vm

import app.ui.DefaultViewState
import app.ui.MessageContext
import app.ui.MessageContextUtils
import app.ui.MessageListAbility
import app.ui.ViewState

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TakoThinkingPanelViewModel : AssemViewModel<ViewState>(), MessageListAbility {
    private val selectedMessageState = MutableStateFlow<MessageContext?>(null)
    var messages: List<Message> = emptyList()
    var selectedUuid: String? = null

    val selectedMessageFlow: StateFlow<MessageContext?> =
        selectedMessageState.asStateFlow()

    override fun updateMessages(newMessages: List<Message>) {
        messages = newMessages
        // When the selected uuid is missing from the new list, or no context can be built, the
        // flow keeps its previous value instead of being cleared.
        selectedUuid?.let { uuid ->
            val match = messages.firstOrNull { it.uuid == uuid }
            val context = match?.let { MessageContextUtils.fromMessage(it) }
            if (context != null) {
                selectedMessageState.value = context
            }
        }
    }

    override fun defaultState(): ViewState = DefaultViewState(0)

    fun deselectMessage(uuid: String) {
        // A deselect for some other uuid is ignored, so it cannot clear the current selection.
        if (selectedUuid != uuid) return
        selectedUuid = null
        selectedMessageState.value = null
    }
}
