/*
 * Builds the editable list of poll option rows and shares GroupPollCreateViewModel with the other
 * poll creation slots. When the view is created, it inflates one row for each option draft in the
 * view model state, and the add button appends a blank row. optionViews and the children of
 * optionContainer are kept in the same order, so one index names the same row in both. A delete
 * therefore removes that index from both. After every add or delete, and whenever the
 * OptionsSelector subscription fires, refreshOptionHints renumbers the hints and sets which delete
 * buttons and whether the add button are visible from FeatureConfig limits.
 */
package com.ss.android.ugc.aweme.poll.create

import app.ui.AssemEventBinder
import app.ui.AssemScopes
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.EditTextHolder
import app.ui.FeatureConfig
import app.ui.FormattedStrings
import app.ui.IconDrawableBuilder
import app.ui.InputFilterUtils
import app.ui.OptionTextWatcher
import app.ui.OptionsSelector
import app.ui.PollOptionDraft
import app.ui.PollOptionViews
import app.ui.ViewUtils
import app.ui.assemViewModel

import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.input.TuxTextView

import online.lihon.tiktok.R

class GroupPollCreateOptionsAssem : UISlotAssem() {

    val vm: GroupPollCreateViewModel by assemViewModel<GroupPollCreateViewModel>()

    private val optionContainer by lazy { findViewById<ViewGroup>(R.id.sfm) }
    private val addButton by lazy { findViewById<TuxTextView>(R.id.q8) }

    // Track views for each option
    val optionViews = mutableListOf<PollOptionViews>()

    override fun ur(): Int = R.layout.cmr

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Add plus icon drawable to the add button
        val plusDrawable = IconDrawableBuilder().apply {
            this.iconRes = R.raw.icon_plus
            this.width = DensityUtils.round(DimensionUtils.dp(16))
            this.height = DensityUtils.round(DimensionUtils.dp(16))
            this.tint = R.attr.a2i
            this.tintFallback = R.attr.a2i
        }.build(addButton.context)
        addButton.setCompoundDrawablesRelativeWithIntrinsicBounds(plusDrawable, null, null, null)

        ViewUtils.setTextClickListener(addButton) {
            addOptionView(PollOptionDraft(text = ""))
            // Refresh after adding so the delete buttons and the add button's visibility match the
            // new row count.
            refreshOptionHints()
        }

        // Rows are seeded from the state as it stands at view creation.
        vm.getState_2().options.forEach { addOptionView(it) }
        refreshOptionHints()

        AssemEventBinder.subscribe(this, vm, OptionsSelector, AssemScopes.standard(), { refreshOptionHints() }, 4)
    }

    fun addOptionView(draft: PollOptionDraft) {
        val optionView = ViewUtils.inflate(ViewUtils.getLayoutInflater(optionContainer.context), R.layout.cmq, optionContainer, false)
        val editText = optionView.findViewById<EditTextHolder>(R.id.sfp)
        val deleteButton = optionView.findViewById<View>(R.id.sfl)

        // The number is the row's future position: with two rows already present, the new hint
        // gets "3".
        editText.hint = FormattedStrings.getString(2131832077, (optionViews.size + 1).toString())
        editText.setSingleLine(true)
        // The length cap comes from FeatureConfig.maxOptionLength and passes that limit into the
        // formatted message.
        editText.filters = InputFilterUtils.createLengthFilters(FeatureConfig.get().maxOptionLength, editText, FormattedStrings.getString(2131832085, FeatureConfig.get().maxOptionLength))

        // Set initial text
        if (draft.text.isNotEmpty()) {
            editText.setText(draft.text)
            editText.setSelection(draft.text.length)
        }

        ViewUtils.setOnClickListener({
            // The row is found by draft id at click time rather than by a captured index, because
            // earlier deletions shift the positions.
            val index = optionViews.indexOfFirst { it.optionId == draft.id }
            if (index >= 0) {
                optionContainer.removeViewAt(index)
                optionViews.removeAt(index)
                refreshOptionHints()
            }
        }, deleteButton)

        val views = PollOptionViews(draft.id, optionView, editText, deleteButton)
        optionViews.add(views)
        optionContainer.addView(optionView)

        // Watch text changes of this option
        editText.addTextChangedListener(OptionTextWatcher(this, views))
    }

    fun refreshOptionHints() {
        optionViews.forEachIndexed { index, views ->
            views.editText.hint = FormattedStrings.getString(2131832077, (index + 1).toString())
            // Rows below minOptions can't be deleted: with minOptions = 2, rows 0 and 1 hide their
            // delete button and row 2 onward shows it.
            ViewUtils.setVisibility(if (index >= FeatureConfig.get().minOptions) View.VISIBLE else View.GONE, views.deleteButton)
        }
        // Once the row count reaches maxOptions (e.g. 5 rows with a max of 5), the add button is
        // hidden, and it reappears after a delete.
        ViewUtils.setTextVisibility(addButton, if (optionViews.size >= FeatureConfig.get().maxOptions) View.GONE else View.VISIBLE)
    }
}
