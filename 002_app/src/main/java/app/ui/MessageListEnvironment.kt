/*
 * Carries what a message list needs: lifecycle and view-model store owners, chat settings, the
 * conversation repository, several providers and the list layout state. The shorter constructor
 * delegates with ListLayoutState(false, false). getKvManagerHolder returns a lazily built holder
 * when scopeMode is negative and otherwise caches configProvider.get().
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

import com.ss.android.ugc.aweme.im.messagelist.api.data.ConversationRepository

import kotlin.jvm.internal.AwS433S0200000_37_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1

class MessageListEnvironment {
    /**
     * Decides at construction whether lazyComponent exists. It is a var, but lazyComponent is
     * never rebuilt, so the negative path of getKvManagerHolder needs scopeMode to have been
     * negative already when the constructor ran.
     */
    var scopeMode: Int = ScopeMode.CURRENT
    val lifecycleOwner: LifecycleOwner
    val viewModelStoreOwner: ViewModelStoreOwner
    val chatSettings: ChatSettings
    val conversationRepository: ConversationRepository
    val configProvider: ConfigProvider8
    val chatLayoutManagerFactory: ChatLayoutManagerFactory
    val pageProvider: PageProvider
    val resourceProvider: ResourceProvider
    val listLayoutState: ListLayoutState
    private val lazyDependency: LazyValue<*>
    private val lazyComponent: LazyValue<*>?
    private val lazyRepository: LazyValue<*>
    private var component: ImKvManagerHolder? = null

    /**
     * Takes only the ChatLayoutManagerProviderImpl implementation of the factory and forwards it
     * with a layout state whose two flags are false.
     */
    constructor(
        dependency: LazyValue<*>,
        lifecycleOwner: LifecycleOwner,
        viewModelStoreOwner: ViewModelStoreOwner,
        chatSettings: ChatSettings,
        conversationRepository: ConversationRepository,
        configProvider: ConfigProvider8,
        chatLayoutManagerFactory: ChatLayoutManagerProviderImpl,
        pageProvider: PageProvider,
        resourceProvider: ResourceProvider
    ) : this(
        dependency,
        lifecycleOwner,
        viewModelStoreOwner,
        chatSettings,
        conversationRepository,
        configProvider,
        chatLayoutManagerFactory,
        pageProvider,
        resourceProvider,
        ListLayoutState(false, false)
    )

    constructor(
        dependency: LazyValue<*>,
        lifecycleOwner: LifecycleOwner,
        viewModelStoreOwner: ViewModelStoreOwner,
        chatSettings: ChatSettings,
        conversationRepository: ConversationRepository,
        configProvider: ConfigProvider8,
        chatLayoutManagerFactory: ChatLayoutManagerFactory,
        pageProvider: PageProvider,
        resourceProvider: ResourceProvider,
        listLayoutState: ListLayoutState
    ) {
        lazyDependency = dependency
        this.lifecycleOwner = lifecycleOwner
        this.viewModelStoreOwner = viewModelStoreOwner
        this.chatSettings = chatSettings
        this.conversationRepository = conversationRepository
        this.configProvider = configProvider
        this.chatLayoutManagerFactory = chatLayoutManagerFactory
        this.pageProvider = pageProvider
        this.resourceProvider = resourceProvider
        this.listLayoutState = listLayoutState
        // scopeMode already holds its initializer value here, since Kotlin runs property
        // initializers before this constructor body.
        lazyComponent =
            if (scopeMode >= 0) null else LazyFactory.create(AwS540S0100000_37_I1(this, 1372))
        lazyRepository = LazyFactory.create(AwS433S0200000_37_I1(this, dependency, 117))
    }


    /**
     * The non-negative path keeps the first configProvider.get() result in component without
     * locking, so later calls return that same holder.
     */
    fun getKvManagerHolder(): ImKvManagerHolder {
        if (scopeMode < 0) {
            return lazyComponent!!.value as ImKvManagerHolder
        }
        var kVManagerHolder = component
        if (kVManagerHolder == null) {
            kVManagerHolder = configProvider.get()
            component = kVManagerHolder
        }
        return kVManagerHolder
    }
}
