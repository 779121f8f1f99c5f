package com.ss.android.ugc.aweme.favorite.assem

import common.AssemSources
import common.BusSubscribe
import common.CollectedStatusEvent
import app.ui.EventBusRegistry
import common.EventReporter
import common.FavoritePlaceItem
import common.ListConfig
import common.ListItem
import common.ListStates
import app.ui.ListType
import common.LoadMoreAsyncProperty
import common.LocationServiceApi
import app.ui.PowerListView
import common.RefreshAsyncProperty
import app.ui.SourceRegistry
import common.StatusModel
import common.StatusView
import common.ViewHelper
import common.assemVM
import common.observeListPage
import common.trackListPage

import lambdas.AssemRunnable

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.favorite.NearbyFavoriteListViewModel
import com.ss.android.ugc.aweme.favorite.NearbyFavoriteMobParams
import com.ss.android.ugc.aweme.favorite.NearbyFavoritePageParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell
import com.ss.android.ugc.tiktok.location_api.service.ILocationService

import kotlin.jvm.internal.AFwS146S0000000_24_I1
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1

import online.lihon.tiktok.R

import org.greenrobot.eventbus.ThreadMode

class NearbyFavoriteListAssem : UIListContentAssem<NearbyFavoriteListViewModel>() {
    var mobParams: NearbyFavoriteMobParams? = null
    var pageParams: NearbyFavoritePageParams? = null
    var statusView: StatusView? = null
    override val vm: NearbyFavoriteListViewModel by assemVM()
    var enterEventEnabled = true
    var displayedItems: String? = "favorite_places"
    val defaultStatus: Lazy<Any?> = lazy(AFwS146S0000000_24_I1.`get$arr$`(83))
    val pendingStatus: Lazy<Any?> = lazy(AwS527S0100000_24_I1(this, 98))
    val emptyStatus: Lazy<Any?> = lazy(AwS527S0100000_24_I1(this, 100))
    val listView: Lazy<Any?> = lazy(AwS527S0100000_24_I1(this, 99))

    override fun onCreate() {
        super.onCreate()
        EventBusRegistry.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusRegistry.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            (ServiceManager.get().getService(
                ILocationService::class.java
            ) as LocationServiceApi).refreshLocation(0, it)
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        statusView = contentView.findViewById(R.id.x73)
        getListAssem().registerCell(NearbyFavoriteListCell::class.java)
        trackListPage("poi_collections_in_other_page")
        observeListPage(AwS559S0100000_25_I1(this, 893))
        vm.asyncSubscribe(
            RefreshAsyncProperty.INSTANCE,
            onError = AwS559S0100000_25_I1(this, 894),
            onLoading = AFwS147S0000000_25_I1.`get$arr$`(725),
            onSuccess = AwS559S0100000_25_I1(this, 896)
        )
        vm.asyncSubscribe(
            LoadMoreAsyncProperty.INSTANCE,
            onError = AFwS194S0000000_25_I1.`get$arr$`(836),
            onLoading = AFwS147S0000000_25_I1.`get$arr$`(726),
            onSuccess = AwS559S0100000_25_I1(this, 898)
        )
        val host = SourceRegistry.find(
            AssemSources.owner(this), "source_default_key", NearbyFavoriteMobParams::class.java, null
        )
        mobParams = host?.source as NearbyFavoriteMobParams?
        val host1 = SourceRegistry.find(
            AssemSources.owner(this), "source_default_key", NearbyFavoritePageParams::class.java, null
        )
        pageParams = host1?.source as NearbyFavoritePageParams?
        val viewModel = vm
        viewModel.pageParams = pageParams?.let { params ->
            params.copy(params.categoryResponse, params.scene)
        }
        retry()
    }

    override fun getListAssem(): PowerListView {
        return listView.value as PowerListView
    }

    fun retry() {
        statusView?.reset()
        statusView?.let { ViewHelper.applyVisibility(it, View.VISIBLE) }
        ViewHelper.setVisibility(View.GONE, getListAssem())
        vm.manualListRefresh()
    }

    fun showNoFavoriteState() {
        (emptyStatus.value as StatusModel?)?.let { status -> statusView?.setStatus(status) }
        displayedItems = "no_favorite_explore_nearby"
        ViewHelper.setVisibility(View.GONE, getListAssem())
        statusView?.let { ViewHelper.applyVisibility(it, View.VISIBLE) }
    }

    override val listConfig: ListConfig
        get() {
            val config = ListConfig()
            config.count = 5
            config.enabled = false
            config.footerCell = LoadingFooterCell::class.java
            return config
        }

    @BusSubscribe(threadMode = ThreadMode.MAIN)
    fun onCollectedStatusChange(event: CollectedStatusEvent) {
        if (event.isCollected) {
            if (getListAssem().state.getItems().isEmpty()) {
                ViewHelper.setVisibility(View.VISIBLE, getListAssem())
                statusView?.let { ViewHelper.applyVisibility(it, View.GONE) }
            }
            // Drop any existing entry for this place before re-inserting it at the top
            val items = getListAssem().state.getItems() as ArrayList<ListItem>
            val iterator = items.iterator()
            var found = false
            while (iterator.hasNext()) {
                val item = iterator.next()
                if ((item as? FavoritePlaceItem)?.id == event.id) {
                    iterator.remove()
                    found = true
                }
            }
            if (found) getListAssem().state.updateItems(items, null)
            ListStates.insert(
                getListAssem().state, 0, FavoritePlaceItem(event.title, event.subtitle, event.id, 56)
            )
            val layoutManager = getListAssem().layoutManager
            if (layoutManager is LinearLayoutManager && layoutManager.findFirstVisibleItemPosition() == 0) {
                HandlerHook.viewPost(getListAssem(), AssemRunnable(this, 9))
            }
        } else {
            val items = getListAssem().state.getItems() as ArrayList<ListItem>
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if ((item as? FavoritePlaceItem)?.id == event.id)
                    iterator.remove()
            }
            getListAssem().state.updateItems(items, null)
            if (getListAssem().state.getItems().isEmpty())
                showNoFavoriteState()
        }
    }

    fun reportFavoritePlacesEnter() {
        if (enterEventEnabled) {
            val scene = pageParams?.scene ?: ListType.NORMAL_LIST
            if (scene == ListType.RE_VISIT) {
                val items = displayedItems
                val map: HashMap<String, String> = LinkedHashMap()
                map["enter_from"] = "homepage_nearby"
                map["enter_method"] = "favorite_poi_carousel"
                if (items != null) {
                    map["displayed_items"] = items
                }
                EventReporter.report("enter_favourite_places", map)
            } else {
                val enterFrom = mobParams?.enterFrom ?: ""
                val map: HashMap<String, String> = LinkedHashMap()
                map["enter_from"] = enterFrom
                map["enter_method"] = "favorite_poi_toast"
                EventReporter.report("enter_favourite_places", map)
            }
        }
    }
}
