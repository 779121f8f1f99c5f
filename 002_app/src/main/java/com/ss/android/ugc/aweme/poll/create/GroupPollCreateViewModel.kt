/*
 * Holds the CreateState shared by the poll creation slots, seeds it with two blank options, and
 * decides whether a poll may be submitted.
 */
package com.ss.android.ugc.aweme.poll.create

import app.ui.ArgProvider
import app.ui.AssemLazyValue
import app.ui.CreateState
import app.ui.FeatureConfig
import app.ui.PollHostContext
import app.ui.PollOptionDraft
import app.ui.ViewModelLazyFactory

import com.bytedance.assem.arch.viewModel.AssemViewModel

class GroupPollCreateViewModel : AssemViewModel<CreateState>() {

    /**
     * The PollHostContext argument is resolved lazily through ArgProvider.
     */
    val hostContext = AssemLazyValue(true, ArgProvider(this, PollHostContext::class.java, null))

    val lazyInit = ViewModelLazyFactory.create {
        setState { copy(options = listOf(PollOptionDraft(text = ""), PollOptionDraft(text = ""))) }
    }

    override fun defaultState() = CreateState(0)

    /**
     * The question must be non-blank, and at least minOptions options must be non-blank. Example:
     * question "Lunch?" with options "Pizza" and " ", under minOptions = 2, counts 1 and returns
     * false.
     */
    fun canSubmit(): Boolean {
        val state = getState_2()
        if (state.question.isNotBlank()) {
            if (state.options.count { it.text.isNotBlank() } >= FeatureConfig.get().minOptions) {
                return true
            }
        }
        return false
    }

    override fun onPrepared() {
        super.onPrepared()
        // Preparing replaces any existing options with two blank drafts.
        setState { copy(options = listOf(PollOptionDraft(text = ""), PollOptionDraft(text = ""))) }
    }
}
