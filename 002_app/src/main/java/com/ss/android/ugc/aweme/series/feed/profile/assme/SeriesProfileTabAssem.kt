package com.ss.android.ugc.aweme.series.feed.profile.assme

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.AssemHost
import app.AssemScopeHolder
import app.ui.AssemVMFactory
import app.AwemeCache
import app.AwemeCacheType
import app.ui.DimenUtils
import app.ui.DpConverter
import app.GridSpanSizeLookup
import app.LazyFactory
import app.LazyValue
import app.ListConfig
import app.ui.PowerListView
import app.ProfileLoadEvent
import app.ProfileSubscribeKey
import app.Reflection
import app.RefreshListener
import app.ui.SeriesProfileHierarchyData
import app.ui.SeriesProfileLayoutConfig
import app.SpacingDecoration
import app.StatusView
import app.ui.SubscribeHelper
import app.SupervisorDataHolder
import app.SupervisorDataKey
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import callbacks.LoadingObserver
import Y.ScrollListener2
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.series.feed.profile.view.SeriesFooterCell
import com.ss.android.ugc.aweme.series.feed.profile.viewmodel.SeriesProfileTabViewModel
import com.ss.android.ugc.aweme.service.ISeriesETHost
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS389S0200000_24_I1
import kotlin.jvm.internal.AwS420S0200000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS589S0100000_24_I1
import online.lihon.tiktok.R

/**
 * Series tab of a profile page: a grid list of series with pull-to-refresh and a footer cell.
 */
class SeriesProfileTabAssem :
    UIListContentAssem<SeriesProfileTabViewModel>() {

    var hasLoadedOnce: Boolean = false
    var isLoadingMore: Boolean = false
    var scrollListener: ScrollListener2? = null
    var loadingObserver: LoadingObserver? = null

    val hierarchyDataHolder = SupervisorDataHolder<SeriesProfileHierarchyData>(
        checkSupervisorPrepared(),
        SupervisorDataKey(this, SeriesProfileHierarchyData::class.java, "series_profile_hierarchy_data_key")
    )

    val viewModelDelegate = ViewModelLazy2(
        Reflection.kClassOf(SeriesProfileTabViewModel::class.java),
        AwS527S0100000_24_I1(this, 731),
        AssemVMFactory(),
        AssemArgsProvider.of(this),
        ViewModelOwnerProvider.of(this),
        AFwS192S0000000_24_I1.`get$arr$`(250),
        AwS527S0100000_24_I1(this as AssemHost, 729),
        AssemConfig(this, true, true),
        AssemScopeHolder(this),
    )

    val listViewLazy: LazyValue<*> = LazyFactory.create(AwS527S0100000_24_I1(this, 728))
    val gridConfig: LazyValue<*> = LazyFactory.create(AwS527S0100000_24_I1(this, 727))
    val refreshLayoutLazy: LazyValue<*> = LazyFactory.create(AwS527S0100000_24_I1(this, 730))
    val recyclerViewHolder: LazyValue<*> = LazyFactory.create(AwS527S0100000_24_I1(this, 726))

    val refreshLayout: SwipeRefreshLayout
        get() = refreshLayoutLazy.value as SwipeRefreshLayout

    override fun getViewModel(): SeriesProfileTabViewModel =
        viewModelDelegate.value as SeriesProfileTabViewModel

    override fun onDestroy() {
        if (isViewCreated()) {
            scrollListener?.let { getListAssem().removeOnScrollListener(it) }
        }
        loadingObserver?.let { getViewModel().loadingLiveData.removeObserver(it) }
        AwemeCache.removeAll(AwemeCacheType.OTHERS_HOMEPAGE)
        super.onDestroy()
    }

    override fun getListAssem(): PowerListView = listViewLazy.value as PowerListView

    override fun getListConfig(): ListConfig = ListConfig().also {
        it.headerCount = 0
        it.footerCellClass = SeriesFooterCell::class.java
        it.hideFooter = hierarchyDataHolder.value?.isUnlocked != true
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val spanCount = (gridConfig.value as SeriesProfileLayoutConfig).spanCount
        getListAssem().layoutManager = GridLayoutManager(context, spanCount).apply {
            spanSizeLookup = GridSpanSizeLookup(this@SeriesProfileTabAssem, spanCount)
        }
        if ((gridConfig.value as SeriesProfileLayoutConfig).usesGrid) {
            getListAssem().setPadding(
                DimenUtils.roundToPx(DpConverter.dpToPx(8)), DimenUtils.roundToPx(DpConverter.dpToPx(4)),
                DimenUtils.roundToPx(DpConverter.dpToPx(8)), getListAssem().paddingBottom
            )
        }
        getListAssem().itemAnimator = null

        if (getViewModel().isCurrentUser()) {
            getListAssem().addItemDecoration(SpacingDecoration(this))
        }

        val listener = ScrollListener2(this, 4)
        scrollListener = listener
        getListAssem().addOnScrollListener(listener)

        val statusView = view.findViewById<StatusView>(R.id.x73)
        val observer = LoadingObserver(this, 16)
        loadingObserver = observer
        getViewModel().loadingLiveData.observeForever(observer)

        refreshLayout.setOnRefreshListener(RefreshListener(this))

        SubscribeHelper.subscribe(
            this,
            getViewModel(),
            ProfileSubscribeKey.KEY,
            null,
            AwS589S0100000_24_I1(this, 126),
            6
        )

        getViewModel().asyncSubscribe(
            ProfileLoadEvent.KEY,
            onError = AwS389S0200000_24_I1(this, statusView, 93),
            onLoading = AwS420S0200000_24_I1(this, statusView, 21),
            onSuccess = AwS389S0200000_24_I1(this, statusView, 94)
        )

        val host = pluggableSpi(ISeriesETHost::class.java) as ISeriesETHost?
        host?.onSeriesProfileShown()
    }
}
