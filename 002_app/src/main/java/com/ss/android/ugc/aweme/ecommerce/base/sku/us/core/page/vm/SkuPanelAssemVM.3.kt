package com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm

import android.content.Context
import app.ui.BannerExposureReporter
import app.ui.ChainParamHolder
import app.ui.ClickTracker
import app.ui.DialogLauncher
import app.ui.EntranceTrackBuilder
import app.ui.EventChannel
import app.ui.FragmentTrackProvider
import app.ui.InstallmentPlanResolver
import app.ui.JsonUtils
import app.ui.LaneParamsReader
import app.ui.ListUtils
import app.ui.PaymentElementUtils
import app.ui.PaymentTrackers
import app.ui.PdpGodaManager
import app.ui.PeriodChecks
import app.ui.SchemaNavigator
import app.ui.SchemeRouter
import app.ui.SizeGuideDialog
import app.ui.SkuFragmentUtils
import app.ui.SkuPanelContract
import app.ui.SkuPanelUtils
import app.ui.SkuTrackMapper
import app.ui.VisitReporter
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SnsPeriodInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.sku.BaseSkuFragment
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.PodInfo
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS207S0300000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS81S1200000_16_I1

// Excerpt of SkuPanelAssemVM. This part holds the payment-info builder, the SKU panel
// open and visit reporting, size guide handling and related state helpers.
// Members used here, declared in other parts:
//   fun getPaymentMethods(): PaymentMethodsData
//   fun selectSku(skuId: String?)
//   fun isEditable(): Boolean
//   fun getSkuId(): String
//   fun getSkuState(): SkuPanelState?
//   fun getDaInfo(): String?
//   fun getImages(): List<Image>
//   fun getPackStruct(): ProductPackStruct?
//   fun isSelectable(): Boolean
//   fun getProductPair(): Pair<ProductPackStruct, ProductCacheMeta>?
//   fun getTitle(): String?
class SkuPanelAssemVM :
    AssemViewModel<SkuState>(),
    SkuPanelContract<SkuPanelAssemVM> {

    @JvmField
    var skuPanelState: SkuPanelState? = null

    // 当前sku信息
    @JvmField
    var skuInfo: SkuInfo? = null

    // 初始参数
    @JvmField
    var skuEnterParams: SkuPanelStarter.SkuEnterParams? = null

    @JvmField
    var productPackStruct: ProductPackStruct? = null

    @JvmField
    var pdpGodaManager: PdpGodaManager? = null

    @JvmField
    var autoAdd: Boolean? = null

    @JvmField
    var skuItem: SkuItem? = null

    @JvmField
    var startTime: Long? = null

    @JvmField
    var quantity: Int = 0

    @JvmField
    var paymentInfo: PaymentInfo? = null

    @JvmField
    val eventChannel: EventChannel

    @JvmField
    var selectedTab: Int = 0

    @JvmField
    val chainParamHolder: ChainParamHolder

    override fun buildPaymentInfo(
        method: PaymentMethod,
        plan: InstallmentPlan?,
        unifiedPayMethod: PaymentMethod?,
        cashierSource: String
    ): PaymentInfo {
        val paymentMethods = getPaymentMethods()
        val currentPaymentInfo = paymentInfo
        val tenure = plan?.tenure
        val planId = plan?.id
        val selection = InstallmentPlanResolver.resolve(plan, method)
        var elements = ArrayList<PaymentElement>()
        val selectedMethod = unifiedPayMethod ?: method
        val subMethodsEmpty = method.getSubPaymentMethods()?.firstOrNull() == null
        var chooseSave: Boolean? = null
        if (method.supportsCache) {
            val cachedMethodInfo = PaymentCacheHelper.getPaymentInfo(method.getCacheKey())?.paymentMethodInfo
            if (cachedMethodInfo != null) {
                chooseSave = cachedMethodInfo.isChooseSave()
                cachedMethodInfo.paymentElements?.let {
                    elements = ArrayList(PaymentElementUtils.merge(it, elements))
                }
            }
            if (PaymentCacheHelper.getSavedCard(method.getCacheKey()) != null) {
                chooseSave = true
            }
        }
        PaymentTrackers.paymentTracker.onPaymentSelected(
            paymentMethods,
            method,
            plan,
            unifiedPayMethod,
            "osp $cashierSource"
        )
        if (method.useSimpleInfo()) {
            return PaymentInfo(null, null, null, null, null, null, selectedMethod, null, null, LinkedHashMap<String, String>(), null)
        }
        var useShippingAddress = true
        currentPaymentInfo?.useShippingAddress?.let {
            useShippingAddress = it
        }
        val paymentMethodInfo = PaymentMethodInfo(
            selectedMethod.id,
            selectedMethod.token,
            elements,
            chooseSave,
            tenure,
            planId,
            plan?.installmentOptionId,
            null,
            null,
            null,
            selection?.primaryValue,
            selection?.secondaryValue,
            plan?.toPaymentInstallmentPlan(),
            null,
            plan?.tenureCycle,
            null,
            null
        )
        return PaymentInfo(
            paymentMethodInfo,
            selectedMethod,
            useShippingAddress,
            subMethodsEmpty,
            null,
            null,
            null,
            null,
            null,
            LinkedHashMap<String, String>(),
            null
        )
    }

    override fun getCurrentPayment(): PaymentInfo? = paymentInfo

    fun hasProductLink(): Boolean {
        return productPackStruct?.skcInfo?.skcList?.firstOrNull { it.productLinkProperties != null } != null
    }

    override fun getDispatcher(): EventChannel = eventChannel

    override fun setPackStruct(packStruct: ProductPackStruct?) {
        productPackStruct = packStruct
    }

    fun hasSalePropTags(): Boolean {
        val saleProps = getPackStruct()?.saleProps
        if (saleProps != null) {
            return saleProps.map {
                ListUtils.isNotEmpty(
                    it.salePropValueList?.filter { value -> value.salePropTag != null }
                )
            }.contains(true)
        }
        return false
    }

    override fun updateSkuState(transform: (SkuState.() -> SkuState)) {
        setStateImmediate(transform)
    }

    override fun getSkuEnterParams(): SkuPanelStarter.SkuEnterParams? {
        return skuEnterParams
    }

    override fun getSkuInfo(): SkuInfo? {
        return skuInfo
    }

    override fun getQuantity(): Int = quantity

    fun reportVisit(result: Boolean) {
        getSkuEnterParams()?.let { enterParams ->
            val startTime = SkuPanelStarter.openTimeMills ?: return
            val endTime = System.currentTimeMillis()
            val map = hashMapOf<String, Any?>().apply {
                enterParams.orderRequestParams?.let {
                    putAll(it)
                }
                enterParams.visitReportParams?.let {
                    putAll(it)
                }
                enterParams.trackParams?.let {
                    putAll(it)
                }
                enterParams.pipeParams?.let {
                    put("pdp_pipe_params", it)
                }
                val hasProductPair = getProductPair() != null
                put(
                    "hit_cache",
                    if (!enterParams.needRequest) {
                        2
                    } else if (hasProductPair) {
                        1
                    } else {
                        0
                    }
                )
                put("image_count", getImages().size)
                put("is_success", if (result) 1 else 0)
                put("image_urls", getImages().map {
                    it.getThumbUrls()?.firstOrNull()
                })
            }
            VisitReporter(
                enterParams.pdpFullScreen ?: false,
                endTime - startTime,
                enterParams.productQuantity ?: 0
            ).report(map)
        }
    }

    override fun hasPromotionLimit(): Boolean {
        return skuItem?.promotionLimitQuantity?.let { it > 0 } ?: false
    }

    override fun getSelectedTab(): Int = selectedTab

    override fun getShippingInfo(): PdpGodaManager? = pdpGodaManager

    fun selectPeriod(selectedSchedule: SnsPeriodInfo?) {
        if (selectedSchedule == null || selectedSchedule.period == null || selectedSchedule.periodUnit == null) return
        if (PeriodChecks.shouldRecord(getPackStruct())) {
            getSkuState()?.snsPeriodMemory?.put(getSkuId(), selectedSchedule)
        }
        getSkuState()?.selectedPeriod = selectedSchedule
        getSkuState()?.periodText = selectedSchedule.periodText
        updateSkuState(AwS550S0100000_16_I1(selectedSchedule, 408))
    }

    override fun openSkuPanel(
        context: Context?,
        automaticallyAdd: String?,
        fragment: BaseSkuFragment<*>?,
        requestCode: Int,
        podInfo: PodInfo?,
        bizId: String?,
    ) {
        startTime = System.currentTimeMillis()
        skuPanelState?.backToPdp = true
        skuPanelState?.closeFrom = 1
        selectSku(skuItem?.skuId)
        val laneContext = fragment?.let { SkuFragmentUtils.getLaneContext(it) }
        val laneParams = laneContext?.let { context ->
            LaneParamsReader.readParams(context, "lib_track_builtin_lane_business")
        }
        val voucherDaInfoStr = laneParams?.get("voucher_da_info") as? String
        val voucherDaInfo = JsonUtils.toMap(voucherDaInfoStr)
        val clickInfo = when {
            isSelectable() -> {
                "pre_order" to null
            }

            isEditable() -> {
                "set_up_subscription" to null
            }

            else -> {
                // 立即购买
                "buy_now" to "able_to_buy"
            }
        }
        ClickTracker.trackItemClickBuyNow(
            clickButtonName = clickInfo.first,
            clickLabel = clickInfo.second,
            clickFrom = EntranceTrackBuilder.build(
                skuEnterParams?.clickFrom,
                skuEnterParams?.trackParams
            ),
            skuId = getSkuId(),
            automaticallyAdd = if (autoAdd == true) 1 else 0,
            enterFrom = SchemaNavigator.getEnterFrom(
                skuEnterParams?.clickFrom,
                skuEnterParams?.trackParams
            ),
            enterPage = "sku",
            clickSource = skuEnterParams?.enterFrom,
            skuTrackInfo = skuPanelState?.getCurSkuItem(
                skuInfo?.skuList
            )?.let { SkuTrackMapper.toTrackInfo(it) },
            title = getTitle(),
            trackParams = skuEnterParams?.trackParams,
            skuSupply = skuItem?.skuSupply,
            daInfo = getDaInfo()
        )

        if (skuEnterParams?.needRequest == true) {
            skuPanelState?.backToPdp = false
            fragment?.let {
                DialogLauncher(AFwS179S0000000_16_I1.`get$arr$`(376))
                    .bind(it, AwS81S1200000_16_I1(this, voucherDaInfo, bizId, 21))
            }
            SkuPanelUtils.submitOrder(this, context, automaticallyAdd, requestCode, podInfo)
        }
        skuPanelState?.freeShipping =
            SkuPanelUtils.isFreeShipping(this)
        if (skuEnterParams?.pdpFrom != null && skuEnterParams?.needRequest == false) {
            skuPanelState?.backToPdp = false
            val chain = chainParamHolder.getParams("c1771.d3669")
            fragment?.let {
                DialogLauncher(AFwS179S0000000_16_I1.`get$arr$`(375))
                    .bind(it, AwS207S0300000_16_I1(this, it, chain, 56))
            }
            ServiceManager.get().getService(IEventCenter::class.java)
                .sendEvent(
                    "ec_sku_panel_buy_now",
                    skuPanelState?.let {
                        JsonUtils.toJson(it.copy(startTime = startTime))
                    } ?: "{}"
                )
            SkuPanelUtils
                .submitOrder(
                    this, context,
                    automaticallyAdd,
                    requestCode, podInfo
                )
        } else {
            setStateImmediate(AwS550S0100000_16_I1(this, 407))
        }

    }

    fun openSizeGuide(fragment: BaseSkuFragment<*>?) {
        val sizeGuide = productPackStruct?.baseInfo?.sizeGuide ?: return
        when {
            !sizeGuide.skuSizeGuideSchema.isNullOrEmpty() -> {
                val trackParams = mutableMapOf<String, Any>()
                skuEnterParams?.trackParams?.let {
                    trackParams.putAll(it)
                }
                fragment?.let { FragmentTrackProvider.getTrackParams(it) }?.forEach {
                    it.value?.let { value ->
                        trackParams[it.key] = value
                    }
                }
                trackParams["previous_page"] = "sku"
                if (fragment == null) return
                fragment.context?.let { context ->
                    SchemeRouter.buildRoute(
                        context,
                        sizeGuide.skuSizeGuideSchema,
                        mapOf("track_params" to trackParams),
                        false
                    ).open()
                }
            }

            else -> {
                if (fragment == null) return
                val previousPage = SkuFragmentUtils.getPreviousPage(fragment) ?: ""
                fragment.fragmentManager?.let { fragmentManager ->
                    SizeGuideDialog.show(
                        fragmentManager,
                        previousPage,
                        productPackStruct?.baseInfo?.sizeGuide
                    )
                }
            }
        }
        BannerExposureReporter().bind(fragment, AwS550S0100000_16_I1(this, 411))
    }
}
