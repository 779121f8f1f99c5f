package com.ss.android.ugc.aweme.tag.assem

import app.ui.AssemConfig
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import app.ui.BulletinRecyclerView
import app.ui.FeatureFlags52
import app.ui.ListConfig
import app.ui.LoadStatus5
import app.ui.SearchListStateSelector
import app.ui.SearchListVmFactory
import app.ui.SearchResultSelector
import app.ui.StatusBinder
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.SubscriptionConfigs
import app.ui.TagPanelEventSelector
import app.ui.TagPanelState
import app.ui.TagPanelStateSelector
import app.ui.ViewUtils
import app.ui.assemEventBind
import app.ui.listenKeyboardVisibility
import Y.AObjectS96S0100000_31_I1
import Y.AsS45S0100000_32_I1
import android.view.View
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.net.NetRequest
import com.ss.android.ugc.aweme.tag.SearchResultListCell
import com.ss.android.ugc.aweme.tag.SectionCell
import com.ss.android.ugc.aweme.tag.viewmodel.VideoTagSearchListViewModel
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell
import kotlin.jvm.internal.AFwS157S0000000_32_I1
import kotlin.jvm.internal.AwS535S0100000_32_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1
import kotlin.jvm.internal.AwS597S0100000_32_I1
import online.lihon.tiktok.R

class SearchResultListAssem :
    UIListContentAssem<VideoTagSearchListViewModel>() {

    var statusModel: StatusModel? = null
    var statusView: StatusView? = null
    var hasLoaded: Boolean = false
    var request: NetRequest? = null

    @Volatile
    var lastQuery: String? = null

    val loadMode: Int = FeatureFlags52.searchLoadMode

    // A negative load mode uses a preset status instead of building one.
    val statusLazy = if (loadMode < 0) lazy(AFwS157S0000000_32_I1.`get$arr$`(197)) else null

    var loadStatus: LoadStatus5 = LoadStatus5.INIT

    override val vm: VideoTagSearchListViewModel by run {
        val vmClass = VideoTagSearchListViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.ownerOf(this, vmClass),
            AssemScopes.instance,
            AssemConfig.DEFAULT,
            AObjectS96S0100000_31_I1(vmClass, 26),
            SearchListVmFactory.instance,
            null,
            true
        )
    }

    private val listViewLazy = lazy(AwS535S0100000_32_I1(this, 790))

    override fun getListAssem(): BulletinRecyclerView = listViewLazy.value as BulletinRecyclerView

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        statusView = getContainerView().findViewById(R.id.x73)
        getListAssem().apply {
            registerCells(SearchResultListCell::class.java, SectionCell::class.java)
            addOnScrollListener(AsS45S0100000_32_I1(this@SearchResultListAssem, 2))
            this.itemAnimator = null
        }
        listenKeyboardVisibility(
            TagPanelState::class,
            TagPanelStateSelector.instance,
            TagPanelEventSelector.instance,
            AwS597S0100000_32_I1(this, 22)
        )
        assemEventBind(vm, SearchListStateSelector.instance, SubscriptionConfigs.standard(), AwS597S0100000_32_I1(this, 23))
        vm.asyncSubscribe(
            SearchResultSelector.instance,
            onError = AwS566S0100000_32_I1(this, 264),
            onLoading = AwS535S0100000_32_I1(this, 791),
            onSuccess = AwS566S0100000_32_I1(this, 263)
        )
    }

    override fun onDestroy() {
        request?.cancel()
        request = null
        lastQuery = null
        super.onDestroy()
    }

    fun refreshStatus() {
        (if (loadMode < 0) statusLazy!!.value as StatusModel? ?: return else statusModel ?: StatusModel().also {
            StatusBinder.bind(it)
            statusModel = it
        }).let {
            statusView?.setStatus(
                it
            )
            statusView?.let { view ->
                ViewUtils.setVisibility(view, 0)
            }
        }
    }

    override fun getListConfig(): ListConfig = ListConfig().apply {
        pageSize = 5
        hasMore = false
        footerCell = LoadingFooterCell::class.java
    }
}
