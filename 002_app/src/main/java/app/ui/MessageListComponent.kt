/*
 * Assembles a message list's ability objects and its operator view model, then starts them in
 * init(). The per-instance scopeMode decides which path every getter takes. When it is negative,
 * dependencies come from lazy values made in the init block. Otherwise the getters build objects
 * themselves and cache them, using double-checked locking on volatile fields for the holders and
 * the view-model factory. The operator view model is fetched during construction to read
 * pendingStates. getMessageListComponent later combines it with params, the config provider and
 * the scroll config.
 */
package app.ui

import lambdas.LazyInitializer

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope

import com.ss.android.ugc.aweme.im.messagelist.api.ability.LoadMoreAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListScrollAbilityImpl
import com.ss.android.ugc.aweme.im.messagelist.provider.MessageListAbilityHolder
import com.ss.android.ugc.aweme.im.messagelist.provider.MessageListAbilityHolderImpl
import com.ss.android.ugc.aweme.im.messagelist.ui.MessageListSubmitListAbilityImpl
import com.ss.android.ugc.aweme.im.messagelist.ui.viewmodel.MessageListOperatorVM

import kotlin.jvm.internal.AwS433S0200000_37_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1

import X._01zw

class MessageListComponent(
    params: MessageListEnvironment,
    configProviderSource: ConfigProviderSource,
    viewComponentProvider: ScrollToBottomProvider,
    loadMoreProvider: LoadMoreAbilityProvider,
    scrollAbilityFactory: LazyValue<*>
) : PowerListInitializer {
    /**
     * Read by the init block and every getter: negative selects the lazy-value path, zero or more
     * the self-built cached path.
     */
    val scopeMode: Int = ScopeMode.CURRENT
    private val params: MessageListEnvironment
    private val viewComponentProvider: ScrollToBottomProvider
    private val loadMoreProvider: LoadMoreAbilityProvider
    private val operatorVMFactoryLazy: LazyValue<*>
    /**
     * This and the other nullable lazies here are null whenever scopeMode is zero or more, so
     * their !! is only reached on the negative path.
     */
    private val viewModelFactoryLazy: LazyValue<*>?
    private val scrollAbilityFactory: LazyValue<*>
    private val operatorVMLazy: LazyValue<*>?
    private val loadMoreAbilityLazy: LazyValue<*>?
    private val viewComponentLazy: LazyValue<*>?
    private val abilityHolder: MessageListAbilityHolder
    /**
     * Taken once from the operator view model during construction and later handed to
     * MessageListAbilityHolder2.
     */
    val pendingStates: Observable2<ChatEvent3>
    private val scrollAbilityLazy: LazyValue<*>?
    private val conversationLazy: LazyValue<*>?

    @Volatile
    private var messageListComponent: MessageListAbilityHolder2? = null
    /**
     * Plain copy of operatorVMFactory that lets getOperatorVM skip the lock once a factory exists.
     */
    private var cachedFactory: MessageListViewModelFactoryBase? = null
    private var scrollAbilityConfig: ScrollAbilityConfig? = null

    /**
     * These fields with null initializers must stay above the init block. Kotlin runs initializers
     * in source order, so one placed after init would wipe the abilityHolderImpl that
     * getAbilityHolder stores during construction.
     */
    @Volatile
    private var abilityHolderImpl: MessageListAbilityHolderImpl? = null

    @Volatile
    private var operatorVMFactory: MessageListViewModelFactory? = null

    /**
     * Read and written without the lock. A second lookup still returns the same object because
     * ViewModelProvider gives back the instance already held in the store for this class.
     */
    private var operatorVM: MessageListOperatorVM? = null

    @Volatile
    private var scrollAbilityHolder: MessageScrollAbilityHolder? = null

    /**
     * Cached result of loadMoreProvider.get(), used only on the non-negative path and written
     * under the lock.
     */
    private var loadMoreAbility: LoadMoreAbility? = null
    private var scrollAbility: MessageListScrollAbilityImpl? = null

    init {
        this.params = params
        this.viewComponentProvider = viewComponentProvider
        this.loadMoreProvider = loadMoreProvider
        operatorVMFactoryLazy = LazyFactory.create(
            AwS433S0200000_37_I1(
                configProviderSource,
                this,
                119
            )
        )
        viewModelFactoryLazy =
            if (scopeMode >= 0) null else LazyFactory.create(AwS540S0100000_37_I1(this, 1375))
        this.scrollAbilityFactory = scrollAbilityFactory
        operatorVMLazy =
            if (scopeMode >= 0) null else LazyFactory.create(AwS540S0100000_37_I1(this, 1374))
        loadMoreAbilityLazy =
            if (scopeMode >= 0) null else LazyFactory.create(AwS540S0100000_37_I1(this, 1373))
        viewComponentLazy =
            if (scopeMode >= 0) null else LazyFactory.create(AwS540S0100000_37_I1(this, 1378))
        // Order matters. These calls read params, operatorVMLazy and the volatile caches, which
        // are all assigned above. Moving them earlier would hit an unassigned operatorVMLazy on
        // the negative path.
        abilityHolder = getAbilityHolder()
        pendingStates = getOperatorVM().pendingStates()
        scrollAbilityLazy =
            if (scopeMode >= 0) null else LazyFactory.create(AwS540S0100000_37_I1(this, 1377))
        conversationLazy =
            if (scopeMode >= 0) null else LazyFactory.create(AwS540S0100000_37_I1(this, 1376))
    }

    /**
     * The volatile read skips the monitor after first creation. The re-read inside
     * synchronized(this) ensures racing threads build only one MessageListAbilityHolderImpl. Its
     * four lazy parts each call back into this component with a distinct integer.
     */
    override fun getAbilityHolder(): MessageListAbilityHolder {
        var messageListAbilityHolderImpl = abilityHolderImpl
        if (messageListAbilityHolderImpl == null) {
            synchronized(this) {
                messageListAbilityHolderImpl = abilityHolderImpl
                if (messageListAbilityHolderImpl == null) {
                    messageListAbilityHolderImpl = MessageListAbilityHolderImpl(
                        LazyFactory.create(LazyInitializer(this, 295)),
                        LazyFactory.create(
                            LazyInitializer(
                                this,
                                296
                            )
                        ),
                        LazyFactory.create(
                            LazyInitializer(
                                this,
                                297
                            )
                        ),
                        LazyFactory.create(LazyInitializer(this, 298))
                    )
                    abilityHolderImpl = messageListAbilityHolderImpl
                }
            }
        }
        return messageListAbilityHolderImpl!!
    }

    /**
     * On the non-negative path, the factory comes from cachedFactory, or from operatorVMFactory
     * under the lock, created by ArgsFactory.create() on first use. The owner's ViewModelStore is
     * then asked for MessageListOperatorVM, with params placed under ParamsKey.KEY in the creation
     * extras for the factory to read.
     */
    fun getOperatorVM(): MessageListOperatorVM {
        if (scopeMode < 0) {
            return operatorVMLazy!!.value as MessageListOperatorVM
        }
        var messageListOperatorVM = operatorVM
        if (messageListOperatorVM == null) {
            val viewModelStore: ViewModelStore = params.viewModelStoreOwner.viewModelStore
            var viewModelFactory: ViewModelProvider.Factory? = null
            if (scopeMode < 0) {
                viewModelFactory = viewModelFactoryLazy!!.value as ViewModelProvider.Factory
            } else {
                val messageListViewModelFactoryBase = cachedFactory
                viewModelFactory = messageListViewModelFactoryBase
                if (messageListViewModelFactoryBase == null) {
                    var messageListViewModelFactory = operatorVMFactory
                    if (messageListViewModelFactory == null) {
                        synchronized(this) {
                            messageListViewModelFactory = operatorVMFactory
                            if (messageListViewModelFactory == null) {
                                // The cast allows null, but the !! at the ViewModelProvider call
                                // throws if ArgsFactory.create() returned null.
                                messageListViewModelFactory =
                                    ArgsFactory.create() as MessageListViewModelFactory?
                                operatorVMFactory = messageListViewModelFactory
                            }
                        }
                    }
                    viewModelFactory = messageListViewModelFactory
                    cachedFactory = messageListViewModelFactory
                }
            }
            val creationExtras = _01zw(null)
            creationExtras.LIZIZ(ParamsKey.KEY, params)
            val viewModelProvider =
                ViewModelProvider(viewModelStore, viewModelFactory!!, creationExtras)
            messageListOperatorVM = viewModelProvider.get(
                MessageListOperatorVM::class.java
            )
            operatorVM = messageListOperatorVM
        }
        return messageListOperatorVM!!
    }

    /**
     * Built once under the same double-checked lock. It pairs the ability holder with a load-more
     * ability taken from loadMoreAbilityLazy on the negative path, or otherwise from
     * loadMoreProvider.
     */
    fun getScrollAbilityHolder(): MessageScrollAbilityHolder {
        var messageScrollAbilityHolder = scrollAbilityHolder
        if (messageScrollAbilityHolder == null) {
            synchronized(this) {
                messageScrollAbilityHolder = scrollAbilityHolder
                if (messageScrollAbilityHolder == null) {
                    val messageListAbilityHolder: MessageListAbilityHolder = abilityHolder
                    // The elvis belongs only to the else branch: a cached loadMoreAbility is
                    // reused, and the provider is called only while it is still null.
                    val loadMoreAbility =
                        if (scopeMode < 0) loadMoreAbilityLazy!!.value as LoadMoreAbility else this.loadMoreAbility
                            ?: loadMoreProvider.get().also { this.loadMoreAbility = it }
                    messageScrollAbilityHolder = MessageScrollAbilityHolder(
                        provider = LazyFactory.create(
                            LazyInitializer(
                                this,
                                294
                            )
                        ),
                        powerListAbility = messageListAbilityHolder,
                        loadMoreAbility = loadMoreAbility
                    )
                    scrollAbilityHolder = messageScrollAbilityHolder
                }
            }
        }
        return messageScrollAbilityHolder!!
    }

    /**
     * Assembled once under double-checked locking, with three lazy parts bound back to this
     * component. It calls getOperatorVM and the config providers while holding this component's
     * monitor.
     */
    fun getMessageListComponent(): MessageListAbilityHolder2 {
        var messageListAbilityHolder2 = messageListComponent
        if (messageListAbilityHolder2 == null) {
            synchronized(this) {
                messageListAbilityHolder2 = messageListComponent
                if (messageListAbilityHolder2 == null) {
                    messageListAbilityHolder2 =
                        MessageListAbilityHolder2(
                            params,
                            getOperatorVM(),
                            pendingStates,
                            operatorVMFactoryLazy.value as ConfigProvider,
                            if (scopeMode < 0) viewComponentLazy!!.value as ScrollAbilityConfig else scrollAbilityConfig
                                ?: viewComponentProvider.get().also {
                                    scrollAbilityConfig = it
                                },
                            LazyFactory.create(
                                LazyInitializer(
                                    this,
                                    299
                                )
                            ),
                            LazyFactory.create(LazyInitializer(this, 300)),
                            LazyFactory.create(
                                LazyInitializer(
                                    this,
                                    301
                                )
                            )
                        )
                    messageListComponent = messageListAbilityHolder2
                }
            }
        }
        return messageListAbilityHolder2!!
    }

    /**
     * Must run after construction. It binds the submit-list observers, ties the view model to
     * params.lifecycleOwner, sets up the RecyclerView, then launches InitCoroutine. Both casts
     * throw ClassCastException if the submit-list ability is another implementation.
     */
    override fun init() {
        (getMessageListComponent().getSubmitListAbility() as MessageListSubmitListAbilityImpl).bindObservers()
        getOperatorVM().bindLifecycle(params.lifecycleOwner)
        (getMessageListComponent().getSubmitListAbility() as MessageListSubmitListAbilityImpl).setupRecyclerView()
        // Launched in the owner's lifecycleScope, so the coroutine is cancelled when that
        // lifecycle is destroyed.
        CoroutineLauncher.start(
            params.lifecycleOwner.lifecycleScope,
            null,
            null,
            InitCoroutine(this, null),
            3
        )
    }
}
