/*
 * Sizes and fills a horizontal, reversed list of image and video cells for one collection inside a
 * Now feed card, and links that list to view models and abilities. onViewCreated finds the
 * selector and list views, attaches a scroll helper, shares a view pool from the list ability,
 * registers cells, copies the hierarchy into the list view model, subscribes handlers to its
 * fields and finally registers this assem as NowOtherCollectionAbility. onBind then stores the
 * bound snapshot in the view model and either restores cached items and selection or starts a
 * fresh load. Helpers such as the scroll helper, handler, subjects and list ability come from lazy
 * holders when feedViewEnabled is negative and from nullable cache fields otherwise. onViewCreated
 * must run before the other methods, because they read the lateinit listView and selectorView it
 * assigns.
 */
package com.ss.android.ugc.aweme.nows.feed.ui.other.collection

import X.AbilityLocator
import X.AggregatedVmDefaultState
import X.AggregatedVmKeyProvider
import X.ApplyMetricsReducer
import X.AssemBindable
import X.AssemScopes
import X.AssemStateSnapshot
import X.AssemSubscriptions
import X.AssemViewModelDelegates
import X.AssemViewModelOwners
import X.BubbleItem
import X.CardBinder
import X.CollectionAssemblerBinder
import X.CollectionItemPublisher
import X.CollectionItemRemover
import X.CollectionList
import X.CollectionListState
import X.CollectionListUpdateHandler
import X.CollectionListVmDefaultState
import X.CollectionListVmKeyProvider
import X.CollectionMarginUpdater
import X.CollectionPositionReader
import X.CollectionScrollListener
import X.CollectionScrollToTopAction
import X.CollectionSelectionEvent
import X.CollectionSelectionHandler
import X.CollectionSelectorView
import X.CollectionViewModelStateUpdater
import X.DensityUtils
import X.DimensionUtils
import X.EventObservers
import X.FeedPageObservers
import X.ItemBindState
import X.LazyConfig
import X.LazyFactory
import X.LazyValue
import X.ListConfig
import X.ListStatusProperty
import X.LoadMoreFooter
import X.LoadMoreFooterProperty
import X.MarginFieldProperty
import X.NowCellItem
import X.NowFeedEvents
import X.PowerItemHolder
import X.PowerListView
import X.RestoredIndexSelector
import X.ScreenUtils
import X.ScrollAttachHelper
import X.ScrollListenerAdapter
import X.SelectedIndexProperty
import X.SelectedItemProperty
import X.SelectionChangeSubscriber
import X.SelectionFieldProperty
import X.SetIntFieldReducer
import X.StateSubject
import X.SupervisorValueGetter
import X.SupervisorValueLazy
import X.TabLayoutHelper
import X.VideoPageProperty
import X.VideoVmFactory
import X.ViewMarginUtils
import X.ViewModelStoreProviders
import X.ViewUtils

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.nows.ability.NowListAbility
import com.ss.android.ugc.aweme.nows.feed.common.NowPostImagePowerCell
import com.ss.android.ugc.aweme.nows.feed.common.NowPostVideoPowerCell
import com.ss.android.ugc.aweme.nows.feed.viewmodel.AggregatedViewModel
import com.ss.android.ugc.aweme.nows.feed.viewmodel.NowOtherCollectionListViewModel
import com.ss.android.ugc.aweme.profile.model.User

import listbinding.ListAbilityBinder

/**
 * Now 合集列表Assem
 */
class NowOtherCollectionListAssem : ReusedUIContentAssem<NowOtherCollectionListAssem>(),
    AssemBindable<AssemStateSnapshot>, NowOtherCollectionAbility {

    // A negative value selects the lazy holders below instead of the cached fields
    val feedViewEnabled = LazyConfig.MODE

    /**
     * Owns the list state, the selected index and the cached collection data that onBind restores
     * from; it is keyed by the class through CollectionListVmKeyProvider and starts from
     * CollectionListVmDefaultState.
     */
    val vm: NowOtherCollectionListViewModel by NowOtherCollectionListViewModel::class.let { vmClass ->
        AssemViewModelDelegates.create(this, AssemViewModelOwners.ownerOf(this, vmClass), null,
            ViewModelStoreProviders.DEFAULT, CollectionListVmKeyProvider(vmClass), null,
            CollectionListVmDefaultState.INSTANCE)
    }

    /**
     * Only prepareAggregatedState reads this view model.
     */
    private val aggregatedViewModel: AggregatedViewModel by AggregatedViewModel::class.let { vmClass ->
        AssemViewModelDelegates.create(this, AssemViewModelOwners.ownerOf(this, vmClass), null,
            ViewModelStoreProviders.DEFAULT, AggregatedVmKeyProvider(vmClass), null,
            AggregatedVmDefaultState.INSTANCE)
    }

    /**
     * Each of these lazy holders is non-null exactly when feedViewEnabled is negative, which is
     * why the accessor functions below unwrap them with !! only in that branch.
     */
    val tabHelperLazy: LazyValue<TabLayoutHelper>? =
        if (feedViewEnabled < 0) LazyFactory.create<TabLayoutHelper> { ScrollAttachHelper() } else null

    val scrollLazy: LazyValue<NowListAbility?>? =
        if (feedViewEnabled < 0) LazyFactory.create<NowListAbility?> {
            // The lookup may find nothing, so the lazy value is nullable and callers must handle a
            // missing ability.
            AbilityLocator.find(AbilityLocator.locatorOf(this), NowListAbility::class.java, null) as NowListAbility?
        } else null

    val handlerLazy: LazyValue<Handler>? =
        if (feedViewEnabled < 0) LazyFactory.create<Handler> { Handler(Looper.getMainLooper()) } else null

    /**
     * Supplies the CollectionList stored under the hierarchy key; onViewCreated casts it and
     * copies its hierarchy into vm.
     */
    val hierarchyData = SupervisorValueLazy(checkSupervisorPrepared(),
        SupervisorValueGetter(this, CollectionList::class.java, "now_feed_hierarchy_data_key"))

    /**
     * Resolved only in the single scene, where onViewCreated subscribes to it.
     */
    val videoVmLazy: LazyValue<VideoViewModel> =
        AssemViewModelDelegates.createLazy(this, VideoViewModel::class, VideoVmFactory.INSTANCE)

    /**
     * Starts with event index 0, matching the selection that onBind sets on a fresh load.
     */
    val promptLazy: LazyValue<StateSubject<CollectionSelectionEvent>>? =
        if (feedViewEnabled < 0) LazyFactory.create<StateSubject<CollectionSelectionEvent>> {
            StateSubject.createDefault(CollectionSelectionEvent(0))
        } else null

    val subjectLazy: LazyValue<StateSubject<Int>>? =
        if (feedViewEnabled < 0) LazyFactory.create<StateSubject<Int>> { StateSubject.createDefault(0) } else null

    lateinit var listView: PowerListView

    // inner selector view
    lateinit var selectorView: CollectionSelectorView

    /**
     * Holds the last width passed to updateListSize; a call with null uses it once and then clears
     * it.
     */
    var cachedWidth: Int? = null

    /**
     * This field and the ones below serve as caches only when feedViewEnabled is not negative.
     */
    var scrollAttachHelper: ScrollAttachHelper? = null

    var subject: StateSubject<CollectionSelectionEvent>? = null
    var promptSubject: StateSubject<Int>? = null

    var handler: Handler? = null

    var nowListAbility: NowListAbility? = null

    var pendingRunnable: Runnable? = null

    /**
     * Routed through selectionSubject, so every reader gets the same subject instance for the
     * current mode.
     */
    override val selectionState: StateSubject<CollectionSelectionEvent>
        get() = selectionSubject()

    override fun collectionListView(): PowerListView = listView

    /**
     * Undoes the registration made at the end of onViewCreated.
     */
    override fun unregisterAbility() {
        AbilityLocator.unregister(AbilityLocator.locatorOf(this), NowOtherCollectionAbility::class.java, null)
    }

    override fun onRecycled() {

    }

    /**
     * Takes the cell at the current position in vm's list, or vm.itemState's cell when the list is
     * null or the position is out of range, and compares its aweme id with the given cell's.
     */
    override fun isCurrentItem(fc: NowCellItem): Boolean {
        // 判断当前item与外层的详情id是否相同
        val outer = vm.listGetAll()?.getOrNull(getCurrentPosition()) as BubbleItem?
            ?: vm.itemState.toCell()
        return outer.aweme.aid == (fc as BubbleItem).aweme.aid
    }

    override fun onPreBind(item: Any?) {

    }

    override fun onWidthChanged(width: Int?) {
        updateListSize(width)
    }

    /**
     * Skips work only when a non-null width equals the cached one. For example, width 1080 gives
     * height 1080 * 4 / 3 = 1440 plus the pixels of 32dp in the single scene or 44dp otherwise;
     * multiplication runs before the integer division.
     */
    fun updateListSize(width: Int?) {
        if (width != null) {
            val cached = cachedWidth
            if (cached != null && width == cached) return // 宽度不变
        }

        // Without a width, falls back to the cached width and then to the smaller of 485dp in
        // pixels and the screen width.
        val measuredWidth = width ?: (cachedWidth ?: run {
            val maxWidth = DensityUtils.toPx(DimensionUtils.dp(485))
            val screenWidth = ScreenUtils.getScreenWidth(listView.context)
            minOf(maxWidth, screenWidth)
        })
        cachedWidth = width

        val extraHeight = if (((boundState as ItemBindState?)?.item as AssemStateSnapshot).isSingleScene)
            DensityUtils.toPx(DimensionUtils.dp(32)) else DensityUtils.toPx(DimensionUtils.dp(44))
        val measuredHeight = measuredWidth * 4 / 3 + extraHeight
        val lp = listView.layoutParams
        lp.width = measuredWidth
        lp.height = measuredHeight
        ViewUtils.setLayoutParams(listView, lp)

        // Only the non-single scene moves the selector view, using a -16dp margin value.
        if (!((boundState as ItemBindState?)?.item as AssemStateSnapshot).isSingleScene) {
            ViewMarginUtils.updateMarginsWithDefaults(selectorView, null,
                DensityUtils.toPx(DimensionUtils.dp(-16)), null, null, false, 29)
        }
    }

    override fun canBind(arg: Any?) = true

    override fun getCurrentPosition(): Int {
        // Reads the current position from vm's state through CollectionPositionReader.
        return (AssemSubscriptions.withState(vm, CollectionPositionReader()) as Number).toInt()
    }

    override fun onBindWithPayloads(holder: PowerItemHolder<*>, payloads: List<Any>) {
        onBind(holder)
    }

    override fun onViewCreated(view: View) {
        selectorView = view.findViewById(2131370703)

        listView = view.findViewById(1678115365)

        // Binds the list to this assem's ability locator so list abilities resolve from the same
        // scope.
        ListAbilityBinder.bind(listView, AbilityLocator.locatorOf(this))

        // Called with null so the size comes from the cache or the screen-based default.
        updateListSize(null)

        // Uses the lazy holder when feedViewEnabled is negative, otherwise creates the helper once
        // and keeps it in scrollAttachHelper.
        val scrollHelper: TabLayoutHelper = if (feedViewEnabled < 0) tabHelperLazy!!.getValue() else {
            scrollAttachHelper ?: ScrollAttachHelper().also {
                scrollAttachHelper = it
            }
        }
        scrollHelper.attach(listView)

        // The pool is prepared before it is attached below; when no ability is found the list gets
        // a null pool.
        val ability = listAbility()
        if (ability != null) {
            listView.recycledViewPool
            ability.prepareViewPool()
        }

        listView.setRecycledViewPool(listAbility()?.getSharedViewPool())

        listView.addOnScrollListener(ScrollListenerAdapter(CollectionScrollListener(this)))

        context?.let {
            // Horizontal with reverseLayout set, so items are laid out starting from the end side;
            // skipped when there is no context.
            listView.layoutManager = LinearLayoutManager(it, RecyclerView.HORIZONTAL, true)
        }

        // 绑定分发器
        CardBinder.bind(this, null, CollectionAssemblerBinder(this, view))

        // Only image and video post cells are registered for this list.
        listView.registerCells(arrayOf(NowPostImagePowerCell::class.java, NowPostVideoPowerCell::class.java))

        // Holder reuse and partial updates are turned off for this list.
        listView.setListConfig(ListConfig().apply {
            reuseHolder = false
            partialUpdate = false
        })

        vm.hierarchy = (hierarchyData.getValue() as CollectionList).hierarchy

        // Selection changes are watched through both the selected index and selected item, in a
        // scope chosen by whether vm is used in a reused scene.
        val model = vm
        selectSubscribe(model, SelectedIndexProperty.INSTANCE, SelectedItemProperty.INSTANCE,
            AssemScopes.of(model.usedInReusedScene), null, SelectionChangeSubscriber())
        AssemSubscriptions.subscribeWithDefaults(this, vm, MarginFieldProperty.INSTANCE, null,
            CollectionListUpdateHandler(), 6)
        AssemSubscriptions.subscribeWithDefaults(this, vm, SelectionFieldProperty.INSTANCE, AssemScopes.main(),
            CollectionSelectionHandler(), 4)
        AssemSubscriptions.subscribeWithDefaults(this, vm, ListStatusProperty.INSTANCE, null,
            CollectionMarginUpdater(), 6)
        FeedPageObservers.observe(this, false, CollectionViewModelStateUpdater())
        EventObservers.observe(this, NowFeedEvents.itemRemoved, CollectionItemRemover(this))

        // Only the single scene listens to VideoViewModel, publishing items from it and scrolling
        // to the top on page changes.
        if (((boundState as ItemBindState?)?.item as AssemStateSnapshot).isSingleScene) {
            val videoVm = videoVmLazy.getValue()
            subscribe(videoVm, AssemScopes.of(videoVm.usedInReusedScene), null, CollectionItemPublisher())
            AssemSubscriptions.subscribeWithDefaults(this, videoVmLazy.getValue(), VideoPageProperty.INSTANCE, null,
                CollectionScrollToTopAction(), 6)
        }
        // Registered last, so callers that find this ability see a list that is already
        // configured.
        AbilityLocator.register(AbilityLocator.locatorOf(this), this, NowOtherCollectionAbility::class.java,
            null, null)
    }

    override fun onBind(state: Any?) {
        state as AssemStateSnapshot
        val model = vm
        // Hands the list's own state to the model before any items are set.
        model.setListState(listView.state)
        listView.setLoadMoreFooter(LoadMoreFooterProperty(model).get() as LoadMoreFooter)
        model.isSingleScene = state.isSingleScene // 初始化是否是单场景样式

        // 有缓存拿缓存，没缓存创建初始数据
        val restoreModel = vm
        val onRestored = RestoredIndexSelector(this)
        restoreModel.itemState = state
        val collectionModel = restoreModel.itemState.collectionData

        // Restores from the cache only if items and loaded pages exist, an index is selected, the
        // data is not invalidated and the collection id is non-empty.
        if (collectionModel.items.isNotEmpty() &&
            collectionModel.loadedPages.isNotEmpty() &&
            collectionModel.selectedIndex != -1 &&
            !collectionModel.invalidated &&
            collectionModel.collectionId.length > 0) {
            // 初始化有缓存
            restoreModel.setState(ApplyMetricsReducer(state))
            // Cached cells are detached from their old views before being set on the list again.
            for (cell in restoreModel.itemState.collectionData.items) {
                cell.setBoundView(null) // 解除绑定
            }
            restoreModel.listSetItems(restoreModel.itemState.collectionData.items)
            // Re-selects the cached index once the items are in the list.
            onRestored.invoke(restoreModel.itemState.collectionData.selectedIndex)
            return
        }
        // Otherwise clears the invalidated flag, reloads, and resets the selection to index 0 both
        // in the data and through an immediate state reduce.
        restoreModel.itemState.collectionData.invalidated = false
        restoreModel.manualListRefresh()
        restoreModel.itemState.collectionData.selectedIndex = 0
        restoreModel.setStateImmediate(SetIntFieldReducer(0))
    }

    /**
     * Returns the lazy subject when feedViewEnabled is negative, otherwise creates one with event
     * index 0 on first use and caches it.
     */
    fun selectionSubject(): StateSubject<CollectionSelectionEvent> = if (feedViewEnabled < 0) promptLazy!!.getValue() else {
        subject ?: StateSubject.createDefault(CollectionSelectionEvent(0)).also {
            subject = it
        }
    }

    /**
     * Same pattern as selectionSubject, with an integer starting at 0.
     */
    fun positionSubject(): StateSubject<Int> = if (feedViewEnabled < 0) subjectLazy!!.getValue() else {
        promptSubject ?: StateSubject.createDefault(0).also {
            promptSubject = it
        }
    }

    override fun unBind() {
    }

    override val onselectHost: StateSubject<Int>
        get() = positionSubject()

    /**
     * Acts only when the first list item's author has a non-empty uid equal to the given user's
     * uid; it then updates the item's aweme, every cached collection item and any related cells,
     * and posts the related aweme ids.
     */
    override fun onAuthorUpdated(user: User) {
        val model = vm
        val collectionData = model.listGetAll()?.firstOrNull() as BubbleItem? ?: return
        val author = collectionData.aweme?.author ?: return
        val uid = author.uid
        if (uid == null || uid.length <= 0 || uid != user.uid) {
            return
        }
        model.itemState.aweme.setAuthor(user)
        for (cell in model.itemState.collectionData.items) {
            (cell as BubbleItem).aweme.setAuthor(user)
        }

        val related = (model.getState() as CollectionListState).item.relatedCells as List<BubbleItem>?
        if (related != null) {
            for (cell in related) {
                cell.aweme.setAuthor(user)
            }
            NowFeedEvents.authorUpdated.post(related.map { it.aweme.aid })
        }
    }

    override fun prepareAggregatedState() {
        val aggregated = aggregatedViewModel
        val state = vm.getState() as CollectionListState
    }

    /**
     * Main-thread handler, taken from the lazy holder or created once and cached, depending on
     * feedViewEnabled.
     */
    fun mainHandler(): Handler = if (feedViewEnabled < 0) handlerLazy!!.getValue() else {
        handler ?: Handler(Looper.getMainLooper()).also {
            handler = it
        }
    }

    /**
     * Cached only in the non-lazy mode; when the lookup finds nothing, null is stored and the
     * lookup runs again on the next call.
     */
    fun listAbility(): NowListAbility? = if (feedViewEnabled < 0) scrollLazy!!.getValue() else {
        nowListAbility ?: (AbilityLocator.find(AbilityLocator.locatorOf(this),
            NowListAbility::class.java, null) as NowListAbility?).also {
            nowListAbility = it
        }
    }
}
