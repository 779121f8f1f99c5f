/*
 * Turns a draft result into the store's A2UI message, or clears the message when the payload is
 * null, then derives the chat phase from the updated state. A redirect draft that has project data
 * and a new id also opens that draft in the panel.
 */
package app.ui

import kotlinx.coroutines.flow.update

internal suspend fun CreateStore.bindPayload(payload: DraftResult?) {
    TraceLogger.begin("CreateStore@2853.bindInputs\$2")
    _state.update { state ->
        val a2UIMessage = payload?.let { draft ->
            // Channel info only applies when it belongs to the same draft
            val channelInfo = viewModel.a2uiChannelInfo
                .takeIf { it != null && it.id.isNotEmpty() && it.id == draft.id }
            A2UIMessage(
                id = draft.id,
                logicId = draft.name,
                a2UIs = draft.payloads(),
                a2UILogicId = draft.extraId(),
                projectData = draft.projectData,
                messagePayloads = channelInfo?.ids.orEmpty(),
                versionId = channelInfo?.text.orEmpty(),
            )
        }
        // The phase is derived from the copy that already holds the new message, not from the old
        // state.
        CreateStore.deriveChatPhase(state.copy(a2UIMessage = a2UIMessage))
    }
    if (payload != null && payload.isRedirect && payload.projectData != null && payload.id != draftId) {
        // Recording the id before opening means a repeated payload with the same id does not open
        // the draft a second time.
        draftId = payload.id
        viewModel.openDraft(
            projectData = payload.projectData,
            openDraftInPanel = true,
            reason = "auto_redirect_mid_gen",
            isFinished = false,
            pushMode = null
        )
    }
    TraceLogger.end("CreateStore@2853.bindInputs\$2")
}
