package com.ss.android.ugc.aweme.ecommerce.base.osp.module.shop

import app.ui.CustomVMScope
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventTracker
import app.ui.GlobalVMScope
import app.ui.HostVMScope
import app.ui.ImageLoader
import app.ui.ImagePriority
import app.ui.ImageStyler
import app.ui.ImageTarget
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListItem
import app.ui.MarginUtils
import app.ui.PreloadHelper
import app.ui.PriceTextFormatter
import app.ui.RtlUtils
import app.ui.CellConfig
import app.ui.SizeConfigProvider
import app.ui.SummaryMapper
import app.ui.TagLayout
import app.ui.ViewHider
import app.ui.ViewUtils

import app.lambda.ObjectLambda
import app.lambda.ObjectPairLambda

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PackedSku
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AFwS220S0000000_40_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1

import app.config.AppContextHolder6

import app.view.NamedView

import online.lihon.tiktok.R

/**
 *
 * description:失效商品的样式
 */
class UnreachableSkuCell : ECPowerCell(), NamedView {

    var cachedSizeConfig: AppContextHolder6? = null

    // 小于 0 时尺寸配置走懒加载，否则首次绑定时读取并缓存
    val cacheMode: Int = CellConfig.cacheMode

    val vm: OrderSubmitAssemViewModel by run {
        val scope: Any = DefaultVMScope
        val kClass = OrderSubmitAssemViewModel::class
        val keyFactory = AwS543S0100000_40_I1(kClass, 761)
        val stateInitializer = AFwS220S0000000_40_I1.`get$arr$`(118)
        when {
            scope == DefaultVMScope -> AssemVMLazy<OrderSubmitAssemViewModel>(
                AwS543S0100000_40_I1(kClass, 771), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(176),
                AwS543S0100000_40_I1(this, 754), AwS543S0100000_40_I1(this, 756),
                ObjectLambda(this, 275), stateInitializer, AwS543S0100000_40_I1(this, 758), null,
                AwS543S0100000_40_I1(this, 759)
            )
            scope is CustomVMScope -> {
                val ownerLambda = AwS543S0100000_40_I1(this, 755)
                val hostLambda = ObjectLambda(this, 274)
                val classLambda = AwS543S0100000_40_I1(kClass, 757)
                val ownerLazy = LazyFactory.create(ObjectPairLambda(scope, ownerLambda, 34))
                AssemVMLazy<OrderSubmitAssemViewModel>(
                    classLambda, keyFactory, DefaultViewModelFactory(),
                    ObjectLambda(ownerLazy, 276), ObjectLambda(ownerLazy, 277), hostLambda, stateInitializer,
                    ObjectLambda(ownerLazy, 278), ObjectLambda(ownerLazy, 279), ObjectLambda(ownerLazy, 280)
                )
            }
            scope == HostVMScope -> AssemVMLazy<OrderSubmitAssemViewModel>(
                AwS543S0100000_40_I1(kClass, 760), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(177),
                AwS543S0100000_40_I1(this, 762), AwS543S0100000_40_I1(this, 763),
                ObjectLambda(this, 281), stateInitializer, AwS543S0100000_40_I1(this, 764), null,
                AwS543S0100000_40_I1(this, 765)
            )
            else -> {
                if (scope != GlobalVMScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy<OrderSubmitAssemViewModel>(
                    AwS543S0100000_40_I1(kClass, 766), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(178),
                    AwS543S0100000_40_I1(this, 767), AwS543S0100000_40_I1(this, 768),
                    AwS543S0100000_40_I1(this, 769), stateInitializer, null, null,
                    AwS543S0100000_40_I1(this, 770)
                )
            }
        }
    }

    val sizeConfigLazy: LazyValue? = if (cacheMode < 0) LazyFactory.create(AwS543S0100000_40_I1(this, 753)) else null

    override fun onCreateItemView(group: ViewGroup): View = PreloadHelper.inflate(group.context, R.layout.b12, group, false)

    override fun getViewName(): String = "UnreachableSku"

    override fun onBindItemView(item: ListItem) {
        item as PackedSku
        val urlModel = item.image?.toImageUrlModel()
        if (urlModel != null) {
            EventTracker.imageRequestStartTime = SystemClock.elapsedRealtime()
            val request = ImageLoader.load(urlModel)
            request.priority = ImagePriority.HIGH
            request.tag("product_image_tag")
            request.into(itemView.findViewById<ImageTarget>(R.id.sz0))
            ViewUtils.submit(request)
            if (vm.imageReportState == 0) {
                vm.trackParams?.let { EventTracker.logImageResult(if (!urlModel.isCached()) 1 else 0, it) }
            }
        }
        val sizeConfig: AppContextHolder6? = if (cacheMode < 0) {
            sizeConfigLazy!!.value as AppContextHolder6?
        } else {
            cachedSizeConfig
                ?: (SizeConfigProvider.get(this, "order_submit") as AppContextHolder6?).also { cachedSizeConfig = it }
        }
        itemView.apply {
            sizeConfig?.let {
                val iv = this@apply.findViewById<View>(R.id.sz0)
                iv.layoutParams.height = it.imageSize
                iv.layoutParams.width = it.imageSize

                val iv2 = this@apply.findViewById<View>(R.id.l4y)
                iv2.layoutParams.width = it.imageSize
                iv2.layoutParams.height = it.imageSize

                this@apply.findViewById<View>(R.id.unreachable_layout)
                    .layoutParams.height = it.cardSize
            }
            // 把名称和标签拼在一起
            findViewById<TagLayout>(R.id.t0z).setTitleWithLogos(item.productName, item.promotionLogos)
            // 商品属性：颜色：黑色; 尺码: XL
            findViewById<TextView>(R.id.t0m).text = item.salePropsStr
            // 实际成交价
            findViewById<TextView>(R.id.stn).text = PriceTextFormatter.format(
                item.price?.realPrice?.priceStr,
                item.price?.realPrice,
                item.price?.realPriceDecimal,
                vm.billInfo?.settings?.totalPriceStyle == 1
            )
            // 状态
            ViewHider.setTextOrHide(findViewById<TextView>(R.id.unavailable_text), item.unavailableText, true)

            // 右侧角标，购买数量
            findViewById<TextView>(R.id.lpw).text =
                if (RtlUtils.isRtl(itemView.context)) "${SummaryMapper.quantityOf(item)}x" else "x${SummaryMapper.quantityOf(item)}"

            if (item.isTitleLightEnabled()) {
                item.skuCardStyleInfo?.titleLightText?.apply {
                    findViewById<TuxTextView>(R.id.xn6)?.let { ViewUtils.setVisibility(it, 0) }
                    findViewById<View>(R.id.t0z)?.let {
                        MarginUtils.setTopMargin(DimenUtils.round(DpConverter.toDp(4)), it)
                    }
                    findViewById<TextView>(R.id.xn6)?.text = this
                } ?: findViewById<TuxTextView>(R.id.xn6)?.let { ViewUtils.setVisibility(it, 8) }
            } else {
                findViewById<TuxTextView>(R.id.xn6)?.let { ViewUtils.setVisibility(it, 8) }
            }

            vm.billInfo?.settings?.mainOrderSetting?.skuCardStyle?.let { skuCardStyle ->
                if (skuCardStyle == 2) {
                    setPadding(DimenUtils.round(DpConverter.toDp(16)), 0, DimenUtils.round(DpConverter.toDp(16)), 0)
                    findViewById<View>(R.id.sz0).apply {
                        layoutParams.height = DimenUtils.round(DpConverter.toDp(76))
                        layoutParams.width = DimenUtils.round(DpConverter.toDp(76))
                        background
                        ImageStyler.setCornerRadius(this, DpConverter.toDp(8))
                    }
                    findViewById<View>(R.id.l4y).apply {
                        layoutParams.width = DimenUtils.round(DpConverter.toDp(76))
                        layoutParams.height = DimenUtils.round(DpConverter.toDp(76))
                        background
                        ImageStyler.setCornerRadius(this, DpConverter.toDp(8))
                    }
                    findViewById<View>(R.id.unreachable_layout).apply {
                        layoutParams.height = DimenUtils.round(DpConverter.toDp(76))
                        MarginUtils.setRightMargin(DimenUtils.round(DpConverter.toDp(12)), this)
                    }
                    findViewById<TuxTextView>(R.id.t0z).apply {
                        setTuxFont(61)
                        setTextColorRes(R.attr.a2d)
                    }
                    findViewById<TuxTextView>(R.id.t0m).apply {
                        setTuxFont(61)
                        setTextColorRes(R.attr.a2d)
                    }
                    findViewById<TuxTextView>(R.id.stn).apply {
                        setTuxFont(62)
                        setTextColorRes(R.attr.a2d)
                    }
                    findViewById<TuxTextView>(R.id.unavailable_text).apply {
                        setTuxFont(92)
                    }
                    findViewById<TuxTextView>(R.id.lpw).apply {
                        setTuxFont(61)
                        setTextColorRes(R.attr.a2d)
                    }
                }
            }
        }
    }
}
