/*
 * Builds the message list configuration for a chat room screen and applies it once the content
 * view exists. The chat session comes either from a lazily provided session or from a host state
 * board. A MessageListConfig is then built by chaining hooks, protocols and whole sub-configs,
 * many of them gated by switches, experiments and session properties. View models for the footer,
 * collapse, list, live card, panel state and sticker favourites are created as lazies bound to the
 * host fragment. The assem's own message list and light interaction view models reach other
 * consumers through a cached ViewModelProvider factory. Work on the list goes through AssemLoader
 * in two posts: an attach action first, then the finished config.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.messagelist

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import helpers.ActiveStatusNoticeHook
import helpers.ActiveStatusService
import helpers.ActivityProducer
import helpers.ActivityVMScope
import helpers.AddStickerToFavHook
import helpers.AddStickerToFavSwitch
import helpers.AddStickerToFavVMInitializer
import helpers.AlphaVideoListHook
import helpers.ApplyMessageListConfigAction
import helpers.AssemContexts
import helpers.AssemLoader
import helpers.AssemVMLazies
import helpers.BaseAdapterHook
import helpers.BaseLayoutHook
import helpers.CachedViewModelFactory
import helpers.ChatFeature
import helpers.ChatFeatureViewModel
import helpers.ChatFeatures
import helpers.ChatListBindHook
import helpers.ChatroomEventHook
import helpers.CollapseInitHook
import helpers.CollapseListHook
import helpers.CollapseVMInitializer
import helpers.ContextProducer
import helpers.CustomScopeVMLazies
import helpers.CustomVMScope
import helpers.DefaultArgumentsAcquirer
import helpers.DefaultVMBinding
import helpers.DefaultVMScope
import helpers.DelayedListHook
import helpers.DeviceFeatureFlags
import helpers.DmSessionState
import helpers.EmptyStateProducer
import helpers.ExperimentListHook
import helpers.FallbackCellProvider
import helpers.FeatureFlags9
import helpers.FooterAdapterHook
import helpers.FooterListHook
import helpers.FooterVMInitializer
import helpers.FragmentInitHook
import helpers.FragmentStateProducer
import helpers.GroupOwnerHelper
import helpers.HostFragmentProvider
import helpers.HostProducer
import helpers.HostStateFinder
import helpers.HostStateLazy
import app.ui.IMSmartReplyServiceHolder
import app.ui.LazyAbilityDelegate
import helpers.LifecycleOwnerProducer
import helpers.LightInteractionAdapterHook
import helpers.LightInteractionVMInitializer
import helpers.ListAnimatorHook
import helpers.ListDecorationHook
import helpers.ListDelaySettings
import helpers.ListGestureHook
import helpers.ListHookExperiment
import helpers.ListItemDecorationHook
import helpers.ListMenuHook
import helpers.ListRelayoutSwitch
import helpers.ListScrollHook
import helpers.ListSessionHook
import helpers.ListVisibilityHook
import helpers.LiveCardAdapterHook
import helpers.LiveCardHostProvider
import helpers.LiveCardListHook
import helpers.LiveCardVMInitializer
import helpers.MainThreadAction
import helpers.MessageListAttachAction
import helpers.MessageListConfig
import helpers.MessageListExtension
import helpers.MessageListFragmentVMInitializer
import helpers.MessageListHooks
import helpers.MessageListStateHook
import helpers.MessageListVMInitializer
import helpers.MessageListViewModelHook
import helpers.NetworkListHook
import helpers.NetworkStateHook
import app.ui.NoticeScene
import helpers.PanelStateVMInitializer
import helpers.PhotoSwapExperiment
import helpers.PrimaryCellProvider
import helpers.ReleaseHook
import helpers.RelayoutHook
import helpers.SaStickerFusionChatEntryHolder
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import helpers.SendHelloAction
import helpers.SessionAdapterHook
import helpers.SessionInfoHook
import helpers.SessionInfoProvider
import helpers.SessionStateHook
import helpers.SmartReplyExperiment
import helpers.SmartReplyLongPressHook
import helpers.SmartReplySettings
import helpers.SocialGameConfig
import helpers.SocialGameHook
import helpers.StickerAiServices
import helpers.StoreOwnerProducer
import helpers.ViewModelKeyFactory
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.lightinteract.api.vm.AbsChatPageLightInteractionViewModel
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListHasRenderedProvider
import com.ss.android.ugc.aweme.im.messagelist.api.fusion.SaStickerFusionChatEntry
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.IIMessageListViewModel
import com.ss.android.ugc.aweme.im.messagelist.assembler.previewModeMessageListConfig
import com.ss.android.ugc.aweme.im.messagelist.protocols.LiveCardViewModel
import com.ss.android.ugc.aweme.im.saas.host.api.feature.live.LiveFeature
import com.ss.android.ugc.aweme.im.sdk.chat.feature.collapse.CollapseInlineVM
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.actionbarLightInteractionConfig
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.alphaVideoConfig
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.chatroomAdaptiveRequestOnMessageSentConfig
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.chatroomNetworkConfig
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.initChatroomEventDelegateVMConfig
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.onSendMessageStatsTracker
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.photoSwapInlineConfig
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.preloadCustomBubbleConfig
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.recallMsgConfig
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.replyToMessageConfig
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.replyWithStickerConfig
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.reportPageSelectConfig
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.reportPushMsgConfig
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.scrollToBottomConfig
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.scrollToStoryConfig
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.setNetworkObserverConfig
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.streakConfig
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.ufcOnMessageEventConfig
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.mesagelist.MessageListFooterViewModel
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IAddStickerToFavViewModel
import com.ss.android.ugc.aweme.im.strategy.businessconfig.ChatFeatureListConf
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.socialgame.api.service.ISocialGameService

/**
 * A UI content assem that must live under a ChatRoomScope. parentScopes declares that class and
 * checkParentScope passes the same class to ScopeChecker, so both lists need to change together.
 */
class MessageListAndRelatedUIContentAssem : UIContentAssem(), ScopeProvider {
    /**
     * Returns a new one-element list on every read rather than a shared instance.
     */
    override val parentScopes: List<Class<*>>
        get() = arrayListOf(ChatRoomScope::class.java)

    // ── Cached state ─────────────────────────────────────────────────────────
    private var sessionInfo: SessionInfo? = null
    /**
     * Filled at most once by getDefaultViewModelProviderFactory. From then on, every call returns
     * this same factory.
     */
    private var viewModelFactoryCache: CachedViewModelFactory? = null

    /** Below zero the session is read from [sessionLazy], otherwise from the [DmSessionState] board state. */
    private val sessionMode: Int = FeatureFlags9.sessionSourceMode

    /**
     * HostFragmentProvider runs only on the first read of hostFragment. Every later read in
     * onViewCreated, and every hook built from it, gets that same fragment.
     */
    private val hostFragmentLazy: Lazy<Fragment> = lazy(HostFragmentProvider(this))

    // ── Activities / ViewModels (Assem-scoped) ───────────────────────────────
    private val sessionHolder = HostStateLazy<DmSessionState>(
        checkSupervisorPrepared(), HostStateFinder(this, DmSessionState::class.java, null)
    )
    /**
     * Non-null only when sessionMode is negative, which is the only branch that reads it. The safe
     * call in onViewCreated still covers the null case.
     */
    private val sessionLazy: Lazy<SessionInfo?>? =
        if (sessionMode < 0) lazy(SessionInfoProvider(this)) else null
    /**
     * The run block executes once, at construction, and yields only the delegate. The view model
     * itself is created on first access, with this assem as owner and MessageListVMInitializer
     * applied.
     */
    private val messageListViewModel: IIMessageListViewModel by run {
        val viewModelClass = IIMessageListViewModel::class
        AssemVMLazies.create(
            this, AssemVMLazies.viewModelClass(this, viewModelClass), DefaultVMScope, DefaultVMBinding,
            ViewModelKeyFactory(viewModelClass), MessageListVMInitializer, null, true
        )
    }
    /**
     * Resolved through the supervisor state finder. It is read once, near the end of
     * onViewCreated, to fetch featureListConf for the photo swap decision.
     */
    private val chatFeatureHolder = HostStateLazy<ChatFeatureViewModel>(
        checkSupervisorPrepared(), HostStateFinder(this, ChatFeatureViewModel::class.java, null)
    )
    /**
     * Ability delegate whose value is observed in onViewCreated to learn when the list has
     * rendered.
     */
    private val lazyMessageListHasRendered by LazyAbilityDelegate(MessageListHasRenderedProvider::class.java)
    /**
     * Assem-scoped light interaction view model. LightInteractionAdapterHook uses it, and the
     * cached factory also hands it out.
     */
    private val chatPageLightInteractionViewModel: AbsChatPageLightInteractionViewModel by run {
        val viewModelClass = AbsChatPageLightInteractionViewModel::class
        AssemVMLazies.create(
            this, AssemVMLazies.viewModelClass(this, viewModelClass), DefaultVMScope, DefaultVMBinding,
            ViewModelKeyFactory(viewModelClass), LightInteractionVMInitializer, null, true
        )
    }

    /**
     * Shortcut for the lazily resolved host fragment. Most hooks and protocols below are bound to
     * it.
     */
    val hostFragment: Fragment
        get() = hostFragmentLazy.value

    /**
     * Enforces at runtime the same parent scope that parentScopes declares.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    /** Shared factory: routes IIMessageListViewModel + AbsChatPageLightInteractionViewModel to scope instances. */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // The superclass factory is fetched on every call, even when the cached factory is
        // returned. It serves as the fallback for every view model class not listed below.
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        // Fast path without locking once the cache is set.
        viewModelFactoryCache?.let { return it }
        // The lock together with the second check below means two racing first calls still store
        // only one factory.
        synchronized(this) {
            viewModelFactoryCache?.let { return it }
            // The array alternates a class and a lambda that reads the matching delegated
            // property. Because of the lambdas, each view model is created only when a consumer
            // requests it. Any other class is delegated to defaultFactory.
            return CachedViewModelFactory(
                arrayOf<Any>(
                    IIMessageListViewModel::class.java, { messageListViewModel },
                    AbsChatPageLightInteractionViewModel::class.java, { chatPageLightInteractionViewModel }
                ),
                defaultFactory
            ).also { viewModelFactoryCache = it }
        }
    }

    // ── Effects ───────────────────────────────────────────────────────────────
    override fun onViewCreated(view: View) {
        // The superclass callback runs before any session lookup, so it still runs when this
        // method returns early.
        super.onViewCreated(view)
        // The session is resolved in one of two ways chosen by sessionMode. If no session is
        // found, the method returns before posting any action, and the list is then not attached
        // or configured by this call.
        val session: SessionInfo
        if (sessionMode < 0) {
            // Negative mode: the session comes only from the SessionInfoProvider lazy. A null
            // session ends the method here.
            session = sessionLazy?.value ?: return
        } else {
            // Non-negative mode: a session found earlier is reused, so the board is queried only
            // until a non-null session is stored.
            val cached = sessionInfo
            if (cached != null) {
                session = cached
            } else {
                // Reads sessionInfo from the DmSessionState board. Either the state or its session
                // may be null.
                val resolved = sessionHolder.value?.sessionInfo
                // The result is stored even when it is null. In that case the cache stays empty
                // and the next call queries the board again.
                sessionInfo = resolved
                session = resolved ?: return
            }
        }

        // Creates the message list view model before the list is configured.
        messageListViewModel
        // True for any non-group chat. For a group chat it is true unless isCurrentUserPrivate
        // returns exactly true, so false and null both allow it. Example: a group where the helper
        // returns null gives true.
        val shouldSendHelloInSession =
            !session.isGroupChat || GroupOwnerHelper.isCurrentUserPrivate(session.conversationId) != true
        // This assem is the lifecycle owner. When the list reports it has rendered,
        // MainThreadAction runs SendHelloAction on the main thread with the flag computed above.
        lazyMessageListHasRendered.observe(
            this, MainThreadAction(this, SendHelloAction(shouldSendHelloInSession, this))
        )
        // Posted before the config is assembled, so the attach action is queued ahead of
        // ApplyMessageListConfigAction, which is posted at the very end.
        AssemLoader.post(this, MessageListAttachAction(this))

        // The base config starts with BaseLayoutHook for layout. Every builder call below returns
        // the config with its addition, so each result is assigned back to config; a call whose
        // result is not assigned adds nothing.
        var config = MessageListConfig(hooks = MessageListHooks(onLayout = BaseLayoutHook))
        // copy replaces the extension with a list holding PrimaryCellProvider and then
        // FallbackCellProvider, in that order. BaseAdapterHook is then added for adapter creation.
        config = config.copy(
            extension = MessageListExtension(items = buildList {
                add(PrimaryCellProvider)
                add(FallbackCellProvider)
            })
        ).plusHooks(MessageListHooks(onAdapterCreated = BaseAdapterHook))

        // View models of the host fragment are resolved for this scope.
        val scope: Any = DefaultVMScope
        // Because scope is DefaultVMScope, every when on scope below takes its DefaultVMScope
        // branch. That branch uses the AssemVMLazies store and lifecycle owner producers of the
        // host fragment and passes false to the activity, context and host producers. The streak
        // sub-config is merged as a whole.
        config = config.plus(streakConfig(hostFragment))

        val fusionFragment = hostFragment
        // The fusion entry may be absent. In that case an empty protocol list is added and nothing
        // changes.
        val fusionEntry: SaStickerFusionChatEntry? = SaStickerFusionChatEntryHolder.instance.value
        config = config.plusProtocols(fusionEntry?.createProtocols(fusionFragment, session) ?: emptyList())

        val lightInteractionFragment = hostFragment
        // Receives the same assem-scoped light interaction view model that the cached factory
        // serves.
        config = config.plusHooks(
            MessageListHooks(
                onAdapterCreated = LightInteractionAdapterHook(
                    lightInteractionFragment, chatPageLightInteractionViewModel
                )
            )
        )

        val chatListFragment = hostFragment
        // Binds the list to the host fragment and the session, then appends scroll, animator and
        // alpha video list hooks. The alpha video protocols are added between the animator hook
        // and the alpha video hook.
        config = config.plusHooks(MessageListHooks(onListCreated = ChatListBindHook(chatListFragment, session)))
            .plusHooks(MessageListHooks(onListCreated = ListScrollHook))
            .plusHooks(MessageListHooks(onListCreated = ListAnimatorHook))
            .plusProtocols(alphaVideoConfig(hostFragment))
            .plusHooks(MessageListHooks(onListCreated = AlphaVideoListHook))

        val footerFragment = hostFragment
        val footerViewModelClass = MessageListFooterViewModel::class
        val footerKeyFactory = ViewModelKeyFactory(footerViewModelClass)
        // Footer view model lazy tied to the host fragment and initialized by FooterVMInitializer.
        // Any scope that is not an activity, custom or default scope throws
        // IllegalArgumentException.
        val footerViewModel = when (scope) {
            ActivityVMScope -> AssemVMLazy(
                AssemVMLazies.viewModelClass(footerFragment, footerViewModelClass), footerKeyFactory,
                DefaultArgumentsAcquirer(), StoreOwnerProducer(footerFragment, true),
                LifecycleOwnerProducer(footerFragment, true), FragmentStateProducer(footerFragment),
                FooterVMInitializer, ActivityProducer(footerFragment, true), ContextProducer(footerFragment, true),
                HostProducer(footerFragment, true)
            )
            is CustomVMScope -> CustomScopeVMLazies.create(
                footerFragment, scope, AssemVMLazies.viewModelClass(footerFragment, footerViewModelClass),
                footerKeyFactory, FragmentStateProducer(footerFragment), FooterVMInitializer, null, null, null
            )
            DefaultVMScope -> AssemVMLazy(
                AssemVMLazies.viewModelClass(footerFragment, footerViewModelClass), footerKeyFactory,
                DefaultArgumentsAcquirer(), AssemVMLazies.storeOwnerProducer(footerFragment),
                AssemVMLazies.lifecycleOwnerProducer(footerFragment), FragmentStateProducer(footerFragment),
                FooterVMInitializer, ActivityProducer(footerFragment, false), ContextProducer(footerFragment, false),
                HostProducer(footerFragment, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
        // Both footer hooks share one lazy, so the adapter hook and the list hook see the same
        // footer view model.
        config = config.plusHooks(
            MessageListHooks(
                onAdapterCreated = FooterAdapterHook(session, footerViewModel),
                onListCreated = FooterListHook(footerViewModel)
            )
        )

        val collapseFragment = hostFragment
        val collapseViewModelClass = CollapseInlineVM::class
        val collapseKeyFactory = ViewModelKeyFactory(collapseViewModelClass)
        // Same construction as the footer, keyed by CollapseInlineVM and initialized by
        // CollapseVMInitializer.
        val collapseViewModel = when (scope) {
            ActivityVMScope -> AssemVMLazy(
                AssemVMLazies.viewModelClass(collapseFragment, collapseViewModelClass), collapseKeyFactory,
                DefaultArgumentsAcquirer(), StoreOwnerProducer(collapseFragment, true),
                LifecycleOwnerProducer(collapseFragment, true), FragmentStateProducer(collapseFragment),
                CollapseVMInitializer, ActivityProducer(collapseFragment, true),
                ContextProducer(collapseFragment, true), HostProducer(collapseFragment, true)
            )
            is CustomVMScope -> CustomScopeVMLazies.create(
                collapseFragment, scope, AssemVMLazies.viewModelClass(collapseFragment, collapseViewModelClass),
                collapseKeyFactory, FragmentStateProducer(collapseFragment), CollapseVMInitializer, null, null, null
            )
            DefaultVMScope -> AssemVMLazy(
                AssemVMLazies.viewModelClass(collapseFragment, collapseViewModelClass), collapseKeyFactory,
                DefaultArgumentsAcquirer(), AssemVMLazies.storeOwnerProducer(collapseFragment),
                AssemVMLazies.lifecycleOwnerProducer(collapseFragment), FragmentStateProducer(collapseFragment),
                CollapseVMInitializer, ActivityProducer(collapseFragment, false),
                ContextProducer(collapseFragment, false), HostProducer(collapseFragment, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
        // The collapse view model is passed to an init hook that also gets the session and to a
        // list hook that also gets the fragment. Both hold the same lazy.
        config = config.plusHooks(
            MessageListHooks(
                onInit = CollapseInitHook(session, collapseViewModel),
                onListCreated = CollapseListHook(collapseFragment, collapseViewModel)
            )
        )

        val smartReplyFragment = hostFragment
        // Long-press smart reply requires all five conditions: the experiment is on, the setting
        // equals exactly 1, the page is not a report page, the chat is not a message request, and
        // the service does not exclude the conversation. Example: with the setting at 0, the hooks
        // are null.
        val smartReplyHooks = if (SmartReplyExperiment.isEnabled()
            && SmartReplySettings.get().enableLongPressChatEntrance == 1
            && !session.isReportPage && !session.isMessageRequest
            && !IMSmartReplyServiceHolder.get().isConversationExcluded(session.conversationId)
        ) {
            MessageListHooks(onLongPress = SmartReplyLongPressHook(smartReplyFragment, session))
        } else {
            null
        }
        // The smart reply hooks, possibly null, are added first, followed by the two decoration
        // hooks.
        config = config.plusHooks(smartReplyHooks)
            .plusHooks(MessageListHooks(onListCreated = ListDecorationHook))
            .plusHooks(MessageListHooks(onListCreated = ListItemDecorationHook))
        var delayHooks: MessageListHooks? = null
        // The delayed list hook is built only when the device flag allows it. Otherwise delayHooks
        // stays null.
        if (DeviceFeatureFlags.isListDelayEnabled()) {
            // The configured delay value is widened to Long milliseconds before it is handed to
            // DelayedListHook.
            val delayMillis = ListDelaySettings.delayMillis.value.toLong()
            delayHooks = MessageListHooks(onListCreated = DelayedListHook(delayMillis))
        }
        // The session adapter hook is added whether or not a delay hook exists.
        config = config.plusHooks(delayHooks)
            .plusHooks(MessageListHooks(onAdapterCreated = SessionAdapterHook(session)))
        val initFragment = hostFragment
        // Adds an init hook that holds the host fragment.
        config = config.plusHooks(MessageListHooks(onInit = FragmentInitHook(initFragment)))

        val listView = contentView
        // Scroll-to-bottom is built from this assem's contentView and the session, not from the
        // fragment. The session hook and the story, reply and recall protocols follow.
        config = config.plus(scrollToBottomConfig(listView, session))
            .plusHooks(MessageListHooks(onListCreated = SessionInfoHook(session)))
            .plusProtocols(scrollToStoryConfig(hostFragment, session))
            .plusProtocols(replyToMessageConfig(hostFragment, session))
            .plusProtocols(recallMsgConfig(hostFragment))

        val listViewModelFragment = hostFragment
        val listViewModelClass = IIMessageListViewModel::class
        val listKeyFactory = ViewModelKeyFactory(listViewModelClass)
        // Keyed by IIMessageListViewModel like the field above, but resolved against the host
        // fragment's store owner and initialized by MessageListFragmentVMInitializer. The field,
        // by contrast, uses this assem.
        val listViewModel = when (scope) {
            ActivityVMScope -> AssemVMLazy(
                AssemVMLazies.viewModelClass(listViewModelFragment, listViewModelClass), listKeyFactory,
                DefaultArgumentsAcquirer(), StoreOwnerProducer(listViewModelFragment, true),
                LifecycleOwnerProducer(listViewModelFragment, true), FragmentStateProducer(listViewModelFragment),
                MessageListFragmentVMInitializer, ActivityProducer(listViewModelFragment, true),
                ContextProducer(listViewModelFragment, true), HostProducer(listViewModelFragment, true)
            )
            is CustomVMScope -> CustomScopeVMLazies.create(
                listViewModelFragment, scope, AssemVMLazies.viewModelClass(listViewModelFragment, listViewModelClass),
                listKeyFactory, FragmentStateProducer(listViewModelFragment), MessageListFragmentVMInitializer,
                null, null, null
            )
            DefaultVMScope -> AssemVMLazy(
                AssemVMLazies.viewModelClass(listViewModelFragment, listViewModelClass), listKeyFactory,
                DefaultArgumentsAcquirer(), AssemVMLazies.storeOwnerProducer(listViewModelFragment),
                AssemVMLazies.lifecycleOwnerProducer(listViewModelFragment),
                FragmentStateProducer(listViewModelFragment), MessageListFragmentVMInitializer,
                ActivityProducer(listViewModelFragment, false), ContextProducer(listViewModelFragment, false),
                HostProducer(listViewModelFragment, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
        // The fragment-bound list view model is handed to MessageListViewModelHook. The state
        // hook, message event protocols and send-stats sub-config follow.
        config = config.plusHooks(
            MessageListHooks(onListCreated = MessageListViewModelHook(listViewModelFragment, listViewModel))
        )
            .plusHooks(MessageListHooks(onListCreated = MessageListStateHook))
            .plusProtocols(ufcOnMessageEventConfig(session))
            .plus(onSendMessageStatsTracker(session))
        val menuFragment = hostFragment
        // Menu, gesture and session hooks each receive the host fragment.
        config = config.plusHooks(MessageListHooks(onListCreated = ListMenuHook(menuFragment)))
        val gestureFragment = hostFragment
        config = config.plusHooks(MessageListHooks(onListCreated = ListGestureHook(gestureFragment)))
        val sessionFragment = hostFragment
        // Session hooks come first, then bubble preloading, adaptive request and chatroom event
        // protocols. After these come the network sub-configs with their hooks, then visibility
        // and push report protocols.
        config = config.plusHooks(MessageListHooks(onListCreated = ListSessionHook(sessionFragment, session)))
            .plusHooks(MessageListHooks(onListCreated = SessionStateHook(session)))
            .plusProtocols(preloadCustomBubbleConfig())
            .plusProtocols(chatroomAdaptiveRequestOnMessageSentConfig())
            .plusProtocols(initChatroomEventDelegateVMConfig(hostFragment, session))
            .plusHooks(MessageListHooks(onListCreated = ChatroomEventHook))
            .plusProtocols(actionbarLightInteractionConfig(hostFragment))
            .plus(chatroomNetworkConfig(hostFragment))
            .plusHooks(MessageListHooks(onListCreated = NetworkStateHook))
            .plus(setNetworkObserverConfig(session))
            .plusHooks(MessageListHooks(onListCreated = NetworkListHook))
            .plusHooks(MessageListHooks(onListCreated = ListVisibilityHook))
            .plusProtocols(reportPushMsgConfig(hostFragment, session))

        val liveCardFragment = hostFragment
        // LiveFeature may be null. The live card config is built only when the feature exists and
        // reports live cards as enabled.
        val liveFeature = LiveFeature.get()
        val liveCardConfig = if (liveFeature != null && liveFeature.isLiveCardEnabled()) {
            val liveCardViewModelClass = LiveCardViewModel::class
            val liveCardKeyFactory = ViewModelKeyFactory(liveCardViewModelClass)
            // Live card view model lazy on the host fragment, initialized by
            // LiveCardVMInitializer.
            val liveCardViewModel = when (scope) {
                ActivityVMScope -> AssemVMLazy(
                    AssemVMLazies.viewModelClass(liveCardFragment, liveCardViewModelClass), liveCardKeyFactory,
                    DefaultArgumentsAcquirer(), StoreOwnerProducer(liveCardFragment, true),
                    LifecycleOwnerProducer(liveCardFragment, true), FragmentStateProducer(liveCardFragment),
                    LiveCardVMInitializer, ActivityProducer(liveCardFragment, true),
                    ContextProducer(liveCardFragment, true), HostProducer(liveCardFragment, true)
                )
                is CustomVMScope -> CustomScopeVMLazies.create(
                    liveCardFragment, scope, AssemVMLazies.viewModelClass(liveCardFragment, liveCardViewModelClass),
                    liveCardKeyFactory, FragmentStateProducer(liveCardFragment), LiveCardVMInitializer,
                    null, null, null
                )
                DefaultVMScope -> AssemVMLazy(
                    AssemVMLazies.viewModelClass(liveCardFragment, liveCardViewModelClass), liveCardKeyFactory,
                    DefaultArgumentsAcquirer(), AssemVMLazies.storeOwnerProducer(liveCardFragment),
                    AssemVMLazies.lifecycleOwnerProducer(liveCardFragment), FragmentStateProducer(liveCardFragment),
                    LiveCardVMInitializer, ActivityProducer(liveCardFragment, false),
                    ContextProducer(liveCardFragment, false), HostProducer(liveCardFragment, false)
                )
                else -> throw IllegalArgumentException("Do not support this scope here.")
            }
            val panelStateViewModelClass = PanelStateViewModel::class
            val panelStateKeyFactory = ViewModelKeyFactory(panelStateViewModelClass)
            // Panel state view model lazy on the same fragment, initialized by
            // PanelStateVMInitializer. LiveCardListHook uses it.
            val panelStateViewModel = when (scope) {
                ActivityVMScope -> AssemVMLazy(
                    AssemVMLazies.viewModelClass(liveCardFragment, panelStateViewModelClass), panelStateKeyFactory,
                    DefaultArgumentsAcquirer(), StoreOwnerProducer(liveCardFragment, true),
                    LifecycleOwnerProducer(liveCardFragment, true), FragmentStateProducer(liveCardFragment),
                    PanelStateVMInitializer, ActivityProducer(liveCardFragment, true),
                    ContextProducer(liveCardFragment, true), HostProducer(liveCardFragment, true)
                )
                is CustomVMScope -> CustomScopeVMLazies.create(
                    liveCardFragment, scope, AssemVMLazies.viewModelClass(liveCardFragment, panelStateViewModelClass),
                    panelStateKeyFactory, FragmentStateProducer(liveCardFragment), PanelStateVMInitializer,
                    null, null, null
                )
                DefaultVMScope -> AssemVMLazy(
                    AssemVMLazies.viewModelClass(liveCardFragment, panelStateViewModelClass), panelStateKeyFactory,
                    DefaultArgumentsAcquirer(), AssemVMLazies.storeOwnerProducer(liveCardFragment),
                    AssemVMLazies.lifecycleOwnerProducer(liveCardFragment), FragmentStateProducer(liveCardFragment),
                    PanelStateVMInitializer, ActivityProducer(liveCardFragment, false),
                    ContextProducer(liveCardFragment, false), HostProducer(liveCardFragment, false)
                )
                else -> throw IllegalArgumentException("Do not support this scope here.")
            }
            // LiveCardHostProvider runs only when the hook first reads liveCardHost.
            val liveCardHost = lazy(LiveCardHostProvider(liveCardFragment))
            // Live card hooks are wrapped in a whole MessageListConfig, which is merged with plus
            // rather than plusHooks.
            MessageListConfig(
                hooks = MessageListHooks(
                    onAdapterCreated = LiveCardAdapterHook(liveCardViewModel),
                    onListCreated = LiveCardListHook(panelStateViewModel, liveCardViewModel, liveCardHost)
                )
            )
        } else {
            // With the live card feature absent or disabled, a null config is passed to plus.
            null
        }
        config = config.plus(liveCardConfig)

        // The notice store may be null. The notice hook is added only when the store exists and
        // shouldShow allows the public explain scene for this conversation.
        val noticeStore = ActiveStatusService.get().noticeStore()
        config = config.plusHooks(
            if (noticeStore != null && noticeStore.shouldShow(NoticeScene.EXPLAIN_PUBLIC, session.conversationId)) {
                MessageListHooks(onAdapterCreated = ActiveStatusNoticeHook(session))
            } else {
                null
            }
        ).plusHooks(MessageListHooks(onLayout = ReleaseHook))

        var socialGameHooks: MessageListHooks? = null
        // Social game hooks need the global switch and a chat that is not a message request.
        if (SocialGameConfig.enabled && !session.isMessageRequest) {
            val singleChatFromUser: IMUser? = session.singleChatFromUser
            // The service is requested when there is no single-chat user, or when that user is
            // neither blocking nor blocked. Example: a user with isBlock true gives no service, so
            // there is no preload and no hook.
            val service = if (singleChatFromUser == null
                || !singleChatFromUser.isBlock && !singleChatFromUser.isBlocked
            ) {
                pluggableSpiForReal(ISocialGameService::class.java)
            } else {
                null
            }
            // The SPI lookup can still yield null, and then nothing is added.
            if (service != null) {
                // preload runs right away, before the list exists, while the hook created next
                // waits for list creation.
                service.preload()
                socialGameHooks = MessageListHooks(onListCreated = SocialGameHook(service, session))
            }
        }
        config = config.plusHooks(socialGameHooks)

        // The sticker reply protocols depend on feature support in this assem's context.
        if (ChatFeatures.isSupported(AssemContexts.contextOf(this), ChatFeature.REPLY_TO_STICKER)) {
            config = config.plusProtocols(replyWithStickerConfig(hostFragment))
        }
        if (ListHookExperiment.isEnabled()) {
            config = config.plusHooks(MessageListHooks(onListCreated = ExperimentListHook))
        }
        // Report pages get the page-select protocols, which come from the host fragment.
        if (session.isReportPage) {
            config = config.plusProtocols(reportPageSelectConfig(hostFragment))
        }
        // Sticker AI hooks come straight from the service and are added only when it is enabled.
        if (StickerAiServices.get().isEnabled()) {
            config = config.plusHooks(StickerAiServices.get().messageListHooks())
        }

        // For B2C chats, photo swap needs both the experiment and SOCIAL_PHOTO_SWAP support. Other
        // chats need to be single chats with the experiment on. Example: a B2C chat with the
        // experiment on but no feature support gets nothing, because the else-if is never tested.
        val featureHolder = chatFeatureHolder.value
        val featureConf: ChatFeatureListConf? = featureHolder?.featureListConf
        if (featureConf != null && featureConf.isB2CChat) {
            if (PhotoSwapExperiment.isEnabled()
                && ChatFeatures.isSupported(AssemContexts.contextOf(this), ChatFeature.SOCIAL_PHOTO_SWAP)
            ) {
                config = config.plusProtocols(photoSwapInlineConfig(hostFragment))
            }
        } else if (session.isSingleChat && PhotoSwapExperiment.isEnabled()) {
            config = config.plusProtocols(photoSwapInlineConfig(hostFragment))
        }

        // The relayout hook is added only when its switch is on.
        if (ListRelayoutSwitch.isEnabled()) {
            config = config.plusHooks(MessageListHooks(onListCreated = RelayoutHook(hostFragment)))
        }

        if (AddStickerToFavSwitch.isEnabled()) {
            val stickerFavFragment = hostFragment
            // The sticker favourite view model gets EmptyStateProducer where the other view models
            // get FragmentStateProducer.
            val stickerFavStateProducer = EmptyStateProducer
            val stickerFavViewModelClass = IAddStickerToFavViewModel::class
            val stickerFavKeyFactory = ViewModelKeyFactory(stickerFavViewModelClass)
            // Lazy on the host fragment, initialized by AddStickerToFavVMInitializer, with the
            // same scope rule and exception as above.
            val stickerFavViewModel = when (scope) {
                ActivityVMScope -> AssemVMLazy(
                    AssemVMLazies.viewModelClass(stickerFavFragment, stickerFavViewModelClass), stickerFavKeyFactory,
                    DefaultArgumentsAcquirer(), StoreOwnerProducer(stickerFavFragment, true),
                    LifecycleOwnerProducer(stickerFavFragment, true), stickerFavStateProducer,
                    AddStickerToFavVMInitializer, ActivityProducer(stickerFavFragment, true),
                    ContextProducer(stickerFavFragment, true), HostProducer(stickerFavFragment, true)
                )
                is CustomVMScope -> CustomScopeVMLazies.create(
                    stickerFavFragment, scope,
                    AssemVMLazies.viewModelClass(stickerFavFragment, stickerFavViewModelClass),
                    stickerFavKeyFactory, stickerFavStateProducer, AddStickerToFavVMInitializer, null, null, null
                )
                DefaultVMScope -> AssemVMLazy(
                    AssemVMLazies.viewModelClass(stickerFavFragment, stickerFavViewModelClass), stickerFavKeyFactory,
                    DefaultArgumentsAcquirer(), AssemVMLazies.storeOwnerProducer(stickerFavFragment),
                    AssemVMLazies.lifecycleOwnerProducer(stickerFavFragment), stickerFavStateProducer,
                    AddStickerToFavVMInitializer, ActivityProducer(stickerFavFragment, false),
                    ContextProducer(stickerFavFragment, false), HostProducer(stickerFavFragment, false)
                )
                else -> throw IllegalArgumentException("Do not support this scope here.")
            }
            config = config.plus(
                MessageListConfig(
                    hooks = MessageListHooks(
                        onListCreated = AddStickerToFavHook(stickerFavFragment, stickerFavViewModel)
                    )
                )
            )
        }

        // Preview mode merges its sub-config last, after every other addition.
        if (session.isPreviewMode) {
            config = config.plus(previewModeMessageListConfig(hostFragment))
        }
        // The finished config is posted as one action, which queues it behind the attach action
        // posted earlier. Nothing above reaches the list until this post.
        AssemLoader.post(this, ApplyMessageListConfigAction(this, config))
    }
}
