/*
 * Binds one selectable delivery instruction row with a checkbox and a title. A length-limited
 * multi-line text input appears only when the row is checked and its option type is 100. Child
 * views are looked up once from containerView and kept in the nullable backing fields. Each bind
 * detaches the shared text watcher and re-attaches it only in that custom branch; a pending focus
 * request also sends the row's position to DeliveryInstructionViewModel as scrollerPos. The click
 * listener and the button config are rebuilt on every bind.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery

import android.text.InputFilter
import android.text.InputType
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import app.ui.ButtonConfigBuilder
import app.ui.CheckableView3
import app.ui.DeliveryInstructionSelection
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FocusDispatcher
import app.ui.FormFieldView
import common.InputBinder
import app.ui.InputItemEmptyCheck
import app.ui.InputWithIndicatorLayout
import common.InstructionTextWatcher
import common.ItemClickListener
import app.ui.ValueHolder9
import common.ViewEnabler
import app.ui.ViewHider3
import common.ViewUtils
import online.lihon.tiktok.R
import u4.AppConfig

class DeliveryInstructionItemViewHolder(parent: ViewGroup) :
    ECJediViewHolder(
        ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.air, parent, false)
    ) {

    /**
     * Each getter below looks its view up on first access and then reuses the cached one. The !!
     * throws if containerView is null or the id is missing from the layout.
     */
    var checkBoxCache: CheckableView3? = null
    val checkBox: CheckableView3
        get() {
            var view = checkBoxCache
            if (view == null) {
                view = containerView?.findViewById(R.id.zot)
                checkBoxCache = view
            }
            return view!!
        }

    var titleViewCache: TuxTextView? = null
    val titleView: TuxTextView
        get() {
            var view = titleViewCache
            if (view == null) {
                view = containerView?.findViewById(R.id.tvName)
                titleViewCache = view
            }
            return view!!
        }

    var editTextViewCache: InputWithIndicatorLayout? = null
    val editTextView: InputWithIndicatorLayout
        get() {
            var view = editTextViewCache
            if (view == null) {
                view = containerView?.findViewById(R.id.ld8)
                editTextViewCache = view
            }
            return view!!
        }

    var inputViewCache: FormFieldView? = null
    val inputView: FormFieldView
        get() {
            var view = inputViewCache
            if (view == null) {
                view = containerView?.findViewById(R.id.lcw)
                inputViewCache = view
            }
            return view!!
        }

    var contentLayoutCache: ConstraintLayout? = null
    val contentLayout: ConstraintLayout
        get() {
            var view = contentLayoutCache
            if (view == null) {
                view = containerView?.findViewById(R.id.f16)
                contentLayoutCache = view
            }
            return view!!
        }

    /**
     * Set outside onBind. When true during a checked custom bind, it triggers a scroll-position
     * update and a delayed focus, then it is cleared so later rebinds do not refocus.
     */
    var pendingFocus = false
    val deliveryViewModel: DeliveryInstructionViewModel by viewModel()
    /**
     * One watcher instance per holder lets onBind remove exactly the one it added before, so a
     * recycled EditText never collects duplicates.
     */
    val textWatcher = InstructionTextWatcher(this)
    val focusListener = FocusDispatcher(this, 2)

    override fun onBind(data: Any) {
        data as DeliveryInstructionSelection
        ViewEnabler.setEnabled(itemView, false)
        val instruction = data.instructionOption
        // Only instructionType 100 counts as custom, and only a checked custom row shows the text
        // input.
        val isCustom = instruction.instructionType == 100
        checkBox.setChecked(data.checked)
        checkBox.setFocusable(false)
        titleView.text = instruction.instruction
        if (data.style == "2") {
            titleView.setTuxFont(102)
        }
        // The watcher is detached before the input is reset and reconfigured, and re-added only in
        // the checked custom branch, so other rows never feed text changes through it.
        editTextView.editText.removeTextChangedListener(textWatcher)
        if (data.checked && isCustom) {
            // A null maxLength falls back to 30, so the LengthFilter below stops input at the 30th
            // character.
            val inputLength = data.instructionOption.maxLength ?: 30

            ViewHider3.show(inputView)
            if (data.style == "2") {
                inputView.configure(
                    null,
                    null,
                    DimenUtils.toPx(DpConverter.toDp(12)),
                    DimenUtils.toPx(DpConverter.toDp(8)),
                    true
                )
            }
            // On a recycled view this clear is needed; without it, text from a previously bound
            // row would stay when this row has no input.
            if (InputItemEmptyCheck.isInputEmpty(data.inputItem)) {
                inputView.clearInput()
            } else {
                inputView.setInputItem(data.inputItem)
            }
            val editToApply = editTextView.editText
            editTextView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
            editToApply.setHorizontallyScrolling(false)
            // Assigning the array replaces every existing filter on the EditText, not only an
            // earlier length limit.
            editToApply.filters = arrayOf(InputFilter.LengthFilter(inputLength))
            editTextView.setHint(instruction.hint)
            InputBinder.bind(editToApply, deliveryViewModel.debugMatcherView)
            editToApply.addTextChangedListener(textWatcher)

            this.editTextView.setOnEditTextFocusChangeListener(focusListener)
            if (pendingFocus) {
                val position = layoutPosition
                // Publishes this row's adapter position as scrollerPos in the shared state,
                // wrapped in a new ValueHolder9.
                deliveryViewModel.setStateImmediate { copy(scrollerPos = ValueHolder9(position)) }
                // Focus the input once the list has scrolled to this item
                HandlerHook.viewPostDelay(editToApply, Runnable { editToApply.requestFocus() }, 300L)
                pendingFocus = false
            }
        } else {
            // Unchecked or non-custom rows detach the input binding and the focus listener and
            // hide the keyboard, so no editing state is left over from an earlier bind of this
            // holder.
            ViewHider3.hide(inputView)
            InputBinder.bind(editTextView.editText, null)
            editTextView.setOnEditTextFocusChangeListener(null)
            KeyboardUtils.hideKeyboard(editTextView.editText)
        }
        ViewUtils.bindClickListener(ItemClickListener(this, data, isCustom), contentLayout)
        val config = ButtonConfigBuilder()
        // The lambda reads isChecked when it is invoked, not when this bind runs.
        config.callback = { checkBox.isChecked }
        config.json = instruction.instruction.toString()
        AppConfig.applyButton(contentLayout, config.build())
    }
}
