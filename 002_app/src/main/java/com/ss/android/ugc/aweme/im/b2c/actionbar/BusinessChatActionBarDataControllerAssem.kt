/*
 * Chooses and wires the data source for a business chat action bar. onCreate subscribes to the
 * state prop of BusinessChatActionBarVM, starts that view model's init on the IO dispatcher and
 * reports to an unload ability found in the enclosing ChatRoomScope. refreshActionBar calls
 * resubscribeForTarget, which keeps one of two live feeds: a lifecycle coroutine in fetchJob that
 * collects light-interaction state, or a subscription to the business event prop in
 * pendingSubscription. Hiding is done by pushing an alpha-0 update through ActionBarViewModelImpl.
 * The selectSubscribe overloads pass this assem as receiver to SubscribeHelper.
 */
package com.ss.android.ugc.aweme.im.b2c.actionbar

import app.ui.AbilityScope
import app.ui.AbilityScopeOwner
import app.ui.ActionBarHideMapper
import app.ui.ActionBarSelector
import app.ui.ActionBarUpdate
import app.ui.ActualReceiver
import app.ui.AlphaSpec
import app.ui.AssemHost
import app.ui.AssemLoader
import app.ui.AssemVMFactory
import app.ui.BusinessActionBarEventProp
import app.ui.BusinessActionBarSelector
import app.ui.BusinessActionBarStateProp
import app.ui.ChatCommonSelector
import app.ui.ChatComponent
import app.ui.ChatContext
import app.ui.DefaultVMOwner
import app.ui.DefaultVMStore
import app.ui.FeatureListWrapper
import app.ui.Injection
import app.ui.LifecycleOwnerHolder
import app.ui.LightInteractionSelector
import app.ui.PlusPanelRefreshSelector
import app.ui.ReceiverHolder
import app.ui.ScopeNode
import app.ui.ScopeProvider
import app.ui.ScopedServiceProvider
import app.ui.ScopedStateProvider
import app.ui.SubscribeConfig
import app.ui.SubscribeConfigs
import app.ui.SubscribeHelper
import app.ui.Subscription
import app.ui.SupervisedLazy
import app.ui.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple5
import app.ui.ViewModelFactoryCache
import app.ui.ViewState
import lambdas.CollectorLambda
import lambdas.KeyProviderLambda
import lambdas.ViewModelCreatorLambda
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.im.actionbar.api.ability.ActionBarDataAssemUnloadAbility
import com.ss.android.ugc.aweme.im.actionbar.api.viewmodel.ActionBarViewModel
import com.ss.android.ugc.aweme.im.actionbar.common.viewmodel.SocialActionBarLightInteractionViewModel
import com.ss.android.ugc.aweme.im.actionbar.viewmodel.ActionBarViewModelImpl
import com.ss.android.ugc.aweme.im.b2c.api.actionbar.BusinessPlusPanelRefreshViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.viewmodel.ChatCommonViewModel
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem
import kotlin.jvm.internal.AwS386S0200000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BusinessChatActionBarDataControllerAssem : AssemHost(), ScopeProvider, AbilityScopeOwner {

    /**
     * Resolved on first read; refreshActionBar reads its feature list to test whether
     * ChatComponent.SOCIAL_ACTION_BAR is enabled.
     */
    private val componentConfigVM = SupervisedLazy<FeatureListWrapper>(
        checkSupervisorPrepared(),
        ScopedServiceProvider(this, FeatureListWrapper::class.java, null)
    )

    /**
     * Resolves the scoped ChatContext state through ScopedStateProvider on first access.
     */
    private val dmSessionState = SupervisedLazy<ChatContext>(
        checkSupervisorPrepared(),
        ScopedStateProvider(this, ChatContext::class.java, null)
    )

    private val chatCommonVM: ChatCommonViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerFor(this, ChatCommonViewModel::class),
        DefaultVMOwner.INSTANCE,
        DefaultVMStore.INSTANCE,
        KeyProviderLambda(ChatCommonViewModel::class, 96),
        ChatCommonSelector.INSTANCE,
        null,
        true
    )

    /**
     * Source of both business feeds: onCreate subscribes to its state prop, and
     * resubscribeForTarget subscribes to its event prop when the converter target is chosen.
     */
    private val businessActionBarVM: BusinessChatActionBarVM by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerFor(this, BusinessChatActionBarVM::class),
        DefaultVMOwner.INSTANCE,
        DefaultVMStore.INSTANCE,
        KeyProviderLambda(BusinessChatActionBarVM::class, 97),
        BusinessActionBarSelector.INSTANCE,
        null,
        true
    )

    /**
     * Supplies lightInteractionStateFlow, which is collected while the social fetch target is
     * active.
     */
    private val lightInteractionActionBarVM: SocialActionBarLightInteractionViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerFor(this, SocialActionBarLightInteractionViewModel::class),
        DefaultVMOwner.INSTANCE,
        DefaultVMStore.INSTANCE,
        KeyProviderLambda(SocialActionBarLightInteractionViewModel::class, 98),
        LightInteractionSelector.INSTANCE,
        null,
        true
    )

    /**
     * The update paths cast this to ActionBarViewModelImpl, so the instance the factory yields
     * must be that class, or the cast throws ClassCastException.
     */
    val actionBarVM: ActionBarViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerFor(this, ActionBarViewModel::class),
        DefaultVMOwner.INSTANCE,
        DefaultVMStore.INSTANCE,
        KeyProviderLambda(ActionBarViewModel::class, 99),
        ActionBarSelector.INSTANCE,
        null,
        true
    )

    private val plusPanelRefreshVM: BusinessPlusPanelRefreshViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerFor(this, BusinessPlusPanelRefreshViewModel::class),
        DefaultVMOwner.INSTANCE,
        DefaultVMStore.INSTANCE,
        KeyProviderLambda(BusinessPlusPanelRefreshViewModel::class, 100),
        PlusPanelRefreshSelector.INSTANCE,
        null,
        true
    )

    /**
     * Volatile so that the lock-free fast path in unloadActionBarAbility sees a value written
     * inside the synchronized block.
     */
    @Volatile
    private var unloadAbility: ActionBarDataAssemUnloadAbility? = null

    private var actionBarState: Int = 0

    /**
     * Set before AssemLoader.load, so the social fetch assem is loaded at most once per instance,
     * however often refreshActionBar runs.
     */
    private var socialActionBarLoaded: Boolean = false

    private var isFetching: Boolean = false

    /**
     * Live only while the business converter is the target; disposed when switching to the social
     * target.
     */
    private var pendingSubscription: Subscription? = null

    /**
     * Coroutine collecting light-interaction state; cancelled when switching to the converter
     * target.
     */
    private var fetchJob: Job? = null

    private var viewModelFactory: ViewModelFactoryCache? = null

    /**
     * Cached with abilityScope so that later ability lookups skip the injection walk.
     */
    private var scopeNode: ScopeNode? = null

    private var abilityScope: AbilityScope? = null

    // Resolved once from the enclosing chat room scope and cached afterwards.
    private val unloadActionBarAbility: ActionBarDataAssemUnloadAbility?
        get() {
            val cached = unloadAbility
            if (cached != null) return cached
            // The second check under the lock stops two threads that both missed the fast path
            // from resolving the ability twice.
            synchronized(this) {
                val current = unloadAbility
                if (current != null) return current
                var scope = abilityScope
                if (scope == null) {
                    var node = scopeNode
                    if (node == null) {
                        node = Injection.nodeOf(this)
                        scopeNode = node
                    }
                    // findScope may return null; then the ability stays null, nothing non-null is
                    // cached, and each later call repeats the lookup under the lock.
                    scope = Injection.findScope(node, arrayOf<Class<*>>(ChatRoomScope::class.java))
                    abilityScope = scope
                }
                val ability = scope?.getAbility(ActionBarDataAssemUnloadAbility::class.java) as ActionBarDataAssemUnloadAbility?
                unloadAbility = ability
                return ability
            }
        }

    /**
     * Always switches to the social target first, then picks one case. If the component is enabled
     * and not yet loaded, it loads once. If the component is disabled and refresh is true, it
     * hides the bar. Example: enabled and already loaded gives only the resubscription. Disabled
     * with refresh false changes no bar state.
     */
    fun refreshActionBar(refresh: Boolean) {
        val target = SocialActionBarDataFetchAssem::class
        resubscribeForTarget(target)
        if (!socialActionBarLoaded && componentConfigVM.value.features.componentEnable(ChatComponent.SOCIAL_ACTION_BAR.id)) {
            socialActionBarLoaded = true
            // Must follow the flag assignment so that a reentrant refresh cannot trigger a second
            // load.
            AssemLoader.load(this, AwS386S0200000_21_I1(this, target, 29))
        } else if (!componentConfigVM.value.features.componentEnable(ChatComponent.SOCIAL_ACTION_BAR.id) && refresh) {
            (actionBarVM as ActionBarViewModelImpl).updateActionBarState(
                ActionBarUpdate(AlphaSpec(0), ActionBarHideMapper.INSTANCE),
                false
            )
        }
    }

    /**
     * Skips the update when the bar is already invisible, so no redundant state is emitted.
     */
    fun hideActionBarIfNeeded() {
        if (actionBarVM.actionBarStateFlow.value.visible) {
            (actionBarVM as ActionBarViewModelImpl).updateActionBarState(
                ActionBarUpdate(
                    AlphaSpec(
                        0
                    ), ActionBarHideMapper.INSTANCE
                ),
                false
            )
        }
    }

    /**
     * Suspends for as long as collection runs; cancelling fetchJob is what ends it.
     */
    suspend fun collectLightInteractionState() {
        val repository = lightInteractionActionBarVM.lightInteractionStateFlow
        repository.collect(CollectorLambda(this, 20))
    }

    // Switches the data source between the social action bar fetcher and the business converter.
    fun resubscribeForTarget(target: KClass<*>) {
        // KClass equality picks the branch; any other class leaves both feeds untouched.
        if (target == SocialActionBarDataFetchAssem::class) {
            pendingSubscription?.dispose()
            // Launched in lifecycleScope, so the collection is also cancelled when this assem's
            // lifecycle is destroyed.
            fetchJob = lifecycleScope.launch {
                collectLightInteractionState()
            }
        } else if (target == BusinessChatActionBarDataConverterAssem::class) {
            fetchJob?.cancel()
            // Uses the default config and no error handler; the returned handle is kept so that
            // the next switch to the social target can dispose it.
            pendingSubscription = selectSubscribe(
                businessActionBarVM,
                BusinessActionBarEventProp.INSTANCE,
                subscriber = AwS586S0100000_21_I1(this, 280)
            )
        }
    }

    /**
     * Requires a ChatRoomScope ancestor, the same scope unloadActionBarAbility searches.
     */
    override fun checkParentScope() {
        Injection.verifyParentScope(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    /**
     * This assem serves as its own lifecycle owner, holder, receiver and receiver holder; the host
     * lifecycle owner and the host-VM receiver below return null.
     */
    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val actualReceiver: ActualReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<ActualReceiver>
        get() = this

    // Built once; supplies the chat common and action bar view models on top of the default factory.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // Read on every call, before the cache check, though only the first successful build
            // uses it.
            val defaultFactory = super.defaultViewModelProviderFactory
            val cached = viewModelFactory
            if (cached != null) return cached
            synchronized(this) {
                val current = viewModelFactory
                if (current != null) return current
                // Flat array of class and creator pairs; ChatCommonViewModel and
                // ActionBarViewModel get custom creators, and every other class falls through to
                // defaultFactory.
                val entries = arrayOf<Any>(
                    ChatCommonViewModel::class.java, ViewModelCreatorLambda(this, 63),
                    ActionBarViewModel::class.java, ViewModelCreatorLambda(this, 64)
                )
                val factory = ViewModelFactoryCache(entries, defaultFactory)
                viewModelFactory = factory
                return factory
            }
        }

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    /**
     * Builds a fresh single-entry list on each read.
     */
    override val parentScopes: List<Class<*>>
        get() = arrayListOf(ChatRoomScope::class.java)

    override val receiverForHostVM: ActualReceiver?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true

    /**
     * Order matters here. super.onCreate runs first, then the state subscription is registered,
     * then init starts on the IO dispatcher. The unload ability is consulted last.
     */
    override fun onCreate() {
        super.onCreate()
        selectSubscribe(
            businessActionBarVM,
            BusinessActionBarStateProp.INSTANCE,
            SubscribeConfigs.create(),
            subscriber = AwS586S0100000_21_I1(this, 279)
        )
        val value = businessActionBarVM
        // Launched in the view model's own viewModelScope, so init is cancelled when that view
        // model is cleared rather than with this assem.
        value.viewModelScope.launch(Dispatchers.IO) {
            value.init()
        }
        // With no ChatRoomScope ability, onCreate ends here without reporting.
        val ability = unloadActionBarAbility ?: return
        ability.shouldUnload(BusinessChatActionBarDataControllerAssem::class)
    }

    /**
     * These overloads differ only in how many props they select into a tuple, and each forwards to
     * SubscribeHelper with this as the receiver.
     */
    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        prop5: KProperty1<S, E>,
        config: SubscribeConfig<Tuple5<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(A, B, C, D, E) -> Unit
    ): Subscription = SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        config: SubscribeConfig<Tuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(A, B, C, D) -> Unit
    ): Subscription = SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        config: SubscribeConfig<Tuple3<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(A, B, C) -> Unit
    ): Subscription = SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, config, onError, subscriber)

    /**
     * Unlike its siblings, this helper call takes the model first and both props last.
     */
    override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        config: SubscribeConfig<Tuple2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(A, B) -> Unit
    ): Subscription = SubscribeHelper.selectSubscribe(model, this, config, onError, subscriber, prop1, prop2)

    override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(A) -> Unit
    ): Subscription = SubscribeHelper.selectSubscribe(this, model, prop1, config, onError, subscriber)

    /**
     * Same forwarding as the one-prop version, but it calls
     * SubscribeHelper.selectSubscribeOnAsync.
     */
    override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(A) -> Unit
    ): Subscription = SubscribeHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)

    /**
     * Subscribes to the whole state rather than to selected props.
     */
    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        config: SubscribeConfig<S>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(S) -> Unit
    ): Subscription = SubscribeHelper.subscribe(this, model, config, onError, subscriber)
}
