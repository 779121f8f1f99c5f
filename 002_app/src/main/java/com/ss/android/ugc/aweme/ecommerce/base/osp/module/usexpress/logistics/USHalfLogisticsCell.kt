package com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.logistics

import app.ui.AggregateCellFactory
import app.ui.ComponentFactory
import app.ui.DarkModeChecker
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ECStringUtils
import app.ui.HalfMainOrderInfo
import app.ui.JsonUtils3
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListItem2
import app.ui.ListUtils3
import app.ui.LogisticsModuleItem
import app.ui.NoopComponentMarker
import app.ui.NoopComponentMarkerB
import app.ui.OrderAddonUtils
import app.ui.OrderEvents
import app.ui.RichTextBinder2
import app.ui.SubscribeHelper
import app.ui.ViewBinder6
import app.ui.ViewGroupChildren
import app.ui.ViewHider
import app.ui.ViewHider3
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.AnimationConfig6

import Y.AObjectS105S0100000_40_I1
import Y.AObjectS174S0200000_40_I1

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticExpressionArea
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.vm.OspShopViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.aggregation.OspAggregationOrderModuleViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AFwS220S0000000_40_I1
import kotlin.jvm.internal.AwS207S0300000_16_I1
import kotlin.jvm.internal.AwS238S0300000_16_I1
import kotlin.jvm.internal.AwS412S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1
import kotlin.jvm.internal.AwS581S0100000_16_I1

import online.lihon.tiktok.R

import ecommerce.clicklisteners.AjS297S0000000_40_I1

class USHalfLogisticsCell : ECPowerCell() {
    val creationVmLazy: AssemVMLazy<OrderSubmitAssemViewModel, *>
    val debugMatcherView: AssemVMLazy<OspShopViewModel, *>
    val debugMatchByView: AssemVMLazy<OspAggregationOrderModuleViewModel, *>
    val debugScoreView: LazyValue<*>
    val darkTextColors: LazyValue<*>
    val logisticsContainer: LazyValue<*>
    val FLAG_BITS: LazyValue<*>
    var buildFlag: String? = null

    init {
        val scope: Any = NoopComponentMarkerB
        val orderVmClass = OrderSubmitAssemViewModel::class
        val vmInit = AwS543S0100000_40_I1(orderVmClass, 1037)
        val dispatcher = AFwS220S0000000_40_I1.`get$arr$`(131)
        this.creationVmLazy = when (scope) {
            scope -> AssemVMLazy(AwS543S0100000_40_I1(orderVmClass, 1025), vmInit, AFwS166S0000000_40_I1.`get$arr$`(222), AwS543S0100000_40_I1(this, 1015), AwS543S0100000_40_I1(this, 1042), AObjectS105S0100000_40_I1(this, 383), dispatcher, AwS543S0100000_40_I1(this, 1032), null, AwS543S0100000_40_I1(this, 1046))
            is ComponentFactory -> {
                val scopeOwner = AwS543S0100000_40_I1(this, 1012)
                val hostProvider = AObjectS105S0100000_40_I1(this, 385)
                val vmFactory = AwS543S0100000_40_I1(orderVmClass, 1017)
                val scopeLazy = LazyFactory.createLazy(AObjectS174S0200000_40_I1(scope, scopeOwner, 48))
                AssemVMLazy(vmFactory, vmInit, DefaultViewModelFactory(), AObjectS105S0100000_40_I1(scopeLazy, 388), AObjectS105S0100000_40_I1(scopeLazy, 389), hostProvider, dispatcher, AObjectS105S0100000_40_I1(scopeLazy, 390), AObjectS105S0100000_40_I1(scopeLazy, 391), AObjectS105S0100000_40_I1(scopeLazy, 392))
            }
            NoopComponentMarker -> AssemVMLazy(AwS543S0100000_40_I1(orderVmClass, 1033), vmInit, AFwS166S0000000_40_I1.`get$arr$`(221), AwS543S0100000_40_I1(this, 1041), AwS543S0100000_40_I1(this, 1044), AObjectS105S0100000_40_I1(this, 398), dispatcher, AwS543S0100000_40_I1(this, 1048), null, AwS543S0100000_40_I1(this, 1050))
            DefaultVMScope -> AssemVMLazy(AwS543S0100000_40_I1(orderVmClass, 1051), vmInit, AFwS166S0000000_40_I1.`get$arr$`(223), AwS543S0100000_40_I1(this, 996), AwS543S0100000_40_I1(this, 997), AwS543S0100000_40_I1(this, 1002), dispatcher, null, null, AwS543S0100000_40_I1(this, 1004))
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
        val shopVmClass = OspShopViewModel::class
        val shopInit = AwS543S0100000_40_I1(shopVmClass, 1007)
        val shopDispatcher = AFwS220S0000000_40_I1.`get$arr$`(132)
        this.debugMatcherView = when (scope) {
            scope -> AssemVMLazy(AwS543S0100000_40_I1(shopVmClass, 1010), shopInit, AFwS166S0000000_40_I1.`get$arr$`(217), AwS543S0100000_40_I1(this, 1014), AwS543S0100000_40_I1(this, 1018), AObjectS105S0100000_40_I1(this, 386), shopDispatcher, AwS543S0100000_40_I1(this, 1022), null, AwS543S0100000_40_I1(this, 1028))
            is ComponentFactory -> {
                val scopeOwner = AwS543S0100000_40_I1(this, 1030)
                val hostProvider = AObjectS105S0100000_40_I1(this, 393)
                val vmFactory = AwS543S0100000_40_I1(shopVmClass, 1034)
                val scopeLazy = LazyFactory.createLazy(AObjectS174S0200000_40_I1(scope, scopeOwner, 49))
                AssemVMLazy(vmFactory, shopInit, DefaultViewModelFactory(), AObjectS105S0100000_40_I1(scopeLazy, 394), AObjectS105S0100000_40_I1(scopeLazy, 396), hostProvider, shopDispatcher, AObjectS105S0100000_40_I1(scopeLazy, 397), AObjectS105S0100000_40_I1(scopeLazy, 399), AObjectS105S0100000_40_I1(scopeLazy, 400))
            }
            NoopComponentMarker -> AssemVMLazy(AwS543S0100000_40_I1(shopVmClass, 1052), shopInit, AFwS166S0000000_40_I1.`get$arr$`(215), AwS543S0100000_40_I1(this, 998), AwS543S0100000_40_I1(this, 1000), AObjectS105S0100000_40_I1(this, 380), shopDispatcher, AwS543S0100000_40_I1(this, 1005), null, AwS543S0100000_40_I1(this, 1008))
            DefaultVMScope -> AssemVMLazy(AwS543S0100000_40_I1(shopVmClass, 1009), shopInit, AFwS166S0000000_40_I1.`get$arr$`(216), AwS543S0100000_40_I1(this, 1013), AwS543S0100000_40_I1(this, 1019), AwS543S0100000_40_I1(this, 1021), shopDispatcher, null, null, AwS543S0100000_40_I1(this, 1023))
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
        val aggVmClass = OspAggregationOrderModuleViewModel::class
        val aggInit = AwS543S0100000_40_I1(aggVmClass, 1026)
        val aggDispatcher = AFwS220S0000000_40_I1.`get$arr$`(133)
        this.debugMatchByView = when (scope) {
            scope -> AssemVMLazy(AwS543S0100000_40_I1(aggVmClass, 1031), aggInit, AFwS166S0000000_40_I1.`get$arr$`(220), AwS543S0100000_40_I1(this, 1035), AwS543S0100000_40_I1(this, 1038), AObjectS105S0100000_40_I1(this, 395), aggDispatcher, AwS543S0100000_40_I1(this, 1045), null, AwS543S0100000_40_I1(this, 1047))
            is ComponentFactory -> {
                val scopeOwner = AwS543S0100000_40_I1(this, 1049)
                val hostProvider = AObjectS105S0100000_40_I1(this, 401)
                val vmFactory = AwS543S0100000_40_I1(aggVmClass, 1053)
                val scopeLazy = LazyFactory.createLazy(AObjectS174S0200000_40_I1(scope, scopeOwner, 47))
                AssemVMLazy(vmFactory, aggInit, DefaultViewModelFactory(), AObjectS105S0100000_40_I1(scopeLazy, 378), AObjectS105S0100000_40_I1(scopeLazy, 379), hostProvider, aggDispatcher, AObjectS105S0100000_40_I1(scopeLazy, 381), AObjectS105S0100000_40_I1(scopeLazy, 382), AObjectS105S0100000_40_I1(scopeLazy, 384))
            }
            NoopComponentMarker -> AssemVMLazy(AwS543S0100000_40_I1(aggVmClass, 1011), aggInit, AFwS166S0000000_40_I1.`get$arr$`(218), AwS543S0100000_40_I1(this, 1016), AwS543S0100000_40_I1(this, 1020), AObjectS105S0100000_40_I1(this, 387), aggDispatcher, AwS543S0100000_40_I1(this, 1024), null, AwS543S0100000_40_I1(this, 1027))
            DefaultVMScope -> AssemVMLazy(AwS543S0100000_40_I1(aggVmClass, 1029), aggInit, AFwS166S0000000_40_I1.`get$arr$`(219), AwS543S0100000_40_I1(this, 1036), AwS543S0100000_40_I1(this, 1039), AwS543S0100000_40_I1(this, 1040), aggDispatcher, null, null, AwS543S0100000_40_I1(this, 1043))
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
        this.debugScoreView = LazyFactory.createLazy(AwS543S0100000_40_I1(this, 1003))
        this.darkTextColors = LazyFactory.createLazy(AwS543S0100000_40_I1(this, 1006))
        this.logisticsContainer = LazyFactory.createLazy(AwS543S0100000_40_I1(this, 1001))
        this.FLAG_BITS = LazyFactory.createLazy(AwS543S0100000_40_I1(this, 999))
    }

    public override fun onCreateItemView(group: ViewGroup, viewType: Int): View {
        return AggregateCellFactory.inflateLayout(group.getContext(), R.layout.b1z, group, false)
    }

    public override fun onBindItemView(u: ListItem2) {
        super.onBindItemView((u as LogisticsModuleItem))
        (darkTextColors.value as TextView).setText(u.logisticsTitle ?: "")
        val halfInfo = u.halfMainOrderInfo
        if (halfInfo != null) {
            val panelModule1 = halfInfo.panelModule
            if (!panelModule1?.logisticArea?.link.isNullOrEmpty()) {
                ViewVisibility.setVisibility(
                    0,
                    (FLAG_BITS.value as View)
                )
            } else {
                ViewHider3.hide((FLAG_BITS.value as View))
            }
            var mainLogisticDto: LogisticDTO? = null
            val logisticDtos = halfInfo.logisticDtos
            this.buildFlag = if (logisticDtos != null) {
                val iterator = logisticDtos.iterator()
                while (iterator.hasNext()) {
                    val candidate = iterator.next()
                    if (candidate.logisticsServiceId == halfInfo.mainLogisticDto?.logisticsServiceId) {
                        mainLogisticDto = candidate
                        break
                    }
                }
                val logisticDTO = mainLogisticDto
                if (logisticDTO != null) {
                    val priceJsonMap = mutableMapOf<String, String>()
                    val currency = logisticDTO.shippingFee?.currency
                    if (currency != null) {
                        priceJsonMap["shipping_currency"] = currency
                    }
                    val priceVal = logisticDTO.shippingFee?.priceVal
                    if (priceVal != null) {
                        priceJsonMap["shipping_price"] = priceVal
                    }
                    val eventTrackInfo = logisticDTO.eventTrackInfo
                    if (eventTrackInfo != null) {
                        priceJsonMap.putAll(eventTrackInfo)
                    }
                    JsonUtils3.toJson(priceJsonMap)
                } else {
                    null
                }
            } else {
                null
            }
            val expressionAreas = halfInfo.panelModule?.logisticArea?.logisticExpressionAreas
            val pickDefault = if (expressionAreas != null) {
                var matchedArea: LogisticExpressionArea? = null
                for (area in expressionAreas) {
                    if (area.extraInfo?.logisticsServiceId == halfInfo.expressionServiceId) {
                        matchedArea = area
                        break
                    }
                }
                matchedArea ?: ListUtils3.pickDefault(expressionAreas)
            } else {
                null
            }
            bindDeliveryArea(
                halfInfo,
                pickDefault,
                mainLogisticDto?.eventTrackInfo
            )
            OrderAddonUtils.reset(this.itemView)
            OrderAddonUtils.setClickListener(this.itemView, AwS238S0300000_16_I1(this, halfInfo, mainLogisticDto, 106))
        }
        val aggregationOrderInfo = u.aggregationOrderInfo
        if (aggregationOrderInfo != null) {
            val panelModule2 = aggregationOrderInfo.panelModule
            val daInfo = panelModule2?.daInfo
            val buildMap = mutableMapOf<String, String>()
            if (daInfo != null) {
                buildMap.putAll(daInfo)
            }
            this.buildFlag = JsonUtils3.toJson(buildMap)
            this.bindDeliveryArea(null, aggregationOrderInfo.panelModule?.logisticArea?.logisticExpressionAreas?.let { ListUtils3.pickDefault(it) }, aggregationOrderInfo.panelModule?.daInfo)
            OrderAddonUtils.reset(this.itemView)
            if (aggregationOrderInfo.enabled == false) {
                ViewVisibility.setVisibility(0, FLAG_BITS.value as View)
                OrderAddonUtils.setClickListener(this.itemView, AwS412S0200000_16_I1(this, aggregationOrderInfo, 64))
            } else {
                ViewHider3.hide((FLAG_BITS.value as View))
            }
        }
        if (ECStringUtils.isPresent(orderViewModel().trackingCode)) {
            ViewHider.setTopMargin(DimenUtils.px(DpConverter.dp(12)), debugScoreView.value as View)
            ViewHider.setBottomMargin(DimenUtils.px(DpConverter.dp(12)), debugScoreView.value as View)
        }
        SubscribeHelper.bindEvent(this, orderViewModel(), OrderEvents.stateProperty, null, AwS581S0100000_16_I1(this, 109), 6)
        if ((halfInfo?.eligible == true) || !u.available) {
            applyHalfStyles()
        }
    }

    fun applyHalfStyles() {
        for (view in ViewGroupChildren(logisticsContainer.value as ViewGroup)) {
            if (view is TuxTextView) {
                val t = view as TuxTextView
                val spannableStringBuilder = SpannableStringBuilder(t.getText())
                val span = ForegroundColorSpan(DarkModeChecker.resolveColor(R.attr.a2i, t.getContext()))
                try {
                    spannableStringBuilder.setSpan(span, 0, spannableStringBuilder.length, 17)
                } catch (e: Throwable) {
                    // A failed span leaves the text uncoloured.
                }
                t.setText(spannableStringBuilder)
            }
        }
        ViewHider3.hide(FLAG_BITS.value as View)
        val itemView = this.itemView
        ViewUtils.bindClickListener(AjS297S0000000_40_I1(5), itemView)
    }

    fun bindDeliveryArea(
        halfMainOrderInfo: HalfMainOrderInfo?,
        logisticExpressionArea: LogisticExpressionArea?,
        daInfo: Map<String, String>?
    ) {
        ViewVisibility.setVisibility(0, logisticsContainer.value as View)
        if (logisticExpressionArea != null) {
            ViewUtils.clearChildren(logisticsContainer.value as LinearLayout)
            val list = logisticExpressionArea.logisticsDescriptions
            if (list != null) {
                list.forEach { richText ->
                    val textView = TuxTextView(this.itemView.context, null, 6, 0)
                    textView.setText(
                        RichTextBinder2.bindRichText(
                            textView,
                            richText,
                            "osp_half_delivery_content",
                            null,
                            null,
                            false,
                            28
                        )
                    )
                    textView.setTextAlignment(5)
                    textView.setGravity(16)
                    textView.setWidth(-1)
                    textView.setHeight(-2)
                    textView.setMaxLines(2)
                    textView.setEllipsize(TextUtils.TruncateAt.END)
                    (logisticsContainer.value as ViewGroup).addView(textView)
                }
            }
        }
        ViewBinder6.bind(this.itemView, AnimationConfig6(), AwS519S0100000_16_I1(this, 935), AwS207S0300000_16_I1(this, halfMainOrderInfo, daInfo, 25))
    }

    fun orderViewModel(): OrderSubmitAssemViewModel {
        return this.creationVmLazy.value
    }
}
