/*
 * Drives a CPF identity row in the order-submit list, which switches between a free-text input
 * mode and a select mode that shows a saved masked value. On bind, the row preselects the last
 * saved CpfElem, or opens empty input when there is none. It also builds a popup of saved entries,
 * whose callbacks fill the field, reopen input or toggle the error label. validateAndSubmit runs
 * when the keyboard appears or hides and on the view model's cpfCheckEvent; in input mode it
 * validates the typed text and either shows an error or encrypts the text into a new CpfElem
 * stored on OrderSubmitAssemViewModel.cpfElem. The keyboard listener is released in onDestroy.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.cpf

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import X.ActivityHost
import X.ActivityKeyboardOwner
import X.AnimationEffectTypeA
import X.CpfAnimationConfig
import X.CpfCrypto
import X.CpfFocusChangeListener
import X.CpfFocusWatcher
import X.CpfInputMode
import X.CpfPopupWindow
import X.CpfTextWatcher
import X.CpfValidationResult
import X.CpfVO
import X.EditTextUtils
import X.EditTextView
import X.EncodedText
import X.ErrorCode
import X.ErrorReporter
import X.IdentityValueFormatter
import X.ListItem
import X.OrderSubmitState
import X.PreloadHelper
import X.ViewEnabler
import X.ViewUtils
import X.VisibilityHelper
import X.playAnimation
import X.subscribeState
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CpfElem
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.core.utils.KeyBoardVisibilityUtil
import online.lihon.tiktok.R

class CpfCell : ECPowerCell() {
    /**
     * Rebuilt on every bind; it is null when the bill has no saved CPF entries.
     */
    var popupWindow: CpfPopupWindow? = null
    /**
     * Created only when the item view's context is an ActivityHost, and released in onDestroy.
     */
    var keyBoardVisibilityUtil: KeyBoardVisibilityUtil? = null

    val viewModel: OrderSubmitAssemViewModel by viewModelLazy(OrderSubmitAssemViewModel::class)
    var lastClickTime = 0L
    /**
     * Bound to the hs4 field when the cell is constructed. switchInputMode adds and removes this
     * same instance, so removal matches the listener that was added.
     */
    val cpfTextWatcher = CpfTextWatcher(itemView.findViewById<EditText>(R.id.hs4))
    val cpfFocusWatcher = CpfFocusWatcher(this)

    var inputTime: Long = 0L

    var inputMaxLength = 0

    /**
     * Null until the first switchInputMode call; validateAndSubmit treats null the same as SELECT
     * because it checks only for INPUT.
     */
    var inputMode: CpfInputMode? = null

    /**
     * Null means the field has not been validated yet; the popup's error callback treats null as
     * no error.
     */
    var validationResult: CpfValidationResult? = null
    var selectedIndex: Int = 0
    var inputFocused = false

    override fun onCreate() {
        super.onCreate()
        initKeyboardListener()
    }

    fun initKeyboardListener() {
        // Guards against registering listeners twice, because this runs both from onCreate and
        // from every bind.
        if (initialized) return
        initialized = true
        ViewEnabler.setEnabled(itemView, true)
        val context = itemView.context
        if (context is ActivityHost) {
            // The callback passes true while the keyboard has height, so showing the keyboard only
            // refreshes the clear button. Hiding it (height 0) passes false and runs full
            // validation.
            keyBoardVisibilityUtil = KeyBoardVisibilityUtil(context as ActivityKeyboardOwner, 32) { height: Int ->
                validateAndSubmit(height != 0)
            }
        }
        // Each cpfCheckEvent from the view model forces full validation, without the
        // clear-button-only path.
        subscribeState(viewModel, OrderSubmitState::cpfCheckEvent) {
            validateAndSubmit(false)
        }
    }

    override fun onBindItemView(item: ListItem) {
        val item = item as CpfVO

        initKeyboardListener()
        try {
            // The last saved entry is treated as already valid, so it is shown masked in select
            // mode and stored as the model's cpfElem.
            item.billCpfInfo?.cpfElems?.lastOrNull()?.let {
                itemView.findViewById<EditTextView>(R.id.hs4).setText(it.maskCode)
                switchInputMode(false, true)
                viewModel.cpfElem = it
                validationResult = CpfValidationResult.SUCCESS
                viewModel
            } ?: kotlin.run {
                // With no saved entry, the cell opens empty input without taking focus and clears
                // any model value.
                switchInputMode(true, false)
                viewModel.cpfElem = null
            }

            val cpfElems = item.billCpfInfo?.cpfElems
            popupWindow = if (cpfElems != null) {
                CpfPopupWindow(itemView.context, itemView.findViewById(R.id.hs4),
                        cpfElems, {
                    itemView.findViewById<EditTextView>(R.id.hs4).setText(it.maskCode)
                    viewModel.cpfElem = it
                    validationResult = CpfValidationResult.SUCCESS
                    switchInputMode(false, true)
                    validateAndSubmit(true)
                }, {
                    // This callback closes the popup and reopens free input with focus.
                    popupWindow?.dismiss()
                    switchInputMode(true, true)
                }, {
                    // The error label nz6 is shown only for a non-null result other than SUCCESS.
                    val state = validationResult
                    if (state != null && state != CpfValidationResult.SUCCESS) {
                        VisibilityHelper.show(itemView.findViewById(R.id.nz6))
                    } else {
                        VisibilityHelper.hide(itemView.findViewById(R.id.nz6))
                    }
                })
            } else {
                null
            }
            itemView.findViewById<EditTextView>(R.id.hs4).onFocusChangeListener = CpfFocusChangeListener(this)
            val view = itemView.findViewById<View>(R.id.kg4)
            // The kg4 button empties the field.
            ViewUtils.setOnClickListener({
                itemView.findViewById<EditTextView>(R.id.hs4).setText("")
            }, view)
            val view1 = itemView.findViewById<View>(R.id.kgg)
            ViewUtils.setOnClickListener({
                // Taps within 250 ms of the previous one are ignored. lastClickTime updates on
                // every tap, so taps at 1000 and 1200 ms open input once, and a third at 1400 ms
                // is ignored as well.
                if (SystemClock.elapsedRealtime() - lastClickTime > 250) {
                    switchInputMode(true, true)
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }, view1)
        } catch (e: Exception) {
            // Any failure during bind is reported with the view model's error context, so the
            // exception does not propagate out of the bind.
            ErrorReporter.report(ErrorCode.ERR15, RuntimeException("CpfVH onBind exception: ${e}"), viewModel.errorContext)
        }
    }

    fun switchInputMode(showInput: Boolean, setFocus: Boolean) {
        if (showInput) {
            inputMode = CpfInputMode.INPUT
            VisibilityHelper.hide(itemView.findViewById(R.id.kgg))
            // When the field is empty, the clear button is hidden.
            if (TextUtils.isEmpty(EditTextUtils.getText(itemView.findViewById<EditTextView>(R.id.hs4),
                            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70x0q03LozzNkFmcbsUcvn1n6B0mrjldxNJjEqwJBeylc2Mmax7ehs=",
                                    null)))) {
                VisibilityHelper.hide(itemView.findViewById(R.id.kg4))
            }
            // Entering input mode always wipes the field. This happens before the watchers are
            // attached, so the wipe does not reach them.
            EditTextUtils.getText(itemView.findViewById<EditTextView>(R.id.hs4),
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70x0q03LozzNkFmcbsUcvn1n6B0mrjldxNJjEqwJBeylc2Mmax7ehs=",
                            null))?.clear()
            itemView.findViewById<TextView>(R.id.hs4).isEnabled = true
            if (setFocus) {
                itemView.findViewById<View>(R.id.hs4).requestFocus()
            }
            itemView.findViewById<TextView>(R.id.hs4).addTextChangedListener(cpfTextWatcher)
            itemView.findViewById<TextView>(R.id.hs4).addTextChangedListener(cpfFocusWatcher)
        } else {
            // Select mode locks the field, detaches both watchers so programmatic text changes do
            // not trigger them, and plays the highlight animation.
            inputMode = CpfInputMode.SELECT
            VisibilityHelper.hide(itemView.findViewById(R.id.kg4))
            VisibilityHelper.show(itemView.findViewById(R.id.kgg))
            itemView.findViewById<TextView>(R.id.hs4).isEnabled = false
            itemView.findViewById<TextView>(R.id.hs4).removeTextChangedListener(cpfTextWatcher)
            itemView.findViewById<TextView>(R.id.hs4).removeTextChangedListener(cpfFocusWatcher)
            itemView.playAnimation(CpfAnimationConfig()) { type = AnimationEffectTypeA }
        }
    }

    /**
     * 输入完成时、校验和提交
     *
     */
    fun validateAndSubmit(needShowAni: Boolean) {
        // With needShowAni true, no validation takes place: the error is hidden, and the clear
        // button is shown only when the field has text.
        if (needShowAni) {
            VisibilityHelper.hide(itemView.findViewById(R.id.nz6))
            val editable = EditTextUtils.getText(itemView.findViewById<EditTextView>(R.id.hs4),
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70x0q03LozzNkFmcbsUcvn1n6B0gZl7rH55/691EBFzzsIqPvHaTovMfQ==",
                            null))
            if (TextUtils.isEmpty(editable?.toString())) {
                VisibilityHelper.hide(itemView.findViewById(R.id.kg4))
                return
            }
            VisibilityHelper.show(itemView.findViewById(R.id.kg4))
            return
        }
        // Only typed input is validated; select mode trusts the chosen saved entry.
        if (inputMode == CpfInputMode.INPUT) {

            val input = EditTextUtils.getText(itemView.findViewById<EditTextView>(R.id.hs4),
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70x0q03LozzNkFmcbsUcvn1n6B0gZl7rH55/691EBFzzsIqPvHaTovMfQ==",
                            null))?.toString()
            validationResult = IdentityValueFormatter.validate(input)
            viewModel
            // EMPTY and ERROR map to separate messages; any other result, including null, reuses
            // the ERROR message.
            val errorMsg = when (validationResult) {
                CpfValidationResult.SUCCESS -> null
                CpfValidationResult.EMPTY -> {
                    itemView.context.getString(2131833530)
                }
                CpfValidationResult.ERROR -> {
                    itemView.context.getString(2131833532)
                }
                else -> {
                    itemView.context.getString(2131833532)
                }
            }
            // On an error the label shows the message and the model's cpfElem is cleared, so
            // invalid input leaves no value in the model.
            if (!errorMsg.isNullOrEmpty()) {
                VisibilityHelper.show(itemView.findViewById(R.id.nz6))
                itemView.findViewById<TextView>(R.id.tvError).text = errorMsg
                viewModel.cpfElem = null
            } else {
                // With a public key, only the encrypted value is stored, in a new CpfElem whose
                // other two fields are null; without a key the model value is cleared.
                val publicKey = (item as CpfVO?)?.billCpfInfo?.rsaPubKey
                if (publicKey != null) {
                    val encrypted = CpfCrypto.encrypt(
                            (item as CpfVO?)?.billCpfInfo?.rsaPubKey,
                            input
                    )
                    val elem = CpfElem(
                            encrypted.encryptedValue,
                            null,
                            null
                    )
                    viewModel.cpfElem = elem
                } else {
                    viewModel.cpfElem = null
                }
            }
        } else {
            // In select mode the result is forced to SUCCESS, and cpfElem keeps whatever bind or
            // the popup set.
            validationResult = CpfValidationResult.SUCCESS
            viewModel
        }
        // After full validation the popup closes and the clear button is hidden, whatever the
        // result.
        popupWindow?.dismiss()

        VisibilityHelper.hide(itemView.findViewById(R.id.kg4))
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // The row layout is inflated through PreloadHelper and not attached to the parent.
        return PreloadHelper.inflate(itemView.context, R.layout.api, parent, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the keyboard listener and drops the reference so the destroyed cell no longer
        // receives keyboard callbacks.
        keyBoardVisibilityUtil?.release()
        keyBoardVisibilityUtil = null
    }

}
