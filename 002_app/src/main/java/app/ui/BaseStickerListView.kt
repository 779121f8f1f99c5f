package app.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lambda.ObserverAction
import Y.ObserverDispatcher
import app.lambda.RunnableAction
import Y.ScrollAction
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect
import com.ss.android.ugc.effectmanager.effect.model.StickerSetCategory
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AFwS175S0000000_14_I1
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.jvm.internal.AwS546S0100000_12_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import kotlin.jvm.internal.AwS615S0100000_20_I1
import kotlin.ranges.IntRange
import online.lihon.tiktok.R

abstract class BaseStickerListView<DATA>(
    val context: Context,
    val owner: LifecycleOwner,
    val repository: CategoryRepository<DATA>?,
    val listProvider: EffectListProviderLive<DATA>?,
    val container: ViewGroup,
    val spanCount: Int,
    val attachToRoot: Boolean = false,
    val loadMoreEnabled: Boolean = true,
    val reportVisible: Boolean = false,
    val deferLoad: Boolean = false,
    configure: (ListConfig2.() -> Unit)? = null
) : EffectHolder4<DATA> {
    lateinit var rootView: View
    lateinit var recyclerView: RecyclerView
    lateinit var stateView: StateView<LoadState16>
    lateinit var adapter: BaseListAdapter<Tuple32<DATA, DownloadState3, Int>>
    var loadMoreWrapper: LoadMoreWrapper? = null
    var lazyEditorState: Boolean = false
    var started: Boolean = false
    var observing: Boolean = false
    var scrollCallback: AwS523S0100000_20_I1? = null
    val config = ListConfig2(0)
    var downloadStates: Map<DATA, Pair<DownloadState3, Int>> =
        MapUtils2.emptyMap()
    val stateSubject = _02up<Tuple32<DATA, Int, DownloadState3>>()
    val flagSubject = _02up<Boolean>()
    val itemSubject = _02up<DATA>()
    val keyframeSubject = _02up<Any>()
    val stickerSubject = _02up<Any>()
    val trackSubject = _02up<Any>()
    val visibleSubject = _02up<Pair<List<DATA>, Int>>()
    val debouncedSubject = _02up<Any>()
    val reloadSubject = _02up<Long>()
    val dataChangeSubject = _02up<Any>()
    var lazyClipOpsApi: String = ""
    val disposables = DisposableBag()
    val effectKeys = LinkedHashSet<ApplyCostSession>()
    val editor = AwS615S0100000_20_I1(this, 18)
    val lazyRelay = LazyFactory.create(LazyMode.NONE, AwS523S0100000_20_I1(this, 692))

    init {
        configure?.invoke(config)
        stateSubject.LJLILLLLZI(800L, TimeUnit.MILLISECONDS).subscribe(ObserverDispatcher(this, 208))
    }

    open fun applyState(holder: RecyclerView.ViewHolder, state: LoadState16) {
        (holder.itemView as? StateContainerView)?.setState(state)
    }

    abstract fun bind(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: DATA,
        state: DownloadState3,
        progress: Int?
    )

    open fun isSameItem(left: DATA, right: DATA): Boolean = left == right

    open fun createStateHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val container: ViewGroup = parent
        val errMsg = AwS554S0100000_20_I1(this, 614)
        val state = LoadState16.NONE
        val stateMap = mapOf(
            LoadState16.LOADING to AFwS175S0000000_14_I1.`get$arr$`(184),
            LoadState16.EMPTY to AwS546S0100000_12_I1(null, 170),
            LoadState16.ERROR to AwS546S0100000_12_I1(errMsg, 171)
        )
        val stateView = StateContainerView(container.context, stateMap, state)
        ViewHookProxy.setLayoutParams(
            stateView,
            RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                container.context.resources.getDimensionPixelSize(R.dimen.alu)
            )
        )
        return ListPage(stateView)
    }

    abstract fun createItemHolder(
        parent: ViewGroup,
        viewType: Int,
        editor: AwS615S0100000_20_I1
    ): RecyclerView.ViewHolder

    open fun sizeProvider(): () -> Int = AFwS141S0000000_20_I1.`get$arr$`(596)

    open fun lifecycleOwner(): LifecycleOwner = owner

    open fun columnCount(): Int = spanCount

    fun attach() {
        setUpViews()
        if (!started && deferLoad) return
        observeData(lifecycleOwner())
    }

    open fun observeData(owner: LifecycleOwner) {
        observing = true
        repository?.listLive()?.observe(
            owner,
            ObserverAction(
                this,
                118
            )
        )
        repository?.stateLive()?.let { live ->
            EffectFilters.filter(
                live,
                AppCoroutineScope.INSTANCE,
                AFwS185S0000000_20_I1.`get$arr$`(316),
                AFwS185S0000000_20_I1.`get$arr$`(317)
            )
        }?.observe(owner, ObserverAction(this, 119))
        if (loadMoreEnabled) {
            repository?.loadMoreState?.observe(
                owner,
                ObserverAction(
                    this,
                    120
                )
            )
        }
        listProvider?.dataLive()?.observe(
            owner,
            ObserverAction(
                this,
                121
            )
        )
        listProvider?.stateLive()?.observe(
            owner,
            ObserverAction(
                this,
                122
            )
        )
        listProvider?.errorLive()?.observe(
            owner,
            ObserverAction(
                this,
                123
            )
        )
    }

    open fun setUpViews() {
        rootView = inflateRoot(container)
        recyclerView = createRecyclerView(rootView).also {
            config.recyclerConfig?.invoke(
                it
            )
        }
        stateView = createStateContainer(
            rootView
        ).also { config.stateConfig?.invoke(it, AwS523S0100000_20_I1(this, 693)) }
        adapter = createAdapter()
        recyclerView.setAdapter(
            buildAdapter()
        )
        itemDecoration()?.let {
            recyclerView.addItemDecoration(
                it
            )
        }
        loadMoreWrapper?.let {
            it.scrollCallback = ScrollCallback2(
                this
            )
        }
        recyclerView.addOnScrollListener(
            ScrollAction(
                this,
                6
            )
        )
        recyclerView.addOnChildAttachStateChangeListener(
            AttachStateListener6(
                this
            )
        )
    }

    open fun clampPosition(position: Int): Int {
        val size = adapter.itemCount
        return if (position >= size) if (size != 0) size - 1 else 0 else position
    }

    fun debounced(): Observable2<Any> =
        ReadOnlyObservable(
            debouncedSubject.LJI(
                500L,
                TimeUnit.MILLISECONDS
            ).observeOn(
                TimeUnitOperator.INSTANCE
            )
        )

    fun subscribeFlag(flags: Observable2<Boolean>) {
        disposables.add(
            flags.subscribe(
                ObserverDispatcher(
                    this,
                    209
                ),
                ErrorHandler.INSTANCE
            )
        )
    }

    fun subscribePanel(panel: Observable2<PanelState7>) {
        disposables.add(panel.subscribe(ObserverDispatcher(this, 210)))
    }

    fun observeDataChanges(): Observable2<Any> = ReadOnlyObservable(dataChangeSubject)

    fun observeStickers(): Observable2<Any> = ReadOnlyObservable(stickerSubject)

    fun observeItems(): Observable2<DATA> = ReadOnlyObservable(itemSubject)

    fun observeFlags(): Observable2<Boolean> = ReadOnlyObservable(flagSubject)

    open fun emitVisibleItems() {
        if (!reportVisible || !isFullyVisible(recyclerView)) return
        val layoutManager = recyclerView.getLayoutManager()
        if (layoutManager !is LinearLayoutManager) return
        val first = clampPosition(layoutManager.findFirstVisibleItemPosition())
        val last = clampPosition(layoutManager.findLastVisibleItemPosition())
        Logger11.log("BaseInfoStickerListView -> onVisibleDataUpdate -> first = $first, last = $last")
        val visibleItems = ArrayList<DATA>()
        if (first < last) {
            var index = first
            while (index <= last) {
                ListUtils3.getOrNull(
                    index,
                    adapter.data
                )?.let {
                    visibleItems.add(it.item)
                }
                index++
            }
        }
        if (visibleItems.isNotEmpty()) {
            visibleSubject.onNext(visibleItems to first)
        }
    }

    open fun buildAdapter(): RecyclerAdapter<RecyclerView.ViewHolder> {
        if (!loadMoreEnabled) return adapter
        return LoadMoreWrapper(this, adapter).also {
            this.loadMoreWrapper = it
        }
    }

    open fun inflateRoot(parent: ViewGroup): View {
        return ViewHookProxy.inflate(
            ViewHookProxy.layoutInflater(
                context
            ),
            R.layout.g32,
            parent,
            attachToRoot
        )
    }

    open fun createAdapter(): BaseListAdapter<Tuple32<DATA, DownloadState3, Int>> =
        DataListAdapterFactory(this)

    open fun itemDecoration(): _00HM? {
        if (!FeatureFlags139.isEnabled()) return null
        return StickerItemDecoration(
            columnCount(),
            DimenUtils.px(DpConverter.dp(0.0f)),
            DimenUtils.px(DpConverter.dp(12.0f)),
            sizeProvider()
        )
    }

    open fun createStateContainer(view: View): StateContainerView {
        val states = MapUtils2.ofPairs(
            Pair(LoadState16.LOADING, AFwS185S0000000_20_I1.`get$arr$`(319)),
            Pair(LoadState16.EMPTY, AFwS185S0000000_20_I1.`get$arr$`(320)),
            Pair(LoadState16.ERROR, AwS554S0100000_20_I1(this, 619))
        )
        val stateContainer = StateContainerView(
            view.context,
            states,
            LoadState16.NONE
        )
        ViewHookProxy.setLayoutParams(stateContainer, FrameLayout.LayoutParams(-1, -1).also { it.gravity = 17 })
        (rootView as ViewGroup).addView(stateContainer)
        return stateContainer
    }

    open fun createRecyclerView(rootView: View): RecyclerView {
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.xa_)
        val layoutManager =
            GridLayoutManager(context, columnCount(), RecyclerView.VERTICAL, false)
        recyclerView.setItemViewCacheSize(columnCount())
        recyclerView.setLayoutManager(layoutManager)
        if (FeatureFlags139.isEnabled()) {
            val padding = DimenUtils.px(DpConverter.dp(6.0f))
            RtlUtils.setPadding(recyclerView, padding, null, padding, null)
        }
        return recyclerView
    }

    fun trackEffects(items: List<DATA>) {
        for (item in items) {
            val id = when (item) {
                is Effect -> item.getEffectId()
                is ProviderEffect -> item.getId()
                else -> null
            }
            if (id != null) {
                ApplyCostTracker.bindOwner(item, id)
            }
            itemSubject.onNext(item)
        }
    }

    open fun submit(items: List<DATA>) {
        val typedItems = ArrayList<Tuple32<DATA, DownloadState3, Int>>(
            CollectionUtils.capacityFor(
                items,
                10
            )
        )
        for (item in items) {
            val state = downloadStates.get(item)
            typedItems.add(
                Tuple32(
                    item,
                    state?.first ?: DownloadState3.UNKNOWN,
                    state?.second ?: 0
                )
            )
        }
        val oldItems = adapter.data
        // Only append when the already shown items are unchanged; otherwise replace the whole list.
        if (typedItems.size >= oldItems.size && oldItems.isNotEmpty()) {
            val oldPairs = ListUtils3.zipPairs<Tuple32<DATA, DownloadState3, Int>>(
                oldItems,
                typedItems.subList(0, oldItems.size)
            )
            var hasMismatch = false
            if (oldPairs.isNotEmpty()) {
                for (pair in oldPairs) {
                    if (!isSameItem(
                            pair.first.item,
                            pair.second.item
                        )
                    ) {
                        hasMismatch = true
                        break
                    }
                }
            }
            if (hasMismatch) {
                adapter.setItems(typedItems)
                adapter.notifyDataSetChanged()
            } else {
                val appended = typedItems.subList(oldItems.size, typedItems.size)
                val oldCount = adapter.items.size
                adapter.items.addAll(appended)
                adapter.notifyItemRangeInserted(oldCount, appended.size)
            }
        } else {
            adapter.setItems(typedItems)
            adapter.notifyDataSetChanged()
        }
        HandlerHook.viewPost(recyclerView, RunnableAction(this, 105))
    }

    override fun clear() {
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        repository?.clear()
    }

    override fun loadData() {
        repository?.refresh()
        reloadSubject.onNext(System.currentTimeMillis())
    }

    override fun selectCategory(category: StickerSetCategory) {
        repository?.selectCategory(category)
    }

    override fun resume() {
        if (started && !observing) {
            observeData(lifecycleOwner())
        }
    }

    override fun release() {
        observing = false
        repository?.let {
            it.listLive().removeObservers(lifecycleOwner())
            it.stateLive().removeObservers(lifecycleOwner())
            it.loadMoreState.removeObservers(lifecycleOwner())
        }
        listProvider?.let {
            it.dataLive().removeObservers(lifecycleOwner())
            it.stateLive().removeObservers(lifecycleOwner())
            it.errorLive().removeObservers(lifecycleOwner())
        }
        val relay = lazyRelay.value as DeferredAction
        relay.cancel()
        for (key in effectKeys) {
            ApplyCostTracker.endTrace(key)
        }
        effectKeys.clear()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    override fun stateChanges(): Observable2<Tuple32<DATA, Int, DownloadState3>> =
        ReadOnlyObservable(stateSubject)

    override fun visibleItems(): Observable2<Pair<List<DATA>, Int>> = ReadOnlyObservable(visibleSubject)

    override fun view(): View = rootView

    companion object {
        // True when the list lies completely inside the screen bounds.
        @JvmStatic
        fun isFullyVisible(recyclerView: RecyclerView): Boolean {
            val rect = Rect()
            recyclerView.getGlobalVisibleRect(rect)
            val widthInts = IntRange(0, ScreenUtils3.screenWidth(recyclerView.context))
            val heightInts =
                IntRange(0, ScreenUtils3.screenHeight(recyclerView.context) + ScreenUtils3.statusBarHeight(recyclerView.context))
            return rect.left in widthInts && rect.right in widthInts && rect.top in heightInts && rect.bottom in heightInts
        }
    }
}
