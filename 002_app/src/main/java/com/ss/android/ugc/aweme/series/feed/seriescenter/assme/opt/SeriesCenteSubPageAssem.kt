package com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt

import X.AssemConfig
import X.AssemHost
import X.AssemViewModelLazy
import X.CustomFrameView
import X.HierarchyDataLazy
import X.HierarchyDataProvider
import X.LazyFactory
import X.ListConfig
import X.MiniDramaAccountServiceHolder
import X.NewListFactory
import X.OverScrollMode
import X.PageType10
import X.PowerListView
import X.Reflection
import X.ScrollMode
import X.SeriesCenterSubPageHierarchyData
import X.SeriesSpanSizeLookup
import X.SeriesSubPageCallbacks
import X.SeriesSubPageEventKey
import X.SeriesSubPageKeys
import X.StatusView
import X.SubscribeHelper
import X.ViewModelFactory
import X.ViewModelOwnerProvider
import Y.RecyclerTouchListener
import Y.ViewPostRunnable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.appdiff.ISeriesCenterConfigAppDiffProtocol
import com.ss.android.ugc.aweme.series.feed.profile.view.SeriesFooterCell
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS420S0200000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import kotlin.jvm.internal.AwS589S0100000_24_I1
import online.lihon.tiktok.R
import unnamed.RecyclerViewFirstDrawWatcher

class SeriesCenteSubPageAssem :
    UIListContentAssem<SeriesCenteSubPageAssemViewModel>(),
    SeriesSubPageCallbacks {

    var touchDownX = 0f

    var touchDownY = 0f

    val hierarchyDataLazy = HierarchyDataLazy<SeriesCenterSubPageHierarchyData>(
        checkSupervisorPrepared(),
        HierarchyDataProvider(this, SeriesCenterSubPageHierarchyData::class.java, "series_center_sub_page_key")
    )

    val buildFlag = 100

    val listViewModel = AssemViewModelLazy<SeriesCenterMainPageAssemViewModel>(
        Reflection.getKClass(SeriesCenterMainPageAssemViewModel::class.java),
        AwS527S0100000_24_I1(this, 761),
        NewListFactory(),
        ViewModelOwnerProvider.of(this),
        AssemHost.of(this),
        AFwS192S0000000_24_I1.`get$arr$`(259),
        AwS527S0100000_24_I1(this, 764),
        ViewModelFactory(this, true, true),
        AssemConfig(this)
    )

    val viewModelLazy = AssemViewModelLazy<SeriesCenteSubPageAssemViewModel>(
        Reflection.getKClass(SeriesCenteSubPageAssemViewModel::class.java),
        AwS527S0100000_24_I1(this, 766),
        NewListFactory(),
        ViewModelOwnerProvider.of(this),
        AssemHost.of(this),
        AFwS192S0000000_24_I1.`get$arr$`(260),
        AwS527S0100000_24_I1(this, 765),
        ViewModelFactory(this, true, true),
        AssemConfig(this)
    )

    val listViewLazy = LazyFactory.create(AwS527S0100000_24_I1(this, 760))

    val deferredValue = LazyFactory.create(AwS527S0100000_24_I1(this, 759))

    val hierarchyData: SeriesCenterSubPageHierarchyData?
        get() = hierarchyDataLazy.value

    val pageType: PageType10
        get() = when (hierarchyData?.enterFrom) {
            "series_discover" -> PageType10.SERIES_DISCOVER

            else -> {
                PageType10.SERIES_CENTER
            }
        }

    override val viewModel: SeriesCenteSubPageAssemViewModel
        get() = viewModelLazy.value

    override val listAssem: PowerListView
        get() = listViewLazy.value as PowerListView

    override val listConfig: ListConfig
        get() {
            val config = ListConfig()
            config.checkLayoutManager = false
            config.spanCount = 3
            config.footerCellView = SeriesFooterCell::class.java
            return config
        }

    var creationVmLazy: CustomFrameView? = null

    var debugMatcherView: StatusView? = null

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        MiniDramaAccountServiceHolder.getMiniDramaAccountService()?.registerUserInfoRefresh(this)
        debugMatcherView = contentView.findViewById(R.id.qqe)
        val isDiscover = pageType == PageType10.SERIES_DISCOVER
        creationVmLazy = contentView.findViewById<CustomFrameView>(R.id.vut)?.apply {
            setNestedScrollEnabledWhenNonTouch(false)
            setScrollMode(if (isDiscover) ScrollMode.REFRESH else ScrollMode.NONE)
            setOverScrollMode(if (isDiscover) OverScrollMode.ALWAYS else OverScrollMode.NONE)
            setRubberBandCoefficient(0.35f)
            setOnRefreshListener(AwS420S0200000_24_I1(this, this@SeriesCenteSubPageAssem, 22))
        }
        val columns = ISeriesCenterConfigAppDiffProtocol.getSettings()
            .columnCount.takeIf { it > 0 } ?: 3

        listAssem.layoutManager = GridLayoutManager(context, columns).apply {
            spanSizeLookup = SeriesSpanSizeLookup(this@SeriesCenteSubPageAssem, columns)
        }
        listAssem.itemAnimator = null
        listAssem.setOnTouchListener(RecyclerTouchListener(this, 5))
        SubscribeHelper.selectSubscribe(
            this,
            listViewModel.value,
            SeriesSubPageKeys.INSTANCE,
            null,
            AwS589S0100000_24_I1(this, 128),
            6
        )
        viewModel.asyncSubscribe(
            SeriesSubPageEventKey.INSTANCE,
            this,
            onError = AwS558S0100000_24_I1(this, 373),
            onLoading = AwS527S0100000_24_I1(this, 763),
            onSuccess = AwS558S0100000_24_I1(this, 374)
        )

        RecyclerViewFirstDrawWatcher(listAssem, AwS527S0100000_24_I1(this, 762)).start()
    }

    override fun onDestroy() {
        super.onDestroy()
        MiniDramaAccountServiceHolder.getMiniDramaAccountService()?.unregisterUserInfoRefresh(this)
    }

    override fun onSwitchTab(position: Int, enableScroll: Boolean) {
        if (position == 4) {
            HandlerHook.viewPost(listAssem, ViewPostRunnable(this, 63))
        }
    }

}
