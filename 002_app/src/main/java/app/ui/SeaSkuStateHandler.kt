package app.ui

import android.view.View
import android.view.ViewTreeObserver
import app.lambda.OnTouchListenerAdapter
import app.ui.DebouncedClickListener3
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.strategy.SeaSkuPanelFragment
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SeaSkuBuyMoreBenefitWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelBottomWidgetNew
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelCounterWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelPaymentModuleWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelPurchaseMethodWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.header.SeaSkuHeaderTopWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.header.SeaSkuPanelTopOutsideWidget
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS70S0210000_30_I1
import online.lihon.tiktok.R

class SeaSkuStateHandler(
    val fragment: SeaSkuPanelFragment,
) : Function2<StateScope, LoadState?, Unit> {

    override fun invoke(stateScope: StateScope, loadState: LoadState?) {
        if (loadState == LoadState.SUCCESS) {
            stateScope.withState(fragment.getViewModel(), AwS550S0100000_16_I1(fragment, 975))
            val fragment = this.fragment
            val widgetBinder = WidgetBinderFactory.create(fragment.view, fragment)
            SkuWidgetBinder.bind(widgetBinder, R.id.zg8, SeaSkuPanelTopOutsideWidget(fragment.getViewModel().enterParams?.clickFrom ?: 17))
            if (!fragment.getViewModel().isSelectable()) {
                SkuWidgetBinder.bind(widgetBinder, R.id.zh0, SeaSkuHeaderTopWidget())
            }
            fragment.bindExtraWidgets(widgetBinder)
            SkuWidgetBinder.bind(widgetBinder, R.id.wkp, SkuWidget(fragment))
            SkuWidgetBinder.bind(widgetBinder, R.id.tht, SkuPanelPurchaseMethodWidget())
            if (fragment.getViewModel().isCounterEnabled()) {
                fragment.view?.findViewById<View>(R.id.fao)?.let { ViewHider3.show(it) }
                SkuWidgetBinder.bind(widgetBinder, R.id.fao, SkuPanelCounterWidget())
            } else {
                fragment.view?.findViewById<View>(R.id.fao)?.let { ViewHider3.hide(it) }
                val view = fragment.view
                if (view != null) {
                    val paymentView = view.findViewById<View>(R.id.qx5)
                    if (paymentView != null) {
                        DimenUtils.setTopMargin(DpConverter.toPx(DimenValue.of(16)), paymentView)
                    }
                }
            }
            if (fragment.getViewModel().isBuyMoreBenefitEnabled()) {
                fragment.view?.findViewById<View>(R.id.c_f)?.let { ViewHider3.show(it) }
                SkuWidgetBinder.bind(widgetBinder, R.id.c_f, SeaSkuBuyMoreBenefitWidget())
            } else {
                fragment.view?.findViewById<View>(R.id.c_f)?.let { ViewHider3.hide(it) }
            }
            val skuPanelPaymentModuleWidget = SkuPanelPaymentModuleWidget(fragment.getViewModel().enterParams?.clickFrom ?: 0)
            widgetBinder.addWidget(R.id.qx5, skuPanelPaymentModuleWidget, AwS70S0210000_30_I1(widgetBinder, skuPanelPaymentModuleWidget, 6))
            SkuWidgetBinder.bind(widgetBinder, R.id.cig, SkuPanelBottomWidgetNew(fragment.getViewModel().enterParams?.clickFrom ?: 0, fragment))

            if (fragment.getViewModel().isBuyMoreBenefitEnabled()) {
                val view = fragment.view
                val globalLayoutCallback = if (view != null) {
                    GlobalLayoutCallback(view, fragment.layoutInflater, AwS519S0100000_16_I1(fragment, 2032), AwS519S0100000_16_I1(fragment, 2033)).also {
                        it.benefitContainer = view.findViewById(R.id.c_e)
                        val listener = LayoutChangeListener(it, 6)
                        it.layoutListener = listener
                        ViewUtils.addOnGlobalLayoutListener(view.viewTreeObserver, listener)
                        HandlerHook.viewPostDelay(it.anchorView, it.showRunnable, 150L)
                    }
                } else {
                    null
                }
                fragment.buyMoreController = globalLayoutCallback
            }
            val scrollContainer = fragment.scrollContainer
            if (scrollContainer != null) {
                scrollContainer.setNestedScrollingEnabled(false)
            }
            val scrollView: View? = fragment.scrollContainer
            if (scrollView != null) {
                val viewTreeObserver = scrollView.viewTreeObserver
                if (viewTreeObserver != null) {
                    viewTreeObserver.addOnScrollChangedListener(fragment)
                    ListenerRegistry.register(viewTreeObserver, fragment, ViewTreeObserver.OnScrollChangedListener::class.java)
                }
            }
            fragment.scrollContainer?.setOnTouchListener(OnTouchListenerAdapter(fragment, 10))
            InstrumentationCallbacks.observe(fragment.scrollContainer, AwS519S0100000_16_I1(fragment, 2034))
            val frameLayout = fragment.topFrameLayout
            if (frameLayout != null) {
                ViewUtils.setOnClickListener(DebouncedClickListener3(fragment, 119), frameLayout)
            }
            val sizeGuide = fragment.getViewModel().packStruct?.baseInfo?.sizeGuide
            // The size guide entry is only shown on top of the panel when the product asks for it
            if (sizeGuide != null && sizeGuide.isOutstanding == true && sizeGuide.sizeGuideImage != null && sizeGuide.skuSizeGuideLoc == SizeGuide.SIZE_GUIDE_LOC_TOP) {
                ViewHider3.show(fragment.sizeGuideLayout)
                val textView = fragment.sizeGuideTextView
                if (textView != null) {
                    textView.text = sizeGuide.skuSizeGuideButtonText
                }
                val constraintLayout = fragment.sizeGuideLayout
                if (constraintLayout != null) {
                    ViewUtils.setOnClickListener(DebouncedClickListener3(fragment, 120), constraintLayout)
                }
                AnimationConfig6().report(fragment, AFwS179S0000000_16_I1.`get$arr$`(722))
                if (ExperimentHelper7.isEnabled()) {
                    val constraintLayout2 = fragment.sizeGuideLayout
                    DimenUtils.setBottomMargin(DpConverter.toPx(DimenValue.of(8)), constraintLayout2)
                }
            } else {
                ViewHider3.hide(fragment.sizeGuideLayout)
            }
            val frameLayout2 = fragment.bottomFrameLayout
            if (frameLayout2 != null) {
                InstrumentationCallbacks.observe(frameLayout2, AwS519S0100000_16_I1(fragment, 2035))
            }
            // The enter page event is reported only once per panel
            if (!fragment.enterPageReported) {
                fragment.enterPageReported = true
                val viewModel = fragment.getViewModel()
                val size = viewModel.skuInfo?.salePropList?.size ?: 0
                val laneScope = LaneContext.getLaneScope(fragment)
                val voucherDaInfo = if (laneScope != null) {
                    LaneParamsReader.read(laneScope, "lib_track_builtin_lane_business")?.get("voucher_da_info")
                } else {
                    null
                }
                val voucherInfoMap = JsonUtils3.parseToMap(voucherDaInfo as? String)
                val productPrice = viewModel.productPrice
                var originPrice: String? = null
                if (productPrice != null) {
                    originPrice = if (!productPrice.originPrice.isNullOrEmpty()) productPrice.originPrice else productPrice.realPrice
                }
                val saleProps = viewModel.packStruct?.saleProps
                var imageCount = 0
                if (saleProps != null) {
                    for (saleProp in saleProps) {
                        imageCount += saleProp.salePropValueList?.filter { it.image != null }?.size ?: 0
                    }
                }
                val selectedProps = viewModel.selectedPropMap?.mapNotNull { it.value }?.joinToString(",")

                val skuEnterParams = viewModel.enterParams
                val cutPriceSource = if (skuEnterParams != null && skuEnterParams.clickFrom == 17) "cut_price" else null
                val skuIds = viewModel.packStruct?.skus?.map { it.skuId }?.joinToString(",")
                val enterFrom = skuEnterParams?.enterFrom
                val entranceInfo = EntranceTrackBuilder.build(skuEnterParams?.clickFrom, skuEnterParams?.trackParams)
                val couponId = voucherInfoMap?.get("coupon_id") as? String
                val couponTypeId = voucherInfoMap?.get("coupon_type_id") as? String
                val couponTypeInfo = voucherInfoMap?.get("coupon_type_info") as? String
                val couponZone = skuEnterParams?.trackParams?.get("coupon_zone") as? String
                val benefitType = skuEnterParams?.trackParams?.get("benefit_type") as? String
                val originPriceText = originPrice ?: ""
                val discount = viewModel.selectedSku?.getSkuPrice()?.discount
                val extraList = arrayListOf()
                val autoSelected = viewModel.isAutoSelected()
                val spmParams = viewModel.trackParamsProvider.getParams("a2270.b9667")
                val pdpUniqueId = skuEnterParams?.pdpUniqueId
                val enterFlag = viewModel.enterFlag
                val trackedPackStruct = viewModel.packStruct
                val trackTags = viewModel.trackTags
                val state = viewModel.panelState
                val skuPriceText = viewModel.selectedSku?.getSkuPrice()?.realPrice?.priceStr ?: ""
                val skuDaInfoMap = skuEnterParams?.trackParams?.get("sku_da_info")?.toString()?.let { JsonUtils3.parseToMap(it) }
                val quantityMap = viewModel.quantityMap
                val currentQuantity = viewModel.getCurrentQuantity()
                val extraTrackParams = viewModel.getExtraTrackProvider()?.getParams()

                EventTracker4.trackEvent("tiktokec_enter_page", SkuPageEventParams(size, imageCount, trackedPackStruct, state, enterFlag, currentQuantity, "sku", enterFrom, entranceInfo, originPriceText, couponId, couponTypeId, couponTypeInfo, couponZone, benefitType, discount, skuPriceText, selectedProps, pdpUniqueId, cutPriceSource, skuIds, extraList, extraTrackParams, skuDaInfoMap, quantityMap, spmParams, autoSelected, trackTags))
            }
        } else if (loadState == LoadState.FAIL) {
            fragment.getViewModel().setDataLoaded(false)
        }
    }

}
