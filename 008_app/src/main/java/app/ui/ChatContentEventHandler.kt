package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEChatContentEvent

/**
 * Merges streamed chat content events into the draft of the active task.
 */
internal class ChatContentEventHandler(
    private val viewModel: AIGESessionViewModel,
) : Function1<AIGEChatContentEvent, Unit> {
    override fun invoke(event: AIGEChatContentEvent): Unit {
        val vm = viewModel
        // Both first-content timestamps are set before the task-id check, so an event that is
        // later dropped still ends the pending state.
        if (vm.isFirstContentPending()) {
            vm.firstEventTimeMs = System.currentTimeMillis()
            vm.firstContentTimeMs = System.currentTimeMillis()
        }
        val currentTaskId = vm.sessionState.currentTaskId
        if (currentTaskId.isNullOrEmpty()) return Unit

        // Skip events whose turn_id doesn't match active task
        if (SettingsManager.getInstance().getBoolean(31744, "ame_aige_block_seq_turn_fix", true, true)) {
            val tunneledTurnId = event.content?.a2uiData?.getTunneledTurnId()
            if (tunneledTurnId != null && tunneledTurnId != currentTaskId) return Unit
        }

        // Start a new draft when the active task changes
        var draft = vm.draftHolder.draft
        // A missing draft or one from another task is replaced by a new draft keyed by this
        // event's message id, or an empty id when it is null.
        if (draft?.taskId != currentTaskId) {
            draft = DraftResult(event.messageId.orEmpty()).also {
                it.taskId = currentTaskId
                vm.draftHolder.draft = it
            }
        }
        val d = draft ?: return Unit
        val seq = event.sequence
        // Events at or below the highest sequence seen are not merged again
        if (seq == null || seq <= 0 || seq > d.maxSequence) {
            if (seq != null) {
                d.maxSequence = kotlin.math.max(d.maxSequence, seq)
            }
            event.content?.let { ContentMerger.merge(it, d) }
            if (event.isTerminal == true) d.isFinished = true
        }
        // Runs even when the event was skipped as a duplicate.
        vm.draftUpdates.post(d)
        vm.setHasDraftContent(d.contentBlocks.isNotEmpty())

        // Switch to text tab when a2ui plan blocks arrive
        if (d.a2uiPayloads().any {
                it.type == "PLAN" ||
                    it.type == "TASKLIST"
            }
        ) {
            vm.selectResultTab(d.messageId, "text")
        }

        // Detect translation language from content type
        val type = ContentTypeResolver.resolve(event.content?.contentType)
        val lang = event.content?.textDataLanguage
        if (type != null && lang != null) {
            when (type) {
                // A translation's language always wins; other types fill it only when none is set
                // yet.
                ContentType.USER_MESSAGE_TRANSLATION -> vm.detectedLanguage = lang
                else -> if (vm.detectedLanguage == null) vm.detectedLanguage = lang
            }
        }
        return Unit
    }
}
