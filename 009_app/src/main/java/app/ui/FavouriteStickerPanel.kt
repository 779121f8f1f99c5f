/*
 * Drives the favourites tab of the sticker panel. On creation it registers four cell types and
 * starts a load task on the lifecycle scope. When the load finishes, onDataLoaded marks the panel
 * loaded, turns off the loading view and runs any analytics report that was asked for too early.
 * refreshFavouriteStickers reads the current favourites result from a lazily created repository
 * and logs a tab-show event with a total count and per-key counts. The view model is created
 * lazily through AssemVMLazy, with its producers chosen by the scope constant. pendingRetry and
 * panelLoadComplete make the report wait until onDataLoaded has run at least once.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.favorite.poweritems.CreationEntranceCell
import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.favorite.poweritems.FavEmptyCell
import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.favorite.poweritems.SectionTitleCell
import com.ss.android.ugc.aweme.ui.GeneralStickerCell
import com.ss.android.ugc.aweme.viewmodel.StickerPanelAssemViewModel
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * Favourites tab of the sticker panel.
 */
class FavouriteStickerPanel(@JvmField val onFirstLoad: () -> Unit) : BaseFeedPanel(), StickerIdProvider {

    /**
     * Caches the result of the panelContext lookup in getLoadingView, so the lookup runs only
     * until it returns a view; it is not used when defaultBehaviorFlag is negative.
     */
    @JvmField
    var loadingView: StickerPanel3? = null

    // Set when the analytics event was requested before the panel finished loading
    @JvmField
    var pendingRetry: Boolean = false

    /**
     * Set only by onDataLoaded; until then refreshFavouriteStickers defers instead of reporting.
     */
    @JvmField
    var panelLoadComplete: Boolean = false

    /**
     * Guarantees onFirstLoad runs at most once, on the first failed load.
     */
    @JvmField
    var firstLoadHandled: Boolean = false

    @JvmField
    var pendingContinuation: Continuation<in ResultFactory2<Boolean>>? = null

    @Volatile
    @JvmField
    var cachedStickersRepository: StickerRepository? = null

    @Volatile
    @JvmField
    var cachedPhoto2StickerService: Photo2StickerService? = null

    @JvmField
    val defaultBehaviorFlag: Int = PanelConfig.BEHAVIOR_FLAG

    @JvmField
    val viewModel: AssemVMLazy

    @JvmField
    val sectionHeaderLayoutId: Lazy<*>?

    @JvmField
    val collectedStickerIds: MutableSet<String>

    @JvmField
    val stickerAdapter: StickerAdapter

    /**
     * Picks one set of producers for the view model's class, store, owner, factory, lifecycle and
     * host according to scope; nothing is created here, because AssemVMLazy resolves the view
     * model on first access.
     */
    init {
        val scope = VMScope.DEFAULT
        val viewModelClass = StickerPanelAssemViewModel::class
        val viewModelKey = ViewModelKey(viewModelClass)
        val initializer = ViewModelInitializer()
        val self: Any = this
        val lazyViewModel: AssemVMLazy
        if (scope == SelfVMScope.INSTANCE) {
            val vmClassProducer = SelfScopeVmClass(viewModelClass)
            val argumentsProducer = SelfScopeArgs()
            val storeProducer = SelfScopeStore(this)
            val ownerProducer = SelfScopeOwner(this)
            // When the panel supplies its own default factory, that factory is used; otherwise the
            // shared default producer is.
            val factoryProducer = if (self is HasDefaultViewModelProviderFactory) {
                SelfScopeFactory(self)
            } else {
                DefaultFactoryProducer.INSTANCE
            }
            val lifecycleProducer = SelfScopeLifecycle(this)
            val hostProducer = SelfScopeHost(this)
            lazyViewModel = AssemVMLazy(
                vmClassProducer, viewModelKey, argumentsProducer, storeProducer, ownerProducer,
                factoryProducer as () -> Any?, initializer, lifecycleProducer, null, hostProducer
            )
        } else if (scope is ProvidedVMScope) {
            val sourceProducer = ProvidedScopeSource(this)
            val factoryProducer = if (self is HasDefaultViewModelProviderFactory) {
                ProvidedScopeFactory(self)
            } else {
                DefaultFactoryProducer.INSTANCE
            }
            val vmClassProducer = ProvidedScopeVmClass(viewModelClass)
            // The provided scope is resolved once, lazily, and that single result backs the store,
            // owner, lifecycle, extras and host producers below.
            val resolvedScope = lazy(ProvidedScopeResolver(scope, sourceProducer))
            val storeProducer = ProvidedScopeStore(resolvedScope)
            val ownerProducer = ProvidedScopeOwner(resolvedScope)
            val lifecycleProducer = ProvidedScopeLifecycle(resolvedScope)
            val extrasProducer = ProvidedScopeExtras(resolvedScope)
            val hostProducer = ProvidedScopeHost(resolvedScope)
            val emptyArguments = EmptyArguments()
            lazyViewModel = AssemVMLazy(
                vmClassProducer, viewModelKey, emptyArguments as () -> Any?, storeProducer, ownerProducer,
                factoryProducer as () -> Any?, initializer, lifecycleProducer, extrasProducer, hostProducer
            )
        } else if (scope == scope) {
            val vmClassProducer = DefaultScopeVmClass(viewModelClass)
            val argumentsProducer = DefaultScopeArgs()
            val storeProducer = DefaultScopeStore(this)
            val ownerProducer = DefaultScopeOwner(this)
            val factoryProducer = if (self is HasDefaultViewModelProviderFactory) {
                DefaultScopeFactory(self)
            } else {
                DefaultFactoryProducer.INSTANCE
            }
            val lifecycleProducer = DefaultScopeLifecycle(this)
            val hostProducer = DefaultScopeHost(this)
            lazyViewModel = AssemVMLazy(
                vmClassProducer, viewModelKey, argumentsProducer, storeProducer, ownerProducer,
                factoryProducer as () -> Any?, initializer, lifecycleProducer, null, hostProducer
            )
        } else {
            // Any scope other than the shared one ends construction with IllegalArgumentException.
            if (scope != SharedVMScope.INSTANCE) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            val vmClassProducer = SharedScopeVmClass(viewModelClass)
            val argumentsProducer = SharedScopeArgs()
            val storeProducer = SharedScopeStore(this)
            val ownerProducer = SharedScopeOwner(this)
            val factoryProducer = SharedScopeFactory(this)
            val hostProducer = SharedScopeHost(this)
            lazyViewModel = AssemVMLazy(
                vmClassProducer, viewModelKey, argumentsProducer, storeProducer, ownerProducer,
                factoryProducer, initializer, null, null, hostProducer
            )
        }
        viewModel = lazyViewModel
        // The lazy loading-view holder exists only when defaultBehaviorFlag is negative;
        // getLoadingView relies on it being non-null in exactly that case.
        sectionHeaderLayoutId = if (defaultBehaviorFlag < 0) lazy(LoadingViewInitializer(this)) else null
        collectedStickerIds = LinkedHashSet()
        val listConfig = ListConfig()
        // Four columns with stable ids and no change animations.
        listConfig.animateChanges = false
        listConfig.stableIds = true
        listConfig.columnCount = 4
        stickerAdapter = StickerAdapter(this, listConfig)
    }

    val adapter: ChunkLayout<*>
        get() = stickerAdapter

    /**
     * The first read creates the view model through the lazy holder; later reads return the same
     * instance.
     */
    val stickerPanelAssemViewModel: StickerPanelAssemViewModel
        get() = viewModel.value as StickerPanelAssemViewModel

    override val stickerIds: Set<String>
        get() = collectedStickerIds

    /**
     * Reports the favourites tab with its sticker counts, or defers the report until the panel has loaded.
     */
    fun refreshFavouriteStickers() {
        // Before the first load completes, the request is only remembered; onDataLoaded replays it
        // once.
        if (!panelLoadComplete) {
            pendingRetry = true
            return
        }
        val favouriteStickersFlow = stickersRepository.favouriteStickersFlow
        val value: SetStickersResult?
        val list: List<*>?
        if (favouriteStickersFlow != null) {
            value = favouriteStickersFlow.value as SetStickersResult?
            list = value?.data as List<*>?
        } else {
            value = null
            list = null
        }
        val imStickerAnalytics = IMStickerApi.Companion.get().imStickerAnalytics
        val enterFrom = stickerPanelAssemViewModel.defaultIconKey
        val scene = StickerScene.FAVOURITES
        // -1 marks a failed load
        val count: Int = if ((value as Any?) is Failed) -1 else list?.size ?: 0
        var map2: LinkedHashMap<Any?, Any?>? = null
        if (list != null) {
            // Counts list entries per key from FavouriteStickerGrouping; for keys "a"→3 and ""→2,
            // only "a"→3 reaches the map, while count still uses the full list size.
            val distinctCounts = GroupingCounter.countByKey(FavouriteStickerGrouping(list))
            val result = LinkedHashMap<Any?, Any?>()
            for ((key, keyCount) in distinctCounts) {
                if ((key as String).length > 0) {
                    result[key] = keyCount
                }
            }
            map2 = result
        }
        // The map argument stays null when there is no list, so a failed or absent result sends no
        // per-key counts.
        imStickerAnalytics.logTabShow(
            "chat",
            enterFrom,
            scene,
            count,
            map2,
            null,
            null,
            null,
            null,
            AnalyticsParams.create()
        )
    }

    fun onCreate() {
        // Cell types are registered before the load task starts, so items the task delivers can be
        // bound to them.
        registerCellTypes(
            arrayOf<Class<*>>(
                CreationEntranceCell::class.java,
                SectionTitleCell::class.java,
                GeneralStickerCell::class.java,
                FavEmptyCell::class.java
            )
        )
        // The task runs in lifecycleScope, so cancelling that scope in onDestroy also stops a load
        // still in progress.
        CoroutineLauncher.launch(
            lifecycleScope,
            null,
            null,
            FavouriteStickersLoadTask(this, null),
            3
        )
    }

    override fun onDestroy() {
        CoroutineScopeFactory.cancel(lifecycleScope, null)
    }

    fun onDataLoaded(success: Boolean) {
        // Set first, so that the refreshFavouriteStickers call below reports instead of deferring
        // again.
        panelLoadComplete = true
        // Only a failed load triggers onFirstLoad, and only the first such failure does.
        if (!success && !firstLoadHandled) {
            onFirstLoad()
            firstLoadHandled = true
        }
        val view = getLoadingView()
        if (view != null) {
            view.setLoading(false)
        }
        // pendingRetry is cleared after the replay; because panelLoadComplete is already true, the
        // replay cannot set it again.
        if (pendingRetry) {
            refreshFavouriteStickers()
            pendingRetry = false
        }
    }

    /**
     * Returns the loading view, looked up once from the panel context unless the lazy variant is configured.
     */
    fun getLoadingView(): StickerPanel3? {
        // With a negative flag the view comes from the lazy holder built in init; otherwise it
        // comes from the cached lookup below.
        if (defaultBehaviorFlag < 0) {
            return sectionHeaderLayoutId!!.value as StickerPanel3?
        }
        var view = loadingView
        if (view == null) {
            view = panelContext.find(StickerPanel3::class.java) as StickerPanel3?
            loadingView = view
        }
        return view
    }

    /**
     * Thread-safe lazy initialiser for the sticker repository.
     */
    val stickersRepository: StickerRepository
        get() {
            // Double-checked locking: the volatile field is read without the lock, and the lock is
            // taken only while no repository exists yet, so concurrent first calls create just one
            // repository.
            val existing = cachedStickersRepository
            if (existing != null) {
                return existing
            }
            synchronized(this) {
                val current = cachedStickersRepository
                if (current != null) {
                    return current
                }
                val created = RepositoryProvider.imStickerRepository() as StickerRepository
                cachedStickersRepository = created
                return created
            }
        }
}
