/*
 * Holds the dialog state that the edit fragment and panel share. Text and callbackText both start
 * from the config's currentText, so the reset paths that copy callbackText back restore the
 * starting text. The args state must already be provided when defaultState runs.
 */
package com.ss.android.ugc.aweme.im.smartreply.impl.instruction.edit

import X.AssemLazyValue
import X.DialogState
import X.FrequencyControl2
import X.InstructionEditArgsState
import X.VMArgsLoader
import com.bytedance.assem.arch.viewModel.AssemViewModel

class InstructionEditVM : AssemViewModel<DialogState>() {

    companion object {
        /**
         * A single FrequencyControl2 shared by all instances, created on first access.
         */
        @JvmField
        val frequencyControl: Lazy<FrequencyControl2> = lazy { FrequencyControl2() }
    }

    @JvmField
    val argsState: AssemLazyValue<InstructionEditArgsState> =
        AssemLazyValue(true, VMArgsLoader(this, InstructionEditArgsState::class.java, null))

    override fun defaultState(): DialogState {
        return DialogState(
            text = argsState.getValue().config.currentText,
            callbackText = argsState.getValue().config.currentText,
            featureList = emptyList(),
        )
    }
}
