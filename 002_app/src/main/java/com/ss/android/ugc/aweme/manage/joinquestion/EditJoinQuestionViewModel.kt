/*
 * Holds the editable join question for one conversation and submits it. The stored question comes
 * from GroupQuestionManager for the id in ConversationArgs. It is loaded through defaultQuestion
 * when featureFlag is negative, and cached in question otherwise. defaultState seeds State with
 * that question, and submitAuditQuestion writes the state's question into the conversation's local
 * ext.
 */
package com.ss.android.ugc.aweme.manage.joinquestion

import com.bytedance.assem.arch.viewModel.AssemViewModel
import common.ArgumentLazy
import common.ConversationArgs
import common.ConversationStore
import common.ConversationUpdateCallback
import common.GroupQuestionManager
import common.JoinQuestionExperiment
import common.State
import common.ViewModelArgumentProvider

class EditJoinQuestionViewModel : AssemViewModel<State>() {
    @JvmField
    var question: String? = null

    @JvmField
    val featureFlag: Int = JoinQuestionExperiment.value

    @JvmField
    val conversationState = ArgumentLazy<ConversationArgs>(
        true,
        ViewModelArgumentProvider(this, ConversationArgs::class.java, null)
    )

    // featureFlag < 0 时由 lazy 提供问题，否则缓存在 question 中
    @JvmField
    val defaultQuestion: Lazy<String>? = if (featureFlag < 0) {
        // Must stay declared after featureFlag and conversationState. Its initializer reads
        // featureFlag during construction, and the lazy reads conversationState on first use.
        lazy { GroupQuestionManager.getAuditQuestion(conversationState.value.conversationId) }
    } else null

    override fun defaultState(): State {
        return State(question = getQuestion())
    }

    /**
     * changed is true when the state's text differs from the stored question. For example, a
     * stored "Who?" and a state holding "Who are you?" give true.
     */
    fun State.copyStateWithChange(): State {
        val question = this@EditJoinQuestionViewModel.getQuestion()
        return copy(
            changed = question != this.question
        )
    }

    fun submitAuditQuestion() {
        // loading is set before the write, which disables the field and the container. If
        // ConversationStore.find returns null, no update is sent.
        setState { copy(loading = true) }
        val conversationId = conversationState.value.conversationId
        val auditQuestion = state_2.question
        val callback = ConversationUpdateCallback(this, 12)
        ConversationStore.find(conversationId)
            ?.updateLocalExt(mapOf(Pair("a:audit_question", auditQuestion)), callback)
    }

    fun getQuestion(): String {
        if (featureFlag < 0) {
            return defaultQuestion!!.value
        }
        return question ?: run {
            GroupQuestionManager.getAuditQuestion(conversationState.value.conversationId).also {
                question = it
            }
        }
    }
}
