/*
 * Decides when to show a lead-info card in a chat room and pushes that decision into
 * BusinessLeadInfoViewModel state. Chat message events arrive through handleMessageEvent, and each
 * event type has its own filter that either builds a card or records which messages were seen.
 * onParentSet registers this node as an IMessageEventProtocol on its ability container, and an
 * ON_DESTROY observer unregisters it from that same container. onParentViewCreated then subscribes
 * to card state, attaches a bottom notice view through ChatNoticeAbility and starts loading lead
 * info. The view model is exposed to the chat room scope as LeadInfoAbility through the bind and
 * unbind methods.
 */
package com.ss.android.ugc.aweme.im.b2c.notice

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityContainer
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AbilityLookupConfig
import app.ui.AiChatbotChecker
import app.ui.AssemDependencyProvider
import app.ui.AssemHost
import app.ui.AssemViewModels
import app.ui.ChatEvent
import app.ui.ChatNoticeViewModels
import app.ui.ChatPendingEvent
import app.ui.ChatRoomDependency
import app.ui.CollectionChecks
import app.ui.ContainerPosition
import app.ui.CurrentUserProvider
import app.ui.LeadInfoAbility
import app.ui.LeadInfoConfigHolder
import app.ui.LeadInfoState
import app.ui.LeadInfoTracker
import app.ui.LeadParamsConverter
import app.ui.LeaveInfoChecker
import app.ui.ListUtils
import app.ui.NoticeBinding
import app.ui.ProtocolRegistry
import app.ui.ReplyEvent
import app.ui.ScopeAware
import app.ui.ScopeProvider
import app.ui.SubscribeConfigs
import app.ui.SupervisedValue
import app.ui.ThreadMode
import app.ui.UpdateMessageEvent
import app.ui.ViewModelFactoryDefaults
import app.ui.ViewModelHost
import app.ui.ViewModelScopeMode
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol
import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.ui.ChatNoticeAbility
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.viewmodel.CommonChatNoticeViewModel
import kotlinx.coroutines.launch

/**
 * 留资卡片的节点
 */
class BusinessLeadInfoAssem : AssemHost(), ViewModelHost, IMessageEventProtocol,
    ScopeAware, AbilityHost {

    // 小于 0 时通过 lazy 查找 ChatNoticeAbility，否则使用缓存字段
    private val abilityLookupMode: Int = AbilityLookupConfig.lookupMode

    /**
     * Used only when abilityLookupMode is zero or more. A null lookup result is not cached, so the
     * next access looks the ability up again.
     */
    private var chatNoticeAbilityCache: ChatNoticeAbility? = null

    private val threadMode: ThreadMode = ThreadMode.MAIN

    override fun getThreadMode(): ThreadMode {
        return threadMode
    }

    private val chatRoomDependency = SupervisedValue(
        checkSupervisorPrepared(),
        AssemDependencyProvider(this, ChatRoomDependency::class.java, null)
    )

    private val commonChatNoticeViewModel: CommonChatNoticeViewModel by
        ChatNoticeViewModels.commonChatNoticeViewModel(this)

    /**
     * Created lazily on first access, with this assem as the default owner and the view model
     * class name supplied as the key lambda.
     */
    private val leadInfoViewModel: BusinessLeadInfoViewModel by BusinessLeadInfoViewModel::class.let { viewModelClass ->
        AssemViewModels.assemViewModelLazy(
            this,
            AssemViewModels.defaultOwner(this, viewModelClass),
            ViewModelScopeMode.DEFAULT,
            ViewModelFactoryDefaults.DEFAULT,
            { viewModelClass.java.name },
            { this },
            null,
            true
        )
    }

    /**
     * Exists only in negative lookup mode, so the getter below may dereference it with !! under
     * that same condition.
     */
    private val chatNoticeAbilityLazy: Lazy<ChatNoticeAbility?>? =
        if (abilityLookupMode < 0) {
            lazy {
                AbilityLocator.findAbility(
                    AbilityLocator.abilityHostOf(this),
                    ChatNoticeAbility::class.java,
                    null
                )
            }
        } else {
            null
        }

    /**
     * In negative mode this delegates to the lazy lookup. Otherwise it returns the cached field or
     * performs the lookup and stores the result.
     */
    private val chatNoticeAbility: ChatNoticeAbility?
        get() = if (abilityLookupMode < 0) {
            chatNoticeAbilityLazy!!.value
        } else {
            chatNoticeAbilityCache ?: AbilityLocator.findAbility<ChatNoticeAbility>(
                AbilityLocator.abilityHostOf(this),
                ChatNoticeAbility::class.java,
                null
            ).also { chatNoticeAbilityCache = it }
        }

    // 不拦截任何消息事件
    override suspend fun shouldIntercept(event: ChatEvent): Boolean = false

    override fun checkParentScope() {
        ScopeProvider.checkParentScope(this, ChatRoomScope::class.java)
    }

    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf<Class<*>>(ChatRoomScope::class.java)
    }

    /**
     * Each event type reads the view model captured here, and returning early leaves the state as
     * it was.
     */
    override fun handleMessageEvent(event: ChatEvent) {
        val viewModel = this.leadInfoViewModel
        when (event) {
            is ChatPendingEvent -> {
                // Limits the pending messages to the configured queryMessageSize, then keeps only
                // those whose conversation id matches the current session.
                val filterMsg = ListUtils.limit(
                    event.messages,
                    LeadInfoConfigHolder.configLazy.value.queryMessageSize
                ).filter { message ->
                    message.getConversationId() == viewModel.getSessionInfo()?.getConversationId()
                }
                // A single message with the ad_piq_component_card scene is enough to skip the card
                // scan below.
                val hasAdCard = filterMsg.isNotEmpty() && filterMsg.any { message ->
                    message.scene == "ad_piq_component_card"
                }

                if (!hasAdCard && filterMsg.isNotEmpty()) {
                    // Scans in list order and stops at the first message sent by the current user.
                    // Example: [other without flag, other with flag, self] builds the card from
                    // the second entry, while [self, other with flag] breaks at once and falls
                    // through.
                    for (msg in filterMsg) {
                        if (msg.sender != CurrentUserProvider.getUserId()) {
                            val shouldShowLeaveInfoCard =
                                msg.ext["a:high_intent_let_leave_info"] as String?
                            if (AiChatbotChecker.isEnabled(shouldShowLeaveInfoCard)) {
                                // The first qualifying message becomes the card state with
                                // allowFawLeaveInfoEnter set, and the return skips the
                                // shownMessages update.
                                val card = viewModel.createCardState(msg, false)
                                viewModel.setState {
                                    card.copy(allowFawLeaveInfoEnter = true)
                                }
                                return
                            }
                        } else {
                            break
                        }
                    }
                }

                // Reached only when no card was built. A non-empty list stored here later makes
                // UpdateMessageEvent handling return early and allows ReplyEvent handling to
                // proceed.
                viewModel.setState { copy(shownMessages = filterMsg) }
            }
            is ReplyEvent -> {
                val conversationId = viewModel.getSessionInfo()?.getConversationId()
                // Only replies in the current conversation with message status 1 are handled.
                if (event.message.getConversationId() == conversationId && event.message.getMsgStatus() == 1) {
                    val state: LeadInfoState = viewModel.getState()
                    // Without recorded shown messages there is nothing to hide or log.
                    if (!CollectionChecks.isNotEmpty(state.shownMessages)) {
                        return
                    }
                    // A missing lead_send_info value becomes an empty string, which is logged as
                    // send_other_message; any other value is logged as click_question.
                    val questionInfo = event.message.localExt["s:lead_send_info"] as String? ?: ""
                    // Hides the card before logging. The log still uses the leadSession and
                    // leadParams from the state read before this update.
                    viewModel.setState { copy(showFawLeaveInfoCard = false, leadInfoCard = null) }
                    LeadInfoTracker.logLeadInfoAction(
                        viewModel.getSessionInfo(),
                        state.leadSession,
                        if (questionInfo.isNotEmpty()) "click_question" else "send_other_message",
                        questionInfo,
                        LeadParamsConverter.convert(state.leadParams)
                    )
                }
            }
            is UpdateMessageEvent -> {
                // Once pending messages have been recorded, update events no longer create a card.
                if (CollectionChecks.isNotEmpty(viewModel.getState().shownMessages)) {
                    return
                }
                // Keeps messages created after the state's startTime that were not sent by the
                // current user.
                val filteredMessages = event.messages.filter { message ->
                    message.createdAt > viewModel.getState().startTime
                            && message.sender != CurrentUserProvider.getUserId()
                }
                if (filteredMessages.isNotEmpty()) {
                    for (msg in filteredMessages) {
                        // Unlike the pending branch, this uses a non-empty string check instead of
                        // AiChatbotChecker, also rejects messages already handled by
                        // LeaveInfoChecker, and does not stop at the user's own messages because
                        // those were filtered out above.
                        if (msg.getConversationId() == viewModel.getSessionInfo()?.getConversationId()) {
                            val shouldShowLeaveInfoCard =
                                msg.ext["a:high_intent_let_leave_info"] as CharSequence?
                            if (!(shouldShowLeaveInfoCard.isNullOrEmpty()) && //不为null或者空字符串
                                    !LeaveInfoChecker.isLeaveInfoHandled(msg)
                            ) {
                                // The first match builds the card with the flag set to true and
                                // turns on showFawLeaveInfoCard.
                                val card = viewModel.createCardState(msg, true)
                                viewModel.setState {
                                    card.copy(showFawLeaveInfoCard = true)
                                }
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.attach(this)
        val abilityContainer = AbilityLocator.abilityHostOf(this)
        // Registers in the ability container so that message events reach handleMessageEvent.
        ProtocolRegistry.register(
            abilityContainer,
            IMessageEventProtocol::class.java,
            listOf<IMessageEventProtocol>(this)
        )
        (this as LifecycleOwner).lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ProtocolRegistry.unregister(
                        abilityContainer,
                        IMessageEventProtocol::class.java,
                        this@BusinessLeadInfoAssem
                    )
                }
            }
        })
    }

    override fun onParentViewCreated() {
        super.onParentViewCreated()
        // A change to leadInfoCard or fawLeadInfo refreshes the notice feature cache.
        selectSubscribe(
            leadInfoViewModel,
            LeadInfoState::leadInfoCard,
            LeadInfoState::fawLeadInfo,
            SubscribeConfigs.defaultConfig(),
            null
        ) { _, _ ->
            commonChatNoticeViewModel.featureEnabledCache.refresh()
        }
        // The binding is registered only when the ability is found and createView returns a view.
        // Its callbacks submit the current card, report a show, close the card and ask the cache
        // whether to open the body.
        chatNoticeAbility?.createView(ContainerPosition.BOTTOM)?.let { v ->
            val binding = NoticeBinding(
                v,
                { _ ->
                    leadInfoViewModel.innerSubmitLeadInfo(leadInfoViewModel.getState().leadInfoCard)
                },
                {
                    leadInfoViewModel.onLeadInfoCardShow()
                },
                { _ ->
                    leadInfoViewModel.closeLeadInfoCard()
                },
                {
                    commonChatNoticeViewModel.featureEnabledCache.needOpenBody(this@BusinessLeadInfoAssem)
                }
            )
            commonChatNoticeViewModel.featureEnabledCache.register(binding)
        }
        // Runs in lifecycleScope, so loading is cancelled when this owner's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            leadInfoViewModel.loadLeadInfo()
        }
    }

    /**
     * Binds the view model as LeadInfoAbility in the ChatRoomScope of the given container.
     */
    override fun bindLeadInfoAbility(container: AbilityContainer) {
        ScopeProvider.scopeOf(container, ChatRoomScope::class.java)
            .bindAbility(leadInfoViewModel, LeadInfoAbility::class.java)
    }

    /**
     * Mirrors the bind above, removing the same view model and ability class from that scope.
     */
    override fun unbindLeadInfoAbility(container: AbilityContainer) {
        ScopeProvider.scopeOf(container, ChatRoomScope::class.java)
            .unbindAbility(leadInfoViewModel, LeadInfoAbility::class.java)
    }

}
