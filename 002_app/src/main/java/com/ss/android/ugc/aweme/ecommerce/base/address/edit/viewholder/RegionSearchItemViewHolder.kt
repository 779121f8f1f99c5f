/*
 * A RecyclerView holder for an address form row in which the user types a region and picks from a
 * popup list of candidates. On the first onBind it creates a RegionSearchPresenter around the
 * inflated FormFieldView, the fragment and the lazily resolved AddressEditViewModel, and reuses
 * that presenter on later binds. Each bind copies the item state into the presenter, restyles the
 * edit field, swaps the text watcher and focus listener, and rebuilds the candidate popup only
 * when the bound key changes. onDestroy tears down the popup and queued handler work. isEditing
 * and getEditView delegate to the presenter.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder

import adapters.ViewRunnable
import address.RegionSearchPresenter
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import app.ui.AddressInputHelper
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EditItemHolder
import app.ui.EditTextUtils
import app.ui.EmptyInputFilter
import helpers.EncodedText
import app.ui.EventCenterSubscriber
import helpers.FocusChangeListener
import app.ui.FormFieldView
import app.ui.InputItemState
import helpers.InputTextWatcher
import helpers.LazyFactory
import helpers.NewStyleChecker
import helpers.Reflection
import app.ui.RequiredMarker
import helpers.ScreenUtils
import helpers.SpacingDecoration
import helpers.StringUtils
import helpers.ThemeUtils
import helpers.UiStyle
import helpers.UiUtils
import app.ui.ViewHider
import helpers.ViewInflater
import helpers.ViewUtils
import kotlin.jvm.internal.AwS252S0300000_30_I1
import listeners.AssociateItemClickListener
import ecommerce.clicklisteners.DebouncedClickListener
import online.lihon.tiktok.R
import unnamed.CandidateAdapter
import unnamed.CandidateListener
import unnamed.RegionCandHelper

class RegionSearchItemViewHolder constructor(parent: ViewGroup, val fragment: AddressEditFragment) :
    BaseViewHolder(ViewInflater.inflate(parent.context, R.layout.aju, parent)), EditItemHolder {

    /**
     * Null until the first onBind. Until then isEditing falls back to false and getEditView
     * returns null.
     */
    var presenter: RegionSearchPresenter? = null
    /**
     * The view model is resolved only when value is first read, and onBind casts it to
     * AddressEditViewModel.
     */
    val viewModelLazy = Reflection.classOf(AddressEditViewModel::class.java).let { classRef ->
        LazyFactory.lazyOf(AwS252S0300000_30_I1(this, classRef, classRef, 20))
    }

    override fun isEditing(): Boolean = presenter?.isEditing() ?: false

    /**
     * Dismisses the candidate popup and removes queued messages with what code 1 from the helper's
     * handler. Both steps are skipped if the presenter was never created.
     */
    override fun onDestroy() {
        EventCenterSubscriber.unsubscribe(this)
        presenter?.apply {
            candHelper.popupWindow?.dismiss()
            candHelper.handler.removeMessages(1)
        }
    }

    override fun getEditView(): View? {
        return presenter?.formView?.getEditViewFromXml()
    }

    override fun onBind(itemState: InputItemState) {
        super.onBind(itemState)
        // Created once per holder. Rebinding reuses it, and only its itemState, index and
        // listeners are replaced.
        if (presenter == null) {
            presenter =
                RegionSearchPresenter(itemView as FormFieldView, fragment, viewModelLazy.value as AddressEditViewModel)
        }

        val holder = presenter
        if (holder != null) {
            holder.itemState = itemState
            // Applies only to the new UI style. Left padding is 16dp for EU_NEW_VERSION, which
            // also sets the bottom spacer to visibility 8 (GONE), and 24dp otherwise. Top, right
            // and bottom are 8, 12 and 8dp.
            if (NewStyleChecker.isNewStyle(holder.viewModel.clientConfig?.uiStyle)) {
                holder.formView.setContentPadding(
                    when (holder.viewModel.clientConfig?.uiStyle) {
                        UiStyle.EU_NEW_VERSION.value -> {
                            holder.formView.getInputBottomSpaceFromXml()?.let { ViewUtils.applyVisibility(8, it) }
                            DimenUtils.roundToInt(DpConverter.dpToPx(16))
                        }
                        else -> {
                            DimenUtils.roundToInt(DpConverter.dpToPx(24))
                        }
                    }, DimenUtils.roundToInt(DpConverter.dpToPx(8)),
                    DimenUtils.roundToInt(DpConverter.dpToPx(12)), DimenUtils.roundToInt(DpConverter.dpToPx(8)), true
                )
            }
            holder.index = itemState.index
            ViewHider.hide(holder.formView.getTextViewFromXml())
            UiUtils.setVisibility(0, holder.formView.getEditViewFromXml())
            // The keyboard wake-up fires at most once per presenter. It needs a non-empty key
            // equal to the configured wakeUpKeyBoardKeys and no address in the enter params. When
            // these hold, a ViewRunnable is posted against the form view and isWakeUpDone is set.
            if (StringUtils.isNotEmpty(itemState.dto.key) && itemState.dto.key == holder.viewModel.clientConfig?.wakeUpKeyBoardKeys && !holder.isWakeUpDone) {
                val params = holder.viewModel.enterParams
                if (params == null || params.address == null) {
                    HandlerHook.viewPost(holder.formView, ViewRunnable(holder, 127))
                    holder.isWakeUpDone = true
                }
            }
            // The previous bind's watcher must be removed before setText below. Otherwise it would
            // fire for the new text with the old item state, and watchers would pile up across
            // rebinds.
            val oldWatcher = holder.textWatcher
            if (oldWatcher != null)
                holder.formView.getEditViewFromXml().removeTextChangedListener(oldWatcher)
            // The RecyclerView, adapter and popup are rebuilt only when the key differs from
            // boundKey. Rebinding the same key keeps the existing popup and its click listener.
            if (itemState.dto.key != holder.candHelper.boundKey) {
                // Rebuild the candidate popup for the newly bound key
                val helper = holder.candHelper
                val model = holder.viewModel
                val key = itemState.dto.key
                val candidateListener = holder.candidateListener
                helper.boundKey = key
                val view = RecyclerView(helper.context)
                helper.recyclerView = view
                helper.listener = candidateListener
                view.addItemDecoration(
                    SpacingDecoration(
                        ThemeUtils.resolveColor(R.attr.nt, helper.context), 0,
                        UiUtils.dpToPx(12.0f, helper.context), 2
                    )
                )
                helper.recyclerView?.isVerticalScrollBarEnabled = false
                // The width is the screen width minus 24dp and the height is -2 (WRAP_CONTENT).
                // Focusable is false, so the edit text keeps focus while the list shows.
                val popup = PopupWindow(
                    helper.recyclerView,
                    ScreenUtils.screenWidth() - DimenUtils.roundToInt(DpConverter.dpToPx(24)), -2, false
                )
                helper.popupWindow = popup
                // inputMethodMode 1 (INPUT_METHOD_NEEDED) and softInputMode 16
                // (SOFT_INPUT_ADJUST_RESIZE) let the popup coexist with the soft keyboard.
                popup.inputMethodMode = 1
                helper.popupWindow?.softInputMode = 16
                val adapter = CandidateAdapter()
                helper.adapter = adapter
                // The listener captures the helper, model and key at rebuild time, which is why a
                // key change forces a rebuild.
                adapter.clickListener = CandidateListener(helper, model, key)
                helper.recyclerView?.adapter = adapter
                helper.recyclerView?.let {
                    val manager: LinearLayoutManager = RegionCandHelper.CustomLinearLayoutMgr(helper.context)
                    manager.orientation = 1
                    it.layoutManager = manager
                }
                helper.popupWindow?.setBackgroundDrawable(helper.context.getDrawable(R.drawable.b5s))
                helper.popupWindow?.elevation = 8.0f
            }

            holder.formView.getEditViewFromXml().setText(holder.initialText())
            holder.formView.getEditViewFromXml().tag = 9
            holder.formView.getEditViewFromXml().inputType = InputType.TYPE_CLASS_TEXT
            ViewHider.hide(holder.formView.getArrowFromXml())
            val formField = holder.formView
            formField.setTitle(itemState.dto.title, itemState.placeholder())
            formField.getEditViewFromXml().hint = itemState.dto.hint
            // A null or negative maxLines means no limit. For example, -1 gives Int.MAX_VALUE and
            // takes the multi-line branch with IME Done and wrapping. A value of 1 takes the else
            // branch and uses the item's inputType as imeOptions, if set.
            val maxLines = itemState.dto.maxLines?.takeIf { it >= 0 } ?: Int.MAX_VALUE
            formField.getEditViewFromXml().maxLines = maxLines
            if (maxLines > 1) {
                formField.getEditViewFromXml().imeOptions = EditorInfo.IME_ACTION_DONE
                formField.getEditViewFromXml().setRawInputType(InputType.TYPE_CLASS_TEXT)
                formField.getEditViewFromXml().inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
                formField.getEditViewFromXml().setHorizontallyScrolling(false)
            } else {
                itemState.inputType?.let {
                    formField.getEditViewFromXml().imeOptions = it
                }
            }
            // The marker's first argument is true when this field is prefilled or when the view
            // model reports all key items filled.
            RequiredMarker.mark(
                holder.fieldStatus().isPrefilled() || holder.viewModel.state.isAllKeyItemFilled(),
                itemState.required,
                formField
            )
            ViewUtils.setOnClick(AssociateItemClickListener(holder, formField, 6), holder.formView.getContentViewFromXml())

            // For candidate sources "sug" and "auto", the cursor moves to the end of the current
            // text. cursorPos stores that length, or 0 when the text is null.
            if (holder.candHelper.source == "sug" || holder.candHelper.source == "auto") {
                val editable = EditTextUtils.getText(
                    formField.getEditViewFromXml(),
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsHbqVmM6R4QuW/NeRNOnO+/DB40Gj6sIHmh6/aRbNGiaoeVcxA2K+sPXkrLu+bhOD14GruvDm5FnLhkVf+22ZqpqZ7aVwdM5+mtB3p3WTZfMcWHGz0z/UQvBefTk/B/9awmTRSyUTIfgzfwjCsLk=",
                        null
                    )
                )
                holder.cursorPos = editable?.length ?: 0
                val editView = formField.getEditViewFromXml()
                val selectionText = EditTextUtils.getText(
                    formField.getEditViewFromXml(),
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsHbqVmM6R4QuW/NeRNOnO+/DB40Gj6sIHmh6/aRbNGiaoeVcxA2K+sPXkrLu+bhOD14GruvDm5FnLhkVf+22ZqpqZ7aVwdM5+mtB3p3WTZfMcWHGz0z/UQvBefTk/B/9awmTRSyUTIfgzfwjCsLk=",
                        null
                    )
                )
                editView.setSelection(selectionText?.length ?: 0)
            }
            // Replaces any existing filters with a single EmptyInputFilter on every bind.
            holder.formView.getEditViewFromXml().filters = arrayOf(
                EmptyInputFilter()
            )

            itemState.dto.maxLength?.let {
                formField.getEditViewFromXml().maxLines = it
            }

            // The new watcher and focus listener capture this bind's itemState. The watcher is
            // stored so the next bind can detach it before calling setText.
            holder.textWatcher = InputTextWatcher(holder, itemState, formField)
            formField.getEditViewFromXml().addTextChangedListener(holder.textWatcher)
            formField.getEditViewFromXml().onFocusChangeListener =
                FocusChangeListener(holder, itemState, formField)

            // When the item is flagged not visible, the field becomes read-only: it is not
            // focusable, shows no cursor and uses a themed text color. Taps on the row, its
            // content and the edit view go to debounced listeners. The title is recolored only
            // when highlighted.
            if (!itemState.isVisible) {
                if (holder.fieldStatus().isHighlighted()) {
                    holder.formView.getTitleFromXml()
                        .setTextColor(ThemeUtils.resolveColor(R.attr.a2i, holder.formView.context))
                }
                ViewUtils.setOnClick(DebouncedClickListener(holder, 22), holder.formView)
                ViewUtils.setOnClick(DebouncedClickListener(holder, 24), holder.formView.getContentViewFromXml())
                holder.formView.getEditViewFromXml().isFocusable = false
                holder.formView.getEditViewFromXml().isCursorVisible = false
                holder.formView.getEditViewFromXml().isFocusableInTouchMode = false
                holder.formView.getEditViewFromXml()
                    .setTextColor(ThemeUtils.resolveColor(R.attr.a2i, holder.formView.context))
                ViewUtils.setOnClick(DebouncedClickListener(holder, 26), holder.formView.getEditViewFromXml())
            }
            // The filled state is reported only for keys accepted by
            // AddressInputHelper.isTrackedKey, and the holder's filledReported value is passed
            // along.
            val tracker = holder.viewModel.inputTracker
            val filled = holder.filledReported
            if (AddressInputHelper.isTrackedKey(itemState.dto?.key)) {
                tracker.reportFieldFilled(itemState, null, filled, null)
            }
        }

        // Runs after every bind, once the presenter has applied the item state.
        updateVisibility()
    }
}
