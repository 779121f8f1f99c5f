/*
 * Binds a single text form field row of the address detail form. A FieldHostView is built on the
 * first bind and kept; every bind then resets it from the InputItemState: text, input type, title,
 * hint, line and length limits, required marker and listeners. The previous text watcher is
 * detached before the text is reset and a fresh one is attached afterwards, so the reset itself
 * reaches no watcher. Rows whose item is not visible are hidden, made non-editable, and their
 * clicks open the activity's picker at the row's position.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.detail.viewholder

import android.content.Context
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.detail.AddressEditDetailActivity
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.detail.AddressEditDetailViewModel
import form.FieldHostView
import online.lihon.tiktok.R
import app.ui.EditItemHolder
import app.ui.EmptyInputFilter
import app.ui.EventCenterSubscriber
import app.ui.FormFieldView
import ui.InputFocusChangeListener
import app.ui.InputItemState
import app.ui.InputTextWatcher2
import app.ui.RequiredMarker
import ui.click
import ui.gone
import ui.hasText
import ui.inflateView
import ui.lookupColor

/**
 * 文本输入
 */
class TextInputItemViewHolder(parent: ViewGroup, val activity: AddressEditDetailActivity) :
    BaseViewHolder(inflateView(parent.context, R.layout.ak0, parent)), EditItemHolder {
    /**
     * Null until the first onBind, then reused for all later binds of this holder.
     */
    var presenter: FieldHostView? = null
    override val inputView: View?
        get() = presenter?.fieldView?.inputWithIndicatorEditTextFromXml
    /**
     * Scoped to the activity passed in rather than to the view's context, though both lookups use
     * the same key.
     */
    val detailViewModelLazy: Lazy<AddressEditDetailViewModel> = run {
        val viewModelClass = AddressEditDetailViewModel::class
        lazy {
            ViewModelProvider(activity).get(viewModelClass.java.name, viewModelClass.java)
        }
    }
    /**
     * Reports false until the presenter exists.
     */
    override val hasFocus: Boolean
        get() = presenter?.hasFocus() ?: false

    override fun onBind(data: InputItemState) {
        super.onBind(data)
        if (presenter == null) {
            presenter = FieldHostView(itemView as FormFieldView, activity, detailViewModelLazy.value)
        }
        presenter?.apply {
            item = data
            position = data.index
            // Auto-focus applies only when the item's key equals the configured wakeUpKeyBoardKeys
            // and no focus is already pending. Once pendingFocus is set, rebinding never requests
            // focus again.
            if (hasText(data.dto.key) && data.dto.key == viewModel.clientConfig?.wakeUpKeyBoardKeys && !pendingFocus) {
                if (viewModel.pickerState?.selected == null) {
                    // Posting defers the focus request until the view is attached and laid out. It
                    // is skipped if the picker already has a selection.
                    HandlerHook.viewPost(fieldView) {
                        fieldView.inputWithIndicatorEditTextFromXml.requestFocus()
                    }
                    pendingFocus = true
                }
            }
            // Removes the watcher from the previous bind, which still points at the old item,
            // before setText below.
            textWatcher?.apply {
                fieldView.inputWithIndicatorFromXml.editText.removeTextChangedListener(this)
            }
            fieldView.inputWithIndicatorFromXml.setIndicatorClickListener {
                onIndicatorClick(it, data)
            }
            fieldView.inputWithIndicatorFromXml.setOnIndicatorVisibleChangeListener { visible ->
                onIndicatorVisibleChanged(visible, data)
            }
            (data.value as? String?)?.let {
                // A null or non-String value clears the field.
                fieldView.inputWithIndicatorFromXml.setText(it)
            } ?: fieldView.inputWithIndicatorFromXml.setText("")
            // 通过type重设inputType
            data.dto.type?.apply {
                // Types 0 and 5 both become plain text and are recorded in the EditText tag. Any
                // other type leaves the current input type as it was.
                if (this == 0) {
                    fieldView.inputWithIndicatorFromXml.editText.tag = 0
                    fieldView.inputWithIndicatorFromXml.setInputType(InputType.TYPE_CLASS_TEXT)
                } else if (this == 5) {
                    fieldView.inputWithIndicatorFromXml.editText.tag = 5
                    fieldView.inputWithIndicatorFromXml.setInputType(InputType.TYPE_CLASS_TEXT)
                }
            }
            fieldView.let { formFieldView ->
                formFieldView.setTitle(data.dto.title, false)
                formFieldView.inputWithIndicatorFromXml.setHint(data.dto.hint)
                // Missing or negative means unlimited: null or -1 gives Int.MAX_VALUE, and 3 stays
                // 3.
                val maxLines = data.dto.maxLines?.let { if (it < 0) Int.MAX_VALUE else it } ?: Int.MAX_VALUE
                // 是否多行输入，1代表单行
                formFieldView.inputWithIndicatorFromXml.setMaxLines(maxLines)
                // Any value above 1, unlimited included, counts as multi-line. The keyboard then
                // shows Done and the text wraps instead of scrolling sideways.
                if (maxLines > 1) {
                    //多行
                    formFieldView.inputWithIndicatorEditTextFromXml.imeOptions = EditorInfo.IME_ACTION_DONE
                    formFieldView.inputWithIndicatorEditTextFromXml.setRawInputType(InputType.TYPE_CLASS_TEXT)
                    //设置限制输入多行
                    formFieldView.inputWithIndicatorEditTextFromXml.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    formFieldView.inputWithIndicatorEditTextFromXml.setHorizontallyScrolling(false)
                } else {
                    // Single-line rows use the item's inputType as IME options, when one is given.
                    data.inputType?.let { formFieldView.inputWithIndicatorEditTextFromXml.imeOptions = it }
                }
                // The marker treats the form as complete when the auth state skips the required
                // check or the view model reports every required item filled.
                RequiredMarker.update(
                    authState().skipRequiredCheck() || viewModel.currentState().isAllRequiredItemFilled,
                    data.requiredFlag,
                    formFieldView,
                )
                click({
                    // 点击文字区域时，无论是否存在字符都获取焦点
                    val editText = formFieldView.inputWithIndicatorFromXml.editText
                    editText.requestFocus()
                    (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                        ?.showSoftInput(editText, 0)
                }, fieldView.contentViewFromXml)
                // The filter array is replaced on every bind, before any max length is applied.
                formFieldView.inputWithIndicatorFromXml.editText.filters = arrayOf(EmptyInputFilter())
                data.dto.maxLength?.let {
                    formFieldView.inputWithIndicatorFromXml.setMaxLength(it)
                }
                // Kept in textWatcher so the next bind can detach exactly this instance.
                textWatcher = InputTextWatcher2(this, data).apply {
                    formFieldView.inputWithIndicatorFromXml.editText.addTextChangedListener(this)
                }
                formFieldView.inputWithIndicatorFromXml.setOnEditTextFocusChangeListener(
                    InputFocusChangeListener(this, formFieldView, data),
                )
            }
            // The title turns grey only if the auth state asks for it. The field is hidden either
            // way.
            if (!data.visible) {
                if (authState().shouldGrayTitle()) {
                    fieldView.titleFromXml.setTextColor(lookupColor(R.attr.a2i, fieldView.context))
                }
                gone(fieldView)
                // The row, its content area and the ldb child each open the picker at this item's
                // position.
                click({
                    activity.pickerRecyclerView.show(position)
                }, fieldView)
                click({
                    activity.pickerRecyclerView.show(position)
                }, fieldView.contentViewFromXml)
                // Editing is disabled so the field shows its value but takes no typing.
                fieldView.apply {
                    inputWithIndicatorEditTextFromXml.isFocusable = false
                    inputWithIndicatorEditTextFromXml.isCursorVisible = false
                    inputWithIndicatorEditTextFromXml.isFocusableInTouchMode = false
                    inputWithIndicatorEditTextFromXml.setTextColor(lookupColor(R.attr.a2i, context))
                }
                click({
                    activity.pickerRecyclerView.show(position)
                }, fieldView.contentViewFromXml.findViewById<View>(R.id.ldb))
            }
        }
    }

    /**
     * Drops this holder's EventCenterSubscriber subscription when the holder is destroyed.
     */
    override fun onDestroy() {
        EventCenterSubscriber.unsubscribe(this)
    }
}
