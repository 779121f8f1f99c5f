/*
 * Shows the POI album-mix page list in a reused UI slot and connects it to two view models. One is
 * a shared top-videos view model, found through IPoiAlbumMixPageAbility on the parent fragment.
 * The other is this assem's own view model from poiAlbumMixViewModelDelegate. onViewCreated sets
 * up the PowerListView, links its state to the own view model, subscribes to refresh and load-more
 * results, and registers IPoiAlbumMixPageListAbility so other assems on the same host can reach
 * that view model. onBind fills the own view model from the parent's response for the bound tab.
 */
package com.ss.android.ugc.aweme.poi.albummix.assem

import helpers.AbilityHostResolver
import helpers.AbilityInvokeHandler
import helpers.AbilityLocator
import app.ui.AlbumMixHierarchy
import app.ui.AssemArgsProvider
import helpers.AssemBindable
import helpers.AssemContextProvider
import helpers.AssemLifecycleBinder
import helpers.AssemScopeConfig
import helpers.CellType
import helpers.CollectionHelpers
import app.ui.EventCallback
import app.ui.EventReporter
import helpers.FeatureFlags
import helpers.FragmentFinder
import helpers.FragmentUtils
import helpers.HierarchyDataLazy
import helpers.HierarchyDataProvider
import helpers.LazyFactory
import helpers.LazyValue
import helpers.LcpTracker
import helpers.ListConfig
import helpers.ParamAppender
import app.ui.ParamBuilder
import helpers.PoiAlbumIds
import helpers.PoiFooterProvider
import app.ui.PoiListState
import helpers.PoiTabPayload
import helpers.PowerItemHolder
import app.ui.PowerListView
import app.ui.TopVideosCellData
import helpers.TopVideosCellType
import helpers.ViewModelDelegate
import app.ui.ViewModelFactory
import app.ui.ViewModelOwnerProvider

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.poi.albummix.IPoiAlbumMixPageAbility
import com.ss.android.ugc.aweme.poi.albummix.cell.PoiAlbumMixAccCategoryLargeCell
import com.ss.android.ugc.aweme.poi.albummix.cell.PoiAlbumMixAccCategoryMediumCell
import com.ss.android.ugc.aweme.poi.albummix.cell.PoiAlbumMixAccCategoryTitleCell
import com.ss.android.ugc.aweme.poi.albummix.cell.PoiAlbumMixFooterCell
import com.ss.android.ugc.aweme.poi.albummix.cell.PoiAlbumMixPageItemCell
import com.ss.android.ugc.aweme.poi.albummix.cell.PoiAlbumMixSmallHorizontalCell
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.PoiHeaderTopVideosModule
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.viewmodel.PoiHeaderTopVideosSharedViewModel

import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicLong

import online.lihon.tiktok.R

/**
 * POI 合集页列表 Assem.
 */
class PoiAlbumMixPageListAssem : ReusedUISlotAssem<PoiAlbumMixPageListAssem>(), AssemBindable {

    /**
     * Starts from the wall-clock time when the companion is first initialised and is incremented
     * atomically, so every instance gets a distinct instanceId within the process.
     */
    companion object {
        /** Instance 计数 */
        val instanceCounter = AtomicLong(System.currentTimeMillis())
    }

    /**
     * Used only when lazyMode is not negative. A null lookup result is stored as null and so is
     * not remembered: the next call looks it up again.
     */
    private var viewModelDataCached: PoiHeaderTopVideosSharedViewModel? = null
    /**
     * Same caching rule as viewModelDataCached: a null PageFinder is looked up again on the next
     * call.
     */
    private var pageFinderCached: PageFinder? = null

    /** 召回上报：每次触发加载 load_num++ */
    private var loadNumber = 0

    /**
     * Assigned in onViewCreated. Before that, positionOf returns -1.
     */
    private var recyclerView: PowerListView? = null

    private var isFirstLoadFinished = false

    private var hasDispatchedTabShow = false

    /**
     * Set from each bound PoiTabPayload in onBind and sent as tab_code by reportRecallResult.
     */
    private var tabCode: String? = null
    private var tabName: String? = null

    private var hasReportedShow = false

    private var isListVisible = false

    /**
     * When negative, the lazy fields below are created and every lookup reads them. Otherwise the
     * lazy fields stay null and the cached fields are used. Because every branch reads this same
     * val, the !! on the lazy values cannot fail.
     */
    val lazyMode = FeatureFlags.PERF_LAZY_PLAN_MAIN

    /**
     * Replaces the parent's id in topVideosParams, so each list instance carries its own value.
     */
    private val instanceId: Long = instanceCounter.incrementAndGet()

    /**
     * Resolves the parent fragment, then its ability host, then the page ability. It yields null
     * if the fragment or the ability is missing.
     */
    private val viewModelDataLazy: LazyValue<PoiHeaderTopVideosSharedViewModel?>? =
        if (lazyMode < 0) LazyFactory.create {
            val fragment = FragmentUtils.parentFragment(this)
            if (fragment != null) {
                AbilityLocator.locate(
                    AbilityHostResolver.hostOf(fragment, null),
                    IPoiAlbumMixPageAbility::class.java,
                    null
                )?.topVideosViewModel
            } else null
        } else null

    /**
     * The assem's own view model, distinct from the parent's shared one. This assem supplies its
     * arguments, owner, scope and context.
     */
    private val poiAlbumMixViewModelDelegate = ViewModelDelegate(
        PoiHeaderTopVideosSharedViewModel::class,
        { PoiHeaderTopVideosSharedViewModel::class.java.name },
        ViewModelFactory(),
        AssemArgsProvider.argsOf(this),
        ViewModelOwnerProvider.ownerOf(this),
        { it },
        { this },
        AssemScopeConfig(this, true, true),
        AssemContextProvider(this)
    )

    /**
     * Provides the AlbumMixHierarchy whose traceKey onBind passes to setModule.
     */
    private val hierarchyData = HierarchyDataLazy(
        checkSupervisorPrepared(),
        HierarchyDataProvider(this, AlbumMixHierarchy::class.java, "PoiAlbumMixHierarchyData")
    )

    /**
     * Created only in lazy mode, with the same lookup that currentPageFinder does otherwise.
     */
    private val pageFinderLazy: LazyValue<PageFinder?>? =
        if (lazyMode < 0) LazyFactory.create { PageFinder.via(FragmentFinder.find(this)) } else null

    val poiAlbumMixViewModel: PoiHeaderTopVideosSharedViewModel
        get() = poiAlbumMixViewModelDelegate.value

    /** 按 aid 查找列表中视频项的位置，找不到返回 -1 */
    fun positionOf(aid: String?): Int {
        val lv = recyclerView
        if (lv != null) {
            val state = lv.state
            if (state != null) {
                // The index counts every entry in state.items, not only video cells, so the result
                // is a position in the whole list. Example: for [title, video a1, video a2] and
                // aid a2, the result is 2.
                var index = 0
                for (item in state.items) {
                    if (item is TopVideosCellData) {
                        // A cell matches either by its aweme's aid or by the id PoiAlbumIds
                        // derives from the cell data.
                        if (item.cellData.getAweme()?.aid == aid ||
                            PoiAlbumIds.awemeIdOf(item.cellData) == aid
                        ) {
                            return index
                        }
                    }
                    index++
                }
            }
        }
        return -1
    }

    fun currentPageFinder(): PageFinder? {
        if (lazyMode < 0) {
            return pageFinderLazy!!.value
        }
        var finder = pageFinderCached
        if (finder == null) {
            finder = PageFinder.via(FragmentFinder.find(this))
            pageFinderCached = finder
        }
        return finder
    }

    /** 从父页面 Ability 取共享 ViewModel */
    fun viewModelData(): PoiHeaderTopVideosSharedViewModel? {
        if (lazyMode < 0) {
            return viewModelDataLazy!!.value
        }
        // The non-lazy path does the same lookup as viewModelDataLazy but caches the result in
        // viewModelDataCached.
        var model = viewModelDataCached
        if (model == null) {
            val fragment = FragmentUtils.parentFragment(this)
            model = null
            if (fragment != null) {
                val ability = AbilityLocator.locate(
                    AbilityHostResolver.hostOf(fragment, null),
                    IPoiAlbumMixPageAbility::class.java,
                    null
                )
                if (ability != null) {
                    model = ability.topVideosViewModel
                }
            }
            viewModelDataCached = model
        }
        return model
    }

    override fun Qh() {}

    /** 上报召回结果：列表项与各分类项的总数 */
    fun reportRecallResult() {
        // If there is no load result, both counts stay 0 and the event reports num 0.
        val loadResult = poiAlbumMixViewModel.currentLoadResult()
        val tabCode = this.tabCode ?: ""
        // Incremented before it is read, so the first report sends load_num 1 and each later
        // refresh or load-more adds one.
        loadNumber++
        val listItems = loadResult?.response?.listItems
        // Only non-null entries are counted. Example: 3 list items with one null, plus categories
        // holding 4 items and a null list, give 2 + 4 = 6.
        val listCount = if (listItems != null) {
            (CollectionHelpers.filterNotNull(listItems) as ArrayList<*>).size
        } else 0
        var categoryCount = 0
        loadResult?.response?.categories?.forEach { category ->
            val itemList = category.itemList
            categoryCount += if (itemList != null) {
                (CollectionHelpers.filterNotNull(itemList) as ArrayList<*>).size
            } else 0
        }
        val total = listCount + categoryCount

        // Host parameters come from the nearest fragment's ability host. With no fragment, a null
        // host is passed to appendHostParams.
        val fragment = FragmentFinder.find(this)
        val host = if (fragment != null) AbilityHostResolver.hostOf(fragment, null) else null
        val finder = currentPageFinder()
        val loadNum = loadNumber
        val params = ParamBuilder()
        ParamAppender.appendHostParams(params, host)
        params.put("enter_from", "album_page")
        params.putInt(total, "num")
        params.put("tab_code", tabCode)
        params.putInt(loadNum, "load_num")
        // The event goes out with the current PageFinder, which can be null.
        EventReporter.report("ttls_poi_gallery_recall_result", params.map, EventCallback(finder))
    }

    override fun Yc(data: Any?) {}

    override fun bb(data: Any?): Boolean = true

    override fun dh(payload: PowerItemHolder?, payloads: List<Any>?) {
        onBind(payload)
    }

    override fun dr(): Int = R.layout.e4f

    override fun onBind(data: Any?) {
        // Any other payload type makes this cast throw.
        val tabPayload = data as PoiTabPayload
        if (this.tabCode != tabPayload.tabCode) {
            this.tabCode = tabPayload.tabCode
        }

        val model = viewModelData()
        val response = model?.topVideosResponse
        // Only the first tab of the parent response is treated as having preloaded data.
        val localTabCode = response?.tabList?.let { CollectionHelpers.firstOrNull(it) }?.tabCode

        // The parent's list items, cursor and paging fields are reused only when the bound tab is
        // that first tab. For any other tab, setModule receives a null module.
        val module = if (tabPayload.tabCode == localTabCode) {
            PoiHeaderTopVideosModule(
                response?.listItems,
                null,
                response?.cursor,
                response?.hasMore,
                response?.dataVersion,
                response?.tabList,
                response?.title,
                null,
                response?.postBottomBarStyle,
                response?.layoutStyle,
                null,
                null,
                null
            )
        } else null

        // setModule receives the hierarchy trace key, the parent's data version and the parent's
        // cell type, with POI_HEADER_TOP_VIDEOS as the fallback when no parent cell type is
        // available.
        val hierarchy = hierarchyData.value as AlbumMixHierarchy?
        poiAlbumMixViewModel.setModule(
            hierarchy?.traceKey,
            response?.dataVersion,
            module,
            viewModelData()?.cellType ?: TopVideosCellType.POI_HEADER_TOP_VIDEOS
        )
        poiAlbumMixViewModel.layoutStyle = response?.layoutStyle

        // The tab is looked up by tab code in the parent's tab list. With no match or no response,
        // the state's tab becomes null.
        val newTab = response?.tabList?.find { it?.tabCode == tabPayload.tabCode }

        // The state is updated immediately rather than queued, so the tab is set by the time
        // onBind returns.
        poiAlbumMixViewModel.setStateImmediate { copy(tab = newTab) }
    }

    override fun onViewCreated(view: View) {
        recyclerView = view.findViewById(R.id.rrp)
        recyclerView?.let { lv ->
            lv.setTag(R.id.snm, AbilityLocator.hostOf(this@PoiAlbumMixPageListAssem))
            // The list has a footer drawn by PoiAlbumMixFooterCell and four spans, so cells can
            // take fractions of a row.
            val config = ListConfig()
            config.hasFooter = true
            config.footerCellClass = PoiAlbumMixFooterCell::class.java
            config.spanCount = 4
            lv.setListConfig(config)
            recyclerView?.let { list ->
                list.registerDefaultCell(PoiAlbumMixPageItemCell::class.java)
                // Items with these four type ids use the matching cells. Every other item falls
                // back to PoiAlbumMixPageItemCell.
                list.registerCells(
                    CellType(52601, PoiAlbumMixSmallHorizontalCell::class.java),
                    CellType(52700, PoiAlbumMixAccCategoryLargeCell::class.java),
                    CellType(52701, PoiAlbumMixAccCategoryMediumCell::class.java),
                    CellType(52702, PoiAlbumMixAccCategoryTitleCell::class.java)
                )
            }
            val vm = poiAlbumMixViewModel
            // Links the view model to this list's state, which positionOf also reads.
            vm.listState = lv.state
            lv.setFooterHolder(PoiFooterProvider(vm).get())
            // No item animator, so list updates are shown without item animations.
            lv.setItemAnimator(null)
            lv.setLifecycleOwner(this@PoiAlbumMixPageListAssem)
            lv.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        }

        // Both a successful refresh and a successful load-more trigger a recall report, and each
        // report advances load_num.
        poiAlbumMixViewModel.asyncSubscribe(
            PoiListState::refreshState,
            this,
            onFail = { },
            onLoading = { },
            onSuccess = { reportRecallResult() }
        )
        poiAlbumMixViewModel.asyncSubscribe(
            PoiListState::loadMoreState,
            this,
            onSuccess = { reportRecallResult() }
        )

        // 注册列表能力；已有能力时合并到同一个代理里
        val ti = AbilityLocator.hostOf(this)
        val tw = object : IPoiAlbumMixPageListAbility {
            override fun viewModel(): PoiHeaderTopVideosSharedViewModel = poiAlbumMixViewModel
        }
        // If no list ability is registered on this host, this instance registers directly.
        // Otherwise it joins the existing registration.
        val tt = AbilityLocator.locate(ti, IPoiAlbumMixPageListAbility::class.java, null)
        if (tt == null) {
            AbilityLocator.register(ti, tw, IPoiAlbumMixPageListAbility::class.java, null, null)
        } else {
            try {
                // Proxy.getInvocationHandler throws IllegalArgumentException for an object that is
                // not a proxy. That lands in the catch, the same as a proxy with a foreign
                // handler.
                val invocationHandler = Proxy.getInvocationHandler(tt)
                if (invocationHandler !is AbilityInvokeHandler<*>) {
                    throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                }
                @Suppress("UNCHECKED_CAST")
                val ts = invocationHandler as AbilityInvokeHandler<Any?>
                // Adds this instance to the existing multi-target handler, so the proxy already
                // registered also reaches this instance's view model.
                ts.list.add(tw)
            } catch (e: IllegalArgumentException) {
                // Builds a new handler with this instance first and the existing ability second,
                // then registers a proxy over both in its place.
                val handler = AbilityInvokeHandler<Any?>()
                handler.list.add(tw)
                handler.list.add(tt)
                val proxy = Proxy.newProxyInstance(
                    IPoiAlbumMixPageListAbility::class.java.classLoader,
                    arrayOf<Class<*>>(IPoiAlbumMixPageListAbility::class.java),
                    handler
                ) as IPoiAlbumMixPageListAbility
                AbilityLocator.register(ti, proxy, IPoiAlbumMixPageListAbility::class.java, null, null)
            }
        }

        LcpTracker.schedule(this, "poi_mix_album", null, true, null, recyclerView, 10)
        LcpTracker.onReady(this) { }

        // 复制父页面参数，换成本实例的 instanceId
        val parentParams = viewModelData()?.topVideosParams
        // When the parent has no params, the list view model's topVideosParams becomes null.
        poiAlbumMixViewModel.topVideosParams = if (parentParams != null) {
            parentParams.copy(
                parentParams.poiId,
                instanceId,
                parentParams.poiDetailParams,
                parentParams.poiDetailResponse,
                parentParams.poiAnchorData,
                parentParams.poiAnchorMobData,
                parentParams.poiDetailSessionModel,
                parentParams.cachedBasicInfoForCollect,
                parentParams.poiCommonMobParams
            )
        } else null
        // The anchor is copied once here, so later changes to the parent's anchor are not seen.
        poiAlbumMixViewModel.anchor = viewModelData()?.anchor

        AssemLifecycleBinder.bind(this, null) { }
    }

    override fun unBind() {}
}
