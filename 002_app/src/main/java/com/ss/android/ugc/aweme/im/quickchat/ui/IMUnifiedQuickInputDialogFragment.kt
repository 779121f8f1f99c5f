/*
 * Shows the chat quick input panel as a full-screen dialog anchored to the bottom, with its layout
 * inflated from a resource and given view-tree owners that point at this fragment. Two view models
 * feed it. The panel type from PanelStateViewModel drives relayout and the hidden flag, and the
 * input field state drives redraws and supplies the text reported on close. A panel action is
 * posted to the main thread, stored in mPendingAction and then triggers dismiss, which sets
 * dialogState to DISMISS before it notifies panelEventHandler and removes the fragment. Session
 * state members are delegated to an object that the sticker input panel service creates when the
 * fragment is constructed.
 */
package com.ss.android.ugc.aweme.im.quickchat.ui

import shared.AbilityLocator
import shared.AbilityRegistry
import app.ui.ActivityBinder
import shared.ActivityVMScope
import shared.AnalyticsParams
import app.ui.AssemVMFactory
import shared.AssemVMProviders
import app.ui.ChatSessionData
import app.ui.ChatSessionState
import app.ui.ConfigFlagHolder
import shared.CustomVMScope
import shared.DefaultVMScope
import shared.DialogMonitor
import shared.DialogState
import shared.EmojiController
import app.ui.EmojiNotAllowed
import shared.ExceptionMonitor
import shared.HostActivity
import shared.IMStickerInputDialogContract
import shared.MainThreadExecutor
import shared.PanelAction
import shared.PanelEventHandler
import shared.Refreshable
import shared.ScopeArgumentsProvider
import shared.ScopeContextProvider
import shared.ScopeHostProvider
import shared.ScopeLifecycleOwnerProvider
import shared.ScopeStoreOwnerProvider
import shared.ScopedVMLazyFactory
import shared.SourceType
import shared.StoryFeature
import shared.ViewHooks
import shared.ViewVisibility
import shared.WindowCallbackWrapper
import app.ui.WindowInsetsMode
import shared.applyImeBottomPadding
import shared.observeHostLifecycle

import X._06T7

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.im.chatroom.api.popupmanager.IMManagePopupAbility
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldVM
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.tux.business.base.GlobalHookDialogFragment

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

class IMUnifiedQuickInputDialogFragment : GlobalHookDialogFragment(), IMStickerInputDialogContract,
    ChatSessionState by IMStickerApi.Companion.get().imStickerInputPanelService.createChatSessionState(), Refreshable,
    IMManagePopupAbility {

    // 面板实例
    var panel: EmojiController? = null
    // 面板事件处理器
    var panelEventHandler: PanelEventHandler? = null

    /**
     * Read only by isStoryModeEnabled here; while it is null the source type check fails and story
     * mode stays off.
     */
    var fragmentConfig: ChatSessionData? = null

    /**
     * Set through setDismissPending and reset to false on each onResume.
     */
    var isDeleteInputPanelPending = false

    /**
     * When true, onResume closes the dialog right after it restores the input field.
     */
    var isDeleteInputPanelOnResume = false

    // 是否隐藏
    var hidden = false

    // 是否删除输入面板
    var isDeleteInputPanel = false

    /**
     * Holds the last action passed to onPanelAction, or ACTION_UNKNOWN if the dialog closes
     * without one; volatile so a write made in the posted runnable is visible wherever dismiss
     * reads it.
     */
    @Volatile
    var mPendingAction = PanelAction.ACTION_UNKNOWN

    // 按 scope 创建 AssemVMLazy
    val panelStateVM: PanelStateViewModel by run {
        // The scope is fixed to DefaultVMScope, so the when below takes the DefaultVMScope branch,
        // which draws the store and lifecycle owners from this fragment; the run block itself
        // executes at construction, while the view model is created on first access.
        val scope: Any = DefaultVMScope
        val vmClass = PanelStateViewModel::class
        // The key is the class's qualified name, here
        // com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel.
        val keyFactory = { vmClass.java.name }
        when {
            // This branch passes true to every scope provider, where the default branch passes
            // false.
            scope == ActivityVMScope -> AssemVMLazy(
                AssemVMProviders.classProvider(this, vmClass), keyFactory, AssemVMFactory(),
                ScopeStoreOwnerProvider(this, true), ScopeLifecycleOwnerProvider(this, true), { this }, { },
                ScopeHostProvider(this, true), ScopeContextProvider(this, true), ScopeArgumentsProvider(this, true)
            )
            scope is CustomVMScope -> ScopedVMLazyFactory.create(
                this, scope, AssemVMProviders.classProvider(this, vmClass), keyFactory, { this }, { },
                null, null, null
            )
            scope == DefaultVMScope -> AssemVMLazy(
                AssemVMProviders.classProvider(this, vmClass), keyFactory, AssemVMFactory(),
                AssemVMProviders.storeOwnerProvider(this), AssemVMProviders.lifecycleOwnerProvider(this), { this }, { },
                ScopeHostProvider(this, false), ScopeContextProvider(this, false), ScopeArgumentsProvider(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    private val inputFieldVM: InputFieldVM by run {
        // Same scope selection as panelStateVM, keyed by InputFieldVM's qualified class name.
        val scope: Any = DefaultVMScope
        val vmClass = InputFieldVM::class
        val keyFactory = { vmClass.java.name }
        when {
            scope == ActivityVMScope -> AssemVMLazy(
                AssemVMProviders.classProvider(this, vmClass), keyFactory, AssemVMFactory(),
                ScopeStoreOwnerProvider(this, true), ScopeLifecycleOwnerProvider(this, true), { this }, { },
                ScopeHostProvider(this, true), ScopeContextProvider(this, true), ScopeArgumentsProvider(this, true)
            )
            scope is CustomVMScope -> ScopedVMLazyFactory.create(
                this, scope, AssemVMProviders.classProvider(this, vmClass), keyFactory, { this }, { },
                null, null, null
            )
            scope == DefaultVMScope -> AssemVMLazy(
                AssemVMProviders.classProvider(this, vmClass), keyFactory, AssemVMFactory(),
                AssemVMProviders.storeOwnerProvider(this), AssemVMProviders.lifecycleOwnerProvider(this), { this }, { },
                ScopeHostProvider(this, false), ScopeContextProvider(this, false), ScopeArgumentsProvider(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Starts as OPEN and changes only in dismiss, to DISMISS; outside code sees it read-only
     * through dialogState.
     */
    private val _dialogState = MutableStateFlow(DialogState.OPEN)
    override val dialogState: StateFlow<DialogState> = _dialogState

    var displayMode: Int = 1

    override fun setDismissPending(pending: Boolean) {
        isDeleteInputPanelPending = pending
    }

    override fun getInputContainer(): ViewGroup? {
        // Returns null before the view is created, after it is destroyed, or when the layout has
        // no view with that id.
        return view?.findViewById<ViewGroup>(R.id.kxj)
    }

    override fun updateInputVisibility() {
        // hidden becomes true only when the current panel type equals EmojiNotAllowed; any other
        // type clears it.
        hidden = panelStateVM.panelTypeFlow.value == EmojiNotAllowed
    }

    override fun restoreInputField() {
        // Focus is requested only if the input was marked hidden; hidden is then reset in every
        // case, so a second call does nothing.
        if (hidden) {
            inputFieldVM.requestFocus(false)
        }
        hidden = false
    }

    override fun clearBackground() {
        // Hides one view, makes another fully transparent, and gives the window a transparent
        // background with no dimming, so only the panel content remains visible.
        view?.findViewById<View>(R.id.tmf)?.let { ViewVisibility.hide(it) }
        view?.findViewById<View>(R.id.lf4)?.let { ViewHooks.setAlpha(it, 0f) }
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.setDimAmount(0F)
    }

    /**
     * 关闭面板
     */
    override fun dismiss() {
        try {
            // The state changes before the handler runs, so dialogState reads DISMISS even if
            // removal later fails.
            _dialogState.value = DialogState.DISMISS
            // The handler receives the pending action and the current input text; if onPanelAction
            // was never called, the action is ACTION_UNKNOWN.
            panelEventHandler?.onPanelDismiss(mPendingAction, inputFieldVM.inputStateHolder.value.text)
            // A plain dismiss commits a fragment transaction, which throws once state is saved, so
            // the state-loss variant is used in that case.
            if (isStateSaved) {
                super.dismissAllowingStateLoss()
            } else {
                super.dismiss()
            }
        } catch (e: Exception) {
            // An exception from the handler or from dismiss falls back to state-loss removal, so
            // the close still happens and the error does not propagate.
            super.dismissAllowingStateLoss()
        }
    }

    override fun onPanelAction(action: PanelAction) {
        // The action is stored inside the same posted runnable before dismiss runs, so dismiss
        // always reads the action that triggered it.
        MainThreadExecutor.post(Runnable {
            mPendingAction = action
            dismiss()
        })
    }

    @_06T7
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // A non-null bundle means the fragment is being recreated from saved state, so the dialog
        // closes at once rather than showing a rebuilt panel.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ads)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.attributes?.windowAnimations = R.style.adt
            window?.setGravity(Gravity.BOTTOM)
            // The keyboard is shown when the window gains focus, and the window is neither resized
            // nor panned for it; IME padding is applied separately in onViewCreated when
            // edge-to-edge is on.
            window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            )
            // Touching outside does not close the dialog, but back does, because it stays
            // cancelable.
            setCanceledOnTouchOutside(false)
            setCancelable(true)
            requestWindowFeature(Window.FEATURE_NO_TITLE)

            // In story mode the window's existing callback is wrapped together with this fragment;
            // nothing is wrapped if the window has no callback.
            if (isStoryModeEnabled()) {
                window?.callback?.let {
                    window?.callback = WindowCallbackWrapper(it, this@IMUnifiedQuickInputDialogFragment)
                }
            }
            window?.let { dialogWindow ->
                dialogWindow.decorView?.setTag(R.id.tux_business_dialog_fragment, this@IMUnifiedQuickInputDialogFragment)
            }
            DialogMonitor.monitor(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 加载基础的布局文件
        val view = ViewHooks.inflate(inflater, R.layout.cx4, container, false) as? View
        // A failure while wiring the owners is swallowed and the view is still returned; a null
        // inflate result skips the wiring and returns null.
        runCatching {
            if (view != null) {
                view.setViewTreeLifecycleOwner(viewLifecycleOwner)
                view.setViewTreeViewModelStoreOwner(this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? HostActivity)
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // 恢复输入面板
        restoreInputField()
        // Each resume clears the flag set through setDismissPending.
        isDeleteInputPanelPending = false
        if (isDeleteInputPanelOnResume) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Edge-to-Edge 沉浸式适配
        if ((AnalyticsParams.getInstance().isEdgeToEdgeEnabled()) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)) {
            view.applyImeBottomPadding(WindowInsetsMode.UPPER_FROSTED_GLASS_BOTTOM)
        }

        // On Main.immediate, collection starts without a redispatch when already on the main
        // thread, and each panel type value requests a layout pass.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            panelStateVM.panelTypeFlow.collect {
                view.requestLayout()
            }
        }
        // Both collectors run in the fragment's lifecycleScope, so they end when the fragment is
        // destroyed, not when its view is.
        lifecycleScope.launch {
            inputFieldVM.inputStateHolder.collect {
                view.invalidate()
            }
        }
        // The tag is this instance's hash code as decimal text, for example 12345 becomes "12345".
        val observerTag = hashCode().toString()
        observeHostLifecycle {
            observerTag
        }
        // The popup ability is registered only when the flag is enabled, and the registration is
        // tied to the view lifecycle.
        if (ConfigFlagHolder.isEnabled()) {
            AbilityRegistry.register(
                AbilityLocator.locate(this, null), this, IMManagePopupAbility::class.java, null, viewLifecycleOwner
            )
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing is skipped if the fragment is already added or its state is saved, and a failure
        // inside super.show is reported rather than thrown; monitorShow runs in every case.
        if (!isAdded && !isStateSaved) {
            try {
                super.show(manager, tag)
            } catch (e: Exception) {
                ExceptionMonitor.report(e)
            }
        }
        PopupMonitorServiceImpl.monitorShow(this)
    }

    fun isStoryModeEnabled(): Boolean {
        // True only when all three conditions hold, for example story mode on, API 30 and source
        // type STORY; on API 29 it returns false whatever the source type.
        if (StoryFeature.isStoryModeEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (fragmentConfig?.sourceType == SourceType.STORY) {
                return true
            }
        }
        return false
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZz4mISYnKicyPGHELIOSs5IGEaBRAiICk6LSEdPCYwIwwiOTonDCwtJSA0DjctLiI2JjE="
    }
}
