package com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.map

import app.lambdas.AssemVMLambda
import app.listeners.ViewLambda
import app.ui.AbilityLocator
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemHost
import app.ui.AssemVMUtils
import app.ui.CampaignEvent
import app.ui.ChunkLayout
import app.ui.ChunkLayoutFactory
import app.ui.ClusterRenderer
import app.ui.ColorUtils
import app.ui.ContextUtils
import app.ui.CoroutineLauncher
import app.ui.DimenUtils
import app.ui.Dispatchers2
import app.ui.DpConverter
import app.ui.EventBusRegistry
import app.ui.FragmentUtils2
import app.ui.FragmentUtils3
import app.ui.GradientDrawableBuilder
import app.ui.HierarchyDataLazy
import app.ui.HierarchyDataProvider
import app.ui.LazyDefaults
import app.ui.ListConfig
import app.ui.MapController
import app.ui.MapOptions
import app.ui.MapRefreshTask
import app.ui.MapRequest
import app.ui.MapServiceLocator
import app.ui.MapSessionState
import app.ui.MapStateFactory
import app.ui.MapType
import app.ui.MarkerManager
import app.ui.MarkerPicLoadTask
import app.ui.MomentsHolder
import app.ui.PoiRetagAction
import app.ui.PoiRetagEvent
import app.ui.PowerListView
import app.ui.ScrollChangeListener
import app.ui.Subscribe
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerFactory
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import android.animation.ObjectAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.lifecycle.viewModelScope
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.map.cluster.PoiCampaignMarkerPicLoader
import com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.map.inner.PoiCampaignSharedViewModel
import java.nio.charset.Charset
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import online.lihon.tiktok.R

class PoiCampaignMapAssem : UIContentAssem(),IPoiCampaignMapAbility {
    val changeAvatarApi: AssemVMLazy<PoiCampaignMapVM> = run {
        val viewModelClass = PoiCampaignMapVM::class
        val storeProvider = AssemVMUtils.viewModelStoreProvider(this, viewModelClass)
        val lazy = AssemVMLazy<PoiCampaignMapVM>(
            storeProvider,
            AssemVMLambda(viewModelClass, 96),
            LazyDefaults(),
            AssemVMUtils.lifecycleOwnerProvider(this),
            AssemVMUtils.storeOwnerProvider(this),
            AssemVMLambda(this, 97),
            MapStateFactory.INSTANCE,
            AssemArgsProvider(this),
            ViewModelOwnerFactory(this),
            AssemHost(this)
        )
        AssemVMUtils.registerLazy(this, storeProvider, lazy)
        lazy
    }
    val editStickerScene by ViewModelLazy2<PoiCampaignSharedViewModel>(
        PoiCampaignSharedViewModel::class,
        AFwS147S0000000_25_I1.`get$arr$`(127),
        LazyDefaults(),
        AssemVMUtils.lifecycleOwnerProvider(this),
        ViewModelOwnerProvider.of(this),
        AFwS194S0000000_25_I1.`get$arr$`(174),
        AwS528S0100000_25_I1(this, 299),
        AssemConfig(this, true, true),
        AssemHost(this)
    )
    val apiComponent = HierarchyDataLazy<MomentsHolder>(
        checkSupervisorPrepared(),
        HierarchyDataProvider(this, MomentsHolder::class.java, "PoiCampaignHierarchyData")
    )

    val mapVM : PoiCampaignMapVM get() = changeAvatarApi.value
    val momentsHolder: MomentsHolder get() = apiComponent.value

    var debugScoreView: android.widget.FrameLayout? = null
    var debugMatcherView: PoiCampaignMarkerPicLoader? = null
    var debugMatchByView: ClusterRenderer? = null
    var buildFlag: MapController? = null
    var darkTextColors: android.widget.FrameLayout? = null
    var hintAnimator: ObjectAnimator? = null
    var panelAnimator: ObjectAnimator? = null
    var darkCardColors: android.widget.ScrollView? = null
    var iconView: TuxIconView? = null
    var FLAG_BITS: ObjectAnimator? = null
    var creationVmLazy: MarkerManager<CampaignEvent>? = null
    var isAnimating: Boolean = false
    var lifecycleHelper : Int ?= 0

    @Subscribe
    fun onPoiRetagAccomplished(event: PoiRetagEvent) {
        when(event.action){
            PoiRetagAction.ADD_POI_ACCOMPLISHED_EVENT -> {
                mapVM.updateBounds()
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()

        // 重置列表状态
        editStickerScene.nextItemId = null
        editStickerScene.setState(AwS549S0100000_15_I1(editStickerScene, 586))
        editStickerScene.listClear()

    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        darkCardColors = view.findViewById(R.id.v6x)

        val mapControllerProxy = view.findViewById<MapSessionState>(R.id.opj)
        mapControllerProxy?.setDisallowInterceptTouchEvent(true)

        debugScoreView = view.findViewById(R.id.op8)
        darkTextColors = view.findViewById(R.id.opg)
        if (darkTextColors != null){
            val backgroundBuilder = GradientDrawableBuilder()
            backgroundBuilder.fillColor = ColorUtils.parseColor("#57000000")
            backgroundBuilder.cornerRadius = DpConverter.dpToPx(12)
            backgroundBuilder.strokeWidth = DimenUtils.roundToInt(DpConverter.dpToPx(1))
            backgroundBuilder.strokeColor = ColorUtils.parseColor("#33FFFFFF")
            darkTextColors?.background = backgroundBuilder.build(view.context)
        }

        darkTextColors?.let {
            ViewUtils.bindClickListener(ViewLambda(this,9),it)
        }

        iconView = view.findViewById(R.id.opf)

        val tsr = DimenUtils.roundToInt(DpConverter.dpToPx(60))

        darkCardColors?.setOnScrollChangeListener(ScrollChangeListener(tsr,this))

        val listView = PowerListView(view.context, null)
        listView.setListConfig(ListConfig().apply {
            enableRefresh = true
            enableLoadMore = true
            spanCount = 2
        })
        val state = listView.state

        editStickerScene.setListState(state)
        // 添加列表 footer
        listView.setFooter(ChunkLayoutFactory(editStickerScene).get() as ChunkLayout)

        // 初始化地图
        val mapManager = MapServiceLocator.getMapService()
        val ql = MapOptions()
        ql.mapType = MapType.MAP_TYPE_NORMAL
        ql.isShowBuildings = false
        ql.isShowTraffic = false
        ql.isShowIndoorMap = false
        ql.mapStyleContent = run {
            val inputStream = getContext_2()?.resources?.openRawResource(R.raw.nearby_discovery_map_style)
            inputStream?.let {
                val bytes = ByteArray(inputStream.available())
                inputStream.read(bytes)
                String(bytes, Charset.defaultCharset())
            }
        }
        val mapRequest = MapRequest(ql)
        val iMapManager = mapManager.getIMapManager(mapRequest)
        val fragment = iMapManager.fragment
        if (fragment != null) {
            getContext_2()?.let {
                ContextUtils.findHostActivity(it)?.supportFragmentManager?.beginTransaction()?.let { tas ->
                    tas.add(R.id.op8, fragment)
                    tas.commit()
                }
            }
        }
        iMapManager.setOnReadyCallback(AwS559S0100000_25_I1(this,48))

        FragmentUtils3.findFragment(this)?.let {
            AbilityLocator.bind(
                FragmentUtils2.getHost(it, null),
                this,
                IPoiCampaignMapAbility::class.java,
                null,
                this
            )
        }

        EventBusRegistry.register(this)

    }

    override fun setMapLoadedCallback(callback: AwS559S0100000_25_I1) {
        buildFlag?.setOnMapLoaded(AwS559S0100000_25_I1(callback, 49))
    }
    fun refreshClusterEnabled() {
        val currentZoom = buildFlag?.currentZoom()

        debugMatchByView?.apply {
            buildFlag?.maxZoom()?.let {
                if(it > 0 && it == currentZoom){
                    enabled = true
                }else{
                    enabled = false
                }
            }?: run {
                enabled = false
            }
        }
    }

    fun showMarkers(campaignList: List<CampaignEvent>?,isPanMap : Boolean) {

        if(campaignList == null){
            return
        }
        creationVmLazy?.clearData()
        creationVmLazy?.addData(campaignList)
        creationVmLazy?.refresh()

        // 异步加载 marker 图片
        debugMatcherView?.let {
            it.loadJob?.cancel(null)
            it.loadJob = CoroutineLauncher.launch(it, Dispatchers2.background, null, MarkerPicLoadTask(campaignList, it, null), 2)
        }

        CoroutineLauncher.launch(mapVM.viewModelScope, Dispatchers2.background, null, MapRefreshTask(this, isPanMap, null), 2)
    }


    override fun onDestroy() {
        super.onDestroy()
        FLAG_BITS?.cancel()
        EventBusRegistry.unregister(this)
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }


}
