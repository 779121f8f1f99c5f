/*
 * Builds the per-message skeleton layout for a chat room message list. It picks the component for
 * each skeleton slot, handles message list events and gestures, and decides whether a gesture may
 * run on a given message. Most decisions read the chat session's SessionInfo (group, single, bot
 * or report-page chat) and use view models and abilities that are resolved from the enclosing chat
 * room scope on first use. Several members have two resolution paths chosen by lazyInitMode: a
 * negative mode uses Kotlin lazy delegates, and any other mode uses nullable cache fields.
 * onCreate must run before createSlot for config overrides to apply, since onCreate is where
 * slotsOverride is read.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.ai.api.smartreply.IMSmartReplyServiceAPI
import com.ss.android.ugc.aweme.im.ai.api.smartreply.SmartReplyChatRoomAbility
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.api.repo.IChatRequestRepository
import com.ss.android.ugc.aweme.im.chatroom.api.report.ChatReportPageViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.report.IChatReportPageViewModelProvider
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.lightinteract.api.vm.AbsChatPageLightInteractionViewModel
import com.ss.android.ugc.aweme.im.message.content.TextContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.messagelist.api.IIMMessageAdapterAnalytics
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.EasterEggShareMessageAnimatorAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListLongPressAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.messagelist.api.lightinteraction.IMessageListLightInteractionAbility
import com.ss.android.ugc.aweme.im.messagelist.api.select.IMSelectTextAbility
import com.ss.android.ugc.aweme.im.messagelist.api.tracker.MessageListTracker
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.IIMessageListViewModel
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.IStoryV2AnimViewModel
import com.ss.android.ugc.aweme.im.messagelist.api.wheedmbadge.WheeDmBadgeMessageListViewModel
import com.ss.android.ugc.aweme.im.messagelist.api.wheeexclusive.WheeExclusiveBubbleMessageListViewModel
import com.ss.android.ugc.aweme.im.saas.host.api.im.utils.IMALogApi
import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMReadMessageAnalytics
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AvatarSlotSize
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageReactionsState
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.IIMQuotedAreaService
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reaction.IMPendingReactionViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.feature.replytosticker.ReplyToStickerRecommendationViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.feature.voice.IMVoiceTranscriptViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.SkeletonLayoutAssemblerBridge
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.ChatRoomCameraVM
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.reply.MessageReplyVM
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.AISelfStickerInlineViewModel
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IAddStickerToFavViewModel
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.Photo2StickerViewModel
import com.ss.android.ugc.aweme.im.streak.api.pet.IStreakPetBotService
import com.ss.android.ugc.aweme.utils.ChatCustomizeMessageListViewModel
import kotlin.reflect.KProperty1
import kotlinx.coroutines.launch
import shared.Abilities
import shared.AbilityOwner
import shared.AbilityScope
import shared.AbilityScopes
import shared.AssemFragments
import shared.AssemReceiver
import shared.AssemReceiverHolder
import shared.AssemSubscriberScope
import shared.AssemViewModelLazies
import app.ui.AvatarLabelSkeletonAssem
import app.ui.AvatarSkeletonAssem
import shared.AvatarSlot
import shared.AvatarSlotExperiment
import shared.BackgroundSlot
import app.ui.BotAvatarSkeletonAssem
import shared.CallbackTouchHandler
import shared.ChatContextProvider
import shared.ChatMessage
import shared.ChatPanelState
import shared.ChatRequestRepository
import shared.ChatSessionState
import shared.ChatSkeletonBinder
import shared.ChatroomMenuPolicy
import shared.ContentSlot
import shared.ConversationCache
import shared.ConversationChecks
import shared.ConversationIds
import app.ui.CustomizeLabelItemProvider
import shared.DefaultQuotedItemUIStateFactory
import shared.DefaultVMConfig
import shared.DefaultVMHolder
import shared.DefaultVMLifecycle
import shared.DirectMessageStatus
import shared.EmptyBackgroundAssem
import shared.EventTracking
import shared.FooterSkeletonBinder
import shared.FooterSlot
import shared.FragmentAbilityOwners
import shared.GestureFeedback
import shared.GesturePolicies
import shared.GestureType
import app.ui.GroupRoleTagAssembler
import shared.HeaderSkeletonProvider
import shared.HeaderSlot
import shared.IQuotedItemUIStateFactory
import shared.ImCoroutineScope
import shared.ImServices
import shared.LazyInitConfig
import shared.LeftIconSlot
import app.ui.LifecycleOwnerHolder
import shared.LongPressDebugConfig
import shared.MessageBoundEvent
import shared.MessageChecks
import shared.MessageClickEvent
import shared.MessageExposureEvent
import shared.MessageGestureKind
import shared.MessageItemHolder
import shared.MessageItemView
import shared.MessageListEvent
import app.ui.MessageListState
import shared.MessageReactionSender
import shared.MessageRecycledEvent
import shared.MessageStatusChecks
import shared.MessageTemplates
import shared.NewChatUiSettings
import app.ui.NoOpTouchHandler
import app.ui.NoticeSkeletonBinder
import shared.PendingReaction
import shared.PendingReactions
import shared.Photo2StickerInlineRepository
import shared.Photo2StickerRepositories
import shared.PreparedLazy
import shared.ProviderLookup
import shared.QuotedAreaSlot
import shared.ReactionItemProvider
import shared.ReactionRequestIds
import shared.ReadMessageTracker
import shared.ReadReportSetting
import shared.ReadReportSettings
import app.ui.ReadStatusItemProvider
import shared.ReceiverSpec
import shared.ReceiverViewModelLazy
import app.ui.ReplyMessageType
import app.ui.ReplyMsgData
import shared.ReportSlot
import shared.ResponseAction
import shared.ResponseComponents
import shared.ScopedAbilityHost
import shared.SelectTextExperiment
import shared.SettingValues
import app.ui.SideMessageLeftIconProvider
import shared.SingleTapMessageFilter
import shared.SkeletonLayoutSpec
import shared.SkeletonSlot
import shared.SkeletonSlotDefaults
import shared.SkeletonState
import shared.SlotAssem
import app.ui.SlotMarker
import app.ui.SmartReplyTopLabelAssembler
import shared.StatusSlot
import app.ui.SubscribeHelper
import shared.SubscriptionConfig
import shared.SubscriptionHandle
import shared.SwipeHintStore
import app.ui.TargetUuidReadStatusHolder
import app.ui.TargetUuidReadStatusHolder2
import shared.TopLabelSlot
import app.ui.TouchHandler
import shared.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import shared.Tuple5
import shared.UIAssem
import app.ui.ViewModelFactoryCache
import shared.ViewModelOwners
import shared.ViewModelStoreSource
import app.ui.ViewState
import shared.WheeBadgeItemProvider

/**
 * Acts as the bridge, tracker, light-interaction ability and subscriber scope for the message list
 * at once. For that reason onCreate registers this same instance under three of those interfaces,
 * and the lifecycle and receiver overrides all return this.
 */
class SkeletonLayoutAssembler : UIAssem(), AssemSubscriberScope, SkeletonLayoutAssemblerBridge,
    MessageListTracker, IMessageListLightInteractionAbility, ScopedAbilityHost {

    /**
     * Holds the isNewChatUi result when lazyInitMode is not negative. Null means the setting has
     * not been read yet; once filled, later changes to the setting are not seen by this instance.
     */
    var cachedNewChatUi: Boolean? = null
    /**
     * Filled by canHandleGesture on the non-negative path. A null lookup result leaves the field
     * null, so the ability lookup repeats on every check until it succeeds.
     */
    var smartReplyAbility: SmartReplyChatRoomAbility? = null
    /**
     * Filled by the LONG_PRESS branch of canHandleGesture on the non-negative path. As with
     * smartReplyAbility, a missing ability is looked up again on every check.
     */
    var selectTextAbility: IMSelectTextAbility? = null
    /**
     * Built once by getMenuPolicy on the non-negative path from the session at that moment. A
     * later change of session type does not rebuild the provider list.
     */
    var cachedMenuPolicy: ChatroomMenuPolicy? = null

    // Slot factories supplied through the assem config take precedence over the built-in slots.
    var slotsOverride: Map<SkeletonSlot, () -> SlotAssem<*, *>>? = null

    /**
     * Read without a lock on the fast path of photo2StickerRepo. Volatile makes a repository
     * published inside the synchronized block visible to other threads.
     */
    @Volatile
    var photo2StickerRepoCache: Photo2StickerInlineRepository? = null

    @Volatile
    var photo2StickerSessionInfoCache: SessionInfo? = null

    /**
     * Backs chatroomEventAbility. A null ability is stored as null, which reads as "not cached",
     * so every call then takes the lock and repeats the scope lookup.
     */
    @Volatile
    var chatroomEventAbilityCache: ChatroomEventAbility? = null

    @Volatile
    var messagePowerListAbilityCache: MessagePowerListAbility? = null

    /**
     * Backs quotedAreaFactory. It stores the raw scope result, which may be null; the default
     * factory is never written here.
     */
    @Volatile
    var quotedAreaFactoryCache: IQuotedItemUIStateFactory? = null

    /**
     * Built lazily by defaultViewModelProviderFactory under the instance lock and reused
     * afterwards.
     */
    var viewModelFactoryCache: ViewModelFactoryCache? = null
    /**
     * Filled once by getChatRoomAbilityScope and reused for later scope lookups.
     */
    var abilityOwner: AbilityOwner? = null
    /**
     * Stays null while no ChatRoomScope is found, so getChatRoomAbilityScope retries the search on
     * each call.
     */
    var abilityScope: AbilityScope? = null

    // A negative mode resolves the cached members through the lazies below instead of the fields above.
    val lazyInitMode: Int = LazyInitConfig.mode

    /**
     * Backs chatSession. It looks up ChatSessionState through ProviderLookup on this assem with no
     * fallback. When it yields null, session checks elsewhere take their non-group, non-report
     * branches: NoOpTouchHandler, SmartReplyTopLabelAssembler, and an empty conversation id.
     */
    val chatSessionLazy = PreparedLazy<ChatSessionState?>(
        checkSupervisorPrepared(),
        ProviderLookup(this, ChatSessionState::class.java, null)
    )

    /**
     * The view model delegates below share one shape. Each has a holder resolved for its class,
     * the class name as key, an identity mapping and an optional factory producer. Those passing
     * null as the producer include the four interfaces that defaultViewModelProviderFactory maps
     * to their create functions.
     */
    val replyToStickerVM: ReplyToStickerRecommendationViewModel by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.resolveHolder(this, ReplyToStickerRecommendationViewModel::class),
        DefaultVMHolder,
        DefaultVMLifecycle,
        { ReplyToStickerRecommendationViewModel::class.java.name },
        { it },
        null,
        true
    )

    /**
     * Passes an explicit factory, so this view model does not go through the mapping in
     * defaultViewModelProviderFactory.
     */
    val addStickerToFavVM: IAddStickerToFavViewModel by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.resolveHolder(this, IAddStickerToFavViewModel::class),
        DefaultVMHolder,
        DefaultVMLifecycle,
        { IAddStickerToFavViewModel::class.java.name },
        { it },
        { IAddStickerToFavViewModel.Factory() },
        true
    )

    val storyV2AnimViewModel: IStoryV2AnimViewModel by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.resolveHolder(this, IStoryV2AnimViewModel::class),
        DefaultVMHolder,
        DefaultVMLifecycle,
        { IStoryV2AnimViewModel::class.java.name },
        { it },
        null,
        true
    )

    /**
     * The factory comes from the IChatReportPageViewModelProvider plugin. When the plugin or its
     * factory is absent, the producer is null and the lazy is created without one, as for the
     * other null-producer delegates.
     */
    val chatReportPageViewModel: ChatReportPageViewModel by run {
        val providerFactory = pluggableSpiForReal(IChatReportPageViewModelProvider::class.java)
            ?.defaultViewModelProviderFactory
        val factoryProducer: (() -> ViewModelProvider.Factory)? =
            if (providerFactory != null) {
                { providerFactory }
            } else {
                null
            }
        AssemViewModelLazies.create(
            this,
            AssemViewModelLazies.resolveHolder(this, ChatReportPageViewModel::class),
            DefaultVMHolder,
            DefaultVMLifecycle,
            { ChatReportPageViewModel::class.java.name },
            { it },
            factoryProducer,
            true
        )
    }

    val messageListViewModel: IIMessageListViewModel by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.resolveHolder(this, IIMessageListViewModel::class),
        DefaultVMHolder,
        DefaultVMLifecycle,
        { IIMessageListViewModel::class.java.name },
        { it },
        null,
        true
    )

    /**
     * The factory reads photo2StickerRepo. The first access to this view model therefore also
     * creates the shared repository if nothing has yet.
     */
    val photo2StickerViewModel: Photo2StickerViewModel by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.resolveHolder(this, Photo2StickerViewModel::class),
        DefaultVMHolder,
        DefaultVMLifecycle,
        { Photo2StickerViewModel::class.java.name },
        { it },
        { Photo2StickerViewModel.Factory(photo2StickerRepo) },
        true
    )

    val aiselfMessageViewModel: AISelfStickerInlineViewModel by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.resolveHolder(this, AISelfStickerInlineViewModel::class),
        DefaultVMHolder,
        DefaultVMLifecycle,
        { AISelfStickerInlineViewModel::class.java.name },
        { it },
        { AISelfStickerInlineViewModel.Factory() },
        true
    )

    /**
     * The factory is handed this assem, so the view model is tied to this instance.
     */
    val voiceTranscriptViewHandler: IMVoiceTranscriptViewModel by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.resolveHolder(this, IMVoiceTranscriptViewModel::class),
        DefaultVMHolder,
        DefaultVMLifecycle,
        { IMVoiceTranscriptViewModel::class.java.name },
        { it },
        { IMVoiceTranscriptViewModel.Factory(this) },
        true
    )

    /**
     * Kept as a plain value rather than a delegate; onGesture reads `.value` on SWIPE. Its store
     * is this assem's own viewModelStore, and its factory is this class's
     * defaultViewModelProviderFactory override.
     */
    val messageReplyVMLazy: ReceiverViewModelLazy<MessageReplyVM> = run {
        val ownerProducer = { this }
        ReceiverViewModelLazy(
            MessageReplyVM::class,
            { ownerProducer().viewModelStore },
            DefaultVMConfig(),
            AssemViewModelLazies.receiverOf(this),
            ViewModelOwners.of(this),
            { it },
            { defaultViewModelProviderFactory },
            ReceiverSpec(this, true, true),
            ViewModelStoreSource(this)
        )
    }

    val chatRoomCameraVM: ChatRoomCameraVM by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.resolveHolder(this, ChatRoomCameraVM::class),
        DefaultVMHolder,
        DefaultVMLifecycle,
        { ChatRoomCameraVM::class.java.name },
        { it },
        null,
        true
    )

    val chatCustomizeVM: ChatCustomizeMessageListViewModel by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.resolveHolder(this, ChatCustomizeMessageListViewModel::class),
        DefaultVMHolder,
        DefaultVMLifecycle,
        { ChatCustomizeMessageListViewModel::class.java.name },
        { it },
        null,
        true
    )

    val wheeDmBadgeVM: WheeDmBadgeMessageListViewModel by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.resolveHolder(this, WheeDmBadgeMessageListViewModel::class),
        DefaultVMHolder,
        DefaultVMLifecycle,
        { WheeDmBadgeMessageListViewModel::class.java.name },
        { it },
        null,
        true
    )

    val wheeExclusiveBubbleVM: WheeExclusiveBubbleMessageListViewModel by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.resolveHolder(this, WheeExclusiveBubbleMessageListViewModel::class),
        DefaultVMHolder,
        DefaultVMLifecycle,
        { WheeExclusiveBubbleMessageListViewModel::class.java.name },
        { it },
        null,
        true
    )

    val lightInteractionViewModel: AbsChatPageLightInteractionViewModel by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.resolveHolder(this, AbsChatPageLightInteractionViewModel::class),
        DefaultVMHolder,
        DefaultVMLifecycle,
        { AbsChatPageLightInteractionViewModel::class.java.name },
        { it },
        null,
        true
    )

    val chatPanelStateLazy = PreparedLazy<ChatPanelState?>(
        checkSupervisorPrepared(),
        ProviderLookup(this, ChatPanelState::class.java, null)
    )

    /**
     * Shared store of pending reactions keyed by message uuid. Both the DOUBLE_TAP branch of
     * onGesture and saveReaction write into it.
     */
    val pendingReactionViewModel: IMPendingReactionViewModel by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.resolveHolder(this, IMPendingReactionViewModel::class),
        DefaultVMHolder,
        DefaultVMLifecycle,
        { IMPendingReactionViewModel::class.java.name },
        { it },
        null,
        true
    )

    /**
     * Created only on the negative path; otherwise null. canHandleGesture dereferences it with
     * `!!` only after checking lazyInitMode < 0.
     */
    val smartReplyAbilityLazy: Lazy<SmartReplyChatRoomAbility?>? = if (lazyInitMode < 0) {
        lazy { Abilities.find(Abilities.scopeOf(this), SmartReplyChatRoomAbility::class.java, null) }
    } else {
        null
    }

    val selectTextAbilityLazy: Lazy<IMSelectTextAbility?>? = if (lazyInitMode < 0) {
        lazy { Abilities.find(Abilities.scopeOf(this), IMSelectTextAbility::class.java, null) }
    } else {
        null
    }

    /**
     * Lazy twin of cachedNewChatUi. The setting value is captured on first read and never
     * refreshed.
     */
    val newChatUiLazy: Lazy<Boolean>? = if (lazyInitMode < 0) {
        lazy { NewChatUiSettings.enabled.value }
    } else {
        null
    }

    /**
     * Lazy twin of getMenuPolicy's cached path, with the same provider lists. Group chats get
     * three providers (chat context, reaction, badge). Every other case, including a missing
     * session, gets four (customize label, read status, reaction, badge).
     */
    val menuPolicyLazy: Lazy<ChatroomMenuPolicy>? = if (lazyInitMode < 0) {
        lazy {
            // The session is read only at first access, so the group or single choice is frozen
            // from then on.
            val sessionInfo = chatSession?.sessionInfo
            val reactionProvider =
                ReactionItemProvider(assemContext, sessionInfo, wheeExclusiveBubbleVM, chatroomEventAbility)
            val badgeProvider = WheeBadgeItemProvider(assemContext, sessionInfo, wheeDmBadgeVM)
            ChatroomMenuPolicy(
                if (sessionInfo != null && sessionInfo.isGroupChat) {
                    listOf(ChatContextProvider(this), reactionProvider, badgeProvider)
                } else {
                    listOf(
                        CustomizeLabelItemProvider(this),
                        ReadStatusItemProvider(this),
                        reactionProvider,
                        badgeProvider
                    )
                }
            )
        }
    } else {
        null
    }

    val slotDefaults = SkeletonSlotDefaults

    /**
     * On a report page, a touch on any message toggles that message's selection in
     * chatReportPageViewModel. In every other chat, and when there is no session, touches get the
     * no-op handler.
     */
    override fun getTouchHandler(message: ChatMessage): TouchHandler {
        val sessionInfo = chatSession?.sessionInfo
        if (sessionInfo != null && sessionInfo.isReportPage) {
            return CallbackTouchHandler { chatReportPageViewModel.toggleMessageSelection(message) }
        }
        return NoOpTouchHandler
    }

    override fun onMessageListEvent(event: MessageListEvent) {
        when (event) {
            is MessageRecycledEvent, is MessageBoundEvent -> Unit
            is MessageClickEvent -> {
                // Click analytics are skipped when no IIMMessageAdapterAnalytics implementation is
                // available.
                val analytics = IIMMessageAdapterAnalytics.get()
                if (analytics != null) {
                    analytics.onMessageClick(event.item)
                }
            }
            is MessageExposureEvent -> {
                // Only exposures that became visible count as reads; hidden exposures are ignored.
                if (event.isVisible) {
                    // Any throw from the fragment lookup or PageFinder leaves pageFinder null, so
                    // the read is still reported without page context.
                    val pageFinder = try {
                        val fragment = AssemFragments.findFragment(this)
                        if (fragment != null) {
                            PageFinder.via(fragment)
                        } else {
                            null
                        }
                    } catch (e: Throwable) {
                        null
                    }
                    // Every visible exposure goes through IMReadMessageAnalytics with a fresh
                    // tracker, the tracking service, ImCoroutineScope and the ReadReportSetting
                    // value.
                    IMReadMessageAnalytics.onMessageRead(
                        event.message,
                        chatSession?.sessionInfo,
                        pageFinder,
                        ReadMessageTracker(),
                        EventTracking.service(),
                        ImCoroutineScope,
                        SettingValues.get(ReadReportSetting)
                    )
                    val message = event.message
                    val readTracker = ReadMessageTracker()
                    val trackingService = EventTracking.service()
                    val scope = ImCoroutineScope
                    // A second, template-specific read report is sent only when all of these hold:
                    // the template read-report setting is on, the message is non-null and not
                    // recalled, and its type is 1802, 1803 or 1813. For example, a recalled 1802
                    // message gets the general report above but not this one.
                    if (ReadReportSettings.templateReadReportEnabled.value && message != null &&
                        !MessageChecks.isRecalled(message) &&
                        (message.msgType == 1802 || message.msgType == 1803 || message.msgType == 1813)
                    ) {
                        // Launched on ImCoroutineScope, so the event handler returns without
                        // waiting for the report.
                        scope.launch { readTracker.reportRead(message, trackingService) }
                    }
                }
            }
        }
    }

    /**
     * Resolves the ability owner once and caches it. It then searches for a scope of type
     * ChatRoomScope and caches the result only in the sense that a non-null scope short-circuits
     * later calls. Several members depend on this lookup: chatroomEventAbility, quotedAreaFactory
     * and, indirectly, menu providers that take chatroomEventAbility.
     */
    fun getChatRoomAbilityScope(): AbilityScope? {
        var scope = abilityScope
        if (scope == null) {
            var owner = abilityOwner
            if (owner == null) {
                owner = AbilityScopes.ownerOf(this)
                abilityOwner = owner
            }
            scope = AbilityScopes.findScope(owner, arrayOf<Class<*>>(ChatRoomScope::class.java))
            abilityScope = scope
        }
        return scope
    }

    val chatSession: ChatSessionState?
        get() = chatSessionLazy.value

    /**
     * Uses double-checked locking. The unlocked read serves the common case, and the second read
     * inside synchronized stops two threads from both resolving the ability. verifyAbility is
     * called on whatever the scope returned before it is cached.
     */
    val chatroomEventAbility: ChatroomEventAbility?
        get() {
            val cached = chatroomEventAbilityCache
            if (cached != null) {
                return cached
            }
            synchronized(this) {
                val current = chatroomEventAbilityCache
                if (current != null) {
                    return current
                }
                val scope = getChatRoomAbilityScope()
                val ability: ChatroomEventAbility?
                if (scope != null) {
                    ability = scope.getAbility(ChatroomEventAbility::class.java)
                    AbilityScopes.verifyAbility(ability, ChatroomEventAbility::class.java)
                } else {
                    // With no chat room scope, the ability is null and the null is written back,
                    // so the next call locks and looks up again.
                    ability = null
                }
                chatroomEventAbilityCache = ability
                return ability
            }
        }

    /**
     * On the negative path, the lazy owns the policy. Otherwise the first call builds and stores
     * it, without the instance lock, and later calls return the stored one. Each provider list
     * ends with ReactionItemProvider and WheeBadgeItemProvider, which both receive the current
     * sessionInfo.
     */
    fun getMenuPolicy(): ChatroomMenuPolicy {
        if (lazyInitMode < 0) {
            return menuPolicyLazy!!.value
        }
        val cached = cachedMenuPolicy
        if (cached != null) {
            return cached
        }
        val sessionInfo = chatSession?.sessionInfo
        // A missing session counts as non-group, so a null session yields the four-provider list.
        val isGroupChat = sessionInfo != null && sessionInfo.isGroupChat
        val items = if (isGroupChat) {
            listOf(
                ChatContextProvider(this),
                ReactionItemProvider(assemContext, chatSession?.sessionInfo, wheeExclusiveBubbleVM, chatroomEventAbility),
                WheeBadgeItemProvider(assemContext, chatSession?.sessionInfo, wheeDmBadgeVM)
            )
        } else {
            listOf(
                CustomizeLabelItemProvider(this),
                ReadStatusItemProvider(this),
                ReactionItemProvider(assemContext, chatSession?.sessionInfo, wheeExclusiveBubbleVM, chatroomEventAbility),
                WheeBadgeItemProvider(assemContext, chatSession?.sessionInfo, wheeDmBadgeVM)
            )
        }
        val policy = ChatroomMenuPolicy(items)
        cachedMenuPolicy = policy
        return policy
    }

    /**
     * Double-checked creation of one shared inline repository per assem. photo2StickerViewModel's
     * factory reads this, so the view model and any other caller share the same instance.
     */
    val photo2StickerRepo: Photo2StickerInlineRepository
        get() {
            val cached = photo2StickerRepoCache
            if (cached != null) {
                return cached
            }
            synchronized(this) {
                val current = photo2StickerRepoCache
                if (current != null) {
                    return current
                }
                val created = Photo2StickerRepositories.create()
                photo2StickerRepoCache = created
                return created
            }
        }

    /**
     * Resolves the quoted-area factory from the chat room scope and falls back to
     * DefaultQuotedItemUIStateFactory when the scope has none.
     */
    val quotedAreaFactory: IQuotedItemUIStateFactory
        get() {
            val cached = quotedAreaFactoryCache
            if (cached != null) {
                return cached
            }
            val resolved: IQuotedItemUIStateFactory?
            synchronized(this) {
                val current = quotedAreaFactoryCache
                if (current != null) {
                    return current
                }
                val scope = getChatRoomAbilityScope()
                resolved = scope?.getAbility(IQuotedItemUIStateFactory::class.java)
                // Only the scope result is stored. When it is null, later calls repeat the locked
                // lookup and return the default again.
                quotedAreaFactoryCache = resolved
            }
            return resolved ?: DefaultQuotedItemUIStateFactory
        }

    /**
     * Returns false without asking the smart reply service when there is no session or the
     * conversation is not in ConversationCache. Only a cached conversation is passed to
     * IMSmartReplyServiceAPI for the answer.
     */
    fun isSmartReplyEnabled(): Boolean {
        val sessionInfo = chatSession?.sessionInfo ?: return false
        val conversation = ImServices.find(ConversationCache)
            ?.getConversation(sessionInfo.conversationId) ?: return false
        return IMSmartReplyServiceAPI.get().isSmartReplyEnabled(conversation)
    }

    /**
     * A missing session means analytics are not blocked.
     */
    override fun isAnalyticsBlocked(): Boolean {
        val sessionInfo = chatSession?.sessionInfo
        return sessionInfo != null && sessionInfo.isChatroomAnalyticsBlocked
    }

    /**
     * Chooses between the lazy and the nullable cache by lazyInitMode. Both capture
     * NewChatUiSettings.enabled once, so createSlot sees a stable answer for StatusSlot and
     * HeaderSlot.
     */
    fun isNewChatUi(): Boolean {
        if (lazyInitMode < 0) {
            return newChatUiLazy!!.value
        }
        var cached = cachedNewChatUi
        if (cached == null) {
            cached = NewChatUiSettings.enabled.value
            cachedNewChatUi = cached
        }
        return cached
    }

    /**
     * Wraps the marker, this assem and the message list in a SkeletonState; no slot is created
     * here.
     */
    override fun buildSkeleton(list: List<ChatMessage>, marker: SlotMarker): SkeletonLayoutSpec {
        return SkeletonState(marker, this, list)
    }

    /**
     * Checks that this assem sits under a ChatRoomScope, the same scope class that parentScopes
     * and getChatRoomAbilityScope use.
     */
    override fun checkParentScope() {
        AbilityScopes.checkParentScope(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    /**
     * The lifecycle and receiver roles below all resolve to this assem itself. There is no
     * separate host owner, so hostLifecycleOwner and receiverForHostVM are null.
     */
    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val actualReceiver: AssemReceiver
        get() = this

    override val actualReceiverHolder: AssemReceiverHolder<AssemReceiver>
        get() = this

    /**
     * The super factory is fetched on every call, even when the cached ViewModelFactoryCache is
     * returned; it is only used when the cache is first built.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val defaultFactory = super.defaultViewModelProviderFactory
            val cached = viewModelFactoryCache
            if (cached != null) {
                return cached
            }
            synchronized(this) {
                val current = viewModelFactoryCache
                if (current != null) {
                    return current
                }
                // The array alternates class and creator. ViewModelFactoryCache receives these
                // four mappings plus the super factory as fallback. Adding a view model here means
                // appending both entries in that order.
                val pairs = arrayOf<Any>(
                    IStoryV2AnimViewModel::class.java, { IStoryV2AnimViewModel.create(this) },
                    ChatReportPageViewModel::class.java, { ChatReportPageViewModel.create(this) },
                    IIMessageListViewModel::class.java, { IIMessageListViewModel.create(this) },
                    AbsChatPageLightInteractionViewModel::class.java, { AbsChatPageLightInteractionViewModel.create(this) }
                )
                val created = ViewModelFactoryCache(pairs, defaultFactory)
                viewModelFactoryCache = created
                return created
            }
        }

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    /**
     * A new list is built on each call, always holding only ChatRoomScope.
     */
    override val parentScopes: List<Class<*>>
        get() {
            val scopes = ArrayList<Class<*>>()
            scopes.add(ChatRoomScope::class.java)
            return scopes
        }

    override val receiverForHostVM: AssemReceiver?
        get() = null

    /**
     * Overrides the interface default with true.
     */
    override val uniqueOnlyDefault: Boolean
        get() = true

    /**
     * Delegates to the light interaction view model, creating it on first use.
     */
    override fun triggerLightInteraction(message: ChatMessage) {
        lightInteractionViewModel.triggerLightInteraction(message)
    }

    /**
     * Resolution order: a config override for the slot wins outright. ContentSlot then always
     * yields null, and each remaining slot has its own rule. Example: with no override, old chat
     * UI and a single chat where smart reply is enabled, StatusSlot yields
     * TargetUuidReadStatusHolder2.
     */
    override fun createSlot(slot: SkeletonSlot): SlotAssem<*, *>? {
        val overrides = slotsOverride
        if (overrides != null) {
            val factory = overrides[slot]
            if (factory != null) {
                // A new slot instance is made on every call; the override map holds factories, not
                // instances.
                return factory.invoke()
            }
        }
        if (slot == ContentSlot) {
            return null
        }
        // Under the new chat UI, StatusSlot falls through to null. Under the old UI, single chats
        // get a read-status holder, and group, other or missing sessions get NoticeSkeletonBinder.
        if (slot == StatusSlot) {
            if (!isNewChatUi()) {
                val sessionInfo = chatSession?.sessionInfo
                if (sessionInfo != null && sessionInfo.isSingleChat) {
                    return if (isSmartReplyEnabled()) {
                        TargetUuidReadStatusHolder2(this)
                    } else {
                        TargetUuidReadStatusHolder(this)
                    }
                }
                return NoticeSkeletonBinder(this)
            }
        } else if (slot == HeaderSlot) {
            if (isNewChatUi()) {
                return HeaderSkeletonProvider(this)
            }
        } else if (slot == FooterSlot) {
            return FooterSkeletonBinder(this)
        } else if (slot == BackgroundSlot) {
            return EmptyBackgroundAssem()
        } else if (slot == LeftIconSlot) {
            return SideMessageLeftIconProvider(this)
        } else if (slot == QuotedAreaSlot) {
            // Without an IIMQuotedAreaService implementation, the quoted area slot is null. When
            // present, it receives the story animation view model, the resolved quoted-area
            // factory and this assem's ability scope.
            val quotedAreaService = IIMQuotedAreaService.get()
            if (quotedAreaService != null) {
                return quotedAreaService.createQuotedArea(
                    storyV2AnimViewModel,
                    quotedAreaFactory,
                    Abilities.scopeOf(this)
                )
            }
        } else if (slot == TopLabelSlot) {
            // Group chats show role tags. Every other case, including a missing session, gets the
            // smart reply top label.
            val sessionInfo = chatSession?.sessionInfo
            return if (sessionInfo != null && sessionInfo.isGroupChat) {
                GroupRoleTagAssembler(this)
            } else {
                SmartReplyTopLabelAssembler(this)
            }
        } else if (slot == AvatarSlot) {
            // The group check wins over the bot check. isSmartReplyBot is still evaluated first,
            // with an empty id when there is no session. Example: a group conversation that is
            // also a smart reply bot gets AvatarSkeletonAssem.
            val sessionInfo = chatSession?.sessionInfo
            val isGroupChat = sessionInfo != null && sessionInfo.isGroupChat
            val smartReplyService = IMSmartReplyServiceAPI.get()
            val conversationId = chatSession?.sessionInfo?.conversationId ?: ""
            val isSmartReplyBot = smartReplyService.isSmartReplyBot(conversationId)
            if (isGroupChat) {
                return AvatarSkeletonAssem(this)
            }
            if (isSmartReplyBot) {
                return BotAvatarSkeletonAssem()
            }
            return AvatarLabelSkeletonAssem(this)
        } else if (slot == ReportSlot) {
            val sessionInfo = chatSession?.sessionInfo
            // Report-page sessions get ChatSkeletonBinder; otherwise ReportSlot is null.
            if (sessionInfo != null && sessionInfo.isReportPage) {
                return ChatSkeletonBinder(this)
            }
        }
        // Slots without a matching rule, or whose rule declined, produce no component.
        return null
    }

    /**
     * Each registration looks up the hosting fragment again; when none is found, that registration
     * is silently skipped. This instance is registered as the bridge, the tracker and the
     * light-interaction ability. A new EasterEggShareMessageAnimatorAbility is registered on the
     * same fragment owner.
     */
    override fun onCreate() {
        super.onCreate()
        AssemFragments.findFragment(this)?.let { fragment ->
            Abilities.register(
                FragmentAbilityOwners.of(fragment, null), this,
                SkeletonLayoutAssemblerBridge::class.java, null, null
            )
        }
        AssemFragments.findFragment(this)?.let { fragment ->
            Abilities.register(
                FragmentAbilityOwners.of(fragment, null), this,
                MessageListTracker::class.java, null, null
            )
        }
        AssemFragments.findFragment(this)?.let { fragment ->
            Abilities.register(
                FragmentAbilityOwners.of(fragment, null), this,
                IMessageListLightInteractionAbility::class.java, null, null
            )
        }
        AssemFragments.findFragment(this)?.let { fragment ->
            Abilities.register(
                FragmentAbilityOwners.of(fragment, null), EasterEggShareMessageAnimatorAbility(),
                EasterEggShareMessageAnimatorAbility::class.java, null, null
            )
        }
        // A value that is not a Map leaves slotsOverride null. The key and value types are not
        // checked here, so a wrong-typed entry surfaces only when createSlot calls it.
        @Suppress("UNCHECKED_CAST")
        slotsOverride = config.extras["slots_override"] as? Map<SkeletonSlot, () -> SlotAssem<*, *>>
    }

    override fun onGesture(view: MessageItemView, holder: MessageItemHolder, gesture: GestureType) {
        when (gesture) {
            // Single tap and long press need no action in this handler.
            GestureType.SINGLE_TAP, GestureType.LONG_PRESS -> Unit
            // Double tap likes the message. It vibrates, records PendingReactions.like under the
            // message uuid, then sends the reaction with a new request id.
            GestureType.DOUBLE_TAP -> {
                val context = view.context
                val message = holder.getItem().content.message
                GestureFeedback.vibrate(context)
                val viewModel = pendingReactionViewModel
                val uuid = message.uuid
                val reaction = PendingReactions.like
                viewModel.pendingReactions[uuid] = reaction
                val requestId = ReactionRequestIds.newId()
                // requireNotNull throws IllegalArgumentException when the message's conversation
                // is not in ConversationCache.
                val conversation = requireNotNull(
                    ImServices.find(ConversationCache)?.getConversation(message.conversationId)
                )
                val extraMobParams = chatSession?.sessionInfo?.extraMobParams
                // "double_click" labels the reaction's origin; extraMobParams is null when there
                // is no session.
                MessageReactionSender.send(
                    "double_click", message, requestId, conversation, reaction, null, extraMobParams
                )
            }
            // Swipe opens a reply to this message as SWIPE_TO_REPLY, reports it when analytics
            // exist, and sets "key_has_swipe_for_reply" to true in SwipeHintStore.
            GestureType.SWIPE -> {
                val viewModel = messageReplyVMLazy.value
                val message = holder.getItem().content.message
                viewModel.startReply(ReplyMsgData(message, ReplyMessageType.SWIPE_TO_REPLY))
                val analytics = IIMMessageAdapterAnalytics.get()
                if (analytics != null) {
                    analytics.reportSwipeToReply(holder.getItem().content.message, EventTracking.service())
                }
                SwipeHintStore.keva.value.storeBoolean("key_has_swipe_for_reply", true)
            }
        }
    }

    /**
     * Overwrites any earlier pending reaction for the same message uuid, exactly as the double-tap
     * branch does.
     */
    override fun saveReaction(message: ChatMessage, reaction: PendingReaction) {
        val viewModel = pendingReactionViewModel
        val uuid = message.uuid
        viewModel.pendingReactions[uuid] = reaction
    }

    /**
     * The subscribe overloads below all pass this assem as the receiver and forward to the
     * matching SubscribeHelper function, returning its handle unchanged.
     */
    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        prop5: KProperty1<S, E>,
        config: SubscriptionConfig<Tuple5<A, B, C, D, E>>,
        onError: (Throwable) -> Unit,
        subscriber: AssemReceiver.(A, B, C, D, E) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe5(
            this, viewModel, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber
        )
    }

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        config: SubscriptionConfig<Tuple4<A, B, C, D>>,
        onError: (Throwable) -> Unit,
        subscriber: AssemReceiver.(A, B, C, D) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe4(this, viewModel, prop1, prop2, prop3, prop4, config, onError, subscriber)
    }

    override fun <S : ViewState, A, B, C> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        config: SubscriptionConfig<Tuple3<A, B, C>>,
        onError: (Throwable) -> Unit,
        subscriber: AssemReceiver.(A, B, C) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe3(this, viewModel, prop1, prop2, prop3, config, onError, subscriber)
    }

    override fun <S : ViewState, A, B> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        config: SubscriptionConfig<Tuple2<A, B>>,
        onError: (Throwable) -> Unit,
        subscriber: AssemReceiver.(A, B) -> Unit
    ): SubscriptionHandle {
        // This overload's helper takes its arguments in a different order (view model, receiver,
        // config, callbacks, then the two properties), unlike its siblings.
        return SubscribeHelper.selectSubscribe2(viewModel, this, config, onError, subscriber, prop1, prop2)
    }

    override fun <S : ViewState, A> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        config: SubscriptionConfig<Tuple1<A>>,
        onError: (Throwable) -> Unit,
        subscriber: AssemReceiver.(A) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe1(this, viewModel, prop1, config, onError, subscriber)
    }

    override fun <S : ViewState, A> selectSubscribeOnAsync(
        viewModel: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        config: SubscriptionConfig<Tuple1<A>>,
        onError: (Throwable) -> Unit,
        subscriber: AssemReceiver.(A) -> Unit
    ): SubscriptionHandle {
        // Same forwarding, through the async variant of the helper.
        return SubscribeHelper.selectSubscribeOnAsync(this, viewModel, prop1, config, onError, subscriber)
    }

    override fun <S : ViewState> subscribe(
        viewModel: AssemViewModel<S>,
        config: SubscriptionConfig<S>,
        onError: (Throwable) -> Unit,
        subscriber: AssemReceiver.(S) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.subscribe(this, viewModel, config, onError, subscriber)
    }

    /**
     * The message list state is cast to MessageListState, which throws ClassCastException for any
     * other state type. The smart reply gate runs before the per-gesture rules and applies to all
     * four gestures.
     */
    override fun canHandleGesture(holder: MessageItemHolder, gesture: GestureType): Boolean {
        val isAbleToInput = (messageListViewModel.state as MessageListState).isAbleToInput

        if (isSmartReplyEnabled()) {
            val ability: SmartReplyChatRoomAbility?
            if (lazyInitMode < 0) {
                ability = smartReplyAbilityLazy!!.value
            } else {
                var cached = smartReplyAbility
                if (cached == null) {
                    cached = Abilities.find(Abilities.scopeOf(this), SmartReplyChatRoomAbility::class.java, null)
                    smartReplyAbility = cached
                }
                ability = cached
            }
            // A gesture the smart reply ability disables is refused. Only a refused long press is
            // written to the IMLongPressTrace log.
            if (ability != null && ability.disableMessageCardGesture(gesture)) {
                if (gesture == GestureType.LONG_PRESS) {
                    val traceMsg = "policy: blocked by smart reply disableMessageCardGesture, uuid=" +
                        holder.getItem().content.message.uuid
                    val logApi = IMALogApi.get()
                    if (logApi != null) {
                        logApi.log(4, "IMLongPressTrace", traceMsg)
                    }
                }
                return false
            }
        }

        return when (gesture) {
            // With input allowed, single tap is always accepted. Without input, a tap is accepted
            // in these cases: the filter accepts the message; the type is 1822 or 1809; the type
            // is 7 in a smart reply bot conversation or with at least one link; or the type is 40
            // or the scene is "ad_collect_form_card". Example: a type 7 text with linkCount 0 in a
            // non-bot conversation is refused.
            GestureType.SINGLE_TAP -> {
                if (!isAbleToInput) {
                    val message = holder.getItem().content.message
                    if (!SingleTapMessageFilter.accepts(message) && message.msgType != 1822 && message.msgType != 1809) {
                        if (message.msgType == 7) {
                            if (!IMSmartReplyServiceAPI.get().isSmartReplyBot(message.conversationId)) {
                                val textContent = getOrParseJsonContent(message, TextContent::class.java)
                                if (textContent == null || textContent.linkCount <= 0) {
                                    return false
                                }
                            }
                        } else if (message.msgType != 40 && message.scene != "ad_collect_form_card") {
                            return false
                        }
                    }
                }
                true
            }
            // Checks run in order and the first failing one refuses the tap. They cover input,
            // session, bot chat, cached conversation, direct-message privacy, restriction, blocked
            // receiver, blocked request, group membership, send status, template support, an
            // existing own heart, message id and gesture policy.
            GestureType.DOUBLE_TAP -> {
                if (!isAbleToInput) return false

                val message = holder.getItem().content.message
                val sessionInfo = chatSession?.sessionInfo ?: return false
                if (sessionInfo.isBotChat) return false

                val conversation = ImServices.find(ConversationCache)
                    ?.getConversation(sessionInfo.conversationId) ?: return false

                // The privacy check applies only to one-to-one conversations; a DISABLED
                // direct-message status refuses the like.
                if (!conversation.isGroupChat) {
                    val directMessageStatus = IMContactApi.get()?.privacySettings()?.getDirectMessageStatus()
                    if (directMessageStatus == DirectMessageStatus.DISABLED) return false
                }

                if (ConversationChecks.isRestricted(conversation)) return false

                // The receiver uid is derived from the session's conversation id. When no user
                // repository or user is found, this check passes.
                val receiverUid = ConversationIds.getReceiverUid(sessionInfo.conversationId).toString()
                val receiver = IMContactApi.get()?.userRepository()?.getUser(receiverUid, null)
                if (receiver != null && receiver.isBlock) return false

                val requestRepository = IChatRequestRepository.get()
                // The repository is cast to ChatRequestRepository, which throws ClassCastException
                // for another implementation.
                if (requestRepository != null &&
                    (requestRepository as ChatRequestRepository).isRequestBlocked(sessionInfo.conversationId)
                ) {
                    return false
                }

                // In group chats, a non-member or a dissolved group refuses the like.
                if (conversation.isGroupChat) {
                    if (!conversation.isMember) return false
                    if (conversation.isDissolved) return false
                }

                if (!message.isSuccessStatus) return false

                // Template messages of type 2000 need a parsable template whose response component
                // supports DIGG.
                if (listOf(2000).contains(message.msgType)) {
                    val template = MessageTemplates.parse(message, BaseTemplate::class.java) ?: return false
                    val component = template.responseComponent()
                    if (component == null || !ResponseComponents.supports(component, ResponseAction.DIGG)) {
                        return false
                    }
                }

                // A message already carrying the user's own heart cannot be liked again by double
                // tap.
                if (MessageReactionsState.hasHeartReactionFromMyself(message)) return false

                // Type 1823 messages must have a positive server message id.
                if (message.msgType == 1823 && message.msgId <= 0L) return false

                if (GesturePolicies.isBlocked(message, MessageGestureKind.DOUBLE_TAP)) return false

                true
            }
            GestureType.LONG_PRESS -> {
                // A message that is the current text-selection target never accepts long press,
                // even when debug forcing is on.
                val isOnSelect: Boolean
                if (SelectTextExperiment.isEnabled()) {
                    val uuid = holder.getItem().content.message.uuid
                    val selectedUuid: String?
                    if (lazyInitMode < 0) {
                        selectedUuid = selectTextAbilityLazy!!.value?.getSelectedMessageUuid()
                    } else {
                        var ability = selectTextAbility
                        if (ability == null) {
                            ability = Abilities.find(Abilities.scopeOf(this), IMSelectTextAbility::class.java, null)
                            selectTextAbility = ability
                        }
                        selectedUuid = ability?.getSelectedMessageUuid()
                    }
                    isOnSelect = uuid == selectedUuid
                } else {
                    isOnSelect = false
                }

                val longPressAbility = Abilities.find(
                    Abilities.scopeOf(this),
                    MessageListLongPressAbility::class.java, null
                )
                var canLongClick: Boolean? = null
                if (longPressAbility != null) {
                    val powerListAbility = Abilities.find(
                        Abilities.scopeOf(this),
                        MessagePowerListAbility::class.java, null
                    )
                    // Prefers the power list's copy of the message with the same uuid and falls
                    // back to the holder's copy. canLongClick stays null when the long-press
                    // ability is missing.
                    val message = powerListAbility?.getMessages()
                        ?.firstOrNull { it.uuid == holder.getItem().content.message.uuid }
                        ?: holder.getItem().content.message
                    canLongClick = longPressAbility.canLongClick(message)
                }

                val debugConfig = LongPressDebugConfig.get()
                val debugForced = debugConfig != null && debugConfig.isDebugForced()
                // Example: with input allowed and no long-press ability, canLongClick is null, so
                // the result is false unless debug forcing is on. Debug forcing overrides input
                // and ability, but not selection.
                val canGesture = !isOnSelect && (isAbleToInput && canLongClick == true || debugForced)
                // Every long-press decision is traced with all of its inputs, whether accepted or
                // refused.
                val traceMsg = "policy: canGesture=" + canGesture +
                    " uuid=" + holder.getItem().content.message.uuid +
                    " isAbleToInput=" + isAbleToInput +
                    " abilityMissing=" + (longPressAbility == null) +
                    " canLongClick=" + canLongClick +
                    " isOnSelect=" + isOnSelect +
                    " debugForced=" + debugForced
                val logApi = IMALogApi.get()
                if (logApi != null) {
                    logApi.log(4, "IMLongPressTrace", traceMsg)
                }
                canGesture
            }
            // Input must be allowed, the message must be sent successfully, and the swipe policy
            // must not block it.
            GestureType.SWIPE -> {
                if (!isAbleToInput || !holder.getItem().content.message.isSuccessStatus ||
                    GesturePolicies.isBlocked(holder.getItem().content.message, MessageGestureKind.SWIPE)
                ) {
                    return false
                }
                val message = holder.getItem().content.message
                // Template messages of type 2000 need a parsable template whose response component
                // supports REPLY.
                if (listOf(2000).contains(message.msgType)) {
                    val template = MessageTemplates.parse(message, BaseTemplate::class.java) ?: return false
                    val component = template.responseComponent()
                    if (component == null || !ResponseComponents.supports(component, ResponseAction.REPLY)) {
                        return false
                    }
                }

                // True only when SettingsManager.LJ with "im_message_reply_enable" and 1 returns
                // exactly 2. Any throw from either call makes it false.
                val replyEnabledForAll = try {
                    SettingsManager.LIZLLL()
                    SettingsManager.LJ("im_message_reply_enable", 1) == 2
                } catch (e: Throwable) {
                    false
                }

                val successStatus: Boolean
                // When replyEnabledForAll is true, the result is isSuccessStatus, already known
                // true from the first check. Otherwise: types 1815 and 1816 are refused, and type
                // 1823 needs a positive msgId. A message that does not use the success status
                // passes unless msgStatus is 0, 1 or 3; for example, msgStatus 2 passes.
                if (replyEnabledForAll) {
                    successStatus = message.isSuccessStatus
                } else {
                    if (message.msgType == 1815 || message.msgType == 1816) {
                        return false
                    }
                    if (message.msgType == 1823) {
                        return message.msgId > 0L
                    }
                    if (!MessageStatusChecks.usesSuccessStatus(message)) {
                        val msgStatus = message.msgStatus
                        return msgStatus != 0 && msgStatus != 1 && msgStatus != 3
                    }
                    successStatus = message.isSuccessStatus
                }
                successStatus
            }
        }
    }

    companion object {

        /**
         * Depth-first, preorder search for the first visible clickable view. A non-visible view
         * hides its whole subtree, and a clickable parent is returned before any of its children.
         * Recursion depth equals the view tree depth.
         */
        @JvmStatic
        fun findClickableView(view: View): View? {
            if (view.visibility != View.VISIBLE) return null

            if (view.isClickable) return view

            if (view is ViewGroup) {
                val childCount = view.childCount
                for (i in 0 until childCount) {
                    val child = view.getChildAt(i)
                    val clickable = findClickableView(child)
                    if (clickable != null) {
                        return clickable
                    }
                }
            }

            return null
        }

        /**
         * Resolves the avatar size from two inputs: the avatar slot experiment flag, and whether
         * the sender, converted to a string, is the streak pet bot in this message's conversation.
         */
        @JvmStatic
        fun resolveAvatarSlotSize(message: ChatMessage): AvatarSlotSize {
            val experimentEnabled = AvatarSlotExperiment.isEnabled()
            return AvatarSlotSize.resolve(
                experimentEnabled,
                IStreakPetBotService.get().isStreakPetBot(message.sender.toString(), message.conversationId)
            )
        }
    }
}
