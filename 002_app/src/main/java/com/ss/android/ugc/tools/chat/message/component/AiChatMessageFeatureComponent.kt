/*
 * Connects the chat message feature to a component whose collaborators are resolved from a
 * dependency container. On create it logs the room, sets an input listener, launches state-flow
 * collectors and an init coroutine in the lifecycle scope, optionally subscribes to input state on
 * the IO scheduler, and registers a refresh worker as an event protocol. On destroy it removes
 * that worker and disposes the bag. A long press fetches the popup menu the first time it is
 * needed, shows it with entries built from the message's actions and records a tracking event. The
 * back key dismisses that menu, and most other API calls go straight to the message action API.
 */
package com.ss.android.ugc.tools.chat.message.component

import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import Y.ConsumerAdapter
import app.ui.ActionEntry
import app.ui.ActionPayload
import app.ui.AiChatRoomTracker
import app.ui.AiChatSessionInfo
import app.ui.AiImagineLog
import app.ui.BackPressListener
import app.ui.BaseComponent
import app.ui.ChatCollector
import app.ui.ChatInitCoroutine
import app.ui.ChatMessage2
import app.ui.ChatRefreshCollector
import app.ui.ChatStateProvider
import app.ui.ComponentListener
import app.ui.CopyAction
import app.ui.CoroutineLauncher
import app.ui.DeleteAction
import app.ui.DiContainer
import app.ui.DiContainerOwner
import app.ui.DiProvider
import app.ui.DisposableBag
import app.ui.DownloadAction
import app.ui.EventParams3
import app.ui.EventTracker2
import app.ui.FeatureGate
import app.ui.FeatureSwitch
import app.ui.Flow
import app.ui.FlowKt2
import app.ui.GenNodeFactory
import app.ui.GenerationAction
import app.ui.InputListenerLambda
import app.ui.IoScheduler
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LongPressContext
import app.ui.LongPressDefaults
import app.ui.MenuItemFactory
import app.ui.MessageAction
import app.ui.MessageActionListener
import app.ui.MessageActionType
import app.ui.MessageContext4
import app.ui.MessageListHost
import app.ui.MessagePopupMenu
import app.ui.MessagePosition
import app.ui.OnEachFlow
import app.ui.Placement
import app.ui.ReactionListState
import app.ui.RefreshWorkerSetting
import app.ui.Result2
import app.ui.SaveImageAction
import app.ui.StringBuilderUtils
import kotlin.jvm.internal.AwS102S1200000_37_I1
import kotlin.jvm.internal.AwS402S0200000_37_I1
import kotlin.jvm.internal.AwS433S0200000_37_I1
import kotlin.jvm.internal.AwS51S0500000_37_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1
import kotlin.jvm.internal.AwS602S0100000_37_I1
import com.ss.android.ugc.tools.chat.common.api.AiChatCommonFeatureApi
import com.ss.android.ugc.tools.chat.input.api.AiChatInputFeatureApi
import com.ss.android.ugc.tools.chat.message.AiChatMessageInfraApi
import com.ss.android.ugc.tools.chat.message.api.AiChatMessageActionApi
import com.ss.android.ugc.tools.chat.message.api.AiChatMessageFeatureApi
import com.ss.android.ugc.tools.chat.message.common.AiChatMessageRefreshWorker
import com.ss.android.ugc.tools.chat.message.onboarding.api.AiChatOnboardingApi
import online.lihon.tiktok.R

class AiChatMessageFeatureComponent(override val diContainer: DiContainer) : BaseComponent(),
    AiChatMessageFeatureApi,
    ComponentListener, BackPressListener, DiContainerOwner {
    // Negative: the refresh worker is created through a lazy holder; otherwise on first use.
    private var refreshWorkerMode: Int = RefreshWorkerSetting.value

    /**
     * Cache for the non-negative mode. It is filled on the first getRefreshWorker call, so init
     * and onDestroy get the same instance.
     */
    private var refreshWorker: AiChatMessageRefreshWorker? = null

    /**
     * Stays null until the first long press calls attachEventProtocol. If the infra API returns no
     * menu, it stays null and the next press tries again.
     */
    private var popupMenu: MessagePopupMenu? = null

    override val apiComponent: AiChatMessageFeatureApi = this
    /**
     * Resolved eagerly, unlike the delegated APIs below. Logging, tracking and the worker's room
     * id all read it.
     */
    private val roomInfo: AiChatSessionInfo = diContainer.resolve(AiChatSessionInfo::class.java, null)
    val messageInfraComponentApi: AiChatMessageInfraApi by DiProvider.provide(diContainer, AiChatMessageInfraApi::class.java, null)

    /**
     * Created only in negative mode. The non-null assertion in getRefreshWorker relies on the mode
     * and this holder being set together here.
     */
    private var refreshWorkerLazy: LazyValue<*>? =
        if (refreshWorkerMode < 0) LazyFactory.create(AwS540S0100000_37_I1(this, 1135)) else null

    private val messageActionApi: AiChatMessageActionApi by DiProvider.provide(diContainer, AiChatMessageActionApi::class.java, null)
    private val chatInputFeatureApi: AiChatInputFeatureApi by DiProvider.provide(diContainer, AiChatInputFeatureApi::class.java, null)
    private val onBoardingApi: AiChatOnboardingApi by DiProvider.provide(diContainer, AiChatOnboardingApi::class.java, null)
    /**
     * Disposed in onDestroy after the refresh worker has been unregistered.
     */
    private val disposables = DisposableBag()

    val saveLocalComponentApi: AiChatCommonFeatureApi by DiProvider.provide(diContainer, AiChatCommonFeatureApi::class.java, null)

    companion object

    override fun onCreate() {
        super.onCreate()
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the same worker instance that init registered, because getRefreshWorker returns
        // the cached or lazy instance.
        messageInfraComponentApi.removeEventProtocol(getRefreshWorker())
        disposables.dispose()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Comparing with true makes a null menu count as not showing. In that case the key is left
        // unconsumed for other handlers.
        if (keyCode == KeyEvent.KEYCODE_BACK && popupMenu?.isShowing() == true) {
            popupMenu?.dismissWith(MessageActionType.DISMISS)
            return true
        }
        return false
    }

    fun init() {
        AiImagineLog.i(
            "AiChatMessageFeatureComponent",
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("chat room is created: ").append(roomInfo.roomId)
            )
        )
        chatInputFeatureApi.setListener(InputListenerLambda(this, 8))
        val stateFlow = ChatStateProvider.getInstance().stateFlowA()
        val collector = ChatCollector(null)
        val onEachFlow = OnEachFlow(collector, stateFlow)
        // Collection runs in the lifecycle scope, so it is cancelled when the lifecycle is
        // destroyed.
        FlowKt2.launchIn(lifecycleScope, onEachFlow)
        CoroutineLauncher.launch(lifecycleScope, null, null, ChatInitCoroutine(this, null), 3)
        // The refresh-flow collector is launched only when this gate is on. Otherwise only the
        // first state flow is observed.
        if (FeatureGate.enableMessageRefreshFlow.value) {
            val refreshFlow = ChatStateProvider.getInstance().stateFlowB()
            val refreshCollector = ChatRefreshCollector(this, null)
            val onEachRefreshFlow = OnEachFlow(refreshCollector, refreshFlow)
            FlowKt2.launchIn(lifecycleScope, onEachRefreshFlow)
        }
        // Input state is observed only when the switch is enabled, and the subscription runs on
        // the IO scheduler.
        if (FeatureSwitch.isEnabled()) {
            chatInputFeatureApi.observeState()
                .subscribeOn(IoScheduler.io())
                .subscribe(ConsumerAdapter(this, 21))
        }
        // The worker is registered last, after listeners and collectors are in place. It is
        // created here on first use in non-negative mode.
        messageInfraComponentApi.addEventProtocol(getRefreshWorker())
    }

    /** 长按逻辑 | 展示气泡*/
    override fun handleLongPress(
        anchorView: View?,
        context: MessageContext4,
        messageListener: MessageActionListener
    ): Boolean {
        // With no actions there is nothing to show, so the press is not handled and no tracking
        // event is sent.
        if (context.actionHolder().items.value.isEmpty()) return false

        anchorView ?: return false

        // The menu is fetched only on the first press, together with registering its event
        // protocol.
        if (popupMenu == null) {
            attachEventProtocol()
        }
        // If no menu could be obtained, the press is still reported as handled, but nothing is
        // shown or tracked.
        val targetMenu = popupMenu ?: return true

        val longPressCtx =
            LongPressContext(anchorView, resolveAnchor(context), messageListener)
        val reaction =
            ReactionListState(buildMenuItems(context, targetMenu))
        val defaults = LongPressDefaults
        // A null listener from the menu skips showing, but the tracking below still runs.
        targetMenu.listenerLazy.value?.onShow(longPressCtx, reaction, defaults)
        //埋点
        val isMineMsg = context.position() == MessagePosition.END
        val message = context.generationPayload()?.message
        val node = if (message != null) GenNodeFactory.toGenNode(message) else null
        val params = EventParams3()
        AiChatRoomTracker.appendRoomParams(params, roomInfo)
        params.put("message_type", if (isMineMsg) "user" else "bot")
        // Image fields are added only when the message converts to a node and the field is
        // non-null. For example, an upload count of 2 is sent as "2".
        if (node != null) {
            val contextPreloadImageSource = node.contextPreloadImageSource
            if (contextPreloadImageSource != null) {
                params.put("preload_image_status", contextPreloadImageSource)
            }
            val contextUserUploadImageCount = node.contextUserUploadImageCount
            if (contextUserUploadImageCount != null) {
                params.put("upload_image_status", contextUserUploadImageCount.toString())
            }
        }
        EventTracker2.onEvent("vp_generate_long_press", params.map)

        return true
    }

    override fun dispatchAction(action: MessageAction) {
        messageActionApi.dispatchAction(action)
    }

    override fun dispatchMessageAction(message: ChatMessage2, payload: ActionPayload) {
        messageActionApi.dispatchMessageAction(message, payload)
    }

    override fun requestAction(
        action: GenerationAction,
        message: ChatMessage2
    ): Flow<Result2<Unit>> {
        return messageActionApi.requestAction(action, message)
    }

    override fun bindMessageList(
        messageListHost: MessageListHost,
        roomInfo: AiChatSessionInfo,
        agreementsAccepted: Boolean
    ) {
        messageActionApi.bindMessageList(messageListHost, roomInfo, false)
    }

    override fun currentMessage(): ChatMessage2? {
        // Unlike the other forwarding methods, the current message comes from the onboarding API.
        return onBoardingApi.currentMessage()
    }

    override fun onMessageSelected(message: ChatMessage2?) {
        messageActionApi.onMessageSelected(message)
    }

    override fun dispatchMenuAction(action: MessageAction) {
        messageActionApi.dispatchMenuAction(action)
    }

    // ---------------------------------------------------------------------
    // Menu helpers
    private fun buildMenuItems(
        context: MessageContext4,
        menu: MessagePopupMenu
    ): List<ActionEntry<MessageActionType>> {
        // Entries keep the order of the message's actions. Action types not matched below are
        // skipped, and so are null entries.
        val entries = ArrayList<ActionEntry<MessageActionType>>()
        for (action in context.actionHolder().items.value) {
            val entry: ActionEntry<MessageActionType>? = when (action) {
                is DeleteAction -> {
                    val message = action.message
                    val payload = action.payload
                    // The delete callback is bound to this component and the long-pressed context,
                    // then passed with the message, payload and menu to the item's click handler.
                    val onDeleted = AwS433S0200000_37_I1(this, context, 81)
                    MenuItemFactory.create(
                        "DELETE_MESSAGE",
                        MessageActionType.DELETE_MESSAGE,
                        R.raw.icon_trash_bin,
                        R.string.message_action_delete,
                        AwS51S0500000_37_I1(message, this, payload, menu, onDeleted, 0)
                    )
                }

                is CopyAction -> {
                    val content = action.text
                    val onCopied = AwS433S0200000_37_I1(this, context, 82)
                    MenuItemFactory.createWithDefaults(
                        "COPY_TEXT",
                        MessageActionType.COPY_TEXT,
                        R.raw.icon_doc_on_doc,
                        R.string.message_action_save_copy_text,
                        false,
                        AwS102S1200000_37_I1(menu, content, onCopied, 4),
                        48
                    )
                }

                is SaveImageAction -> {
                    // The label and icon come from the page's post-button configuration when
                    // present. Each falls back on its own to a fixed resource.
                    val labelResId =
                        roomInfo.pageConfig?.appearance
                            ?.postButton
                            ?.text
                            ?: 2131825719
                    val iconResId =
                        roomInfo.pageConfig?.appearance
                            ?.postButton
                            ?.icon
                            ?: R.raw.icon_post
                    val onSave = AwS402S0200000_37_I1(action, this, 67)
                    MenuItemFactory.createWithDefaults(
                        "SAVE_IMAGE",
                        MessageActionType.SAVE_IMAGE,
                        iconResId,
                        labelResId,
                        false,
                        AwS402S0200000_37_I1(menu, onSave, 4),
                        48
                    )
                }

                is DownloadAction -> {
                    // Shares the SAVE_IMAGE key and type with SaveImageAction. Only the icon, the
                    // label and the callback differ.
                    val onDownload = AwS402S0200000_37_I1(action, this, 68)
                    MenuItemFactory.createWithDefaults(
                        "SAVE_IMAGE",
                        MessageActionType.SAVE_IMAGE,
                        R.raw.icon_arrow_down_to_line,
                        R.string.message_action_save,
                        false,
                        AwS402S0200000_37_I1(menu, onDownload, 5),
                        48
                    )
                }

                else -> continue
            }
            if (entry != null) {
                entries.add(entry)
            }
        }
        return entries
    }

    /**
     * Maps the message side to the popup placement. For example, END opens from the end and
     * UNSPECIFIED opens in the middle.
     */
    private fun resolveAnchor(context: MessageContext4): Placement = when (context.position()) {
        MessagePosition.START -> Placement.FROM_START
        MessagePosition.END -> Placement.FROM_END
        MessagePosition.UNSPECIFIED -> Placement.MIDDLE
    }

    private fun attachEventProtocol() {
        // The returned protocol is cast to the popup menu type. A null result leaves popupMenu
        // null, and nothing is registered.
        val menu = messageInfraComponentApi.getEventProtocol(AwS602S0100000_37_I1(this, 108)) as MessagePopupMenu?
        popupMenu = menu
        if (menu != null) {
            val protocol = menu.protocol()
            // The menu's own protocol is added to the same infra API that holds the refresh
            // worker.
            if (protocol != null) {
                messageInfraComponentApi.addEventProtocol(protocol)
            }
        }
    }

    /**
     * Negative mode returns the lazy holder's value. Otherwise it builds one worker for the room
     * id on the first call and returns that cached worker afterwards. For example, mode -1 uses
     * the holder, while mode 0 creates the worker on the first call.
     */
    private fun getRefreshWorker(): AiChatMessageRefreshWorker {
        if (refreshWorkerMode < 0) {
            return refreshWorkerLazy!!.value as AiChatMessageRefreshWorker
        }
        var worker = refreshWorker
        if (worker == null) {
            worker = AiChatMessageRefreshWorker(roomInfo.roomId)
            refreshWorker = worker
        }
        return worker
    }
}
