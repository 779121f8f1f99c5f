/*
 * Wires a conversation's AI result-card list to menu, share and preview actions. onViewCreated
 * builds a LuiResolver over the list view and attaches the read-state bridge VM to it. It then
 * fills the menu VM's callback slots with lambdas that route to a popup controller, a share
 * dispatcher, the creation VM or launchResultPreview. resolveConversation turns a card into
 * message ids for the share and "more" flows. launchResultPreview picks a handler for a card's
 * message and recycles the bitmap whenever no handler receives it. onDestroy dismisses the popup,
 * detaches the resolver and clears both fields, so lambdas that read resultController see null
 * afterwards.
 */
package com.ss.android.ugc.aweme.im.ai.canvas.lui

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.AiCanvasResultCardContext
import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.AiCanvasResultPreviewMessageKey
import com.ss.android.ugc.aweme.im.ai.canvas.lui.messagelist.DmCanvasCardMenuVM
import com.ss.android.ugc.aweme.im.ai.canvas.lui.read.LuiReadStateBridgeVM
import com.ss.android.ugc.aweme.im.ai.canvas.share.CanvasSharePanelHost
import online.lihon.tiktok.R
import app.ui.AiCanvasResultPreviewLauncher
import app.ui.AiLuiMessage
import shared.AssemVMProviders
import app.ui.BitmapRecycler
import shared.CanvasLogger
import app.ui.CanvasMessageHelper
import shared.CanvasSceneMapper
import app.ui.CardActionPopupController
import app.ui.CardMessageIds
import app.ui.Claimed
import app.ui.ComposerLauncher2
import shared.DefaultVMScope
import app.ui.DisabledPreviewResolution
import app.ui.LuiResolver
import app.ui.LuiSceneRefProvider
import app.ui.PowerListView
import app.ui.PreviewHost2
import shared.PreviewStrategy
import app.ui.ShareActionDispatcher
import app.ui.SnackbarHelper
import shared.SupervisorDependencyProvider
import shared.SupervisorLazy
import app.ui.TaskCardItem
import shared.VMStoreOwners

class AiLuiConversationAssem : UIContentAssem() {

    /**
     * Assigned only when onViewCreated finds the list view, its fragment and a non-blank
     * conversation id; otherwise, and after onDestroy, it is null and every findMessage through it
     * yields null.
     */
    private var resultController: LuiResolver? = null

    /**
     * Cached strategy, created in onViewCreated and recreated lazily by launchResultPreview if it
     * is still null.
     */
    private var debugMatcherView: PreviewStrategy? = null

    /**
     * Its state supplies the conversation id, scene, scene name and composer config read
     * throughout this class.
     */
    val resultCardVm: ComposerLauncher2 by SupervisorLazy(
        checkSupervisorPrepared(),
        SupervisorDependencyProvider(this, ComposerLauncher2::class.java, null),
    )

    val menuVm: DmCanvasCardMenuVM by AssemVMProviders.lazyViewModel(
        this,
        AssemVMProviders.ownerOf(this, DmCanvasCardMenuVM::class),
        DefaultVMScope,
        VMStoreOwners.DEFAULT,
        { DmCanvasCardMenuVM::class.java.name },
        { it },
        null,
        true,
    )

    val creationVm: AiLuiCreationVM by AssemVMProviders.lazyViewModel(
        this,
        AssemVMProviders.ownerOf(this, AiLuiCreationVM::class),
        DefaultVMScope,
        VMStoreOwners.DEFAULT,
        { AiLuiCreationVM::class.java.name },
        { it },
        null,
        true,
    )

    private val readStateBridge: LuiReadStateBridgeVM by AssemVMProviders.lazyViewModel(
        this,
        AssemVMProviders.ownerOf(this, LuiReadStateBridgeVM::class),
        DefaultVMScope,
        VMStoreOwners.DEFAULT,
        { LuiReadStateBridgeVM::class.java.name },
        { it },
        null,
        true,
    )

    /**
     * Resolves the message ids behind a card and hands them to [onReady];
     * shows an error snackbar when the message or its ids are missing.
     */
    fun resolveConversation(
        card: TaskCardItem,
        activity: Fragment,
        onReady: (CardMessageIds) -> Unit,
    ) {
        val message = resultController?.findMessage(card.taskId)
        if (message != null) {
            val msgId = message.msgId
            // A non-positive id becomes an empty string, so msgId 0 fails the blank check below
            // and ends in the snackbar, while msgId 42 yields "42".
            val msgIdStr = if (msgId > 0L) msgId.toString() else ""
            val conversationId = message.conversationId ?: ""
            if (!msgIdStr.isBlank() && !conversationId.isBlank()) {
                val meta = CanvasMessageHelper.toMeta(message)
                onReady(CardMessageIds(msgIdStr, conversationId, meta.messageKey))
                return
            }
        }
        // Reached when the controller or message is missing, msgId <= 0, or the conversation id is
        // null or blank; onReady is not called in that case.
        SnackbarHelper.showSnackbar(2131831476, activity, null)
    }

    override fun onDestroy() {
        // The popup is dismissed before its action is dropped, and the bridge is detached before
        // the controller reference is cleared.
        menuVm.dismissAction?.invoke()
        menuVm.dismissAction = null
        resultController?.detach(readStateBridge)
        resultController = null
        debugMatcherView = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val recyclerView = view.findViewById<PowerListView>(R.id.ks1) ?: return
        // FragmentManager.findFragment throws when the view has no fragment; runCatching turns
        // that into an early return.
        val parentFragment = runCatching { FragmentManager.findFragment<Fragment>(view) }.getOrNull() ?: return
        val conversationId = resultCardVm.state.conversationId
        // A blank id leaves the assem unwired: no controller, and none of the menu callbacks
        // below, dismissAll included, are set.
        if (conversationId.isBlank()) return

        debugMatcherView = PreviewStrategy.create(false)

        // The lambda reads resultController when it is invoked, so it sees the controller assigned
        // below and returns null after onDestroy.
        menuVm.shareCallback = { card -> resultController?.findMessage(card.taskId) }

        // The resolver's card callback passes isShow = false, so it reaches the interceptor's
        // onHide path rather than a preview launch.
        val controller = LuiResolver(recyclerView, parentFragment, conversationId) { card ->
            launchResultPreview(card, false, parentFragment, null, null, null)
        }
        // Attached before it is stored; onDestroy detaches the same bridge instance.
        controller.attach(readStateBridge)
        resultController = controller

        menuVm.sourceScene = CanvasSceneMapper.map(resultCardVm.state.scene, resultCardVm.state.sceneName)

        val fragmentView = parentFragment.view as? ViewGroup
        // If the fragment root is not a ViewGroup, the popup, share, regenerate, download,
        // AI-alive and more callbacks stay unset, and only dismissAll is wired.
        if (fragmentView != null) {
            // Popups prefer the hosting fragment's root, falling back to this fragment's root.
            val snackbarHost = SnackbarHelper.findHostFragment(parentFragment)?.view as? ViewGroup
                ?: fragmentView
            val dispatcher = ShareActionDispatcher(fragmentView, parentFragment)
            val popupController = CardActionPopupController(
                recyclerView,
                fragmentView,
                snackbarHost,
                parentFragment,
                dispatcher,
            )
            menuVm.dismissAction = { popupController.dismissIfShowing() }
            // The save and forward lambdas pass resultController as read at call time, so it is
            // null once the assem is destroyed.
            menuVm.saveCallback = { bag -> popupController.handleSaveAction(bag, resultController) }
            menuVm.forwardCallback = { bag -> popupController.showForwardSheetForBag(bag, resultController) }
            dispatcher.onShare = { card, onReady -> resolveConversation(card, parentFragment, onReady) }
            val sharePanelHost = CanvasSharePanelHost(parentFragment)
            dispatcher.onPanelShare = { card ->
                resolveConversation(card, parentFragment) { ids -> sharePanelHost.show(ids) }
            }
            // Regenerate hides the preview (isShow = false), while the download callback below
            // shows it.
            dispatcher.regenerateCallback = { bag ->
                launchResultPreview(
                    bag,
                    isShow = false,
                    fragment = parentFragment,
                    previewRect = null,
                    bitmap = null,
                    previewHost = null,
                )
            }
            // The conversation id is read when the popup is dismissed, not captured at wiring
            // time.
            popupController.dismissCallback = {
                menuVm.clearModuleState(resultCardVm.state.conversationId)
            }
            menuVm.regenerateAction = { bag -> dispatcher.handleRegenerateAction(bag, resultController) }
            menuVm.downloadCallback = { bag ->
                launchResultPreview(
                    bag,
                    isShow = true,
                    fragment = parentFragment,
                    previewRect = null,
                    bitmap = null,
                    previewHost = null,
                )
            }
            menuVm.aiAliveCallback = { bag ->
                creationVm.openContentStudio(parentFragment, bag)
            }
            menuVm.moreCallback = { card, onReady -> resolveConversation(card, parentFragment, onReady) }
        }
        // Set whenever wiring got past the blank-id check, even when no ViewGroup root was found.
        menuVm.dismissAll = { menuVm.clearModuleState(resultCardVm.state.conversationId) }
    }

    /**
     * Routes a result card to its registered interceptor or to the built-in preview;
     * the bitmap is recycled whenever nobody takes it over.
     */
    fun launchResultPreview(
        card: TaskCardItem,
        isShow: Boolean,
        fragment: Fragment,
        previewRect: Rect?,
        bitmap: Bitmap?,
        previewHost: PreviewHost2?,
    ) {
        // Unknown task: the bitmap is recycled and nothing else happens.
        val message = resultController?.findMessage(card.taskId)
        if (message == null) {
            BitmapRecycler.recycleBitmap(bitmap)
            return
        }
        val state = resultCardVm.state
        val resultPreview = AiCanvasResultCardContext(
            state.sceneName,
            state.scene,
            state.composerConfig.resultSourceId,
        )
        val previewStrategy = debugMatcherView
            ?: PreviewStrategy.create(false).also { debugMatcherView = it }

        // Only show requests consult the strategy's claims; hide requests go straight to the
        // interceptor map.
        val resolution = if (isShow) previewStrategy.resolve(message) else null
        // Identity check against the DisabledPreviewResolution object; the claim is refused and a
        // warning with scene and msgType is logged.
        if (resolution === DisabledPreviewResolution) {
            BitmapRecycler.recycleBitmap(bitmap)
            val location = buildString {
                append("duplicate result preview claim scene=")
                append(message.scene)
                append(", msgType=")
                append(message.msgType)
            }
            CanvasLogger.logWarning("AiLuiConversation", location)
            return
        }

        // A Claimed resolution supplies the registration, and its handler wins over the map
        // lookup.
        val registration = (resolution as? Claimed)?.registration
        val interceptor = registration?.handler
            ?: run {
                if (message.isRecalled || message.isDeleted) {
                    BitmapRecycler.recycleBitmap(bitmap)
                    return
                }
                previewStrategy.interceptors[AiCanvasResultPreviewMessageKey(
                    message.scene.orEmpty(),
                    message.msgType,
                )]
            }
            ?: run {
                BitmapRecycler.recycleBitmap(bitmap)
                return
            }
        // Any exception from the launcher or an interceptor callback is caught. The bitmap is
        // recycled, a warning names the interceptor class, and a snackbar chosen by isShow is
        // shown.
        runCatching {
            if (isShow) {
                // With a claimed registration, the shared launcher is used instead of
                // handler.onShow; it receives the bitmap, the preview host, the controller's
                // sequence source and the same strategy.
                if (registration != null) {
                    AiCanvasResultPreviewLauncher.tryLaunch(
                        fragment,
                        LuiSceneRefProvider(this),
                        message,
                        resultCardVm.state.composerConfig,
                        previewRect,
                        bitmap,
                        previewHost,
                        resultController?.sequenceSource,
                        previewStrategy,
                    )
                } else {
                    interceptor.onShow(fragment, message, resultPreview, previewRect, bitmap)
                }
            } else {
                // The hide callback gets no rect or bitmap, only the fragment, the message and the
                // card context built above.
                interceptor.onHide(fragment, message, resultPreview)
            }
        }.onFailure { throwable ->
            BitmapRecycler.recycleBitmap(bitmap)
            val location = buildString {
                append("IAiCanvasResultCardInterceptor callback failed: ")
                append(interceptor.javaClass.name)
                append(", scene=")
                append(message.scene)
                append(", msgType=")
                append(message.msgType)
                append(", ")
                append(throwable.message)
            }
            CanvasLogger.logWarning("AiLuiConversation", location)
            SnackbarHelper.showSnackbar(
                if (isShow) 2131831474 else 2131831478,
                fragment,
                null,
            )
        }
    }

    companion object {
        /** Tracking tag of a card menu action; dismissing has none. */
        fun actionTag(action: AiLuiMessage): String? =
            when (action) {
                AiLuiMessage.SAVE -> "save_sticker"
                AiLuiMessage.AI_ALIVE -> "ai_alive"
                AiLuiMessage.FORWARD -> "forward"
                AiLuiMessage.REGENERATE -> "regenerate"
                AiLuiMessage.DOWNLOAD -> "download"
                AiLuiMessage.MORE -> "more"
                // The when expression has no else branch, so adding a constant to AiLuiMessage
                // fails compilation here until it is given a tag or null.
                AiLuiMessage.DISMISS -> null
            }
    }
}
