/*
 * Decides whether a chat message may be long-pressed and, when it may, builds and shows the
 * long-press popup for it. canLongClick gates the gesture on user config, panel type, group ban,
 * recall, upload and send state. handleLongPress then picks the first matching MessageMenuPolicy
 * in sorted order, filters and extends the host actions, and hands a LongPressConfig to the
 * handler's LongPressPopupHelper. The callback from setupLongPressListener sets the shared
 * ChatLongPressVM state in its onPreShow, onStart, onShow and onDismiss hooks, and freezes the
 * list and locks input around the popup. Almost every entry point goes through the lazily built
 * DismissReason4 handler and returns early when it is null.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter

import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.im.chatroom.api.animation.IAnimationQueueManager
import com.ss.android.ugc.aweme.im.chatroom.api.gesture.ChatroomBackPressProtocol
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldVM
import com.ss.android.ugc.aweme.im.common.protocol.InterceptKeyboardCloseProtocol
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListLongPressAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.messagelist.api.select.IMSelectTextAbility
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.ChatLongPressVM
import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.IChatNoticeFlowEngine
import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.ui.ChatNoticeAbility
import com.ss.android.ugc.aweme.im.saas.host.api.feature.camera.DMCameraFeature
import com.ss.android.ugc.aweme.im.saas.host.api.feature.sticker.SocialAvatarFeature
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.LongPressConfig
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.reply.MessageReplyVM
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.LongPressViewModel
import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.profile.model.User
import common.AbilityLocator
import common.AbilityOwner
import app.ui.ActionEntry
import kotlin.jvm.internal.ActiveStatusCheckCallback
import common.AiMojiCreationParams
import app.ui.AiMojiFeature
import common.AppHostBridgeProvider
import common.AssemVMKeyHolder
import common.AssemVMLazies
import common.AssemVMNotFoundException
import common.AssemVMStoreProvider
import app.ui.AvatarMetaHelper
import app.ui.ChatContext
import app.ui.ChatMergeAnalyticsDefault
import common.ChatMessage2
import app.ui.ChatMessagesEvent
import common.CollectionHelper
import common.ComponentFactory
import app.ui.ContactApiProvider
import common.ConversationTypes
import common.CoroutineLauncher
import app.ui.DebugServiceHolder
import app.ui.DismissReason4
import common.EmptyStateMarker
import common.EventPayload
import common.EventThreadMode
import common.FragmentFinder
import common.FragmentUtils
import common.GameActionType
import common.GroupChatManager
import app.ui.ImLogApiProvider
import common.InputEventType
import common.InputFieldVMArguments
import common.InteractionType
import app.ui.KeyboardPanelState
import common.LaunchedJob
import common.LazyBuilder
import common.LazyView
import common.ListUtils2
import app.ui.LongPressCallback
import common.LongPressDependency
import common.LongPressDismissed
import common.LongPressEvent
import common.LongPressOverrideHolder
import common.LongPressPanelType
import common.LongPressPopupCallback
import app.ui.LongPressPopupHelper
import common.LongPressPopupView
import common.LongPressRequest
import common.LongPressSettings
import common.LongPressStarted
import common.LongPressState
import common.LongPressStore
import common.LongPressSwitch
import common.LongPressVMArguments
import app.ui.MenuItemFactory
import app.ui.MenuItemFrameLayout
import common.MessageActionHandler
import common.MessageEvent
import common.MessageInteractionChecker
import common.MessageListLongPressAssemLaunch
import app.ui.MessageMenuPolicy
import app.ui.MessageStatus
import common.MessageTypeChecker
import app.ui.MessageUtils
import common.MessageUtils2
import app.ui.PanelState2
import common.PanelStateSource
import common.PanelStateVMArguments
import app.ui.Placement
import common.PreShowResult
import common.PressSide
import app.ui.ProtocolRegistry
import common.ReactionClickListener
import app.ui.ReactionPanelData
import common.ReactionPanelSpec
import app.ui.ScopeChecker
import app.ui.SmartImageHolder
import common.SortUtils
import common.StickerAiApiProvider
import common.SupervisedLazy
import common.SyncLazy
import common.UserAvatarChecker
import kotlin.jvm.internal.AwS394S0200000_29_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.jvm.internal.AwS563S0100000_29_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import kotlin.jvm.internal.AwS594S0100000_29_I1
import online.lihon.tiktok.R
import Y.AComparatorS21S0000000_21_I1
import Y.AComparatorS29S0000000_29_I1
import Y.AObjectS94S0100000_29_I1

/**
 * Long-press menu assem: decides whether a message can be long-pressed, applies the
 * [MessageMenuPolicy] list, builds the action list and shows it through [LongPressPopupHelper].
 */
class MessageListLongPressAssem :
    UIContentAssem(),
    MessageListLongPressAbility,
    ChatroomBackPressProtocol,
    InterceptKeyboardCloseProtocol,
    AbilityOwner {

    var chatNoticeFlowEngine: IChatNoticeFlowEngine? = null
    /**
     * Job launched on lifecycleScope in onCreate. onCreate cancels any earlier job before it
     * launches a new one, so a repeated onCreate does not leave two running. onDestroy cancels the
     * job and clears the field.
     */
    var coroutineJob: LaunchedJob? = null

    /** Set when a text selection consumed a message event. */
    var replyPending: Boolean = false

    var pendingDismiss: Boolean = false

    /**
     * Read once, when the assem is constructed. A negative value is the only case in which
     * popupHolder below gets a builder; otherwise popupHolder stays null.
     */
    val uiMode: Int = LongPressSettings.MODE
    /**
     * Resolves LongPressDependency through a ComponentFactory bound to this assem. onCreate reads
     * the value so the dependency exists before any long-press request arrives.
     */
    val dependencyLazy = SupervisedLazy<LongPressDependency>(
        checkSupervisorPrepared(),
        ComponentFactory(this, LongPressDependency::class.java, null),
    )
    val assemContextLazy = SyncLazy.of(AwS532S0100000_29_I1(this, 468))
    val popupHolder = if (uiMode < 0) LazyBuilder.create(AwS524S0100000_21_I1(this, 287)) else null
    /**
     * onPause reads this to reach the popup view. It checks isCreated first, so pausing never
     * forces the view to be built.
     */
    val popupLazy = LazyBuilder.create(AwS532S0100000_29_I1(this, 465))
    /**
     * Backs longClickHandler. Every public entry point that needs the handler reads it through
     * that getter and bails out on null.
     */
    val handlerLazy = SyncLazy.of(AwS532S0100000_29_I1(this, 466))

    // -------- VM dependencies --------
    val longPressVMLazy = ChatLongPressVM::class.let { vmClass ->
        AssemVMLazies.create(
            this,
            AssemVMLazies.resolveOwner(this, vmClass),
            AssemVMStoreProvider,
            AssemVMKeyHolder.DEFAULT,
            AObjectS94S0100000_29_I1(vmClass, 168),
            LongPressVMArguments,
            null,
            true,
        )
    }
    /**
     * Same lazy VM lookup as longPressVMLazy, with the default key. The listener uses inputFieldVM
     * to lock input while the popup is up and to unlock it after a reply.
     */
    val inputFieldVMLazy = InputFieldVM::class.let { vmClass ->
        AssemVMLazies.create(
            this,
            AssemVMLazies.resolveOwner(this, vmClass),
            AssemVMStoreProvider,
            AssemVMKeyHolder.DEFAULT,
            AObjectS94S0100000_29_I1(vmClass, 169),
            InputFieldVMArguments,
            null,
            true,
        )
    }
    /**
     * panelStateVM is read in onResume, onStart and onPreShow. They use it to move a visible
     * keyboard panel aside for the popup and to restore the panel afterwards.
     */
    val panelStateVMLazy = PanelStateViewModel::class.let { vmClass ->
        AssemVMLazies.create(
            this,
            AssemVMLazies.resolveOwner(this, vmClass),
            AssemVMStoreProvider,
            AssemVMKeyHolder.DEFAULT,
            AObjectS94S0100000_29_I1(vmClass, 170),
            PanelStateVMArguments,
            null,
            true,
        )
    }
    val debugMatcherView = SyncLazy.of(AwS532S0100000_29_I1(this, 467))

    /**
     * While an IMSelectTextAbility reports an active selection, this protocol claims the message
     * event and sets replyPending. When no selection is active, or no such ability is found, it
     * returns false. onEvent is empty, so the interception result and the flag are its only
     * effects.
     */
    val selectionMessageEventProtocol: IMessageEventProtocol = object : IMessageEventProtocol {
        val eventThreadMode = EventThreadMode.MAIN

        override suspend fun interceptEvent(event: MessageEvent): Boolean {
            // Looked up fresh on each event from this assem's host, so a selection ability
            // registered later is still seen.
            val ability = AbilityLocator.find(
                AbilityLocator.getHost(this@MessageListLongPressAssem),
                IMSelectTextAbility::class.java,
                null,
            )
            if (ability != null && ability.isSelecting()) {
                replyPending = true
                return true
            }
            return false
        }

        override fun onEvent(event: MessageEvent) {}

        override fun getThreadMode(): EventThreadMode = eventThreadMode
    }

    /**
     * Null when handlerLazy yields nothing. The log in handleLongPress ties that case to missing
     * session info. Callers treat null as "no long-press support": no menu, no back-press
     * consumption, no action handler.
     */
    val longClickHandler: DismissReason4?
        get() = handlerLazy.value as DismissReason4?

    val longPressVM: ChatLongPressVM
        get() = longPressVMLazy.value as ChatLongPressVM

    /**
     * Resolving this can throw AssemVMNotFoundException. That is why the listener wraps each
     * setInputLocked call in a catch for it.
     */
    val inputFieldVM: InputFieldVM
        get() = inputFieldVMLazy.value as InputFieldVM

    val panelStateVM: PanelStateViewModel
        get() = panelStateVMLazy.value as PanelStateViewModel

    /**
     * Returns false at the first failing check and logs the reason with the message uuid. A
     * missing handler always blocks. An override in LongPressOverrideHolder that reports
     * force-enabled skips every other check. Example: a recalled message in a group that is not
     * banned skips the personal-switch check, passes the panel-type check and fails the combined
     * check with recalled=true.
     */
    override fun canLongClick(message: ChatMessage2): Boolean {
        val handler = longClickHandler ?: return false
        val override = LongPressOverrideHolder.state.value
        if (override == null || !override.isForceEnabled()) {
            // The user's own long-press switch is consulted only outside group conversations.
            // Group messages go straight to the panel-type check.
            if (message.conversationType != ConversationTypes.GROUP) {
                val longPressSwitch = ContactApiProvider.get()?.getConfig()?.getLongPressSwitch()
                if (longPressSwitch == LongPressSwitch.DISABLED) {
                    DismissReason4.log(
                        "canLongClick=false, disabled by self config (single chat only), uuid=${message.uuid}",
                    )
                    return false
                }
            }
            // A null panel type, which occurs when no view model could be obtained, does not block
            // here. Only an explicit DISABLED does.
            if (panelTypeOf(handler) == LongPressPanelType.DISABLED) {
                DismissReason4.log("canLongClick=false, longPressPanelType=DISABLED, uuid=${message.uuid}")
                return false
            }
            // Comparing with true makes a null answer from isGroupBanned count as not banned.
            val groupBanned = GroupChatManager.isGroupBanned(message.conversationId) == true
            val recalled = message.messageStatus == MessageStatus.RECALLED
            val recyclerViewMissing = handler.getRecyclerView() == null
            // The three conditions are combined so that one log line reports all three flags
            // together.
            if (groupBanned || recalled || recyclerViewMissing) {
                DismissReason4.log(
                    "canLongClick=false, groupBanned=$groupBanned recalled=$recalled " +
                        "recyclerViewMissing=$recyclerViewMissing uuid=${message.uuid}",
                )
                return false
            }
            // Camera messages with msgStatus 0 pass this check only when DMCameraFeature exists
            // and reports -1 as the upload progress. A missing feature, or any other value, is
            // logged as still uploading.
            if (MessageTypeChecker.isCameraMessage(message) && message.msgStatus == 0) {
                val feature = DMCameraFeature.get()
                if (feature == null || feature.getUploadProgress(message.uuid) != -1) {
                    DismissReason4.log("canLongClick=false, camera message still uploading, uuid=${message.uuid}")
                    return false
                }
            }
            // Also blocks when MessageInteractionChecker reports long press as unavailable. The
            // log labels msgStatus 1 and 0 as sending.
            if (MessageInteractionChecker.isUnable(message, InteractionType.LONG_PRESS) ||
                message.msgStatus == 1 || message.msgStatus == 0
            ) {
                val sending = message.msgStatus == 1 || message.msgStatus == 0
                DismissReason4.log(
                    "canLongClick=false, unableToLongClick (sending=$sending), uuid=${message.uuid} " +
                        "msgType=${message.msgType}",
                )
                return false
            }
        }
        // Reached when every check passed, or directly when the override is force-enabled.
        return true
    }

    /**
     * Consumes the back press only when the popup is showing, and closes it with
     * GameActionType.DISMISS. With no handler, or nothing showing, it returns false and leaves the
     * press unhandled here.
     */
    override fun handleBackPress(): Boolean {
        val handler = longClickHandler ?: return false
        val showing = handler.isShowing()
        if (showing) {
            handler.dismiss(GameActionType.DISMISS, null)
        }
        return showing
    }

    /**
     * Shows the popup for a text-selection gesture. It first ends any active selection, then
     * copies event.actions into a new list on the helper and points the helper at the handler's
     * popup host. Unlike handleLongPress, it passes the anchor view in both view slots, uses a
     * default ReactionConfig, and builds the moving-panel config from the event's selection
     * geometry. It also passes null where handleLongPress passes its LongPressPopupCallback.
     */
    override fun showTextSelectionPanel(event: LongPressEvent) {
        val handler = longClickHandler ?: return
        AbilityLocator.find(
            FragmentUtils.getAbilityHost(handler.fragment, null),
            IMSelectTextAbility::class.java,
            null,
        )?.exitSelection(InputEventType.LONG_PRESS)
        (handler.popupHelperLazy.value as LongPressPopupHelper).actions = ArrayList(event.actions)
        (handler.popupHelperLazy.value as LongPressPopupHelper).host = handler.popupHost
        val popupHelper = handler.popupHelperLazy.value as LongPressPopupHelper
        val anchorView = event.anchorView
        // May be null. It is passed on unchanged, and no check here depends on it.
        val popupView: View? = handler.popupViewLazy?.get()
        val placement = when (event.side) {
            PressSide.START -> Placement.FROM_START
            PressSide.END -> Placement.FROM_END
        }
        val reactionConfig = LongPressConfig.ReactionConfig()
        // Checked in order, so the handler's nav-and-status-bar flag wins. Example: when
        // navAndStatusBarEdgeToEdge is true, NAV_AND_STATUS_BAR_2_EDGE is chosen whatever
        // isStatusBarEdgeToEdge returns.
        val mode = when {
            handler.navAndStatusBarEdgeToEdge -> LongPressConfig.LegacyConfig.E2EMode.NAV_AND_STATUS_BAR_2_EDGE
            ReactionPanelData.isStatusBarEdgeToEdge() -> LongPressConfig.LegacyConfig.E2EMode.STATUS_BAR_2_EDGE
            else -> LongPressConfig.LegacyConfig.E2EMode.DISABLED
        }
        val legacyConfig = LongPressConfig.LegacyConfig(0, mode)
        // Selection starts, line bottoms and selection ends come straight from the event, letting
        // the panel follow the selected text.
        val movingConfig = LongPressConfig.MovingLongPressPanelConfig(
            event.selectionStarts,
            event.lineBottoms,
            event.selectionEnds,
        )
        popupHelper.show(
            LongPressConfig(
                anchorView,
                anchorView,
                popupView,
                placement,
                reactionConfig,
                legacyConfig,
                movingConfig,
                null,
            ),
            0,
        )
    }

    /**
     * Does nothing when there is no handler. Otherwise it closes with the same DISMISS action as
     * the back press.
     */
    override fun dismissLongPressPanel() {
        longClickHandler?.dismiss(GameActionType.DISMISS, null)
    }

    /**
     * Returns false for every key code and event, so this assem never blocks keyboard closing
     * through this protocol.
     */
    override fun interceptKeyEvent(keyCode: Int, event: KeyEvent?): Boolean = false

    /**
     * Builds a new MessageActionHandler on each call from the handler's fragment, session info,
     * reply VM, long-press VM, panel-state VM and a ChatContext wrapping the handler. It returns
     * null when there is no handler.
     */
    override fun createMessageActionHandler(): MessageActionHandler? {
        val handler = longClickHandler ?: return null
        val fragment = handler.fragment
        val sessionInfo = handler.sessionInfo
        val replyVM = handler.messageReplyVMLazy.value as MessageReplyVM
        val longPressViewModel = handler.longPressVMLazy.value as LongPressViewModel
        val panelStateViewModel = handler.panelStateVMLazy.value as PanelStateViewModel
        val chatContext = ChatContext(handler)
        return MessageActionHandler(
            fragment,
            sessionInfo,
            replyVM,
            AwS555S0100000_21_I1(handler, 693),
            AwS586S0100000_21_I1(handler, 265),
            AwS586S0100000_21_I1(handler, 266),
            longPressViewModel,
            panelStateViewModel,
            AwS594S0100000_29_I1(handler, 104),
            AwS532S0100000_29_I1(handler, 1187),
            chatContext,
        )
    }

    /**
     * The only required parent scope is ChatRoomScope. getParentScopes below reports the same
     * single class, in a new list on each call.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(ChatRoomScope::class.java)
        return list
    }

    /**
     * Stores the request callback, ends any text selection, resolves the menu policy and the
     * reaction-panel flags, then builds the action list and shows the popup anchored to the
     * pressed list item. It returns early when there is no handler or no current user. It throws
     * IllegalArgumentException when the recycler view, or the item view containing request.view,
     * cannot be found.
     */
    override fun handleLongPress(request: LongPressRequest) {
        val handler = longClickHandler
        if (handler == null) {
            ImLogApiProvider.get()?.log(
                4,
                "IMLongPressTrace",
                "assem: no LongClickHandler (sessionInfo missing), uuid=${request.message.uuid}",
            )
            return
        }
        // Set before any of the aborting checks below. A request that stops because the current
        // user is null still leaves its callback on the handler.
        handler.pendingCallback = request.callback
        DismissReason4.log(
            "handler: refactoredHandle uuid=${request.message.uuid} msgType=${request.message.msgType} " +
                "actions=${request.actions.size} reaction=${request.reactionSpec} alreadyShowing=${handler.isShowing()}",
        )
        val fragment = handler.fragment
        AbilityLocator.find(
            FragmentUtils.getAbilityHost(fragment, null),
            IMSelectTextAbility::class.java,
            null,
        )?.exitSelection(InputEventType.LONG_PRESS)

        // The first policy that matches the message decides which actions and panel are shown.
        val message = request.message
        // A missing policy provider gives an empty list. That makes policy null and menuSpec
        // MenuItemFrameLayout.DEFAULT.
        val policies = handler.policyProvider?.getPolicies() ?: emptyList()
        // Policies are sorted with the comparator before matching, so when two policies match the
        // message, the one that sorts first decides the menu.
        val policy = ListUtils2.sorted(AComparatorS29S0000000_29_I1(16), policies)
            .firstOrNull { (it as MessageMenuPolicy).matches(message, handler.sessionInfo) } as MessageMenuPolicy?
        val menuSpec = policy?.resolve(message) ?: MenuItemFrameLayout.DEFAULT
        // A SmartImageHolder panel spec from the policy replaces the reaction spec carried by the
        // request.
        val reactionSpec: ReactionPanelSpec =
            if (menuSpec.panelSpec is SmartImageHolder) SmartImageHolder else request.reactionSpec
        val isAiMojiSpec = reactionSpec is AiMojiFeature
        // The emoji panel needs three things: an AiMojiFeature reaction spec, a msgStatus other
        // than 3, and a FULL panel type. Example: an AiMojiFeature spec with status 2 and FULL
        // gives true; the same spec with status 3 gives false.
        val showEmojiPanel = if (isAiMojiSpec && request.message.msgStatus != 3) {
            panelTypeOf(handler) == LongPressPanelType.FULL
        } else {
            false
        }
        (LongPressStore.keva.value as Keva).storeBoolean("has_long_pressed_message", true)
        // The has_long_pressed_message flag above is stored before this check, so it is written
        // even when the request aborts for a missing user.
        val currentUser: User? = AppHostBridgeProvider.getUserService().currentUser
        if (currentUser == null) {
            DismissReason4.log("handler: aborted, current user is null, uuid=${request.message.uuid}")
            return
        }
        val socialAvatarFeature = SocialAvatarFeature.get()
        // && binds tighter than ||. So this reads as (feature present and enabled) or
        // AvatarMetaHelper eligible or UserAvatarChecker eligible.
        val avatarEligible = socialAvatarFeature != null && socialAvatarFeature.isEnabled() ||
            AvatarMetaHelper.isEligible(currentUser) || UserAvatarChecker.isEligible(currentUser)
        // The cast runs only after isAiMojiSpec is true, because && short-circuits. The AiMoji
        // panel also needs the spec's aimojiEnabled flag and an eligible avatar.
        val showAimojiPanel = isAiMojiSpec && (reactionSpec as AiMojiFeature).aimojiEnabled && avatarEligible

        val recyclerView = handler.getRecyclerView()
        if (recyclerView != null) {
            // Null when request.view is not inside the list. The code then falls through to the
            // log and throw below.
            val itemView = recyclerView.findContainingItemView(request.view)
            if (itemView != null) {
                val popupHelper = handler.popupHelperLazy.value as LongPressPopupHelper
                popupHelper.host = handler.popupHost
                // A policy may restrict the host actions to a set of action types.
                val allowedActions = menuSpec.allowedActions
                // A null allowedActions keeps every host action. Otherwise only entries whose
                // action is a GameActionType in the set remain. Example: with allowed {REPLY}, a
                // REPLY entry stays, while another GameActionType entry, or an entry with a
                // non-GameActionType action, is dropped.
                val visibleActions = if (allowedActions == null) {
                    request.actions
                } else {
                    request.actions.filter { entry ->
                        val action = (entry as ActionEntry).action
                        action is GameActionType && allowedActions.contains(action)
                    }
                }
                // A fresh list, so the debug entries appended below never change request.actions.
                val panelActions = ArrayList<ActionEntry>()
                @Suppress("UNCHECKED_CAST")
                panelActions.addAll(visibleActions as Collection<ActionEntry>)
                // When the debug menu is enabled, three debug entries are added, each bound to
                // this message.
                val imDebugService = DebugServiceHolder.service
                if (imDebugService != null && imDebugService.isDebugMenuEnabled()) {
                    panelActions.add(
                        MenuItemFactory.create(
                            "Debug", GameActionType.DEBUG, R.raw.icon_gear, "Debug",
                            AwS563S0100000_29_I1(request.message, handler, 298),
                        ),
                    )
                    panelActions.add(
                        MenuItemFactory.create(
                            "Debug Content", GameActionType.DEBUG_MESSAGE_CONTENT, R.raw.icon_gear, "Content",
                            AwS563S0100000_29_I1(request.message, handler, 299),
                        ),
                    )
                    panelActions.add(
                        MenuItemFactory.create(
                            "Debug Streak", GameActionType.DEBUG_STREAK_INLINE, R.raw.icon_gear, "Debug Streak",
                            AwS563S0100000_29_I1(request.message, 303),
                        ),
                    )
                }
                // Each enabled flag on the host debug service appends one entry. Their final order
                // comes from the sort below, not from the order they were added.
                val debugService = AppHostBridgeProvider.getDebugService()
                if (debugService.isForceRefreshEnabled()) {
                    panelActions.add(
                        MenuItemFactory.create(
                            "Debug Force Refresh", GameActionType.DEBUG_REFRESH, R.raw.icon_gear, "Force Refresh",
                            AwS394S0200000_29_I1(request.message, handler, 115),
                        ),
                    )
                }
                if (debugService.isVoiceDebugEnabled()) {
                    panelActions.add(
                        MenuItemFactory.create(
                            "Debug Voice", GameActionType.DEBUG_VOICE, R.raw.icon_gear, "Debug Voice",
                            AwS394S0200000_29_I1(request.message, handler, 116),
                        ),
                    )
                }
                if (debugService.isUfcDebugEnabled()) {
                    panelActions.add(
                        MenuItemFactory.create(
                            "Debug Notice Code", GameActionType.DEBUG_UFC, R.raw.icon_gear, "Debug UFC (Prompts)",
                            AwS563S0100000_29_I1(handler, 302),
                        ),
                    )
                }
                if (debugService.isNoticeCodeDebugEnabled()) {
                    panelActions.add(
                        MenuItemFactory.create(
                            "Debug Notice Code", GameActionType.DEBUG_NOTICE_CODE, R.raw.icon_gear, "Debug Notice",
                            AwS563S0100000_29_I1(handler, 300),
                        ),
                    )
                }
                if (debugService.isTranslateCacheDebugEnabled()) {
                    panelActions.add(
                        MenuItemFactory.create(
                            "DebugTranslateClearCache", GameActionType.DEBUG_TRANSLATE_CLEAR_CACHE,
                            R.raw.icon_languages, "Debug Translate Clear",
                            AwS563S0100000_29_I1(handler, 301),
                        ),
                    )
                }
                if (debugService.isVoiceCallDebugEnabled()) {
                    panelActions.add(
                        MenuItemFactory.create(
                            "DebugVoiceCall", GameActionType.DEBUG_CALL_ROOM, R.raw.icon_phone, "Debug Voice Call",
                            AwS555S0100000_21_I1(handler, 692),
                        ),
                    )
                }
                if (debugService.isVideoDownloaderEnabled()) {
                    panelActions.add(
                        MenuItemFactory.create(
                            "Aweme Downloader", GameActionType.DEBUG_VIDEO_DOWNLOADER, R.raw.icon_gear,
                            "Aweme Downloader",
                            AwS563S0100000_29_I1(handler, 297),
                        ),
                    )
                }
                // Sorting is skipped when there are fewer than two entries. The sorted list then
                // replaces the helper's actions.
                if (panelActions.size > 1) SortUtils.sort(panelActions, AComparatorS21S0000000_21_I1(17))
                popupHelper.actions = panelActions
                // The reaction listener and popup callback both get the handler and this request,
                // so taps and show/dismiss events can be traced back to the pressed message.
                val reactionListener = ReactionClickListener(handler, request)
                val popupCallback = LongPressPopupCallback(handler, request)
                // A null popup view is logged as popupMissing and still passed into the config.
                val popupView: View? = handler.popupViewLazy?.get()
                DismissReason4.log(
                    "handler: showing uuid=${request.message.uuid} actions=${panelActions.size} " +
                        "showEmojiPanel=$showEmojiPanel showAimojiPanel=$showAimojiPanel " +
                        "popupMissing=${popupView == null}",
                )
                val anchorView = request.view
                val anchorMessage = request.message
                // The three listed message types, and centered messages, get MIDDLE. Any other
                // message is placed FROM_END when sent by the current user and FROM_START
                // otherwise.
                val placement = if (anchorMessage.msgType != 1812 && anchorMessage.msgType != 1816 &&
                    anchorMessage.msgType != 1815 && !MessageTypeChecker.isCenteredMessage(anchorMessage)
                ) {
                    if (MessageUtils.isFromSelf(request.message)) Placement.FROM_END else Placement.FROM_START
                } else {
                    Placement.MIDDLE
                }
                // Emojis and shortcuts are derived from this message and the handler's
                // reactionSource. The two flags computed above switch the emoji and AiMoji panels
                // on or off.
                val reactionConfig = LongPressConfig.ReactionConfig(
                    MessageUtils2.getReactionEmojis(request.message, handler.reactionSource),
                    MessageUtils2.getReactionShortcuts(request.message, handler.reactionSource),
                    showEmojiPanel,
                    showAimojiPanel,
                    reactionListener,
                )
                val mode = when {
                    handler.navAndStatusBarEdgeToEdge -> LongPressConfig.LegacyConfig.E2EMode.NAV_AND_STATUS_BAR_2_EDGE
                    ReactionPanelData.isStatusBarEdgeToEdge() -> LongPressConfig.LegacyConfig.E2EMode.STATUS_BAR_2_EDGE
                    else -> LongPressConfig.LegacyConfig.E2EMode.DISABLED
                }
                val legacyConfig = LongPressConfig.LegacyConfig(0, mode)
                // Taken from the handler, unlike showTextSelectionPanel, which builds one from the
                // selection event.
                val movingConfig = handler.movingPanelConfig
                // The containing item view goes in the first slot and the pressed view in the
                // second. The popup callback is attached here, so the handler's long-press
                // listener hooks run for this popup.
                popupHelper.show(
                    LongPressConfig(
                        itemView,
                        anchorView,
                        popupView,
                        placement,
                        reactionConfig,
                        legacyConfig,
                        movingConfig,
                        popupCallback,
                    ),
                    0,
                )
                // Returning here means the log and throw below run only when the recycler view or
                // the containing item view was missing.
                return
            }
        }
        DismissReason4.log(
            "handler: containing item view not found, recyclerViewMissing=${handler.getRecyclerView() == null}, " +
                "uuid=${request.message.uuid}",
        )
        throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Null when there is no handler.
     */
    override fun getPanelStateSource(): PanelStateSource? {
        return longClickHandler?.panelStateSource
    }

    override fun onCreate() {
        super.onCreate()
        // forces creation of the dependency
        dependencyLazy.value
        // Without a fragment, nothing is registered on a host, but the coroutine below is still
        // launched.
        val fragment = FragmentFinder.find(this)
        if (fragment != null) {
            val host = FragmentUtils.getAbilityHost(fragment, null)
            // Each protocol registration is paired with an observer that removes it again when the
            // lifecycle reaches ON_DESTROY.
            ProtocolRegistry.register(
                host,
                ChatroomBackPressProtocol::class.java,
                CollectionHelper.toList(arrayOf<ChatroomBackPressProtocol>(this)),
            )
            (this as LifecycleOwner).lifecycle?.addObserver(object : LifecycleEventObserver {
                // Reacts only to ON_DESTROY. Every other lifecycle event is ignored.
                override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        ProtocolRegistry.unregister(
                            host,
                            ChatroomBackPressProtocol::class.java,
                            this@MessageListLongPressAssem,
                        )
                    }
                }
            })
            ProtocolRegistry.register(
                host,
                InterceptKeyboardCloseProtocol::class.java,
                CollectionHelper.toList(arrayOf<InterceptKeyboardCloseProtocol>(this)),
            )
            (this as LifecycleOwner).lifecycle?.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        ProtocolRegistry.unregister(
                            host,
                            InterceptKeyboardCloseProtocol::class.java,
                            this@MessageListLongPressAssem,
                        )
                    }
                }
            })
            AbilityLocator.register(host, this, MessageListLongPressAbility::class.java, null, this)
        }
        // Cancels a job left from an earlier onCreate before replacing it.
        coroutineJob?.cancel(null)
        // Runs MessageListLongPressAssemLaunch with this assem on lifecycleScope.
        coroutineJob = CoroutineLauncher.launch(
            lifecycleScope,
            null,
            null,
            MessageListLongPressAssemLaunch(this, null),
            3,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and clears the field, so a later onCreate starts from no job.
        coroutineJob?.cancel(null)
        coroutineJob = null
    }

    /**
     * Closes an open popup with DISMISS when the screen pauses. It does so only when the lazy
     * popup view was already created, so pausing never builds it.
     */
    override fun onPause() {
        super.onPause()
        val popup = popupLazy.value as LazyView<*>?
        if (popup != null && popup.isCreated()) {
            val createdPopup = popupLazy.value as LazyView<*>?
            if (createdPopup != null) {
                val popupView = createdPopup.get() as LongPressPopupView?
                popupView?.dismiss(GameActionType.DISMISS)
            }
        }
    }

    /**
     * onPreShow moves a visible keyboard panel to ActiveStatusCheckCallback. If that panel is
     * still in place on resume, and the long-press state is neither ChatMergeAnalyticsDefault (set
     * in onPreShow) nor PanelState2 (set in onShow), the panel is switched to EmptyStateMarker
     * using the current keyboard height. Example: after onDismiss has set LongPressDismissed, a
     * resume resets the panel.
     */
    override fun onResume() {
        super.onResume()
        if (panelStateVM.panelState.value == ActiveStatusCheckCallback) {
            val state = longPressVM.longPressState.value
            if (state != ChatMergeAnalyticsDefault && state !is PanelState2) {
                val model = panelStateVM
                model.switchPanel(EmptyStateMarker, (model.getKeyboardHeight().value as Number).toInt())
            }
        }
    }

    /**
     * Builds the popup callback. The object is also an IMessageEventProtocol: it registers itself
     * on the fragment's host in onPreShow and unregisters in onDismiss, so it intercepts message
     * events only around a shown popup.
     */
    fun setupLongPressListener(clickHandler: DismissReason4): LongPressCallback =
        object : LongPressCallback, IMessageEventProtocol {
            // Set when a message event was swallowed while the popup was showing. onDismiss clears
            // it and dispatches an empty ChatMessagesEvent.
            var consumedEvent = false
            val eventThreadMode = EventThreadMode.MAIN

            // Claims every message event while the handler reports the popup as showing, and lets
            // events through otherwise.
            override suspend fun interceptEvent(event: MessageEvent): Boolean {
                val intercepted: Boolean
                if (clickHandler.isShowing()) {
                    intercepted = true
                    consumedEvent = true
                } else {
                    intercepted = false
                }
                return intercepted
            }

            // Freezes the chat layout manager so the list stays still under the popup. Input is
            // locked only when the panel is ActiveStatusCheckCallback, and a missing InputFieldVM
            // is ignored.
            override fun onStart() {
                val host = AbilityLocator.getHost(this@MessageListLongPressAssem)
                val powerList = AbilityLocator.find(host, MessagePowerListAbility::class.java, null)
                val layoutManager = powerList?.getRecyclerView()?.layoutManager
                (layoutManager as? ChatLinearLayoutManager)?.setFrozen(true)
                if (panelStateVM.panelState.value == ActiveStatusCheckCallback) {
                    try {
                        inputFieldVM.setInputLocked(true)
                    } catch (e: AssemVMNotFoundException) {
                    }
                }
                longPressVM.mutableLongPressState.value = LongPressStarted()
            }

            // Unregisters the event protocol, clears the notice banner and resumes notices, runs
            // the follow-up for the closing action, replays any swallowed events, sets
            // LongPressDismissed, and tells the animation queue that the popup is gone.
            override fun onDismiss(action: GameActionType) {
                val fragment = FragmentFinder.find(this@MessageListLongPressAssem)
                if (fragment != null) {
                    ProtocolRegistry.unregister(
                        FragmentUtils.getAbilityHost(fragment, null),
                        IMessageEventProtocol::class.java,
                        this,
                    )
                }
                AbilityLocator.find(
                    AbilityLocator.getHost(this@MessageListLongPressAssem),
                    ChatNoticeAbility::class.java,
                    null,
                )?.dismissBanner()
                AbilityLocator.find(
                    AbilityLocator.getHost(this@MessageListLongPressAssem),
                    ChatNoticeAbility::class.java,
                    null,
                )?.resumeNotices()
                // Starts AiMoji creation with the handler's session info and "reaction_view" as
                // the source.
                if (action == GameActionType.DISMISS_ENTER_AI_MOJI_CREATION) {
                    StickerAiApiProvider.get().getAiMojiCreator()
                        .start(AiMojiCreationParams.of(clickHandler.sessionInfo, "reaction_view"))
                }
                // Only a REPLY dismissal unlocks input in this method. Every other action leaves
                // the lock as it is.
                if (action == GameActionType.REPLY) {
                    try {
                        inputFieldVM.setInputLocked(false)
                    } catch (e: AssemVMNotFoundException) {
                    }
                }
                // The flag is cleared before the dispatch, so a second dismissal does not send the
                // event again. The event carries an empty list, -1 and a default payload.
                if (consumedEvent) {
                    consumedEvent = false
                    val scope = ScopeChecker.findScope(
                        AbilityLocator.getHost(this@MessageListLongPressAssem),
                        ChatRoomScope::class.java,
                    )
                    val ability = scope?.getAbility(ChatroomEventAbility::class.java)
                    val eventAbility = ability as? ChatroomEventAbility
                    eventAbility?.dispatchEvent(ChatMessagesEvent(emptyList(), -1, EventPayload()))
                }
                // Replaces PanelState2 or the earlier states, so onResume treats the popup as
                // closed.
                longPressVM.mutableLongPressState.value = LongPressDismissed
                AbilityLocator.find(
                    AbilityLocator.getHost(this@MessageListLongPressAssem),
                    IAnimationQueueManager::class.java,
                    null,
                )?.setLongPressPopupShowing(false)
                AbilityLocator.find(
                    AbilityLocator.getHost(this@MessageListLongPressAssem),
                    IAnimationQueueManager::class.java,
                    null,
                )?.onPopupOrSheetDismissed(false)
            }

            // Runs before the popup is shown. It registers the event protocol, sets the state to
            // ChatMergeAnalyticsDefault, moves a keyboard panel aside, and pauses notices. It
            // returns BANNER_DISMISS only when it closed a visible banner, and NONE otherwise.
            override fun onPreShow(): PreShowResult {
                val fragment = FragmentFinder.find(this@MessageListLongPressAssem)
                var bannerDismissed = false
                if (fragment != null) {
                    ProtocolRegistry.register(
                        FragmentUtils.getAbilityHost(fragment, null),
                        IMessageEventProtocol::class.java,
                        CollectionHelper.toList(arrayOf<IMessageEventProtocol>(this)),
                    )
                }
                longPressVM.mutableLongPressState.value = ChatMergeAnalyticsDefault
                // A keyboard panel is switched to ActiveStatusCheckCallback with the last keyboard
                // height. That is the state onStart and onResume test for.
                if (panelStateVM.panelState.value is KeyboardPanelState) {
                    panelStateVM.switchPanel(
                        ActiveStatusCheckCallback,
                        (panelStateVM.lastKeyboardHeight.value as Number).toInt(),
                    )
                }
                val notice = AbilityLocator.find(
                    AbilityLocator.getHost(this@MessageListLongPressAssem),
                    ChatNoticeAbility::class.java,
                    null,
                )
                // Visibility is read from one lookup, and the dismissal uses a new lookup of the
                // same ability.
                if (notice != null && notice.isBannerVisible()) {
                    AbilityLocator.find(
                        AbilityLocator.getHost(this@MessageListLongPressAssem),
                        ChatNoticeAbility::class.java,
                        null,
                    )?.dismissBanner()
                    bannerDismissed = true
                }
                // Notices are paused even when no banner was visible. onDismiss resumes them.
                AbilityLocator.find(
                    AbilityLocator.getHost(this@MessageListLongPressAssem),
                    ChatNoticeAbility::class.java,
                    null,
                )?.pauseNotices()
                if (bannerDismissed) {
                    return PreShowResult.BANNER_DISMISS
                }
                return PreShowResult.NONE
            }

            override fun onEvent(event: MessageEvent) {}

            override fun getThreadMode(): EventThreadMode = eventThreadMode

            // Unfreezes the layout manager frozen in onStart and dismisses the banner again. It
            // then sets PanelState2 and marks the popup as showing in the animation queue.
            override fun onShow(visible: Boolean) {
                val powerList = AbilityLocator.find(
                    AbilityLocator.getHost(this@MessageListLongPressAssem),
                    MessagePowerListAbility::class.java,
                    null,
                )
                val layoutManager = powerList?.getRecyclerView()?.layoutManager
                if (layoutManager is ChatLinearLayoutManager) {
                    layoutManager.setFrozen(false)
                }
                AbilityLocator.find(
                    AbilityLocator.getHost(this@MessageListLongPressAssem),
                    ChatNoticeAbility::class.java,
                    null,
                )?.dismissBanner()
                longPressVM.mutableLongPressState.value = PanelState2()
                AbilityLocator.find(
                    AbilityLocator.getHost(this@MessageListLongPressAssem),
                    IAnimationQueueManager::class.java,
                    null,
                )?.setLongPressPopupShowing(true)
            }
        }

    // Reads the panel type from the handler's long-press view model, creating and caching it when needed.
    private fun panelTypeOf(handler: DismissReason4): LongPressPanelType? {
        // Holds whichever view model the branch below selects. A null value makes the method
        // return null.
        val viewModel: AssemViewModel<*>?
        if (handler.longPressVMMode < 0) {
            viewModel = handler.legacyLongPressVMLazy.value as AssemViewModel<*>?
        } else {
            // Once a view model is cached on the handler, its state is read directly, without
            // touching the lazy.
            val cached = handler.cachedLongPressVM
            if (cached != null) {
                return (cached.getState_2() as LongPressState).panelType
            }
            // Cached even when null. A null cache is not taken as a hit, so the next call reads
            // the lazy again.
            val created = handler.longPressVMLazy.value as LongPressViewModel?
            handler.cachedLongPressVM = created
            viewModel = created
        }
        // Returns null when no view model was obtained. canLongClick treats that as not disabled.
        return if (viewModel != null) (viewModel.getState_2() as LongPressState).panelType else null
    }
}
