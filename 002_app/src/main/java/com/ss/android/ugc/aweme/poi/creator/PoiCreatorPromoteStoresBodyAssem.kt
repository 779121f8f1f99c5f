package com.ss.android.ugc.aweme.poi.creator

import android.view.View
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemEventLogger
import common.AssemHost
import app.ui.AssemVMFactory
import app.ui.CertConfig
import app.ui.ClaimService
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DrawableBuilder
import app.ui.ErrorEvent4
import app.ui.ItemTouchBlocker
import common.LazyFactory
import common.ListConfig
import app.ui.LocationResultEvent
import app.ui.LocationUpdateEvent
import app.ui.PermissionEvent
import app.ui.PermissionHelper
import app.ui.PoiShareUtils
import app.ui.PowerListView
import common.Reflection
import common.StatusModel
import common.StatusView
import common.StringBuilderUtils
import app.ui.SubscribeConfig2
import app.ui.TuxIconParams
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import common.ViewModelScopeProvider
import common.ViewUtils
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT
import com.ss.android.ugc.tiktok.location_api.service.ILocationService
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import online.lihon.tiktok.R

class PoiCreatorPromoteStoresBodyAssem: UIListContentAssem<PoiCreatorVM>() {
    lateinit var editStickerScene: StatusView
    val changeAvatarApi: List<String> = ServiceManager.get().getService(ILocationBaseServiceForMT::class.java).getLocationPermissions()
    val apiComponent: MutableList<Boolean> = ArrayList()
    val buildFlag: MutableList<Boolean> = ArrayList()

    init {
        ServiceManager.get().getService(ILocationBaseServiceForMT::class.java).ensureInitialized()
    }

    val creationVmLazy: ViewModelLazy2<PoiCreatorVM> =
        ViewModelLazy2(
            Reflection.kotlinClassOf(PoiCreatorVM::class.java),
            AFwS147S0000000_25_I1.`get$arr$`(132),
            AssemVMFactory(),
            ViewModelOwnerProvider.of(this),
            ViewModelScopeProvider.of(this),
            AFwS194S0000000_25_I1.`get$arr$`(184),
            AwS528S0100000_25_I1(this as AssemHost, 308),
            AssemConfig(this, true, true),
            AssemArgsProvider(this)
        )

    val listViewLazy = LazyFactory.create(AwS528S0100000_25_I1(this, 305))

    override val listConfig: ListConfig
        get() {
            val config = ListConfig()
            config.startPage = 5
            config.isFooterClickable = false
            config.footerCellType = LoadingFooterCell::class.java
            config.enableLoadMore = true
            return config
        }

    override val listAssem: PowerListView
        get() {
            return listViewLazy.value as PowerListView
        }

    override val viewModel: PoiCreatorVM
        get() = creationVmLazy.value

    fun bindPromoteStatus() {
        ViewUtils.applyVisibility(8, listAssem)
        ViewUtils.setVisibility(editStickerScene, 0)
        editStickerScene.setLayoutVariant(0)
        editStickerScene.setTopMargin(DpConverter.dp(127F))
        val certContext = context
        val cert = if (PoiShareUtils.usePreciseLocation()) {
            TokenCert.with("bpea-poi_creator_promote_stores_turn_on_for_precise")
        } else {
            TokenCert.with("bpea-poi_creator_promote_stores_turn_on")
        }
        val enablePromote = CertConfig.canRequestLocation(certContext, cert)
        val isPromote = CertConfig.isLocationEnabled(listAssem.context)
        if (enablePromote && !isPromote) {
            // Location can be requested but is off: ask the user to turn it on
            val statusView = editStickerScene
            val status = StatusModel()
            val iconParams = TuxIconParams()
            iconParams.iconRes = R.raw.icon_large_map_pin
            iconParams.tintAttr = R.attr.a2i
            status.iconType = 0
            status.iconParams = iconParams
            status.title = editStickerScene.context.getString(2131830388)
            status.message = editStickerScene.context.getString(2131830387)
            status.buttonClick = AwS559S0100000_25_I1(this, 173)
            statusView.setStatus(status)
        } else {
            val context = context ?: return
            val emptyIcon = DrawableBuilder().apply {
                resId = R.drawable.r1
            }.build(context)
            val statusView = editStickerScene
            val status = StatusModel()
            status.iconType = 1
            status.iconDrawable = emptyIcon
            status.title = context.getString(2131837944)
            status.message = context.getString(2131837943)
            val iconWidth = DimenUtils.px(DpConverter.dpOf(343))
            val iconHeight = DimenUtils.px(DpConverter.dpOf(147))
            status.iconWidth = iconWidth
            status.iconHeight = iconHeight
            statusView.setStatus(status)
        }
    }

    fun bindEmptyStatus() {
        ViewUtils.applyVisibility(8, listAssem)
        ViewUtils.setVisibility(editStickerScene, 0)
        editStickerScene.setLayoutVariant(1)
        editStickerScene.setTopMargin(DpConverter.dp(139F))
        val context = context ?: return
        val emptyIcon = DrawableBuilder().apply {
            resId = R.drawable.qp
        }.build(context)
        val statusView = editStickerScene
        val status = StatusModel()
        status.iconType = 1
        status.iconDrawable = emptyIcon
        status.title = context.getString(2131860219)
        val iconWidth = DimenUtils.px(DpConverter.dpOf(343))
        val iconHeight = DimenUtils.px(DpConverter.dpOf(147))
        status.iconWidth = iconWidth
        status.iconHeight = iconHeight
        statusView.setStatus(status)
    }

    fun refreshPoiData() {
        if (!buildFlag.contains(true)) {
            // No location permission granted: load without coordinates
            val vm = viewModel
            val hasPermission = ServiceManager.get().getService(ILocationService::class.java)
                .hasPermission("android.permission.ACCESS_COARSE_LOCATION")
            vm.latitude = 0.0
            vm.longitude = 0.0
            vm.hasCoarseLocationPermission = hasPermission
            viewModel.loadStores(null)
            return
        }
        val (lat, lng) = PoiShareUtils.getLocationPair()
        ClaimService.instance.requestLocation(
            "poi",
            "add_location",
            lat,
            lng,
            LocationResultEvent(this@PoiCreatorPromoteStoresBodyAssem),
            -1L
        )
    }

    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem() = false

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem() = false

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        editStickerScene = containerView().findViewById(R.id.t_2)

        listAssem.registerCells(PoiCreatorPromoteStoresCell::class.java)
        listAssem.itemAnimator = null
        AssemEventLogger.setupList(this@PoiCreatorPromoteStoresBodyAssem, "poi_influencer_list")
        AssemEventLogger.setOnLoadMore(this@PoiCreatorPromoteStoresBodyAssem, AwS559S0100000_25_I1(this, 170))

        context?.let { ctx ->
            apiComponent.addAll(this.changeAvatarApi.map {
                PermissionHelper.isGranted(ctx, it)
            })
            buildFlag.addAll(this.apiComponent)
            // The built status text is released without being used
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("[onViewCreated] currentPermissionsStatus=").append(buildFlag)
            )
        }

        viewModel.asyncSubscribe(
            PermissionEvent.INSTANCE,
            this,
            SubscribeConfig2().also { it.uniqueOnly = false },
            AwS559S0100000_25_I1(this, 171),
            onSuccess = AwS559S0100000_25_I1(this, 172)
        )

        viewModel.asyncSubscribe(
            LocationUpdateEvent.INSTANCE,
            this,
            SubscribeConfig2().also { it.uniqueOnly = true },
            AFwS194S0000000_25_I1.`get$arr$`(183),
            onSuccess = AwS559S0100000_25_I1(this, 169)
        )

        viewModel.asyncSubscribe(
            ErrorEvent4.INSTANCE,
            this,
            onError = AFwS194S0000000_25_I1.`get$arr$`(181),
            onLoading = AwS528S0100000_25_I1(this, 306),
            onSuccess = AFwS194S0000000_25_I1.`get$arr$`(182)
        )

        listAssem.addOnItemTouchListener(ItemTouchBlocker())
        refreshPoiData()
    }

    override fun onResume() {
        super.onResume()

        context?.let { ctx ->
            buildFlag.clear()
            buildFlag.addAll(this.changeAvatarApi.map {
                PermissionHelper.isGranted(ctx, it)
            })
        }

        // Reload when any permission changed since onPause
        val permissionHasChanged = buildFlag.zip(apiComponent).any {
            it.first != it.second
        }
        if (permissionHasChanged) {
            refreshPoiData()
        }
    }

    override fun onPause() {
        super.onPause()

        context?.let { ctx ->
            apiComponent.clear()
            apiComponent.addAll(this.changeAvatarApi.map {
                PermissionHelper.isGranted(ctx, it)
            })
        }
    }
}
