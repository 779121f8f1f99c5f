/*
 * Shows a grid of series episodes in a panel, with a favorite button and a collect button whose
 * icon follows the view model's state. onViewCreated starts the view model's fetch and builds the
 * grid with columnCount2 columns. It ties button visibility and icons to view model state keys. It
 * also registers this object with the playlist service, so onCollectionUpdated can push title
 * changes into the view model, and onDestroy removes that registration. The view model, the page
 * params and every view are resolved lazily, so views can only be read once containerView exists.
 */
package com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.assem

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.ActionButton
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemDataProvider
import app.ui.AssemHost
import app.ui.AssemVMFactory
import app.ui.AssemViewModelLazy
import app.ui.AttrResolver
import app.ui.CollectionDetailKey
import app.ui.ColumnCountHolder
import app.ui.ColumnSpanLookup
import app.ui.DispatcherProvider
import app.ui.ElementTracker
import app.ui.EventParamUtils
import app.ui.EventTracker
import app.ui.FavoriteStateKey
import app.ui.FeatureFlags
import app.ui.FeedEventListener
import app.ui.HostServiceLocator
import app.ui.IconStateKey
import app.ui.IconToken
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListConfig
import app.ui.MiniDramaETInjectServiceHolder
import app.ui.MiniDramaPlayListServiceHolder
import app.ui.PageParams
import app.ui.ParamBuilder
import app.ui.PowerListView
import app.ui.ScopeStateKey
import app.ui.SeriesResult
import app.ui.SeriesTitleKey
import app.ui.StatusView
import app.ui.SubscribeHelper
import app.ui.SupervisedLazy
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import com.bytedance.ext_power_list.UIListContentAssem
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.appdiff.ISeriesCenterConfigAppDiffProtocol
import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.assem.footer.MiniDramaLoadingFooter
import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.viewmodel.SeriesPanelSquareViewModel
import com.ss.android.ugc.aweme.model.CollectionDetailModel
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

open class NoPaymentSeriesPanelSquareAssem :
    UIListContentAssem<SeriesPanelSquareViewModel>(), FeedEventListener {
    /**
     * Holds the column count read from the app-diff config on the first columnCount2 call in
     * non-negative mode, and is reused after that; it stays null until that first call.
     */
    var cachedColumnCount: Int? = null

    /**
     * Read once at construction; a negative value makes columnCount2 always return 3 and ignore
     * the config.
     */
    val columnCountMode: Int = FeatureFlags.panelColumnMode
    /**
     * Non-null exactly when columnCountMode is negative, which is the only case where columnCount2
     * dereferences it with !!.
     */
    val defaultColumnCount: LazyValue<Int>? =
        if (columnCountMode < 0) LazyFactory.create { 3 } else null

    /**
     * The store key joins the runtime class name and the view model class name, so a subclass gets
     * a key of its own.
     */
    val viewModelDelegate: AssemViewModelLazy<SeriesPanelSquareViewModel> = AssemViewModelLazy(
        SeriesPanelSquareViewModel::class,
        { javaClass.name + "_" + SeriesPanelSquareViewModel::class.java.name },
        AssemVMFactory(),
        AssemHost.storeOwnerOf(this),
        ViewModelOwnerProvider.of(this),
        { it },
        { this },
        AssemConfig(this, true, true),
        AssemArgsProvider(this),
    )

    final override fun getViewModel(): SeriesPanelSquareViewModel = viewModelDelegate.value

    val recyclerViewHolder: LazyValue<PowerListView> = LazyFactory.create {
        containerView.findViewById<PowerListView>(R.id.rv_see_more_video)
    }

    /**
     * Removes the listener added in onViewCreated before the framework teardown runs.
     */
    final override fun onDestroy() {
        MiniDramaPlayListServiceHolder.get()?.removeListener(this)
        super.onDestroy()
    }

    // 层级数据
    val hierarchyDataHolder: SupervisedLazy<PageParams> = SupervisedLazy(
        checkSupervisorPrepared(),
        AssemDataProvider(this, PageParams::class.java, "series_video_playlist_hierarchy_data"),
    )
    /**
     * Page params stored under the key series_video_playlist_hierarchy_data, the same key the
     * playlist head assem reads; each access goes through the lazy holder.
     */
    val hierarchyData: PageParams
        get() = hierarchyDataHolder.value

    val favoriteView: LazyValue<ActionButton> = LazyFactory.create {
        containerView.findViewById<ActionButton>(R.id.tv_favorite)
    }
    val loadingView: LazyValue<StatusView> = LazyFactory.create {
        containerView.findViewById<StatusView>(R.id.loading_view)
    }

    val collectButtonHolder: LazyValue<ActionButton> = LazyFactory.create {
        containerView.findViewById<ActionButton>(R.id.btn_collect)
    }
    val collectButton: ActionButton
        get() = collectButtonHolder.value

    val navBar: LazyValue<TuxNavBar> = LazyFactory.create {
        containerView.findViewById<TuxNavBar>(R.id.nav_bar)
    }
    val headerLayout: LazyValue<LinearLayoutCompat> = LazyFactory.create {
        containerView.findViewById<LinearLayoutCompat>(R.id.header_layout)
    }

    /**
     * Enables the loading footer and the empty state; spanCount here is fixed at 3, while the grid
     * installed in onViewCreated uses columnCount2.
     */
    final override fun getListConfig(): ListConfig {
        val config = ListConfig()
        config.showFooter = true
        config.spanCount = 3
        config.footerClazz = MiniDramaLoadingFooter::class.java
        config.hasEmptyState = true
        return config
    }

    final override fun getListAssem(): PowerListView {
        return recyclerViewHolder.value
    }

    /**
     * The list starts empty; items arrive through the view model's fetch.
     */
    final override fun getInitialItems(key: String) = emptyList<Any>()

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val model = getViewModel()
        // The job is kept on the view model and runs in viewModelScope, so it is cancelled when
        // the view model is cleared, not when this view goes away.
        model.fetchJob = model.viewModelScope.launch { model.fetchIfNeed() }

        ViewUtils.setMarginTop(headerLayout.value, 0)
        navBar.value.setNeedDivider(false)

        // This only ever raises hasMore; a false initialHasMore leaves the view model's own value
        // unchanged.
        if (hierarchyData.initialHasMore) {
            getViewModel().hasMore = true
        }

        // 设置一下收藏按钮的埋点
        ElementTracker.bind(collectButton, "drama_collect_btn_elem") { hierarchyData }

        // 设置列表
        val layoutManager = GridLayoutManager(containerView.context, columnCount2)
        layoutManager.spanSizeLookup = ColumnSpanLookup(this)
        getListAssem().setLayoutManager(layoutManager)

        val favorite = favoriteView.value
        // 是否隐藏收藏按钮，以及是否锁定剧集
        if (hierarchyData.hideFavorite) {
            ViewUtils.setVisibility(View.GONE, favorite)
        } else {
            // The favorite button shows only for series that are neither locked nor previews, and
            // the host service is refreshed only in that case.
            val visibility = if (!hierarchyData.isLocked && !hierarchyData.isPreview) {
                HostServiceLocator.get()?.refresh()
                View.VISIBLE
            } else {
                View.GONE
            }
            ViewUtils.setVisibility(visibility, favorite)

            // The click handler is set whenever hideFavorite is false, even if the button was just
            // made GONE.
            ViewUtils.setOnClick(favorite, View.OnClickListener {
                getViewModel().collect()
            })
        }

        SubscribeHelper.selectSubscribe(this, getViewModel(), CollectionDetailKey) {
            // Runs on each collection detail change and replaces the visibility chosen above. The
            // button hides only when the detail asks for it and the grid has one column, so a null
            // detail or a 3-column grid shows it even if hideFavorite was set.
            if (it?.shouldHideFavoriteButton != true || columnCount2 > 1) {
                ViewUtils.setVisibility(View.VISIBLE, favorite)
            } else {
                ViewUtils.setVisibility(View.GONE, favorite)
            }
        }

        SubscribeHelper.selectSubscribe(this, getViewModel(), SeriesTitleKey) {
            getViewModel().refreshCollectButton()
        }

        SubscribeHelper.selectSubscribe(this, getViewModel(), FavoriteStateKey) {
            getViewModel().refreshCollectButton()
        }

        // Registered before the early return below, so onCollectionUpdated still reaches this
        // panel when the collect button is hidden.
        MiniDramaPlayListServiceHolder.get()?.addListener(this)

        val loading = loadingView.value
        ViewUtils.setVisibility(View.VISIBLE, loading)
        loading.refresh()

        // Checks the shared ColumnCountHolder value rather than columnCount2. When this branch
        // returns, the exposure event, the icons, the click handler and the ScopeStateKey
        // subscription below are all skipped.
        val detail = getViewModel().state.collectionDetail
        if (detail != null && detail.shouldHideFavoriteButton == true &&
            ColumnCountHolder.columnCount.value == 1
        ) {
            ViewUtils.setVisibility(View.GONE, collectButton)
            return
        }

        // The exposure event is sent only if the detail is already in state at view creation; a
        // detail loaded later does not trigger it here.
        val collectionDetail = getViewModel().state.collectionDetail
        if (collectionDetail != null) {
            val collectionId = hierarchyData.collectionId
            val params = ParamBuilder()
            EventParamUtils.putCommon(params, collectionId, false, false)
            EventParamUtils.putDetail(params, collectionDetail)
            EventParamUtils.putInfo(params, collectionDetail)
            EventTracker.trackCollection(params, collectionDetail)
            MiniDramaETInjectServiceHolder.get()?.onEventV3("show_add_to_favorite", params.values)
        }

        // The filled bookmark marks the collected state and the outline the other; both are tinted
        // with the same theme attribute when it resolves.
        val collectionIconId = IconToken.ICON_3PT_BOOKMARK_FILL.id()
        val followIconId = IconToken.ICON_3PT_BOOKMARK.id()

        val collectionIcon = TuxIconDrawable(collectButton.context, collectionIconId)
        AttrResolver.resolveAttr(R.attr.a2a, collectButton.context)?.let {
            collectionIcon.setTintColor(it)
        }

        val followIcon = TuxIconDrawable(collectButton.context, followIconId)
        AttrResolver.resolveAttr(R.attr.a2a, collectButton.context)?.let {
            followIcon.setTintColor(it)
        }

        // The button shows the filled icon until IconStateKey first emits.
        collectButton.setButtonStartIconDrawable(collectionIcon)

        SubscribeHelper.selectSubscribe(this, getViewModel(), IconStateKey) {
            if (it) {
                collectButton.setButtonStartIconDrawable(collectionIcon)
            } else {
                collectButton.setButtonStartIconDrawable(followIcon)
            }
        }

        ViewUtils.setOnClick(collectButton, View.OnClickListener {
            getViewModel().collect()
        })

        // Unlike the other subscriptions here, this one passes the main dispatcher explicitly.
        SubscribeHelper.selectSubscribe(this, getViewModel(), ScopeStateKey, DispatcherProvider.main()) {
            getViewModel().refreshCollectButton()
        }
    }

    /**
     * Example: with mode 0 and a configured count of 0, the result is 3 and is cached, while a
     * configured 2 gives 2. Config changes after caching are not seen.
     */
    val columnCount2: Int
        get() {
            if (columnCountMode < 0) {
                return defaultColumnCount!!.value
            }
            var count = cachedColumnCount
            if (count == null) {
                val configured = ISeriesCenterConfigAppDiffProtocol.get().getColumnCount()
                count = if (configured > 0) configured else 3
                cachedColumnCount = count
            }
            return count
        }

    final override fun onCollectionUpdated(
        collectionId: String?,
        title: String?,
        subTitle: String?,
    ) {
        // Only updates for the series shown here are applied. The pending subtitle stores an empty
        // string for null, while updateCollection still receives the raw, possibly null, subtitle.
        if (collectionId == hierarchyData.seriesId) {
            val model = getViewModel()
            model.pendingTitle = title
            model.pendingSubtitle = subTitle ?: ""
            model.withState { model.updateCollection(title, subTitle) }
        }
    }

    /**
     * Series load start, load results and errors are ignored by this panel.
     */
    final override fun onSeriesLoadStart(playletId: String) {
    }

    final override fun onSeriesLoaded(
        playletId: String,
        series: SeriesResult,
    ) {
    }

    final override fun onSeriesError(playletId: String) {
    }

    /**
     * This listener supplies no collection detail or update info and always answers null.
     */
    final override fun getCollectionDetail(collectionId: String): CollectionDetailModel? {
        return null
    }

    final override fun getUpdateInfo(collectionId: String): Pair<String, String>? = null
}
