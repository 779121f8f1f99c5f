/*
 * Shows the contact selector's search results as a list. When the view is created it registers the
 * built-in cells and any cells supplied through ContactSelectorCustomCellProtocol, binds the list
 * to the host, and subscribes to page and container events. Its three view models come from a
 * factory that getDefaultViewModelProviderFactory builds once and then keeps. listConfig takes the
 * list layout from the search source data of the ScreenDataProvider, which selectorState reads
 * either from a lazy holder or from a cache it fills itself, depending on lazyMode.
 */
package com.ss.android.ugc.tiktok.im.contact.selector.impl.assem

import adapters.AssemObjectLambda
import Y.ScrollLambda
import app.ui.AbilityScope
import app.ui.AbilityScopeOwner
import app.ui.AssemEventBinder
import app.ui.AssemHosts
import app.ui.AssemScopes
import app.ui.AssemServices
import app.ui.AssemVMFactory
import app.ui.AssemVMOwnerScope
import app.ui.AssemVMStrategies
import app.ui.ContainerListEvent
import app.ui.ContentPageContainerVMInitializer
import app.ui.FastLazy
import app.ui.LazyInitConfig
import app.ui.ListConfig
import app.ui.PageLoadEvent
import app.ui.PageStateEvent
import app.ui.PowerListView
import app.ui.ScopeNode
import app.ui.ScreenDataProvider
import app.ui.SearchPageAssemBinder
import app.ui.SearchPageContainerVMInitializer
import app.ui.SearchPageVMInitializer
import app.ui.SelectorContext
import app.ui.SelectorPageAbility
import app.ui.SelectorScopes
import app.ui.SubscriberConfigs
import app.ui.ViewModelFactoryCache
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.tiktok.im.contact.selector.api.protocol.custom.ContactSelectorCustomCellProtocol
import com.ss.android.ugc.tiktok.im.contact.selector.api.scope.ContactSelectorFragmentScope
import com.ss.android.ugc.tiktok.im.contact.selector.impl.cell.SelectorListContactCell
import com.ss.android.ugc.tiktok.im.contact.selector.impl.cell.SelectorListEmptySearchResCell
import com.ss.android.ugc.tiktok.im.contact.selector.impl.cell.SelectorListIndexCell
import com.ss.android.ugc.tiktok.im.contact.selector.impl.cell.SelectorLoadingCell
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorContainerVM
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorContentPageContainerVM
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorSearchPageVM
import powerlist.FragmentScopes

class SelectorSearchPageAssem : UIListContentAssem<SelectorSearchPageVM>(), AbilityScopeOwner {

    /**
     * Filled on the first read of selectorState when lazyMode is zero or more, and reused after
     * that; it stays null while the lazy holders are used.
     */
    var cachedScreenDataProvider: ScreenDataProvider? = null

    var cachedShowKeyboard: Boolean? = null

    /**
     * Built by the first call to getDefaultViewModelProviderFactory and returned by every later
     * call.
     */
    var defaultFactoryCache: ViewModelFactoryCache? = null

    /**
     * Kept by getAbilityScope so the scope node is looked up only once, even if no ability scope
     * is found under it.
     */
    var cachedScopeNode: ScopeNode? = null

    var cachedAbilityScope: AbilityScope? = null

    // A negative mode keeps the lazy holders, otherwise the values are cached by hand
    val lazyMode: Int = LazyInitConfig.mode

    val selectorComponentLazy: Lazy<*> = SelectorScopes.selectorSuperScope(this)

    /**
     * Created only when lazyMode is negative; otherwise null, and selectorState dereferences it
     * only in the negative case.
     */
    val screenDataProviderLazy: Lazy<*>? = if (lazyMode < 0) lazy(AwS524S0100000_21_I1(this, 1000)) else null

    val showKeyboardLazy: Lazy<*>? = if (lazyMode < 0) lazy(AwS524S0100000_21_I1(this, 1001)) else null

    val listAdapterLazy: Lazy<*> = FastLazy.create(AwS524S0100000_21_I1(this, 999))

    private val selectorContainerVM: SelectorContainerVM by AssemVMFactory.create(
        this,
        AssemVMFactory.scopeFor(this, SelectorContainerVM::class),
        AssemVMOwnerScope.INSTANCE,
        AssemVMStrategies.DEFAULT,
        AssemObjectLambda(SelectorContainerVM::class, 496),
        SearchPageContainerVMInitializer.INSTANCE,
        null,
        true,
    )

    private val contentPageContainerVM: SelectorContentPageContainerVM by AssemVMFactory.create(
        this,
        AssemVMFactory.scopeFor(this, SelectorContentPageContainerVM::class),
        AssemVMOwnerScope.INSTANCE,
        AssemVMStrategies.DEFAULT,
        AssemObjectLambda(SelectorContentPageContainerVM::class, 497),
        ContentPageContainerVMInitializer.INSTANCE,
        null,
        true,
    )

    /**
     * Overrides the base list assem's view model; onViewCreated gives it the container's selection
     * store.
     */
    override val vm: SelectorSearchPageVM by AssemVMFactory.create(
        this,
        AssemVMFactory.scopeFor(this, SelectorSearchPageVM::class),
        AssemVMOwnerScope.INSTANCE,
        AssemVMStrategies.DEFAULT,
        AssemObjectLambda(SelectorSearchPageVM::class, 498),
        SearchPageVMInitializer.INSTANCE,
        null,
        true,
    )

    /**
     * Backs getListAssem; the list view is created on the first call.
     */
    val listViewLazy: Lazy<*> = FastLazy.create(AwS524S0100000_21_I1(this, 998))

    fun getAbilityScope(): AbilityScope? {
        var scope = cachedAbilityScope
        // A null result is stored as null, so the next call searches again, but it reuses the
        // cached node.
        if (scope == null) {
            var node = cachedScopeNode
            if (node == null) {
                node = AssemScopes.findScopeNode(this)
                cachedScopeNode = node
            }
            scope = AssemScopes.findAbilityScope(node, arrayOf<Class<*>>(ContactSelectorFragmentScope::class.java))
            cachedAbilityScope = scope
        }
        return scope
    }

    /**
     * Returns null when there is no ability scope. Otherwise it fetches SelectorPageAbility and
     * passes the result through checkAbility before returning it.
     */
    fun getPageAbility(): SelectorPageAbility? {
        val scope = getAbilityScope()
        if (scope != null) {
            val ability = scope.getAbility(SelectorPageAbility::class.java) as SelectorPageAbility?
            AssemScopes.checkAbility(ability, SelectorPageAbility::class.java)
            return ability
        }
        return null
    }

    val selectorState: ScreenDataProvider
        get() {
            // Negative mode reads through the lazy holder. Any other mode fills
            // cachedScreenDataProvider from the selector context on first use.
            if (lazyMode < 0) {
                return screenDataProviderLazy!!.value as ScreenDataProvider
            }
            var provider = cachedScreenDataProvider
            if (provider == null) {
                provider = (selectorComponentLazy.value as SelectorContext).screenDataProvider
                cachedScreenDataProvider = provider
            }
            return provider
        }

    override fun checkParentScope() {
        AssemScopes.checkParentScope(this, arrayOf<Class<*>>(ContactSelectorFragmentScope::class.java))
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // The super factory is requested on every call, even when a cached factory is returned.
        // Only the first build wraps it, as the fallback for classes not listed below.
        val defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory()
        val cached = defaultFactoryCache
        if (cached != null) {
            return cached
        }
        // The lock is taken only when the unlocked read finds no cache. The second check inside it
        // makes concurrent first callers share one factory instead of each storing its own.
        synchronized(this) {
            val current = defaultFactoryCache
            if (current != null) {
                return current
            }
            // Flat class/creator pairs, one pair per view model declared above, so all three
            // resolve through this factory.
            val factories = arrayOf<Any>(
                SelectorContainerVM::class.java, AssemObjectLambda(this, 545),
                SelectorContentPageContainerVM::class.java, AssemObjectLambda(this, 543),
                SelectorSearchPageVM::class.java, AssemObjectLambda(this, 544),
            )
            val created = ViewModelFactoryCache(factories, defaultViewModelProviderFactory)
            defaultFactoryCache = created
            return created
        }
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(ContactSelectorFragmentScope::class.java)
        return list
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The built-in cells are registered first, then any cells from the custom protocols found
        // on the host. When nothing is found, an empty list is used, so none are added.
        getListAssem().registerCell(SelectorListContactCell::class.java)
        getListAssem().registerCell(SelectorListIndexCell::class.java)
        getListAssem().registerCell(SelectorLoadingCell::class.java)
        getListAssem().registerCell(SelectorListEmptySearchResCell::class.java)
        (AssemServices.queryAll(AssemHosts.hostOf(this), ContactSelectorCustomCellProtocol::class.java, false) ?: emptyList())
            .map { protocol -> protocol.apply { prepare() } }
            .forEach { protocol ->
                getListAssem().registerCell(protocol.getCellClass())
            }

        // Binds the list to the same host that the custom cell protocols were queried from.
        FragmentScopes.bind(getListAssem(), AssemHosts.hostOf(this))

        // Setting this to null turns off item change animations for this list.
        getListAssem().itemAnimator = null

        getListAssem().addOnScrollListener(ScrollLambda(this, 6))

        // Each subscription uses SubscriberConfigs.unique(). Page state and load events come from
        // vm, and list events come from the container view model.
        AssemEventBinder.subscribe(this, vm, PageStateEvent.INSTANCE, SubscriberConfigs.unique(), AwS586S0100000_21_I1(this, 171), 4)
        AssemEventBinder.subscribe(this, selectorContainerVM, ContainerListEvent.INSTANCE, SubscriberConfigs.unique(), AwS586S0100000_21_I1(this, 172), 4)
        AssemEventBinder.subscribe(this, vm, PageLoadEvent.INSTANCE, SubscriberConfigs.unique(), AwS586S0100000_21_I1(this, 173), 4)
        // After this line both view models point to the same selection store object, so a
        // selection made in one can be seen through the other.
        vm.selectionStore = selectorContainerVM.selectionStore
        vm
        SearchPageAssemBinder(this)
    }

    override fun getListAssem(): PowerListView = listViewLazy.value as PowerListView

    /**
     * Each read builds a new ListConfig from the current search source data. reverse is always
     * false, and cellClass is replaced only when the base config gives a non-null one; otherwise
     * ListConfig's default is kept.
     */
    override val listConfig: ListConfig
        get() = ListConfig().also {
            val baseConfig =
                selectorState.searchSourceData.dataHolder.baseConfig
            it.spanCount = baseConfig.spanCount
            it.spacing = baseConfig.spacing
            it.orientation = baseConfig.orientation
            it.padding = baseConfig.padding
            val cellClass = baseConfig.cellClass
            if (cellClass != null) {
                it.cellClass = cellClass
            }
            // loadMore comes from the same data holder as the layout values, so layout and paging
            // both follow the search source.
            val loadMore = selectorState.searchSourceData.dataHolder.loadMore
            it.reverse = false
            it.loadMore = loadMore
        }
}
