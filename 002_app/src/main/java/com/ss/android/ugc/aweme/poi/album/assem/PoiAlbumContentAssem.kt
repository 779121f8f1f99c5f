/*
 * Sets up the album's content area, with a two-column staggered grid of large and medium image
 * cells and a horizontal strip of tab cells. It also wires both lists to PoiAlbumViewModel. The
 * view holder and page finder come from lazy initializers when HierarchyCacheConfig.mode is
 * negative, and from fields filled on first access otherwise. onViewCreated configures both
 * recyclers, registers LCP tracking, and subscribes to the album list and tab properties.
 * updateTabs rebuilds the shared tabItems list and submits it to the tab recycler.
 */
package com.ss.android.ugc.aweme.poi.album.assem

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.lambdas.ClassKeyLambda
import app.lambdas.MergedScrollListener
import app.ui.AlbumHierarchyData
import app.ui.AlbumListProperty
import app.ui.AlbumTabsProperty
import app.ui.AssemEventBinder
import app.ui.AssemInitializers
import app.ui.AssemViewModelFactory
import app.ui.ContentHierarchyDataProvider
import app.ui.ContentVmStateLambda
import app.ui.DefaultVmScope
import app.ui.FragmentFinder
import app.ui.GridSpacingDecoration
import app.ui.HierarchyCacheConfig
import app.ui.LcpTracker
import app.ui.PoiAlbumContentHolder
import app.ui.ProvisionLazy
import app.ui.TabItem
import app.ui.TabSpacingDecoration
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.poi.album.PoiAlbumPageApi
import com.ss.android.ugc.aweme.poi.album.PoiAlbumViewModel
import com.ss.android.ugc.aweme.poi.album.cell.PoiAlbumLargeImageCell
import com.ss.android.ugc.aweme.poi.album.cell.PoiAlbumMediumImageCell
import com.ss.android.ugc.aweme.poi.album.cell.PoiAlbumTabCell
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import kotlin.jvm.internal.AwS590S0100000_25_I1

class PoiAlbumContentAssem : UIContentAssem() {

    // A negative mode resolves the hierarchy and page finder through lazy initializers.
    private val cacheMode: Int = HierarchyCacheConfig.mode

    /**
     * Null unless cacheMode is negative. The hierarchy getter dereferences it only under that same
     * check, and cacheMode is a val, so the non-null assertion there cannot meet a null.
     */
    private val hierarchyLazy: Lazy<*>? =
        if (cacheMode < 0) lazy(AwS528S0100000_25_I1(this, 125)) else null

    /**
     * The store owner is resolved for PoiAlbumViewModel's class, and the model is built with this
     * assem's scope, initializers and state lambda.
     */
    val vm: PoiAlbumViewModel by run {
        val viewModelClass = PoiAlbumViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.storeOwnerOf(this, viewModelClass),
            DefaultVmScope.INSTANCE,
            AssemInitializers.DEFAULT,
            ClassKeyLambda(viewModelClass, 34),
            ContentVmStateLambda.INSTANCE,
            null,
            true
        )
    }

    /**
     * Resolved on the first read of hierarchyData. It is looked up by the AlbumHierarchyData class
     * and the "PoiAlbumHierarchyData" key.
     */
    private val hierarchyDataHolder = ProvisionLazy<AlbumHierarchyData>(
        checkSupervisorPrepared(),
        ContentHierarchyDataProvider(this, AlbumHierarchyData::class.java, "PoiAlbumHierarchyData")
    )

    private val selectedIndexes: MutableList<Int> = ArrayList()
    /**
     * One list instance is reused by every updateTabs call, which clears it and refills it before
     * each submit.
     */
    private val tabItems: MutableList<TabItem> = ArrayList()

    private val pageFinderLazy: Lazy<*>? =
        if (cacheMode < 0) lazy(AwS528S0100000_25_I1(this, 124)) else null

    /**
     * Backing fields used only when cacheMode is zero or positive. Each is filled on first access
     * and returned unchanged afterwards.
     */
    private var _hierarchy: PoiAlbumContentHolder? = null
    private var _pageFinder: PageFinder? = null

    var isLoadingMore: Boolean = false
    var isFirstPageShown: Boolean = false

    val hierarchy: PoiAlbumContentHolder
        get() {
            if (cacheMode < 0) {
                return hierarchyLazy!!.value as PoiAlbumContentHolder
            }
            // On first access the holder is bound from LJJIZ() and cached, so later calls return
            // the same instance.
            val existing = _hierarchy ?: PoiAlbumContentHolder.bind(LJJIZ()).also { _hierarchy = it }
            return existing
        }

    val hierarchyData: AlbumHierarchyData
        get() = hierarchyDataHolder.value

    val pageFinder: PageFinder
        get() {
            if (cacheMode < 0) {
                return pageFinderLazy!!.value as PageFinder
            }
            // The page finder is built once from the fragment found for this assem, then cached in
            // _pageFinder.
            val existing = _pageFinder ?: PageFinder.via(FragmentFinder.find(this)).also { _pageFinder = it }
            return existing
        }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        hierarchy.contentRecycler.apply {
            setLifecycleOwner(this@PoiAlbumContentAssem)
            registerCell(PoiAlbumLargeImageCell::class.java)
            registerCell(PoiAlbumMediumImageCell::class.java)
            // Two vertical spans. The same manager instance is also handed to the scroll listener
            // below.
            val gridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            layoutManager = gridLayoutManager
            // With no item animator, list updates are applied without change animations.
            itemAnimator = null
            addItemDecoration(GridSpacingDecoration())
            // The listener receives this assem, the recycler and the grid manager.
            addOnScrollListener(MergedScrollListener(this@PoiAlbumContentAssem, this, gridLayoutManager, 0))
        }
        hierarchy.tabRecycler.apply {
            setLifecycleOwner(this@PoiAlbumContentAssem)
            registerCell(PoiAlbumTabCell::class.java)
            addItemDecoration(TabSpacingDecoration())
            // The tab strip lays its cells out horizontally in a single row.
            val tabLayoutManager = LinearLayoutManager(context)
            tabLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            layoutManager = tabLayoutManager
        }

        // Registers the "poi_album" page for LCP tracking, using the holder's lcpTarget view as
        // the element to measure.
        LcpTracker.register(this, "poi_album", null, true, null, hierarchy.lcpTarget, 10)
        LcpTracker.postLazyAtLcpEnd(this, AwS559S0100000_25_I1(this, 105))
        // Runs the handler asynchronously each time AlbumListProperty succeeds, tied to this
        // assem's lifecycle.
        vm.asyncSubscribe(AlbumListProperty.INSTANCE, this, onSuccess = AwS559S0100000_25_I1(this, 1075))
        AssemEventBinder.subscribe(this, vm, AlbumTabsProperty.INSTANCE, null, AwS590S0100000_25_I1(this, 312), 6)
    }

    /**
     * Marks only the tab whose position equals selectedIndex. For example, index 1 with tabs [A,
     * B, C] gives (A, false), (B, true), (C, false). An index outside the list marks none, and
     * null tabs submit an empty list.
     */
    fun updateTabs(selectedIndex: Int, tabs: List<PoiAlbumPageApi.CategoryTabInfo>?) {
        tabItems.clear()
        tabs?.forEachIndexed { index, tab ->
            tabItems.add(TabItem(tab, index == selectedIndex))
        }
        // Submits the reused tabItems instance rather than a new copy, with no commit callback.
        hierarchy.tabRecycler.state.submitList(tabItems, null)
    }
}
