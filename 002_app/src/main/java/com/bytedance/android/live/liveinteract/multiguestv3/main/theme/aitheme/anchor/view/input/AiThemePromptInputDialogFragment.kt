package com.bytedance.android.live.liveinteract.multiguestv3.main.theme.aitheme.anchor.view.input

import app.ui.ActionButton3
import app.ui.CoroutineLauncher
import app.ui.DialogAbilityHost
import app.ui.DialogLaunchParams
import app.ui.EditTextUtils
import app.ui.EditorActionHandler
import app.ui.EncodedText
import app.ui.ExtensionUtils
import app.ui.InputStateHolder
import app.ui.LazyFactory2
import app.ui.LazyValue
import app.ui.LogUtils
import app.ui.PanelState22
import app.ui.PromptInputFilter
import app.ui.PromptInputListener
import app.ui.PromptInputStateImpl
import app.ui.PromptStateCollector
import app.ui.SheetHeader
import app.ui.SheetHost2
import app.ui.SheetTheme
import app.ui.StringBuilderUtils
import app.ui.SubmitButtonBinder
import app.ui.TextWatcherDispatcher
import app.ui.ViewUtils

import app.lambdas.ClickActionListener
import app.lambdas.ShowKeyboardRunnable

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.lifecycleScope

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.design.widget.LiveEditText
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.aitheme.anchor.viewmodel.AiThemePanelViewModel
import com.bytedance.android.livesdk.utils.KeyBoardUtil
import com.bytedance.bpea.transmit.hook.HandlerHook

import kotlin.jvm.internal.AFwS160S0000000_35_I1
import kotlin.jvm.internal.AwS569S0100000_35_I1

import online.lihon.tiktok.R

class AiThemePromptInputDialogFragment : LiveSheetFragment(), SheetHost2, DialogAbilityHost {

    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZzs7LSHELIOSgpZy46PC0pJCp9KSsvISAhZjMlLDh9ISs8PDt9CSwYISo+LRU+JiIjPAwiOTonDCwtJSA0DjctLiI2JjE="
    }

    @JvmField
    var inputListener: PromptInputListener? = null
    @JvmField
    var inputRoot: View? = null
    @JvmField
    var inputEditText: LiveEditText? = null
    @JvmField
    var submitButton: ActionButton3? = null
    @JvmField
    var sheetRoot: View? = null
    @JvmField
    var keyboardShown = false
    @JvmField
    var keyboardHeight = 0

    @JvmField
    val viewModel: LazyValue = LazyFactory2.create(AFwS160S0000000_35_I1.`get$arr$`(53))

    @JvmField
    val inputState = PromptInputStateImpl()

    override fun getInputState(): InputStateHolder {
        return inputState
    }

    override fun getSheetType(): Int {
        return 2
    }

    override fun onDestroy() {
        inputListener = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        inputEditText?.let { KeyBoardUtil.hideKeyboard(context, it) }
        sheetRoot?.let { ViewUtils.setTranslationY(it, 0f) }
        sheetRoot = null
        inputRoot = null
        inputEditText = null
        submitButton = null
        super.onDestroyView()
    }

    override fun getSheetHeader(): SheetHeader? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ViewUtils.inflate(inflater, R.layout.g6k, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inputRoot = view.findViewById(R.id.axw)
        inputEditText = view.findViewById(R.id.axv)
        submitButton = view.findViewById(R.id.axu)
        this.sheetRoot = findSheetRoot(view)
        ViewUtils.setOnClickListener(ClickActionListener(this, 67), view)
        inputRoot?.let { ViewUtils.setOnClickListener(ClickActionListener(this, 68), it) }
        val prompt = arguments?.getString("prompt").orEmpty()
        inputEditText?.let { editText ->
            val filters = arrayOf<InputFilter>(PromptInputFilter(this), InputFilter.LengthFilter(30))
            editText.setFilters(filters)
            editText.setText(prompt)
            val editable = EditTextUtils.getText(
                editText,
                EncodedText(
                    "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+mRsEIix6PgUcF2ZyW1eiE02vCKxVP4dYu+XXa1RrRS1cWzbFKv5r/TQTqbk9wScRFCbzCLeOcusiv0997HaVk0GBl0ft8/urlVqY+ttFs=",
                    null
                )
            )
            editText.setSelection(Math.min(prompt.length, editable?.length ?: 0))
            editText.addTextChangedListener(TextWatcherDispatcher(this, 4))
            editText.setOnEditorActionListener(EditorActionHandler(this))
        }
        submitButton?.let { button -> ExtensionUtils.setDebouncedClickListener(500L, button, AwS569S0100000_35_I1(this, 341)) }
        updateSubmitState(prompt)
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope, null, null, PromptStateCollector(this, null), 3)
        DialogLaunchParams().apply {
            this.config = this@AiThemePromptInputDialogFragment
            this.contentView = view
            this.window = sheetHolder?.fragment?.dialog?.window
        }.launch()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        inputEditText?.requestFocus()
        inputEditText?.let { HandlerHook.viewPost(it, ShowKeyboardRunnable(this, 6)) }
    }

    fun showKeyboard() {
        if (ExtensionUtils.isTrue(inputEditText?.requestFocus())) {
            val imm = context?.let { ViewUtils.getSystemService(it, "input_method") }
            if (imm is InputMethodManager) {
                val showImplicitResult = imm.showSoftInput(inputEditText, 1)
                LogUtils.log(
                    StringBuilderUtils.release(StringBuilderUtils.create().append("SHOW_IMPLICIT showImplicitResult=").append(showImplicitResult)),
                    "AnchorTextHeaderCreationSheetFragment",
                    2
                )
                if (!showImplicitResult) {
                    imm.showSoftInput(inputEditText, 2)
                }
            }
        }
    }

    // Lifts the sheet above the keyboard and closes it once the keyboard goes away.
    override fun onKeyboardVisibilityChanged(height: Int, visible: Boolean) {
        if (visible && height > 0) {
            if (keyboardShown && keyboardHeight == height) return
            keyboardShown = true
            keyboardHeight = height
            sheetRoot?.let { ViewUtils.setTranslationY(it, -height.toFloat()) }
        } else {
            if (keyboardShown) {
                sheetRoot?.let { ViewUtils.setTranslationY(it, 0f) }
                keyboardHeight = 0
                close(1)
            }
        }
    }

    override fun onStateChanged(state: Int) {
        inputListener?.onKeyboardHidden()
    }

    fun submitPrompt() {
        val prompt = inputEditText?.let {
            EditTextUtils.getText(
                it,
                EncodedText(
                    "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+mRsEIix6PgUcF2ZyW1eiE02vCKxVP4dYu+XXa1RrRS1cWzbFKv5r/TQTqbk9wScRFCbzCLeOcusiv0997HaVk0GAliZsama45itbj66vDkew==",
                    null
                )
            )
        }?.toString().orEmpty()
        val panelState = (viewModel.value as AiThemePanelViewModel).uiState.value as PanelState22
        if (panelState.isSubmitting) return
        if (!panelState.promptRule.isRequired && !isPromptChanged(prompt)) {
            return
        }
        val submitButton = submitButton
        if (submitButton != null) {
            submitButton.setEnabled(false)
            submitButton.setClickable(false)
            submitButton.setAllowClickWhenDisabledCompat(false)
        }
        inputListener?.onSubmit(prompt)
        val listener = inputListener
        if (listener != null && listener.shouldClose()) {
            close(1)
        } else {
            updateSubmitState(prompt)
        }
    }

    fun isPromptChanged(prompt: String): Boolean {
        val panelState = (viewModel.value as AiThemePanelViewModel).uiState.value as PanelState22
        return !(panelState.isSubmitting || panelState.isPromptDisabled || prompt.isEmpty()) && prompt != panelState.lastPrompt
    }

    fun updateSubmitState(prompt: String) {
        val panelState = (viewModel.value as AiThemePanelViewModel).uiState.value as PanelState22?
        submitButton?.let { button ->
            SubmitButtonBinder.bind(button, panelState, isPromptChanged(prompt))
        }
    }

    override fun getSheetHeight(context: Context) = 0

    override fun getSheetOptions(context: Context?): SheetOptions {
        return SheetOptions().apply {
            draggable = false
            isHeaderHidden = true
            dimBehindType = 2
            canceledOnTouchOutside = true
            cornerRadius = 0
        }
    }

    override fun getThemeOverlay(context: Context?) = SheetTheme.getDefault()

    override fun isLight(context: Context?) = false

    // Walks up from the given view to the sheet container; otherwise looks it up by id.
    private fun findSheetRoot(view: View): View? {
        var current: View? = view
        while (current != null) {
            if (current.id == R.id.g1i) break
            val parent = current.parent
            current = if (parent is View) parent else null
        }
        return current ?: getView()?.findViewById<View>(R.id.g1i) ?: getView()?.rootView?.findViewById(R.id.g1i)
    }
}
