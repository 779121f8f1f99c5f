package com.ss.android.ugc.aweme.ecommerce.base.osp.module.seaonestep.productinfo

import app.lambda.ClassCapturingFunction
import app.ui.AssemVMFactory
import app.ui.BannerView
import app.ui.DefaultVMScope
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ImpressionBinder
import app.ui.ImpressionParams
import app.ui.LabelView
import app.ui.OrderSubmitEvent
import app.ui.OrderSubmitVMFactory
import app.ui.OwnerStrategies
import app.ui.PriceLayout
import app.ui.RoundOutlineProvider
import app.ui.SkcQuantityView
import app.ui.SkuSelectEvent
import app.ui.SkuSpecEvent
import app.ui.SkuSpecVMFactory
import app.ui.SubscribeHelper
import app.ui.ViewExtensions
import app.ui.ViewStyler
import app.ui.ViewUtils
import app.ui.WrapMode
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.SeaSkuSpecViewModel
import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AwS153S0400000_16_I1
import kotlin.jvm.internal.AwS443S0200000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS581S0100000_16_I1
import online.lihon.tiktok.R
import ecommerce.clicklisteners.SingleCaptureAction
import ecommerce.clicklisteners.TripleCaptureAction

class SeaOneStepProductInfoAssem : UISlotAssem() {
    @JvmField
    var headerView: BannerView? = null
    @JvmField
    var isLoaded = false
    @JvmField
    var isReported = false
    val viewModel: OrderSubmitAssemViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.storeOwnerOf(this, OrderSubmitAssemViewModel::class),
        DefaultVMScope,
        OwnerStrategies.DEFAULT,
        ClassCapturingFunction(OrderSubmitAssemViewModel::class, 185),
        OrderSubmitVMFactory,
        null,
        true
    )
    val skuSpecViewModel: SeaSkuSpecViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.storeOwnerOf(this, SeaSkuSpecViewModel::class),
        DefaultVMScope,
        OwnerStrategies.DEFAULT,
        ClassCapturingFunction(SeaSkuSpecViewModel::class, 186),
        SkuSpecVMFactory,
        null,
        true
    )

    override fun ur(): Int = R.layout.awh

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val contentHolder = view.findViewById<View>(R.id.v85)
        // Insert a hidden header banner below the content once
        if (headerView == null && view is FrameLayout) {
            val group = view as ViewGroup
            val banner = BannerView(view.context, null, 6)
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimenUtils.toPx(DpConverter.dp(60))
            )
            ViewStyler.style(banner)
            banner.layoutParams = params
            ViewExtensions.hide(banner)
            headerView = banner
            group.addView(banner, 0)
        }
        val radius = DimenUtils.toPx(DpConverter.dp(12)).toFloat()
        contentHolder.clipToOutline = true
        contentHolder.outlineProvider = RoundOutlineProvider(radius)
        ViewUtils.setOnClick(SingleCaptureAction(this, 21), contentHolder)
        val productImage = view.findViewById<SmartImageView>(R.id.v86)
        val priceLayout = view.findViewById<PriceLayout>(R.id.v8_)
        val tagLayout = view.findViewById<LabelView>(R.id.v88)
        val productTitle = view.findViewById<TuxTextView>(R.id.v8b)
        val skcQuantityView = view.findViewById<SkcQuantityView>(R.id.v8a)
        priceLayout.setWrapMode(WrapMode.FORCE_WRAP, null)
        ViewUtils.setOnClick(TripleCaptureAction(this, productImage, view, 4), productImage)
        ImpressionBinder.bind(
            productImage,
            ImpressionParams(),
            AFwS137S0000000_16_I1.`get$arr$`(97),
            "c5555.d0",
            PageFinder.via(view),
            AwS550S0100000_16_I1(this, 122)
        )
        SubscribeHelper.selectSubscribe(
            this, skuSpecViewModel, SkuSelectEvent, null, AwS581S0100000_16_I1(productImage, 44), 6
        )
        SubscribeHelper.selectSubscribe(
            this, skuSpecViewModel, SkuSpecEvent, null, AwS443S0200000_16_I1(this, productTitle, 8), 6
        )
        SubscribeHelper.selectSubscribe(
            this, viewModel, OrderSubmitEvent, null,
            AwS153S0400000_16_I1(this, priceLayout, tagLayout, skcQuantityView, 1), 6
        )
    }
}
