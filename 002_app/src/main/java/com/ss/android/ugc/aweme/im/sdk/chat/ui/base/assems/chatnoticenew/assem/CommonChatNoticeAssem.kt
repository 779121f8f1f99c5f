/*
 * Builds the abstract chat-notice container for a chat room. It creates lazily built container
 * views, hands three of them out by position through createView, and routes panel changes,
 * chatroom events, event-bus events and request-state updates into the shared notice view model.
 * Notice flows reach the other view models and abilities through lazies bundled by
 * createNoticeDependencies. onCreate registers this object as three abilities on the fragment's
 * host, subscribes to notice properties and streams, and starts collectors on the lifecycle scope.
 * onDestroy removes those registrations, disposes the subscriptions and clears the traffic card
 * data, while subclasses supply the report label and category used for push reports.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem

import X.AbilityHost
import X.AiMojiReadyState
import X.AssemAbilities
import X.AssemFragments
import X.AssemNotReadyException
import X.AssemProtocols
import X.AssemScopes
import X.AssemSubscriptions
import X.AssemVMExtras
import X.AssemVMFactoryProvider
import X.AssemVMHolders
import X.AssemVMLazies
import X.AssemVMSavedStates
import X.AssemVMStoreOwnerProvider
import X.AssemViewModelLazy
import X.BusinessChatServices
import X.ChatNoticeContainerHost
import X.ChatNoticeDependencies
import X.ChatNoticeTopContainer
import X.ChatRoomContext
import X.ChatroomEvent
import X.CommonChatNoticeViewModels
import X.ContactPermissionFeature
import X.ContactStatus
import X.ContainerPosition
import X.ConversationStates
import X.ConversationStore
import X.ConversationStores
import X.CurrentAccount
import X.DMPushClickEnterSystemNotificationsEvent
import X.DefaultAssemVMScope
import X.DisposableBag
import X.FastLazy
import X.FeatureStatus
import X.FragmentAbilityHosts
import X.FragmentStates
import X.HideSuggestedAiMojiBannerEvent
import X.IMContactApis
import X.IMUserFetcher
import X.IRecordInputAbility
import X.KeyboardFloatingProperty
import X.KeyboardPanel
import X.LongPressMode
import X.MarginUpdater
import X.NonePanel
import X.NoticeContentProperty
import X.NoticeEffectProperty
import X.NoticeInputStateProperty
import X.NoticeType
import X.NotificationPermissions
import X.PanelType
import X.PushStatus
import X.ReadOnlyValueFlow
import X.ReadOnlyValueFlows
import X.RequestStateNoticeCodeUpdatedEvent
import X.ScopedAbilityHost
import X.ScopedAbilityOwner
import X.ScopedValueLazy
import X.ScopedValueProvider
import X.SingleChatSessionInfo
import X.SmartReplyServices
import X.StickerAiServices
import X.StreakTrafficCardData
import X.StreamSubscribers
import X.SubscribeEvent
import X.SubscriptionConfigs
import X.SuggestedEmojiViewModels
import X.UiSchedulers
import X.ValueFlows
import X.ViewExtensions
import X.ViewModelFactoryCache
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotTemplateSelectionVM
import com.ss.android.ugc.aweme.im.chatroom.api.ability.IMInputViewUIAbility
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.api.viewmodel.ChatCommonViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.viewmodel.ChatNoticeStateVM
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldVM
import com.ss.android.ugc.aweme.im.common.protocol.OnInputHeightChangeListener
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.IIMessageListViewModel
import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.viewmodel.ICommonChatNoticeViewModel
import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.ui.ChatNoticeAbility
import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.ui.StreakWheeDriveTrafficCardDataAbility
import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMSuggestedStickersAnalytics
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.ChatRoomCameraVM
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.sendmsg.SendMessageVM
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.suggestedemoji.SuggestedEmojiViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.mesagelist.MessageListFooterViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.LongPressViewModel
import com.ss.android.ugc.aweme.im.sticker.api.assem.IStickerRecommendBannerStateAbility
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.viewmodel.ITypingRecommendationVM
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

/**
 * 消息中通知页容器-基类 抽象层
 *
 */
abstract class CommonChatNoticeAssem : UIContentAssem(), ChatNoticeAbility, ChatNoticeContainerHost,
    IStickerRecommendBannerStateAbility, OnInputHeightChangeListener, StreakWheeDriveTrafficCardDataAbility,
    ScopedAbilityOwner {

    /**
     * Set when a DM push click opens system notification settings; onResume passes it to the view
     * model and then clears it, so only the first resume after that visit sees true.
     */
    private var pushSettingChanged = false

    /**
     * Backs the traffic card getter and setter; volatile so a value written on one thread is seen
     * by readers on another, and reset to null in onDestroy.
     */
    @Volatile
    private var trafficCardDataHolder: StreakTrafficCardData? = null

    @Volatile
    private var recordInputAbilityCache: IRecordInputAbility? = null

    /**
     * Filled by the chatroomEventAbility getter under a lock on this; it stays null when no
     * ChatRoomScope host is found, so the lookup repeats on the next read.
     */
    @Volatile
    private var chatroomEventAbilityCache: ChatroomEventAbility? = null

    @Volatile
    private var imUserFetcherCache: IMUserFetcher? = null

    /**
     * Built by the first getDefaultViewModelProviderFactory call and returned by every later call.
     */
    private var viewModelFactoryCache: ViewModelFactoryCache? = null
    /**
     * Resolved once by getScopedAbilityHost and kept even when no scope is found, so later retries
     * only repeat the scope search.
     */
    private var abilityHost: AbilityHost? = null
    private var scopedAbilityHost: ScopedAbilityHost? = null

    /**
     * Resolved lazily from the enclosing scope; the session info, report-page check and
     * conversation id used throughout this class all come from it, so they read as null or false
     * while it is null.
     */
    val chatContext: ChatRoomContext? by ScopedValueLazy(
        checkSupervisorPrepared(),
        ScopedValueProvider(this, ChatRoomContext::class.java, null)
    )

    /**
     * Null whenever the chat context is missing; onCreate, onPanelChanged and
     * createNoticeDependencies all read it.
     */
    private val sessionInfo: SessionInfo? by FastLazy.of { chatContext?.sessionInfo }

    /**
     * Three outcomes: true for a normal session, false on a report page, null without session
     * info; onCreate's "!= true" test treats false and null alike.
     */
    private val isNoticeEnabled: Boolean? by FastLazy.of { sessionInfo?.let { !it.isReportPage } }

    /**
     * Receives the session info in onCreate, or is hidden there on report pages; returned by
     * createView for TOP.
     */
    private val topContainer: ChatNoticeTopContainer by FastLazy.of { ChatNoticeTopContainer(getContext_2()) }

    private val centerContainer: ViewGroup by FastLazy.of { FrameLayout(getContext_2()) }

    /**
     * Never returned by createView; hideNotice and restoreNotice toggle its alpha together with
     * the keyboard floating container.
     */
    private val floatingContainer: ViewGroup by FastLazy.of { FrameLayout(getContext_2()) }

    private val bottomContainer: ViewGroup by FastLazy.of { FrameLayout(getContext_2()) }

    /**
     * Returned for KEYBOARD_FLOATING; onInputHeightChanged keeps its bottom margin at the input
     * height, and hideNotice/restoreNotice toggle its alpha.
     */
    val keyboardFloatingContainer: ViewGroup by FastLazy.of { FrameLayout(getContext_2()) }

    /**
     * The shared notice view model; nearly every callback in this class forwards to it.
     */
    val commonChatNoticeViewModel: ICommonChatNoticeViewModel by CommonChatNoticeViewModels.lazyViewModel(this)

    /**
     * Resolved from the store owner chosen for this class and keyed by the class name; the other
     * view models below that use AssemVMLazies.create follow the same pattern.
     */
    val chatNoticeStateVM: ChatNoticeStateVM by AssemVMLazies.create(
        this,
        AssemVMLazies.storeOwnerOf(this, ChatNoticeStateVM::class),
        DefaultAssemVMScope,
        AssemVMHolders.DEFAULT,
        { ChatNoticeStateVM::class.java.name },
        { this },
        null,
        true,
    )

    private val commonViewModel: ChatCommonViewModel by AssemVMLazies.create(
        this,
        AssemVMLazies.storeOwnerOf(this, ChatCommonViewModel::class),
        DefaultAssemVMScope,
        AssemVMHolders.DEFAULT,
        { ChatCommonViewModel::class.java.name },
        { this },
        null,
        true,
    )

    private val longPressViewModel: LongPressViewModel by AssemVMLazies.create(
        this,
        AssemVMLazies.storeOwnerOf(this, LongPressViewModel::class),
        DefaultAssemVMScope,
        AssemVMHolders.DEFAULT,
        { LongPressViewModel::class.java.name },
        { this },
        null,
        true,
    )

    private val suggestedEmojiViewModel: SuggestedEmojiViewModel by SuggestedEmojiViewModels.lazyViewModel(this)

    private val messageListViewModel: IIMessageListViewModel by AssemVMLazies.create(
        this,
        AssemVMLazies.storeOwnerOf(this, IIMessageListViewModel::class),
        DefaultAssemVMScope,
        AssemVMHolders.DEFAULT,
        { IIMessageListViewModel::class.java.name },
        { this },
        null,
        true,
    )

    private val inputFieldVM: InputFieldVM by AssemVMLazies.create(
        this,
        AssemVMLazies.storeOwnerOf(this, InputFieldVM::class),
        DefaultAssemVMScope,
        AssemVMHolders.DEFAULT,
        { InputFieldVM::class.java.name },
        { this },
        null,
        true,
    )

    val panelStateVM: PanelStateViewModel by AssemVMLazies.create(
        this,
        AssemVMLazies.storeOwnerOf(this, PanelStateViewModel::class),
        DefaultAssemVMScope,
        AssemVMHolders.DEFAULT,
        { PanelStateViewModel::class.java.name },
        { this },
        null,
        true,
    )

    private val cameraVM: ChatRoomCameraVM by AssemVMLazies.create(
        this,
        AssemVMLazies.storeOwnerOf(this, ChatRoomCameraVM::class),
        DefaultAssemVMScope,
        AssemVMHolders.DEFAULT,
        { ChatRoomCameraVM::class.java.name },
        { this },
        null,
        true,
    )

    private val sendMessageVM: SendMessageVM by AssemVMLazies.create(
        this,
        AssemVMLazies.storeOwnerOf(this, SendMessageVM::class),
        DefaultAssemVMScope,
        AssemVMHolders.DEFAULT,
        { SendMessageVM::class.java.name },
        { this },
        null,
        true,
    )

    val messageListFooterViewModel: MessageListFooterViewModel by AssemVMLazies.create(
        this,
        AssemVMLazies.storeOwnerOf(this, MessageListFooterViewModel::class),
        DefaultAssemVMScope,
        AssemVMHolders.DEFAULT,
        { MessageListFooterViewModel::class.java.name },
        { this },
        null,
        true,
    )

    /**
     * Built through AssemViewModelLazy with its own extras, saved-state handle and store-owner and
     * factory providers; getDefaultViewModelProviderFactory also hands this instance out for its
     * class.
     */
    private val aiGroupShotTemplateSelectionVM: AIGroupShotTemplateSelectionVM by AssemViewModelLazy(
        AIGroupShotTemplateSelectionVM::class,
        null,
        AssemVMExtras(),
        AssemVMLazies.lifecycleOwnerOf(this),
        AssemVMSavedStates.of(this),
        { AIGroupShotTemplateSelectionVM::class.java.name },
        { this },
        AssemVMStoreOwnerProvider(this, true, true),
        AssemVMFactoryProvider(this),
    )

    private val assemAbilityHost by lazy { AssemAbilities.abilityHostOf(this) }

    /**
     * Holds the chatroom event subscription made in onCreate; disposed in onDestroy.
     */
    private val disposables = DisposableBag()

    private val inputViewAbility by lazy {
        AssemAbilities.findAbility(AssemAbilities.abilityHostOf(this), IMInputViewUIAbility::class.java, null)
    }

    private val isAiMojiEnabled by lazy { StickerAiServices.aiMojiService().isEnabled() }

    private val isChatRequest by lazy { isChatRequestState() }

    /**
     * Starts false; onDismiss sets it and onShow clears it, and getRefiningState exposes it
     * read-only.
     */
    private val isRefining = ValueFlows.mutable(false)

    private val typingRecommendationVM: ITypingRecommendationVM by AssemVMLazies.create(
        this,
        AssemVMLazies.storeOwnerOf(this, ITypingRecommendationVM::class),
        DefaultAssemVMScope,
        AssemVMHolders.DEFAULT,
        { ITypingRecommendationVM::class.java.name },
        { this },
        null,
        true,
    )

    /**
     * Pauses typing recommendations along with setting the flag; onShow clears the flag but does
     * not resume recommendations here.
     */
    override fun onDismiss() {
        isRefining.value = true
        typingRecommendationVM.pauseRecommendation()
    }

    /**
     * Sends ON or OFF depending on whether notifications are enabled for getContext_2(), tagged
     * with the subclass's category and label; onCreate calls it with time 0.
     */
    fun reportPushStatus(time: Long) {
        commonChatNoticeViewModel.reportPushStatus(
            if (NotificationPermissions.areEnabled(getContext_2())) PushStatus.PUSH_STATUS_ON else PushStatus.PUSH_STATUS_OFF,
            reportCategory(),
            reportLabel(),
            time
        )
    }

    /**
     * Only asks the view model to consume the given type; no view is changed directly here.
     */
    override fun showNotice(type: NoticeType) {
        commonChatNoticeViewModel.consumeNotice(type)
    }

    /**
     * Wraps each view model and service in its own lazy, so nothing is resolved until a notice
     * flow reads that lazy. In the constructor order, secondDependency comes before
     * firstDependency.
     */
    fun createNoticeDependencies(firstDependency: Lazy<*>, secondDependency: Lazy<*>): ChatNoticeDependencies {
        val contextLazy = lazy { chatContext }
        val commonViewModelLazy = lazy { commonViewModel }
        val longPressLazy = lazy { longPressViewModel }
        val inputFieldLazy = lazy { inputFieldVM }
        val panelStateLazy = lazy { panelStateVM }
        val cameraLazy = lazy { cameraVM }
        val sendMessageLazy = lazy { sendMessageVM }
        val messageListLazy = lazy { messageListViewModel }
        val footerLazy = lazy { messageListFooterViewModel }
        val contactApiLazy = lazy { IMContactApis.get() }
        val suggestedEmojiLazy = lazy { suggestedEmojiViewModel }
        val typingRecommendationLazy = lazy { typingRecommendationVM }
        val noticeStateLazy = lazy { chatNoticeStateVM }
        val chatroomEventLazy = lazy { chatroomEventAbility }
        val sessionInfoLazy = lazy { sessionInfo }
        return ChatNoticeDependencies(
            contextLazy, commonViewModelLazy, longPressLazy, inputFieldLazy,
            secondDependency, firstDependency,
            panelStateLazy, cameraLazy, sendMessageLazy, messageListLazy, footerLazy, contactApiLazy,
            suggestedEmojiLazy, typingRecommendationLazy, noticeStateLazy, chatroomEventLazy, sessionInfoLazy
        )
    }

    /**
     * Double-checked lookup: a cached value returns without locking; otherwise, under a lock on
     * this, the scoped ability host is searched, the result passes AssemScopes.checkAbilityFound,
     * and it is cached and returned. With no scope it caches and returns null.
     */
    val chatroomEventAbility: ChatroomEventAbility?
        get() {
            var ability = chatroomEventAbilityCache
            if (ability == null) {
                synchronized(this) {
                    // Re-read under the lock so a value stored by another thread in the meantime
                    // is returned instead of being looked up again.
                    ability = chatroomEventAbilityCache
                    if (ability == null) {
                        val scope = getScopedAbilityHost()
                        val found: ChatroomEventAbility?
                        if (scope != null) {
                            found = scope.getAbility(ChatroomEventAbility::class.java) as ChatroomEventAbility?
                            AssemScopes.checkAbilityFound(found, ChatroomEventAbility::class.java)
                        } else {
                            found = null
                        }
                        chatroomEventAbilityCache = found
                        return found
                    }
                }
            }
            return ability
        }

    /**
     * Hides by alpha only, so both containers keep their layout and size; restoreNotice sets the
     * alpha back to 1.
     */
    override fun hideNotice() {
        ViewExtensions.setViewAlpha(0f, floatingContainer)
        ViewExtensions.setViewAlpha(0f, keyboardFloatingContainer)
    }

    override fun getTrafficCardData() = trafficCardDataHolder

    override fun setTrafficCardData(data: StreakTrafficCardData?) {
        trafficCardDataHolder = data
    }

    abstract fun reportLabel(): String

    abstract fun reportCategory(): String

    /**
     * Steps run in a fixed order: any panel other than NonePanel first reports an opened panel. A
     * keyboard panel clears the session's show-keyboard-by-default flag, while every other panel,
     * NonePanel included, interrupts and then consumes the typing-recommendation notice. NonePanel
     * finally reports a closed panel, so switching to NonePanel drops the typing recommendation
     * and calls onPanelClosed but not onPanelOpened.
     */
    fun onPanelChanged(panel: PanelType) {
        if (panel != NonePanel) {
            commonChatNoticeViewModel.onPanelOpened()
        }
        if (panel is KeyboardPanel) {
            sessionInfo?.setShowKeyBoardByDefault(false)
        } else {
            val model = commonChatNoticeViewModel
            val type = NoticeType.TYPING_RECOMMENDATION
            model.interruptNotice(type)
            commonChatNoticeViewModel.consumeNotice(type)
        }
        if (panel == NonePanel) {
            commonChatNoticeViewModel.onPanelClosed()
        }
    }

    /**
     * Returns false whenever the contact permission feature is off; a missing contact API or
     * settings gives a null status, which also returns false.
     */
    fun isContactDisabled(): Boolean {
        if (!ContactPermissionFeature.isEnabled()) {
            return false
        }
        val status = IMContactApis.get()?.contactSettings()?.messagePermission()
        return status == ContactStatus.DISABLED
    }

    /**
     * Suspends while the user is fetched; returns false for any session other than a single chat,
     * and when the sender uid, user repository, fetched user or business checker is missing.
     */
    suspend fun isBusinessContact(): Boolean {
        val info = chatContext?.sessionInfo
        if (info !is SingleChatSessionInfo) {
            return false
        }
        val uid = info.fromUser?.uid ?: return false
        val repository = IMContactApis.get()?.userRepository() ?: return false
        val user = repository.fetchUser(uid, null) as IMUser? ?: return false
        val checker = BusinessChatServices.service?.businessAccountChecker() ?: return false
        return checker.isBusinessAccount(user)
    }

    override fun checkParentScope() {
        AssemScopes.checkParentScope(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    /**
     * True only when the stored conversation's state string equals "chat_request_state"; a missing
     * conversation id, store or conversation gives false.
     */
    fun isChatRequestState(): Boolean {
        val conversationId = chatContext?.sessionInfo?.conversationId ?: return false
        val state = ConversationStores.obtain(ConversationStore.KEY)
            ?.getConversation(conversationId)
            ?.let { ConversationStates.stateOf(it) }
        return state == "chat_request_state"
    }

    /**
     * Applies one notice's demands on the input area in a fixed order: message list interaction,
     * long-press mode, input view and panel, camera, then the notice-showing flag.
     */
    fun applyNoticeInputState(
        hideInput: Boolean,
        collapsePanel: Boolean,
        disableLongPress: Boolean,
        noticeShowing: Boolean,
        hideCamera: Boolean,
    ) {
        // The "notice" key enables interaction exactly while input is not hidden.
        messageListViewModel.setInteractionEnabled("notice", !hideInput)
        val conversation = chatContext?.sessionInfo?.conversationId?.let { conversationId ->
            ConversationStores.obtain(ConversationStore.KEY)?.getConversation(conversationId)
        }
        val isSmartReply = if (conversation != null) {
            SmartReplyServices.get().isSmartReplyConversation(conversation)
        } else {
            false
        }
        // Smart-reply conversations keep full long press even when disableLongPress is set; for
        // example, disableLongPress true in a smart-reply conversation still gives FULL, and a
        // missing conversation counts as not smart-reply.
        if (disableLongPress && !isSmartReply) {
            val mode = LongPressMode.DISABLED
            longPressViewModel.setStateImmediate { copy(longPressMode = mode) }
        } else {
            val mode = LongPressMode.FULL
            longPressViewModel.setStateImmediate { copy(longPressMode = mode) }
        }
        // Hiding input first switches to NonePanel at the current panel height, then hides the
        // input view; when no IMInputViewUIAbility is found, the show or hide call is skipped.
        if (hideInput) {
            val model = panelStateVM
            model.switchPanel(NonePanel, (model.panelHeight().value as Number).toInt())
            AssemAbilities.findAbility(AssemAbilities.abilityHostOf(this), IMInputViewUIAbility::class.java, null)
                ?.hideInputView()
        } else {
            AssemAbilities.findAbility(AssemAbilities.abilityHostOf(this), IMInputViewUIAbility::class.java, null)
                ?.showInputView()
        }
        // Runs independently of hideInput, so with both flags true the switch to NonePanel happens
        // twice.
        if (collapsePanel) {
            val model = panelStateVM
            model.switchPanel(NonePanel, (model.panelHeight().value as Number).toInt())
        }
        // The camera is only hidden here and never shown again; hiddenByNotice records that the
        // notice hid it.
        if (hideCamera) {
            val camera = cameraVM
            camera.hiddenByNotice = true
            camera.featureStatus.value = FeatureStatus.FEATURE_STATUS_HIDE
            camera.setStateImmediate { copy(isVisible = false) }
        }
        chatNoticeStateVM.updateNoticeShowing(noticeShowing)
    }

    open fun onChatroomEvent(event: ChatroomEvent) {
        commonChatNoticeViewModel.onChatroomEvent(event)
    }

    /**
     * The first call builds, under a lock on this, a cache that maps four view model classes to
     * getters for this assem's instances and falls back to the default factory for any other
     * class. Later calls return the cached factory, although the default factory is still fetched
     * on each call.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        var cache = viewModelFactoryCache
        if (cache == null) {
            synchronized(this) {
                cache = viewModelFactoryCache
                if (cache == null) {
                    // Entries alternate between a class and the getter that supplies its instance.
                    val creators = arrayOf<Any>(
                        ChatCommonViewModel::class.java, { commonViewModel },
                        IIMessageListViewModel::class.java, { messageListViewModel },
                        AIGroupShotTemplateSelectionVM::class.java, { aiGroupShotTemplateSelectionVM },
                        ITypingRecommendationVM::class.java, { typingRecommendationVM },
                    )
                    return ViewModelFactoryCache(creators, defaultFactory).also { viewModelFactoryCache = it }
                }
            }
        }
        return cache!!
    }

    /**
     * Lists ChatRoomScope as the only parent scope, matching checkParentScope and the scope search
     * in getScopedAbilityHost.
     */
    override fun getParentScopes(): List<*> {
        val list = ArrayList<Any>()
        list.add(ChatRoomScope::class.java)
        return list
    }

    final override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * Runs on the main thread; only hide=true consumes the suggested AI moji notice, and
     * hide=false does nothing.
     */
    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun hideSuggestedAimojiBanner(event: HideSuggestedAiMojiBannerEvent) {
        if (event.hide) {
            commonChatNoticeViewModel.consumeNotice(NoticeType.AI_MOJI_SUGGESTED)
        }
    }

    /**
     * Keeps the keyboard floating container's bottom margin equal to the last reported input
     * height; for example, a height of 320 gives a bottom margin of 320.
     */
    override fun onInputHeightChanged(height: Int) {
        MarginUpdater.updateMargins(keyboardFloatingContainer, bottom = height)
    }

    /**
     * Maps each position to one lazily created container, so repeated calls for the same position
     * return the same view.
     */
    override fun createView(position: ContainerPosition): ViewGroup {
        return when (position) {
            ContainerPosition.BOTTOM -> bottomContainer
            ContainerPosition.TOP -> topContainer
            ContainerPosition.KEYBOARD_FLOATING -> keyboardFloatingContainer
        }
    }

    /**
     * Clears the refining flag that onDismiss sets.
     */
    override fun onShow() {
        isRefining.value = false
    }

    /**
     * Setup runs in this order: ability registration, top container, notice subscriptions, event
     * bus, push report, chatroom events and collectors, AI moji preparation, then wiring for the
     * emoji view model.
     */
    override fun onCreate() {
        super.onCreate()
        // Without a fragment, no abilities are registered; onDestroy likewise skips unregistering
        // in that case.
        val fragment: Fragment? = AssemFragments.findFragment(this)
        if (fragment != null) {
            val host = FragmentAbilityHosts.hostOf(fragment, null)
            AssemAbilities.registerAbility(host, this, ChatNoticeAbility::class.java, null, null)
            AssemAbilities.registerAbility(host, this, IStickerRecommendBannerStateAbility::class.java, null, null)
            AssemAbilities.registerAbility(host, this, StreakWheeDriveTrafficCardDataAbility::class.java, null, null)
        }
        val info = sessionInfo
        if (info != null) {
            val container = topContainer
            // Report pages hide the top container; otherwise it receives the session info.
            if (info.isReportPage) {
                ViewExtensions.setViewVisibility(container, 8)
            } else {
                container.sessionInfo = info
            }
        }
        AssemSubscriptions.subscribe(this, commonChatNoticeViewModel, NoticeInputStateProperty) { _: Any? -> }
        AssemSubscriptions.subscribe(this, commonChatNoticeViewModel, NoticeEffectProperty) { _: Any? -> }
        // Made only when isNoticeEnabled is false or null, that is, on report pages or without
        // session info.
        if (isNoticeEnabled != true) {
            AssemSubscriptions.subscribe(
                this, commonChatNoticeViewModel, NoticeContentProperty, SubscriptionConfigs.uiConfig()
            ) { _: Any? -> }
        }
        // Paired with the LJJI call on the same bus in onDestroy, which also receives this object.
        EventBus.getDefault().LJIJJ(this)
        reportPushStatus(0L)
        // Events are delivered on the main scheduler and routed to onChatroomEvent, so subclass
        // overrides see them there; the subscription is added to disposables.
        val events = chatroomEventAbility!!.observeChatroomEvents()
        if (events != null) {
            val scheduled = events.deliverOn(UiSchedulers.main())
            val subscription = StreamSubscribers.subscribe(
                scheduled,
                StreamSubscribers.ON_ERROR_DEFAULT,
                StreamSubscribers.ON_COMPLETE_DEFAULT
            ) { event: ChatroomEvent -> onChatroomEvent(event) }
            disposables.add(subscription)
        }
        // Each emitted panel type runs onPanelChanged; the collector lives in lifecycleScope and
        // ends with this lifecycle.
        lifecycleScope.launch {
            panelStateVM.panelTypeFlow().collect { onPanelChanged(it) }
        }
        // Each request-state change re-evaluates the request notice through
        // refreshRequestStateNotice.
        lifecycleScope.launch {
            commonChatNoticeViewModel.requestStateChanges().collect { refreshRequestStateNotice() }
        }
        // Applies only when AI moji is enabled: the service is prepared unless its state is
        // already ready, and suggestions load unless a shown flow exists and holds true, so a null
        // flow still loads suggestions.
        if (StickerAiServices.aiMojiService().isEnabled()) {
            if (StickerAiServices.aiMojiService().aiMojiState(null, false).value !is AiMojiReadyState) {
                lifecycleScope.launch {
                    StickerAiServices.aiMojiService().prepare()
                }
            }
            val conversationId = sessionInfo?.conversationId
            if (conversationId != null) {
                val shown = StickerAiServices.suggestedStickerService().suggestionShownFlow(conversationId)
                if (shown == null || !shown.value) {
                    lifecycleScope.launch {
                        StickerAiServices.suggestedStickerService().loadSuggestions(conversationId)
                    }
                }
            }
        }
        // The emoji view model keeps a reference to this assem, and its callbackCleaner observes
        // this assem's lifecycle.
        val emojiViewModel = suggestedEmojiViewModel
        val lifecycle = lifecycle
        emojiViewModel.hostAssem = this
        lifecycle.addObserver(emojiViewModel.callbackCleaner)
    }

    /**
     * Records the settings visit so the next onResume reports it, then opens system notification
     * settings for getContext_2(); no thread mode is set on this subscriber.
     */
    @SubscribeEvent
    fun onDMPushClickEnterSystemNotificationsEvent(event: DMPushClickEnterSystemNotificationsEvent) {
        pushSettingChanged = true
        NotificationPermissions.openSystemSettings(getContext_2())
    }

    /**
     * Undoes onCreate: releases the notice view model, unregisters the three abilities when a
     * fragment is found, calls LJJI with this, disposes the chatroom event subscription, resets
     * suggested-sticker analytics for the current user and drops the traffic card.
     */
    override fun onDestroy() {
        super.onDestroy()
        commonChatNoticeViewModel.release()
        val fragment: Fragment? = AssemFragments.findFragment(this)
        if (fragment != null) {
            val host = FragmentAbilityHosts.hostOf(fragment, null)
            AssemAbilities.unregisterAbility(host, ChatNoticeAbility::class.java, null)
            AssemAbilities.unregisterAbility(host, IStickerRecommendBannerStateAbility::class.java, null)
            AssemAbilities.unregisterAbility(host, StreakWheeDriveTrafficCardDataAbility::class.java, null)
        }
        EventBus.getDefault().LJJI(this)
        disposables.dispose()
        IMSuggestedStickersAnalytics.reset(CurrentAccount.userId())
        trafficCardDataHolder = null
    }

    /**
     * Final, so subclasses cannot skip attaching abilities after the parent is set.
     */
    final override fun onParentSet() {
        super.onParentSet()
        AssemAbilities.attach(this)
    }

    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onRequestStateNoticeCodeUpdated(event: RequestStateNoticeCodeUpdatedEvent) {
        // Events for other conversations are ignored; a null current id matches only an event
        // whose id is also null.
        if (event.conversationId == chatContext?.sessionInfo?.conversationId) {
            refreshRequestStateNotice()
        }
    }

    /**
     * The flag is read, passed to the view model and then cleared, so one settings visit reaches
     * exactly one resume.
     */
    override fun onResume() {
        super.onResume()
        val model = commonChatNoticeViewModel
        val changed = pushSettingChanged
        model.onResume(getContext_2(), changed)
        pushSettingChanged = false
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Registers this as the input-height listener on the ability host, subscribes to the
        // keyboard floating property, and posts a first request-state refresh through
        // HandlerHook.viewPost with LJJIZ().
        val host = AssemAbilities.abilityHostOf(this)
        AssemProtocols.registerProtocols(
            host,
            OnInputHeightChangeListener::class.java,
            listOf<OnInputHeightChangeListener>(this)
        )
        // Drop the input height listener again once this assem is destroyed
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    AssemProtocols.unregisterProtocol(
                        host,
                        OnInputHeightChangeListener::class.java,
                        this@CommonChatNoticeAssem
                    )
                }
            }
        })
        AssemSubscriptions.subscribe(
            this, commonChatNoticeViewModel, KeyboardFloatingProperty, SubscriptionConfigs.uiConfig()
        ) { _: Any? -> }
        HandlerHook.viewPost(LJJIZ(), Runnable { refreshRequestStateNotice() })
    }

    /**
     * Final delegation, so subclasses always answer from the shared view model.
     */
    final override fun hasVisibleNotice(): Boolean = commonChatNoticeViewModel.hasVisibleNotice()

    /**
     * Callers get a read-only view; only onDismiss and onShow write the flag.
     */
    override fun getRefiningState(): ReadOnlyValueFlow<Boolean> = ReadOnlyValueFlows.asReadOnly(isRefining)

    override fun restoreNotice() {
        ViewExtensions.setViewAlpha(1f, floatingContainer)
        ViewExtensions.setViewAlpha(1f, keyboardFloatingContainer)
    }

    override fun onBannerHidden() {
        commonChatNoticeViewModel.onBannerHidden()
    }

    /**
     * Computes the request flag synchronously, then runs the suspending business check in a
     * coroutine before updating. For example, request state true with contacts disabled passes
     * false, but the business check still runs.
     */
    fun refreshRequestStateNotice() {
        val showRequestState = isChatRequestState() && !isContactDisabled()
        lifecycleScope.launch {
            commonChatNoticeViewModel.updateRequestStateNotice(showRequestState, isBusinessContact())
        }
    }

    /**
     * Runs the function only when the fragment is alive; returns null otherwise, including when
     * the fragment lookup throws AssemNotReadyException, so a function that returns null looks the
     * same as one that did not run.
     */
    fun <T> runIfFragmentAlive(function: () -> T): T? {
        try {
            if (FragmentStates.isAlive(AssemFragments.findFragment(this))) {
                return function()
            }
        } catch (ignored: AssemNotReadyException) {
        }
        return null
    }

    /**
     * Caches the ability host on first use and the scope once found; a null scope is not kept as a
     * result, so each later call repeats findScope against the stored host.
     */
    fun getScopedAbilityHost(): ScopedAbilityHost? {
        var scope = scopedAbilityHost
        if (scope == null) {
            var host = abilityHost
            if (host == null) {
                host = AssemScopes.abilityHostOf(this)
                abilityHost = host
            }
            scope = AssemScopes.findScope(host, arrayOf<Class<*>>(ChatRoomScope::class.java))
            scopedAbilityHost = scope
        }
        return scope
    }
}
