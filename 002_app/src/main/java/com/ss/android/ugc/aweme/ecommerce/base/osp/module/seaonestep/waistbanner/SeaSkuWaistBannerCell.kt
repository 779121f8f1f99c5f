package com.ss.android.ugc.aweme.ecommerce.base.osp.module.seaonestep.waistbanner

import app.ui.BannerView
import app.ui.DefaultVMScope
import app.ui.DensityUtils
import app.ui.DpConverter
import app.ui.GlobalVMScope
import app.ui.LayoutSpec
import app.ui.LazyFactory
import app.ui.ListItem
import app.ui.NoopComponentMarker
import app.ui.OwnerVMScope
import app.ui.PropertyHandle
import app.ui.ReadOnlyPropertyRef
import app.ui.ReflectionRegistry
import app.ui.SeaSkuWaistBannerVO
import app.ui.SharedVMScope
import app.ui.StringBuilderUtils
import app.ui.ViewUtils
import app.ui.WaistBannerListener
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AFwS220S0000000_40_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import lambdas.DelegatingProvider
import lambdas.ScopedOwnerProvider
import online.lihon.tiktok.R

class SeaSkuWaistBannerCell : ECPowerCell() {

    @JvmField
    var banner: BannerView? = null
    @JvmField
    var bannerInitialized: Boolean = false
    @JvmField
    var paused: Boolean = false

    companion object {
        @JvmField
        val delegatedProperties: Array<PropertyHandle<Any>> = arrayOf(
            ReadOnlyPropertyRef(SeaSkuWaistBannerCell::class.java, "viewModel", "getViewModel()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/vm/OrderSubmitAssemViewModel;", 0)
        )
    }

    @JvmField
    val viewModelLazy: AssemVMLazy<OrderSubmitAssemViewModel>

    init {
        val scope: Any = DefaultVMScope.INSTANCE
        val viewModelClass = ReflectionRegistry.classOf(OrderSubmitAssemViewModel::class.java)
        val keyFactory = AwS543S0100000_40_I1(viewModelClass, 724)
        val extrasFactory = AFwS220S0000000_40_I1.`get$arr$`(116)
        val lazy: AssemVMLazy<OrderSubmitAssemViewModel>
        if (scope == scope) {
            lazy = AssemVMLazy(
                AwS543S0100000_40_I1(viewModelClass, 734), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(172),
                AwS543S0100000_40_I1(this, 717), AwS543S0100000_40_I1(this, 719),
                DelegatingProvider(this, 259), extrasFactory, AwS543S0100000_40_I1(this, 721), null,
                AwS543S0100000_40_I1(this, 722)
            )
        } else if (scope is OwnerVMScope) {
            val ownerFactory = AwS543S0100000_40_I1(this, 718)
            val storeOwnerProvider = DelegatingProvider(this, 258)
            val ownerScope = scope
            val classFactory = AwS543S0100000_40_I1(viewModelClass, 720)
            val ownerLazy = LazyFactory.create(ScopedOwnerProvider(ownerScope, ownerFactory, 32))
            lazy = AssemVMLazy(
                classFactory, keyFactory, NoopComponentMarker(),
                DelegatingProvider(ownerLazy, 260), DelegatingProvider(ownerLazy, 261),
                storeOwnerProvider, extrasFactory, DelegatingProvider(ownerLazy, 262),
                DelegatingProvider(ownerLazy, 263), DelegatingProvider(ownerLazy, 264)
            )
        } else if (scope == SharedVMScope.INSTANCE) {
            lazy = AssemVMLazy(
                AwS543S0100000_40_I1(viewModelClass, 723), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(170),
                AwS543S0100000_40_I1(this, 725), AwS543S0100000_40_I1(this, 726),
                DelegatingProvider(this, 265), extrasFactory, AwS543S0100000_40_I1(this, 727), null,
                AwS543S0100000_40_I1(this, 728)
            )
        } else {
            if (scope != GlobalVMScope.INSTANCE) {
                throw IllegalArgumentException(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("Don't support this VMScope: ").append(scope).append(" there")
                    )
                )
            }
            lazy = AssemVMLazy(
                AwS543S0100000_40_I1(viewModelClass, 729), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(171),
                AwS543S0100000_40_I1(this, 730), AwS543S0100000_40_I1(this, 731),
                AwS543S0100000_40_I1(this, 732), extrasFactory, null, null, AwS543S0100000_40_I1(this, 733)
            )
        }
        viewModelLazy = lazy
    }

    override fun getLayoutId(): Int {
        return R.layout.ayu
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        banner = itemView.findViewById<View>(R.id.er_) as BannerView?
        if (banner == null) {
            ViewUtils.setVisibility(8, itemView)
        }
    }

    override fun onBindItemView(item: ListItem) {
        val model: SeaSkuWaistBannerVO = (item as SeaSkuWaistBannerVO)
        super.onBindItemView((model))
        val banner: BannerView? = banner
        if (banner != null) {
            ViewUtils.setVisibility(0, itemView)
            // 惰性初始化
            if (!bannerInitialized) {
                bannerInitialized = true
                val radius = DpConverter.toPx(10)
                val startPadding = DensityUtils.roundToPx(DpConverter.toPx(12))
                val endPadding = DensityUtils.roundToPx(DpConverter.toPx(8))
                banner.initConfigWithPadding(
                    LayoutSpec(0, 0, 0, 0, radius, R.attr.a0q, startPadding, endPadding, 0, 256),
                    WaistBannerListener(this)
                )
            }
            // 更新数据
            banner.buildBanner(model.bannerState, AwS550S0100000_16_I1(this, 570))
        }
    }

    override fun onPause() {
        super.onPause()
        banner?.startOrStopTimerImpl(true)
    }

    override fun onResume(startTime: Boolean) {
        super.onResume(startTime)
        banner?.startOrStopTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        banner?.startOrStopTimerImpl(false)
    }
}
