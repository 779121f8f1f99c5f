/*
 * Sets up the question input field from the shared EditJoinQuestionViewModel. When the view is
 * created, it styles the field, fills it with the current question and limits what can be typed.
 * It also attaches text and editor-action listeners that receive this assem and asks for focus. It
 * then follows the state's loading flag so the field is locked during a submit.
 */
package com.ss.android.ugc.aweme.manage.joinquestion

import android.text.InputFilter
import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import common.AssemViewModels
import common.DefaultVMScope
import common.LazyUtils
import common.PluralRes
import common.QuestionEditorActionListener
import common.QuestionInputFilter
import common.QuestionTextWatcher
import common.SimpleRectBuilder
import common.State
import common.StyledEditText
import common.VMFactoryProducers
import common.dp
import common.getTextLengthFilter
import common.selectSubscribe
import online.lihon.tiktok.R

/**
 * edit text
 */
class EditJoinQuestionEditTextAssem : UIContentAssem() {
    val lazyView: Lazy<StyledEditText> =
        LazyUtils.unsafeLazy { LJJIZ().findViewById<StyledEditText>(R.id.edit_text) }
    /**
     * Holds the QuestionInputFilter object, which goes first in the field's filter array below.
     */
    val lengthFilter = QuestionInputFilter
    val vm: EditJoinQuestionViewModel by AssemViewModels.assemViewModelLazy(
        this,
        AssemViewModels.viewModelKey(this, EditJoinQuestionViewModel::class),
        DefaultVMScope,
        VMFactoryProducers.DEFAULT,
        { EditJoinQuestionViewModel::class.java.name },
        { state: State -> state },
        null,
        true
    )

    override fun onViewCreated(currentView: View) {
        super.onViewCreated(currentView)
        lazyView.value.run {
            background = SimpleRectBuilder().also { builder ->
                builder.color = R.attr.bs
                builder.strokeColor = 8.dp
            }.build(context)
            // Fills the field from the view model's current state. setSelection with the text's
            // length puts the cursor at the end, so "abc" gives position 3.
            setText(vm.state_2.question)
            setSelection(vm.state_2.question.length)
            // 自带的过滤器之后再加上最长 50 字的长度过滤
            filters = arrayOf<InputFilter>(lengthFilter) + getTextLengthFilter(
                50,
                this,
                PluralRes.getString(2131755261, 50, 50)
            )
            addTextChangedListener(QuestionTextWatcher(this@EditJoinQuestionEditTextAssem))
            // Focus is asked for inside a posted Runnable, so it runs on a later turn of the
            // message loop and not during onViewCreated itself.
            HandlerHook.viewPost(this, Runnable {
                requestFocus()
            })
            setOnEditorActionListener(QuestionEditorActionListener(this, this@EditJoinQuestionEditTextAssem))
        }
        selectSubscribe(vm, State::submitResult) { _: Any? ->
        }
        // Turns the field off while loading is true, so the text can't change after
        // submitAuditQuestion has read the question from the state.
        selectSubscribe(vm, State::loading) { loading: Boolean ->
            lazyView.value.isEnabled = !loading
        }
    }
}
