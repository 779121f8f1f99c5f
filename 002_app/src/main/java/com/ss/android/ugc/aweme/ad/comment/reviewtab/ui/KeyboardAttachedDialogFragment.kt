/*
 * Shows a full-screen, transparent dialog holding a comment input panel that opens with the soft
 * keyboard already up and keeps a draft between openings. The draft comes from an
 * IKeyboardAbility, which is reached either through a lazy value or through AbilityLocator,
 * depending on FeatureFlags.mode. onViewCreated reads the draft into the edit text, and onDismiss
 * writes the current text back. onCreateView runs first so that the inflated root carries the
 * view-tree owners. onViewCreated then wires the send and close buttons, the window settings, the
 * insets listener, the text watcher and the status bar, and each lifecycle hook logs its own name.
 */
package com.ss.android.ugc.aweme.ad.comment.reviewtab.ui

import app.ui.AbilityLocator
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.CommentInputPanel
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.FallbackLogger
import app.ui.FeatureFlags
import app.ui.FragmentUtils
import app.ui.ImmersionBarHelper
import app.ui.KeyboardInsetsListener
import app.ui.KeyboardTextWatcher
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LogConfig
import app.ui.Logger
import app.ui.ViewInsetsHelper
import app.ui.ViewUtils

import Y.ACListenerS114S0200000_33_I1
import Y.ACListenerS160S0100000_33_I1

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.ss.android.ugc.aweme.ad.comment.reviewtab.IKeyboardAbility
import com.ss.android.ugc.aweme.tux.business.base.GlobalHookDialogFragment

import kotlin.jvm.internal.AwS536S0100000_33_I1

import online.lihon.tiktok.R

class KeyboardAttachedDialogFragment : GlobalHookDialogFragment() {
    @JvmField
    var keyboardAbility: IKeyboardAbility? = null

    // A negative mode resolves the ability lazily instead of through the locator
    @JvmField
    val abilityMode = FeatureFlags.mode

    /**
     * Created only when abilityMode is negative, so getAbility can unwrap it with !! on that path;
     * on every other path it stays null.
     */
    @JvmField
    val abilityLazy: LazyValue? = if (abilityMode < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 85)) else null

    /**
     * With a negative mode the lazy value supplies the result on every call. Otherwise the first
     * locator lookup is cached in keyboardAbility, and a null result leaves the field null, so the
     * next call searches again.
     */
    fun getAbility(): IKeyboardAbility? {
        if (abilityMode < 0) return abilityLazy!!.getValue() as IKeyboardAbility?
        return keyboardAbility
            ?: AbilityLocator.find(FragmentUtils.resolveOwner(this, null), IKeyboardAbility::class.java, null)
                .also { keyboardAbility = it }
    }

    // 键盘对应输入框
    @JvmField
    var keyboardInputView: CommentInputPanel? = null

    @JvmField
    var hasPendingEdit = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is still returned if any of the owner setup below throws, because runCatching
        // swallows the failure.
        return (ViewUtils.inflate(inflater, R.layout.d4m, container, false) as? View).also { view ->
            runCatching {
                if (view != null) {
                    // Registering the view lifecycle owner, plus this fragment as both ViewModel
                    // store owner and saved-state registry owner, lets code that looks these up
                    // from the view tree find them.
                    ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                    ViewTreeViewModelStoreOwner.set(view, this@KeyboardAttachedDialogFragment)
                    view.setTag(R.id.view_tree_saved_state_registry_owner, this@KeyboardAttachedDialogFragment)
                    ActivityBinder.bind(activity as? ActivityHost)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A message is logged only when LogConfig is ready and either debug logging or this tag is
        // enabled; before LogConfig is initialized, every call goes to FallbackLogger instead.
        if (LogConfig.isInitialized()) {
            val tag = "KeyboardDialogFragment"
            val enabled = LogConfig.isTagEnabled(tag)
            if (Logger.isDebugEnabled() || enabled) {
                Logger.log(3, tag, "onDestroy", enabled)
            }
        } else {
            FallbackLogger.debug("KeyboardDialogFragment", "onDestroy")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (LogConfig.isInitialized()) {
            val tag = "KeyboardDialogFragment"
            val enabled = LogConfig.isTagEnabled(tag)
            if (Logger.isDebugEnabled() || enabled) {
                Logger.log(3, tag, "onDismiss", enabled)
            }
        } else {
            FallbackLogger.debug("KeyboardDialogFragment", "onDismiss")
        }
        // The draft is saved after the base dismiss handling; with no input panel or no edit text,
        // saveInputText receives null.
        super.onDismiss(dialog)
        getAbility()?.saveInputText(
            keyboardInputView?.editText?.let { editText ->
                EditTextUtils.getText(
                    editText,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOusLZzB0T/gsVH8tkjK4TuMx1wqBEwgX7lw5tpctHw/1gmqfnsmRFZ4VHtD7H+ZZG1fyNbFpublHzYKVxcwQA9o0toJybfDmhfaEVpltc3ctGSzirTXc6fbVRPAt0r4ySCrqueF",
                        null
                    )
                )
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (LogConfig.isInitialized()) {
            val tag = "KeyboardDialogFragment"
            val enabled = LogConfig.isTagEnabled(tag)
            if (Logger.isDebugEnabled() || enabled) {
                Logger.log(3, tag, "onViewCreated", enabled)
            }
        } else {
            FallbackLogger.debug("KeyboardDialogFragment", "onViewCreated")
        }
        super.onViewCreated(view, savedInstanceState)

        // The send button gets its click listener only when the panel exists in the inflated
        // layout.
        keyboardInputView = view.findViewById<CommentInputPanel?>(R.id.lfm).also { inputView ->
            if (inputView != null) {
                ViewUtils.setClickListener(inputView.sendButton, ACListenerS114S0200000_33_I1(inputView, this, 63))
            }
        }

        // A transparent background, adjust-resize input mode and match-parent size let the dialog
        // fill the window and shrink its content when the keyboard opens.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        ViewInsetsHelper.setInsetsListener(view, KeyboardInsetsListener(this))
        // 设置input输入框的文案
        keyboardInputView?.editText?.let { inputView ->
            val content = getAbility()?.getInputText()
            // Focus is taken before the draft is restored, and the watcher is added only after
            // setText, so restoring the draft never reaches KeyboardTextWatcher.
            inputView.requestFocus()
            inputView.setText(content)
            // The send button is made visible only when the string form of the restored text is
            // not blank; this method never hides it.
            if (content.toString().trim().isNotEmpty()) {
                keyboardInputView?.sendButton?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            }
            inputView.setMaxLines(5)
            // The cursor is placed after the last character of the text read back from the field,
            // so a 12-character draft leaves the selection at 12.
            EditTextUtils.getText(
                inputView,
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOusLZzB0T/gsVH8tkjK4TuMx1wqBEwgX7lw5tpctHw/1gmqfnsmRFZ4VHtD7H+ZZG1fyNbFpubjHxsXbx8gURMqiPJLj/rn",
                    null
                )
            )?.let { text ->
                inputView.setSelection(text.length)
            }
            inputView.addTextChangedListener(KeyboardTextWatcher(this))
            val imm = ViewUtils.getSystemService(inputView.context, Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT asks the input method to open the keyboard on the field that was just
            // focused.
            imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT)
        }

        val bar = ImmersionBarHelper.create(this, false)
        bar.LIZIZ.LJIILL()
        bar.LIZ(true)
        bar.LJ(R.attr.a1z)
        bar.LIZLLL()

        val closeBtn = view.findViewById<View>(R.id.zm2)
        ViewUtils.bindClickListener(ACListenerS160S0100000_33_I1(this, 17), closeBtn)
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQoZyw8JSgpJzt9OiA6ICHELIOSokPCQuZzo6Zg4pMC08KTcoCDsnKSYkLCsXISQgJigVOiQrJCo9PA=="
    }
}
