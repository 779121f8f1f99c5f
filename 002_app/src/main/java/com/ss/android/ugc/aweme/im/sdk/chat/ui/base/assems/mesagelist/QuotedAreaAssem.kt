/*
 * Assem that hosts the quoted-message area of a chat room. It registers itself for chat message
 * events and forwards each one, together with the current power list, to QuotedMessageViewModel on
 * a background dispatcher. It also fills that view model's quote caches. It builds a
 * QuotedAreaController from the ChatContext and binds or unbinds it as the IQuotedAreaSlot in the
 * ChatRoomScope. Its view-model factory supplies MessageListViewModel for IIMessageListViewModel.
 * A feature-flag value chooses between lazy delegates and hand-cached fields, as in the view
 * model.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.mesagelist

import app.ui.Ability
import app.ui.AbilityHost
import app.ui.AbilityHost3
import app.ui.AbilityProvider
import app.ui.AppDispatchers
import app.ui.AssemContextProvider
import app.ui.AssemHost
import app.ui.AssemVMFactory
import app.ui.ChatContext
import app.ui.ChatEvent
import app.ui.DefaultVMScope
import app.ui.DispatcherType
import app.ui.FeatureFlags
import app.ui.FragmentUtils
import app.ui.IMMessage
import app.ui.IQuotedAreaSlot
import app.ui.LazyValue
import app.ui.MessageListAssems
import app.ui.ProtocolRegistry
import app.ui.QuotedAreaController
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.VMStorePolicies
import app.ui.ViewModelFactoryCache
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.messagelist.api.IAwemeStatusViewModel
import com.ss.android.ugc.aweme.im.messagelist.api.IAwemeStatusViewModelProvider
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.IIMessageListViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.controller.utils.QuotedMessageViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.data.dto.QuotedMessageInfo
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.IQuotedMessageCacheAbility
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class QuotedAreaAssem : AssemHost(), IMessageEventProtocol, IQuotedMessageCacheAbility, AbilityProvider, AbilityHost3, ScopeProvider {

    // Negative values read through the lazy delegates, other values through the cached fields
    private val lazyFlag = FeatureFlags.imMessageListViewModelLifecycle

    private var cachedQuotedAreaController: QuotedAreaController? = null

    private var cachedPowerListAbility: MessagePowerListAbility? = null

    private val quotedMessageViewModel: QuotedMessageViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, QuotedMessageViewModel::class),
        DefaultVMScope,
        VMStorePolicies.DEFAULT,
        { QuotedMessageViewModel::class.java.name },
        { },
        null,
        true
    )

    private val sessionInfoHolder = LazyValue<ChatContext>(checkSupervisorPrepared(), AssemContextProvider(this, ChatContext::class.java, null))

    /**
     * Null when no status provider instance exists; the controller receives it unchanged in either
     * form.
     */
    private val awemeStatusViewModelLazy = IAwemeStatusViewModelProvider.instance?.let { statusProvider ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.keyOf(this, IAwemeStatusViewModel::class),
            DefaultVMScope,
            VMStorePolicies.DEFAULT,
            { IAwemeStatusViewModel::class.java.name },
            { },
            { statusProvider },
            true
        )
    }

    private val messageListViewModel: IIMessageListViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, IIMessageListViewModel::class),
        DefaultVMScope,
        VMStorePolicies.DEFAULT,
        { IIMessageListViewModel::class.java.name },
        { },
        null,
        true
    )

    /**
     * Only built when the flag is negative, matching the check in the getter below.
     */
    private val powerListAbilityLazy: Lazy<MessagePowerListAbility?>? = if (lazyFlag < 0) lazy {
        MessageListAssems.findAbility(MessageListAssems.getHost(this), MessagePowerListAbility::class.java, null)
    } else null

    private val powerListAbility: MessagePowerListAbility?
        get() {
            if (lazyFlag < 0) {
                return powerListAbilityLazy!!.value
            }
            // A null lookup result is stored as null, so the ability is looked up again on the
            // next read.
            return cachedPowerListAbility
                ?: MessageListAssems.findAbility(MessageListAssems.getHost(this), MessagePowerListAbility::class.java, null)
                    .also { cachedPowerListAbility = it }
        }

    private var viewModelFactory: ViewModelFactoryCache? = null

    /**
     * The default factory is fetched on every call, but it is wrapped only once, under a lock on
     * this. The cache maps IIMessageListViewModel to a constructor for MessageListViewModel and
     * passes other classes to the default factory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        return this.viewModelFactory
            ?: synchronized(this) {
                viewModelFactory
                    ?: ViewModelFactoryCache(arrayOf<Any>(IIMessageListViewModel::class.java, {
                        MessageListViewModel()
                    }), defaultFactory).also { viewModelFactory = it }
            }
    }

    override val parentScopes: List<Class<*>>
        get() = arrayListOf(ChatRoomScope::class.java)

    private val dispatcher: DispatcherType = DispatcherType.WORKER

    override fun dispatcherType(): DispatcherType = dispatcher

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf(ChatRoomScope::class.java))
    }

    override suspend fun canHandleEvent(event: ChatEvent): Boolean = false

    override fun onMessageEvent(event: ChatEvent) {
        val viewModel = quotedMessageViewModel
        // The power list is read on the calling thread before launching. A missing ability gives
        // an empty list, and the coroutine runs in the view model's scope.
        val powerList = powerListAbility?.getPowerList() ?: emptyList()
        viewModel.viewModelScope.launch(AppDispatchers.DEFAULT) {
            viewModel.onMessageEvent(event, powerList)
        }
    }

    override fun cacheQuotedMessage(message: IMMessage) {
        val viewModel = quotedMessageViewModel
        val msgId = message.msgId
        val info = QuotedMessageInfo.fromMessage(message)
        // Messages that cannot be turned into QuotedMessageInfo are not cached. Otherwise both
        // caches get an entry under the same msgId, so later lookups find the info and the message
        // together.
        if (info != null) {
            viewModel.quotedInfoCache.put(msgId, info)
            viewModel.messageCache.put(msgId, message)
        }
    }

    /**
     * On first access, this throws IllegalArgumentException if the context or the enclosing
     * fragment is missing. A null ChatContext makes the lazy value null for good.
     */
    private val quotedAreaControllerLazy: Lazy<IQuotedAreaSlot?>? = if (lazyFlag < 0) lazy {
        sessionInfoHolder.value?.let { chatContext ->
            QuotedAreaController(
                requireNotNull(context),
                requireNotNull(FragmentUtils.findFragment(this)),
                chatContext.sessionInfo,
                awemeStatusViewModelLazy
            )
        }
    } else null

    // Only the ability whose requested name has this hash is served by this assem
    override fun provideAbility(abilityClazz: String): Ability? = if (abilityClazz.hashCode() != -845297968) null else this

    fun getQuotedAbility(): IQuotedAreaSlot? {
        if (lazyFlag < 0) {
            return quotedAreaControllerLazy!!.value
        }
        // Unlike the lazy path, a null controller is not final here: it is rebuilt on the next
        // call once a ChatContext exists.
        var controller = cachedQuotedAreaController
        if (controller == null) {
            val chatContext = sessionInfoHolder.value
            controller = if (chatContext != null) {
                val statusViewModelLazy = awemeStatusViewModelLazy
                QuotedAreaController(
                    requireNotNull(context),
                    requireNotNull(FragmentUtils.findFragment(this)),
                    chatContext.sessionInfo,
                    statusViewModelLazy
                )
            } else {
                null
            }
            cachedQuotedAreaController = controller
        }
        return controller
    }

    /**
     * The host is captured once, so the ON_DESTROY observer unregisters from the same host used to
     * register.
     */
    override fun onCreate() {
        super.onCreate()
        val host = MessageListAssems.getHost(this)
        ProtocolRegistry.register(host, IMessageEventProtocol::class.java, listOf(this))
        (this as LifecycleOwner).lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ProtocolRegistry.unregister(host, IMessageEventProtocol::class.java, this@QuotedAreaAssem)
                }
            }
        })
    }

    override fun onParentSet() {
        super.onParentSet()
        MessageListAssems.attachToParent(this)
    }

    /**
     * Unbind calls getQuotedAbility, which returns the cached controller; if none was built yet,
     * the call may build one.
     */
    override fun unbindQuotedAbility(ti: AbilityHost) {
        ScopeChecker.scopeOf(ti, arrayOf(ChatRoomScope::class.java)).unbindAbility(getQuotedAbility(), IQuotedAreaSlot::class.java)
    }

    /**
     * Binding goes through getQuotedAbility, so this can be the call that first builds the
     * controller, and a null result is passed on as is.
     */
    override fun bindQuotedAbility(ti: AbilityHost) {
        ScopeChecker.scopeOf(ti, arrayOf(ChatRoomScope::class.java)).bindAbility(getQuotedAbility(), IQuotedAreaSlot::class.java)
    }

}
