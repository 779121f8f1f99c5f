/*
 * Sets up a two-column staggered grid of video and review cells, then on each data bind shows
 * either an empty-state status view or the list, whose items and paging come from a shared view
 * model. onViewCreated must run before bindData, because bindData only changes the views through
 * listView and statusView and leaves them alone while those are null. When there are items,
 * bindData fills the view model's slash context, page params, module and paging state, replaces
 * its items, and only then hands the list state to the view model. The list then stops any fling
 * and returns to the top.
 */
package com.ss.android.ugc.aweme.poi.recommendfeature.detail.component.feed

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.AssemHostProvider
import app.ui.AssemViewModelConfig
import app.ui.AssemViewModelLazy
import app.ui.BufferMode
import app.ui.ButtonWidthMode
import app.ui.CellListView
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ListConfig
import app.ui.PaginationState
import app.ui.PoiCategoryFeatureState
import app.ui.PoiUgcSlashKeyLocator
import app.ui.SlashAssemHelper
import app.ui.SpacingDecoration
import app.ui.StatusAction
import app.ui.StatusButtonStyle
import app.ui.StatusContentBuilder
import app.ui.StatusContentType
import app.ui.StatusFactory
import app.ui.StatusHelper
import app.ui.StatusIconConfig
import app.ui.StatusView
import app.ui.ViewModelArguments
import app.ui.ViewModelFactories
import app.ui.ViewModelOwners
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.poi.recommendfeature.detail.vm.PoiRecommendFeatureDetailSharedViewModel
import com.ss.android.ugc.aweme.poi.recommendfeature.list.component.list.PoiRecommendFeatureListLoadingFooterCell
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import com.ss.android.ugc.aweme.slash.component.glue.BaseSlashGlueSlotAssemComponent

class PoiRecommendFeatureDetailFeedAssem : BaseSlashGlueSlotAssemComponent() {
    var listView: CellListView? = null
    var statusView: StatusView? = null

    /**
     * The view model is keyed by this class's name and scoped through this assem's store owner and
     * factory; sharedViewModel reads its value on every access.
     */
    val viewModelLazy = AssemViewModelLazy(
        PoiRecommendFeatureDetailSharedViewModel::class,
        { javaClass.name },
        ViewModelArguments(),
        ViewModelOwners.storeOwner(this),
        ViewModelFactories.factoryFor(this),
        { it },
        { this },
        AssemViewModelConfig(this, true, true),
        AssemHostProvider(this)
    )

    val sharedViewModel: PoiRecommendFeatureDetailSharedViewModel
        get() = viewModelLazy.value

    override fun layoutId(): Int = online.lihon.tiktok.R.layout.ech

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Both views are kept in fields so that bindData can switch between the list and the empty
        // state.
        val rv = view.findViewById<CellListView>(online.lihon.tiktok.R.id.s7h)
        val sv = view.findViewById<StatusView>(online.lihon.tiktok.R.id.s7i)
        listView = rv
        statusView = sv

        // The list is attached to the slash context only when one exists.
        SlashAssemHelper.slashContext(this)?.attachRecyclerView(rv)

        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Zero is GAP_HANDLING_NONE, so the manager does not shift items between columns to close
        // gaps.
        manager.setGapStrategy(0)
        rv.layoutManager = manager
        rv.addItemDecoration(SpacingDecoration())
        rv.setLifecycleOwner(this)
        // With no item animator, replacing the whole item list in bindData redraws at once instead
        // of animating each change.
        rv.itemAnimator = null
        rv.state?.bufferMode = BufferMode.BUFFER
        rv.setListConfig(ListConfig().apply {
            shouldShowLoadMoreFooter = true
            loadMoreCell = PoiRecommendFeatureListLoadingFooterCell::class.java
        })

        // Only these three cell types are registered, so every item the view model supplies must
        // map to one of them.
        rv.registerCells(
            PoiRecommendFeatureDetailVideoCell::class.java,
            PoiRecommendFeatureDetailReviewWithImageCell::class.java,
            PoiRecommendFeatureDetailReviewNoImageCell::class.java
        )
    }

    override fun bindData(data: BaseComponentData) {
        // The cast throws if the slot is bound with any other BaseComponentData subclass.
        data as PoiRecommendFeatureDetailFeedModule
        super.bindData(data)

        // A null or empty item list shows the empty state and returns early, so the shared view
        // model keeps whatever it already held.
        if (data.items.isNullOrEmpty()) {
            val rv = listView
            val sv = statusView
            if (rv != null && sv != null) {
                ViewUtils.setVisibility(rv, View.GONE)
                ViewUtils.applyVisibility(sv, View.VISIBLE)
                val contentType = StatusContentType.NO_CONTENT
                // The empty-state button hugs its content, and its height is 56 dp converted to
                // pixels.
                val statusData = StatusContentBuilder.build(
                    contentType,
                    StatusButtonStyle(ButtonWidthMode.HUG, DimenUtils.toPx(DpConverter.dp(56))),
                    StatusIconConfig(true, online.lihon.tiktok.R.drawable.nb),
                    2131825531,
                    null,
                    null,
                    StatusAction()
                )
                sv.setStatus(StatusFactory.create(sv.context, sv, statusData))
                StatusHelper.applyTo(contentType, sv)
            }
            return
        }
        // The list path reverses the empty-state visibility, so that a rebind with items hides a
        // status view left from an earlier empty bind.
        statusView?.let { ViewUtils.applyVisibility(it, View.GONE) }
        listView?.let { ViewUtils.setVisibility(it, View.VISIBLE) }

        listView?.let { rv ->
            val module = data
            sharedViewModel.apply {
                editPreviewApi = SlashAssemHelper.slashContext(this@PoiRecommendFeatureDetailFeedAssem)
                // The result is null when there is no page data or its data is null, and the cast
                // throws if the data is of any other type.
                dataParams =
                    (SlashAssemHelper.pageData(this@PoiRecommendFeatureDetailFeedAssem)?.data as PoiCategoryFeatureState?)
                        ?.feedDataParams
                slashEvents = SlashAssemHelper.slashContext(this@PoiRecommendFeatureDetailFeedAssem)?.getEvents(
                    PoiUgcSlashKeyLocator.slashKey(this@PoiRecommendFeatureDetailFeedAssem).orEmpty()
                )
                feedModule = module

                // A null cursor becomes an empty string, and a null or false hasMore means no
                // further pages.
                paginationState = PaginationState(
                    nextCursor = module.nextCursor ?: "",
                    dataVersion = module.dataVersion,
                    isHasMore = module.hasMore == true
                )

                // The whole item list is replaced at once and is not appended to the current one.
                setStateImmediate { copy(items = module.items.orEmpty()) }
            }

            // The list state is handed over only after every field above is set, so the view model
            // has the cursor and module when it starts driving the list.
            sharedViewModel.setListState(rv.state)
            rv.stopScroll()
            // The scroll is posted so that it runs after the new items are laid out and not
            // against the old ones.
            rv.state.post { rv.scrollToPosition(0) }
        }
    }

}
