/*
 * Runs an AI canvas creation sheet as a fragment. It gets two view models lazily in fragment scope
 * and shows a blocking loading dialog while the creation state's showLoading flag is true. It also
 * reacts when the conversation id taken in onAssemble is found in the shared
 * PendingConversationIds set. That check, handlePendingConversation, runs from onResume, from
 * unhiding, from the editPreviewApi event and from the lifecycle helper's callback, and it does
 * nothing until onAssemble has stored a non-blank id. The helper is resumed when the sheet is
 * shown or unhidden and paused when it is hidden or its view is destroyed.
 */
package com.ss.android.ugc.aweme.im.ai.canvas.lui

import X._03Sq
import android.app.Dialog
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.ai.canvas.composer.BaseCreationFragment
import com.ss.android.ugc.aweme.im.ai.canvas.lui.messagelist.DmCanvasCardMenuVM
import com.ss.android.ugc.aweme.im.ai.canvas.util.CanvasSheetLauncher
import com.ss.android.ugc.aweme.im.service.service.IDMGeckoCommonChannelManager
import common.ActivityScope
import app.ui.ActualReceiver
import app.ui.AiCanvasContext
import common.AiLuiCreationState
import common.AssemVMHelper
import common.CreationLifecycleHelper
import app.ui.DialogUtils
import common.EmptyArgumentsAcceptor
import common.EncodedText
import common.FollowStatusReporter
import common.FragmentScope
import app.ui.HookCallBuilder
import app.ui.HookConfig
import common.HostScope
import common.HostVMLazyFactory
import common.KeyboardHelper
import app.ui.LifecycleOwnerHolder
import app.ui.LoadingDialog3
import common.PendingConversationIds
import common.ReceiverHolder
import common.SheetCallback
import app.ui.SnackbarHelper
import app.ui.ViewModelHost
import common.ViewUtils
import common.VMHolderProducer
import common.VMHostProducer
import common.VMOwnerProducer
import common.VMReceiverProducer
import common.VMStoreProducer
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class AiLuiCreationFragment : BaseCreationFragment(), SheetCallback, ViewModelHost {
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZy46ZiHELIOSYtJzkyO2sgPCZ9CSwAPCYQOiAtPSY8JgM+KCg+LSs4"

        @JvmField
        val isRefine = CanvasSheetLauncher<AiCanvasContext>("AiLuiCreationSheet") { AiLuiCreationFragment() }
    }

    /**
     * The loading dialog last created by showLoadingDialog, or null; dismissLoadingDialog always
     * resets it to null.
     */
    private var darkTextColors: LoadingDialog3? = null

    /**
     * Since scope is fixed to FragmentScope, the FragmentScope branch is taken: owner and store
     * come from AssemVMHelper, and the receiver, holder and host producers get false.
     */
    val creationVm: AiLuiCreationVM by run {
        val scope: Any = FragmentScope
        val viewModelClass = AiLuiCreationVM::class
        val keyFactory = { viewModelClass.java.name }
        when {
            scope == ActivityScope -> AssemVMLazy(
                AssemVMHelper.resolveClass(this, viewModelClass), keyFactory, EmptyArgumentsAcceptor(),
                VMOwnerProducer(this, true), VMStoreProducer(this, true), { this }, { this },
                VMReceiverProducer(this, true), VMHolderProducer(this, true), VMHostProducer(this, true)
            )
            scope is HostScope -> HostVMLazyFactory.create(
                this, scope, AssemVMHelper.resolveClass(this, viewModelClass), keyFactory, { this }, { this },
                null, null, null
            )
            scope == FragmentScope -> AssemVMLazy(
                AssemVMHelper.resolveClass(this, viewModelClass), keyFactory, EmptyArgumentsAcceptor(),
                AssemVMHelper.ownerProducer(this), AssemVMHelper.storeProducer(this), { this }, { this },
                VMReceiverProducer(this, false), VMHolderProducer(this, false), VMHostProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Built the same way as creationVm; only its backPressHandler is read, in onBackPress.
     */
    private val menuVm: DmCanvasCardMenuVM by run {
        val scope: Any = FragmentScope
        val viewModelClass = DmCanvasCardMenuVM::class
        val keyFactory = { viewModelClass.java.name }
        when {
            scope == ActivityScope -> AssemVMLazy(
                AssemVMHelper.resolveClass(this, viewModelClass), keyFactory, EmptyArgumentsAcceptor(),
                VMOwnerProducer(this, true), VMStoreProducer(this, true), { this }, { this },
                VMReceiverProducer(this, true), VMHolderProducer(this, true), VMHostProducer(this, true)
            )
            scope is HostScope -> HostVMLazyFactory.create(
                this, scope, AssemVMHelper.resolveClass(this, viewModelClass), keyFactory, { this }, { this },
                null, null, null
            )
            scope == FragmentScope -> AssemVMLazy(
                AssemVMHelper.resolveClass(this, viewModelClass), keyFactory, EmptyArgumentsAcceptor(),
                AssemVMHelper.ownerProducer(this), AssemVMHelper.storeProducer(this), { this }, { this },
                VMReceiverProducer(this, false), VMHolderProducer(this, false), VMHostProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * The delayed runnable posted by handlePendingConversation, kept so it can be removed from the
     * view before a new one is posted or when the view is destroyed.
     */
    var debugScoreView: Runnable? = null

    /**
     * Conversation id copied in onAssemble; while it is blank, handlePendingConversation returns
     * at once.
     */
    var debugMatchByView: String = ""

    /**
     * Reads the fragment's current view lazily and calls handlePendingConversation.
     */
    private val lifecycleHelper = CreationLifecycleHelper({ view }, { handlePendingConversation() })

    override fun getSheetLauncher(): CanvasSheetLauncher<AiCanvasContext> = isRefine

    override fun isDraggable(): Boolean = true

    override fun getLayoutId(): Int = R.layout.ch5

    override fun getBackgroundAttr(): Int = R.attr.a25

    override fun onSheetSlide(tuxSheet: TuxSheet, f: Float) {
    }

    override fun onSheetStateChanged(tuxSheet: TuxSheet, i: Int) {
    }

    /**
     * Returns the context unchanged unless extraParams holds a non-null "follow_status". For
     * example, {"follow_status": 1, "x": null} becomes {"follow_status": 1}, and that map replaces
     * both canvasInfo.extraParams and extraParams in the copy.
     */
    override fun prepareContext(context: Any): Any {
        val canvasContext = context as AiCanvasContext
        // viewLifecycleOwner throws when the fragment has no view, so this must run while the view
        // exists; the launched report is cancelled with the view's lifecycle.
        val scope = viewLifecycleOwner.lifecycleScope
        if (canvasContext.extraParams["follow_status"] != null) {
            // ConcurrentHashMap rejects null values, so only non-null entries are copied
            val params = ConcurrentHashMap<String, Any>()
            for ((key, value) in canvasContext.extraParams) {
                if (value != null) {
                    params[key] = value
                }
            }
            // The report is launched rather than awaited, so the copied context is returned
            // without waiting for it.
            scope.launch(_03Sq.LIZJ) {
                FollowStatusReporter.report(canvasContext, params)
            }
            return canvasContext.copy(
                canvasInfo = canvasContext.canvasInfo.copy(extraParams = params),
                extraParams = params
            )
        }
        return canvasContext
    }

    override fun onAssemble(
        assembler: Assembler,
        i: AiCanvasContext
    ) {
        // Stored before anything else so later pending-conversation checks know which id to look
        // for.
        debugMatchByView = i.conversationId
        assembler.J53(this) { }
        assembler.J53(this) { }
    }

    override fun getPeekHeightRatio(): Float = 0.4f

    /**
     * Null when the service lookup yields no IDMGeckoCommonChannelManager.
     */
    override fun getGeckoChannel(): String? =
        pluggableSpiForReal(IDMGeckoCommonChannelManager::class.java)?.getCommonChannel()

    override fun onSheetShown() {
        lifecycleHelper.resume()
    }

    override fun onSubscribe() {
        // Both branches can repeat safely: showLoadingDialog returns if a dialog is already
        // showing, and dismissLoadingDialog handles a null field.
        selectSubscribe(creationVm, AiLuiCreationState::showLoading) { showLoading ->
            if (showLoading) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }
        // Each editPreviewApi event re-runs the pending-conversation check.
        observeEvent(creationVm.editPreviewApi) {
            handlePendingConversation()
        }
    }

    /**
     * The fragment serves as its own lifecycle owner and receiver; the host variants return null.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getActualReceiver(): ActualReceiver = this

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> = this

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getReceiverForHostVM(): ActualReceiver? = null

    override fun getUniqueOnlyDefault(): Boolean = true

    /**
     * runCatching swallows any failure from dismiss or afterDismiss, and the field is cleared
     * anyway, so the next showLoadingDialog builds a fresh dialog.
     */
    fun dismissLoadingDialog() {
        runCatching {
            val cgy = darkTextColors
            if (cgy != null) {
                cgy.dismiss()
                DialogUtils.afterDismiss(cgy)
            }
        }
        darkTextColors = null
    }

    /**
     * Acts only when the id is non-blank and the fragment is added, its state not saved, not
     * hidden and its view present.
     */
    fun handlePendingConversation() {
        val conversationId = debugMatchByView
        if (conversationId.isBlank()) return
        if (isAdded && !isStateSaved) {
            if (isHidden) return
            val asyncInSubWorker = view ?: return
            if (!conversationId.isBlank()) {
                // Removal happens under the shared lock, so for a given id only the first caller
                // that removes it goes on; later calls find nothing and do nothing.
                val removed = synchronized(PendingConversationIds.lock) {
                    PendingConversationIds.ids.remove(conversationId)
                }
                if (removed) {
                    KeyboardHelper.hide(asyncInSubWorker)
                    asyncInSubWorker.findFocus()?.clearFocus()
                    // Visibility 8 is View.GONE, so the kqh view is hidden after the keyboard is
                    // closed and focus is cleared.
                    ViewUtils.setVisibility(8, asyncInSubWorker.findViewById<View>(R.id.kqh))
                    SnackbarHelper.show(2131831438, this, null)
                    // Any earlier runnable is removed first, so at most one is pending on the
                    // view.
                    val runnable = debugScoreView
                    if (runnable != null) {
                        val view2 = view
                        if (view2 != null) {
                            HandlerHook.viewRemoveCallbacks(view2, runnable)
                        }
                        debugScoreView = null
                    }
                    // The posted runnable only clears the field, so debugScoreView stays non-null
                    // for 500 ms after a handled id.
                    val postedRunnable = Runnable {
                        debugScoreView = null
                    }
                    debugScoreView = postedRunnable
                    HandlerHook.viewPostDelay(asyncInSubWorker, postedRunnable, 500L)
                }
            }
        }
    }

    /**
     * A stored dialog that is not showing is replaced without being dismissed. The new dialog
     * cannot be cancelled or dismiss itself, so it closes only through dismissLoadingDialog.
     * requireContext throws if the fragment is not attached.
     */
    fun showLoadingDialog() {
        val dialog: Dialog? = darkTextColors
        if (dialog != null && dialog.isShowing) return
        val cgy = LoadingDialog3(requireContext())
        cgy.setAutoDismiss(false)
        cgy.setCancelable(false)
        darkTextColors = cgy
        ViewUtils.showDialog(cgy)
    }

    /**
     * The press is consumed only when a handler exists and returns true; a null handler gives
     * false.
     */
    override fun onBackPress(): Boolean {
        return menuVm.backPressHandler?.invoke() == true
    }

    /**
     * The runnable is removed while view is still set, before super.onDestroyView, and the dialog
     * is dismissed so it does not outlive the view.
     */
    override fun onDestroyView() {
        lifecycleHelper.pause()
        val runnable = debugScoreView
        if (runnable != null) {
            val view = view
            if (view != null) {
                HandlerHook.viewRemoveCallbacks(view, runnable)
            }
            debugScoreView = null
        }
        dismissLoadingDialog()
        super.onDestroyView()
    }

    /**
     * If the hook builder reports the call intercepted, neither super nor the hide or show
     * handling runs.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        val hookBuilder = HookCallBuilder()
            .intercept(
                10501,
                "com/ss/android/ugc/aweme/im/ai/canvas/lui/AiLuiCreationFragment",
                "onHiddenChanged",
                this,
                arrayOf<Any?>(hidden),
                "void",
                HookConfig(
                    false,
                    "(Z)V",
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZ7HkjE3sAKDW8CyHSjcOEIK/CX9cuhV/SvjqLjEdgy/MN4nVco4Ck/ptfwoZvMTdkVgowaRtFhV", null)
                )
            )
        if (!hookBuilder.intercepted) {
            // The first hook argument replaces hidden when it is a non-null Boolean; otherwise the
            // original value is used.
            val isNowHidden = (hookBuilder.args?.get(0) as Boolean?) ?: hidden
            super.onHiddenChanged(isNowHidden)
            if (isNowHidden) {
                lifecycleHelper.pause()
                dismissLoadingDialog()
            } else {
                lifecycleHelper.resume()
                // Hiding dismissed the dialog, so it is shown again here if the state still asks
                // for loading.
                if ((creationVm.state_2 as AiLuiCreationState).showLoading) {
                    showLoadingDialog()
                }
                handlePendingConversation()
            }
        }
    }

    /**
     * Retries the pending check each time the fragment resumes, for an id queued while it was
     * paused.
     */
    override fun onResume() {
        super.onResume()
        handlePendingConversation()
    }
}
