/*
 * Provides the chat input field: it wraps an edit text view, exposes it as an edit-text ability,
 * and mirrors its text into InputFieldVM. When a parent is set, it binds itself in the host
 * fragment's ability scope. When the view is created, it sets up the view and attaches
 * keyboard-close interceptors, listeners and a text watcher, then starts four collectors in
 * lifecycleScope. updateHint switches between an empty one-line hint layout and a multi-line
 * typing layout. Methods that use editText do nothing while it is null, which covers the time
 * before view creation and the case where the root view is not an EditTextView.
 */
package com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield

import android.os.Build
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityFinder
import app.ui.AbilityLocator
import app.ui.AbilityScopes
import app.ui.AssemFragments
import app.ui.AssemLazyModes
import app.ui.AssemScope
import app.ui.AssemVMFactory
import app.ui.CoroutineLauncher
import app.ui.EditTextUtils
import app.ui.EditTextView
import app.ui.EncodedText
import app.ui.ExperimentGate4
import app.ui.InputFieldBinder
import app.ui.InputFieldProps
import app.ui.InputFilterBuilder
import app.ui.InputHeightCollector
import app.ui.InputHintCollector
import app.ui.InputLengthFilter
import app.ui.InputStateCollector
import app.ui.InputTextDefaults
import app.ui.KeyImeHolder
import app.ui.KeyboardPanelState
import app.ui.PanelSizeBinder
import app.ui.PanelStateBinder
import app.ui.PanelStateCollector
import app.ui.ParentScopeAware
import app.ui.SearchTextWatcher5
import app.ui.TextLengthFilter
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.im.common.protocol.InterceptKeyboardCloseProtocol
import com.ss.android.ugc.aweme.im.viewmodel.InputPanelSizeViewModel
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import kotlin.jvm.internal.AwS524S0100000_21_I1
import lambdas.InputClickListeners
import lambdas.InputLambdas
import lambdas.InputTouchListeners
import online.lihon.tiktok.R

class InputFieldAssem : UISlotAssem(), IMEditTextAbility, ParentScopeAware {

    /**
     * Stays null if the root view is not an EditTextView, so every use goes through a null check.
     */
    @JvmField
    var editText: EditTextView? = null

    /**
     * Filled from the view's own hint at the end of view setup.
     */
    @JvmField
    var hint: CharSequence? = null

    /**
     * This view model and the two below are built the same way, each with its own key provider and
     * binder, and each is resolved on first access.
     */
    val inputFieldVM: InputFieldVM by run {
        val viewModelClass = InputFieldVM::class
        val keyProvider = InputLambdas(viewModelClass, 137)
        AssemVMFactory.assemViewModel(
            this,
            AssemVMFactory.viewModelStoreOwner(this, viewModelClass),
            AssemScope.DEFAULT,
            AssemLazyModes.DEFAULT,
            keyProvider,
            InputFieldBinder,
            null,
            true,
        )
    }

    val panelStateVM: PanelStateViewModel by run {
        val viewModelClass = PanelStateViewModel::class
        val keyProvider = InputLambdas(viewModelClass, 138)
        AssemVMFactory.assemViewModel(
            this,
            AssemVMFactory.viewModelStoreOwner(this, viewModelClass),
            AssemScope.DEFAULT,
            AssemLazyModes.DEFAULT,
            keyProvider,
            PanelStateBinder,
            null,
            true,
        )
    }

    val inputPanelSizeViewModel: InputPanelSizeViewModel by run {
        val viewModelClass = InputPanelSizeViewModel::class
        val keyProvider = InputLambdas(viewModelClass, 139)
        AssemVMFactory.assemViewModel(
            this,
            AssemVMFactory.viewModelStoreOwner(this, viewModelClass),
            AssemScope.DEFAULT,
            AssemLazyModes.DEFAULT,
            keyProvider,
            PanelSizeBinder,
            null,
            true,
        )
    }

    override fun setInputEnabled(enabled: Boolean) {
        editText?.isFocusableInTouchMode = !enabled
        editText?.isFocusable = !enabled
        if (enabled) {
            editText?.clearFocus()
        }
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * The ability is bound only when a host fragment is found; without one, nothing is registered.
     */
    override fun onParentSet() {
        super.onParentSet()
        AssemFragments.findFragment(this)?.let {
            AbilityLocator.bind(AbilityScopes.resolveHost(it, null), this, IMEditTextAbility::class.java, null, this)
        }
    }

    override fun getLayoutId() = R.layout.cnu

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The safe cast skips this whole block when the root view has another type.
        editText = (view as? EditTextView)?.apply {
            InputFieldProps.extraEffect(this@InputFieldAssem)?.invoke(this@InputFieldAssem, this)
            // The view model keeps a reference to the view so it can act on it directly.
            inputFieldVM.editText = this
            setTuxFont(101)
            val overLimitCallback = AwS524S0100000_21_I1(this, 241)
            // Both filter sets cap input at 6000 and share the over-limit callback; the gated set
            // adds a second filter built from that same callback.
            filters = if (ExperimentGate4.isFeatureEnabled()) {
                arrayOf<InputFilter>(
                    InputLengthFilter(6000, overLimitCallback),
                    InputFilterBuilder(overLimitCallback),
                )
            } else {
                arrayOf<InputFilter>(
                    TextLengthFilter(this, 6000, overLimitCallback),
                )
            }
            gravity = Gravity.CENTER_VERTICAL
            isElegantTextHeight = false
            // setLocalePreferredLineHeightForMinimumUsed only exists from API 35, so the guard
            // keeps older devices from calling a missing method.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                setLocalePreferredLineHeightForMinimumUsed(false)
            }
            // Inside apply, the bare hint refers to the view's hint, which is copied into the
            // assem's field here.
            this@InputFieldAssem.hint = hint
        }

        // Collects every keyboard-close interceptor in this scope. They are installed only when
        // the lookup returns a list and the view implements KeyImeHolder.
        AbilityFinder.findAll(
            AbilityLocator.scopeOf(this),
            InterceptKeyboardCloseProtocol::class.java,
            false,
        )?.let { disableInterceptKeyboardCloseProtocolList ->
            (editText as? KeyImeHolder)?.setKeyImeChangeListener(
                KeyboardPanelState(
                    disableInterceptKeyboardCloseProtocolList,
                ),
            )
        }
        editText?.let {
            ViewUtils.setOnClickListener(it, InputClickListeners(this, 18))
        }
        editText?.setOnTouchListener(InputTouchListeners(this, 0))
        // Runs once with the current text so the hint, line limit and inputState match the initial
        // content before any typing.
        updateHint(
            editText?.let {
                EditTextUtils.getText(
                    it,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZzG3SZ8ENR3tcVnhlZmxqPDsdbvrweE1/vCmCyGYlkunUQaAFRfAEpa/oDhZhWa6LRYwF5bJze+oGW37Zw2PDh7vRw8vC9iClGG1Jy+UPRxMFZn6Frj/1HD",
                        null,
                    ),
                )
            },
        )
        // The watcher is added after the initial updateHint call, so that setup call does not go
        // through it.
        editText?.addTextChangedListener(SearchTextWatcher5(this, 2))

        // Collectors bound to this assem's lifecycle
        CoroutineLauncher.launch(lifecycleScope, null, null, InputHintCollector(this, null), 3)
        CoroutineLauncher.launch(lifecycleScope, null, null, InputStateCollector(this, null), 3)
        // The height collector also receives the root view, unlike the other three collectors.
        CoroutineLauncher.launch(lifecycleScope, null, null, InputHeightCollector(this, view, null), 3)
        CoroutineLauncher.launch(lifecycleScope, null, null, PanelStateCollector(this, null), 3)
    }

    override fun dispatchKeyEvent(event: KeyEvent) {
        // The event is dropped while editText is null.
        editText?.dispatchKeyEvent(event)
    }

    override fun getEditText(): EditText? {
        return editText
    }

    /**
     * For empty text, the state's hint is shown with maxLines 1 and an end ellipsis. For text such
     * as "hi", the hint is blanked, maxLines comes from the state, and the ellipsis is removed.
     */
    fun updateHint(text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            editText?.hint = InputFieldProps.inputState(this).value.hint
            editText?.maxLines = 1
            editText?.ellipsize = TextUtils.TruncateAt.END
        } else {
            editText?.hint = ""
            editText?.maxLines = InputFieldProps.inputState(this).value.maxLines
            editText?.ellipsize = null
        }
        val inputState = inputFieldVM.inputState
        // copy keeps every other field, and assigning value publishes the new state to collectors.
        inputState.value = inputState.value.copy(inputText = text.toString())
    }

    override fun insertText(str: CharSequence) {
        // Blank input such as "  " is ignored.
        if (str.isBlank()) {
            return
        }
        editText?.let {
            val position = it.selectionStart
            val editable = EditTextUtils.getText(
                it,
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZzG3SZ8ENR3tcVnhlZmxqPDsdbvrweE1/vCmCyGYlkunUQaAFRfI39L47LcZgGK6KVCyVp8tHvPxwzADxS8v55TYAkk89FbigecK7H3UeHGlTutbxnFcfRYZ2uwPsYLvrdCZkvAMlb3NMDq8fpSq/mYLkTeMxdAoXTyrqnV//JChAzAVL8neDV4VgWRiqVxRq+VEjSn9G1EsSgLj63d7G+cPyWqQa1kKZvIzoR4eN4fAXGg",
                    null,
                ),
            )
            // Inserts at selectionStart, so with a selected range the text goes before the
            // selection and nothing is replaced.
            editable?.insert(position, str)
        }
    }

    override fun getInputText(): String {
        return InputTextDefaults.getInputText(this)
    }

    override fun clearText() {
        try {
            // Goes through getEditText, so this does nothing while no view is set.
            getEditText()?.setText("")
        } catch (e: Exception) {
            // Clearing the text is best-effort
        }
    }
}
