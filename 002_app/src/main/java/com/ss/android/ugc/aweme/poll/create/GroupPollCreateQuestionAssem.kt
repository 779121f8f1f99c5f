/*
 * Shows the single-line poll question field, seeded once from the shared view model's question and
 * capped at FeatureConfig.maxQuestionLength, with edits passed to a SwitchingTextWatcher.
 */
package com.ss.android.ugc.aweme.poll.create

import app.ui.EditTextHolder
import app.ui.FeatureConfig
import app.ui.FormattedStrings
import app.ui.InputFilterUtils
import app.ui.SwitchingTextWatcher
import app.ui.assemViewModel

import android.view.View

import com.bytedance.assem.arch.view.UISlotAssem

import online.lihon.tiktok.R

class GroupPollCreateQuestionAssem : UISlotAssem() {

    private val vm: GroupPollCreateViewModel by assemViewModel<GroupPollCreateViewModel>()

    val questionInput: EditTextHolder by lazy { findViewById<EditTextHolder>(R.id.sfn) }

    override fun ur(): Int = R.layout.cms

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Set initial text from the view model state
        val currentQuestion = vm.getState_2().question
        // An empty question leaves the field blank; otherwise the cursor is placed after the
        // seeded text.
        if (currentQuestion.isNotEmpty()) {
            questionInput.setText(currentQuestion)
            questionInput.setSelection(currentQuestion.length)
        }

        questionInput.setSingleLine(true)
        questionInput.filters = InputFilterUtils.createLengthFilters(FeatureConfig.get().maxQuestionLength, questionInput, FormattedStrings.getString(2131832085, FeatureConfig.get().maxQuestionLength))

        // Added after the seeding setText, so the initial text does not reach the watcher.
        questionInput.addTextChangedListener(SwitchingTextWatcher(this, 7))
    }

}
