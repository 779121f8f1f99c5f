package kotlin.jvm.internal

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import app.ui.AuctionPreAuthState
import app.BooleanRef
import app.ui.CacheStore3
import app.ui.CellHost
import app.ui.ClickCallbackHolder2
import app.ui.ContextUtils
import app.CoroutineLauncher2
import app.ui.EventTracker18
import app.ui.ExpressionAreaItem
import app.ui.FeatureFlags6
import app.ui.FragmentLauncher
import app.ui.InstallmentPlanResolver
import app.ui.JsonUtils3
import app.LambdaBase
import app.ListUtils
import app.ui.LogisticItem3
import app.ui.LogisticItemFlags
import app.ui.MainDispatcher
import app.ui.MapUtils4
import app.ui.ParamsBuilder
import app.ui.ParamsHolder4
import app.ui.PaymentCommuteUtils
import app.ui.PaymentItemBindContinuation
import app.ui.PaymentItemBindRetryContinuation
import app.ServiceLoadReporter
import app.ui.ServiceLocator6
import app.ui.SnsData
import app.ui.SparkLauncher
import app.ui.StringUtils4
import app.ui.ToastState
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelState
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.sns.OneStepSnsCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentBindHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PaymentPromotionBottomSheetTitleSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.preauth.AuctionPreAuthViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.preauth.VerificationInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.SparkNavigationFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.Prop
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.SkuPropValueSelectionAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpMainState
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.view.bannerlayout.SeaSkuPanelWaistBanner
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.header.SeaSkuPanelTopOutsideWidget
import com.ss.android.ugc.aweme.ecommerce.dependency.location.LocationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.location.ILocationDependencyService
import ecommerce.clicklisteners.KevaStore
import java.util.Locale
import kotlin.jvm.functions.Function1

open class AwS381S0200000_16_I1(
    @JvmField var l0: Any?,
    @JvmField var l1: Any?,
    private val key: Int
) : LambdaBase(), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (key) {
            193 -> {
                val pageName = p1 as String
                val paymentMethodList = l0 as PaymentMethod
                EventTracker18.trackPaymentMethod(paymentMethodList)
                val locationDependencyService: Any?
                if (FeatureFlags6.isMonsterPluginEnabled()) {
                    ServiceLocator6.initializer.ensureInit()
                    val startTime = SystemClock.elapsedRealtime()
                    val service = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
                    ServiceLoadReporter.report(
                        startTime,
                        1,
                        ILocationDependencyService::class.java.name,
                        service?.javaClass?.name,
                        service != null
                    )
                    locationDependencyService = service
                } else {
                    ServiceLocator6.initializer.ensureInit()
                    locationDependencyService =
                        ServiceLocator6.registry.getService(ILocationDependencyService::class.java)
                }
                val paymentMethodItemView = l1 as CellHost
                // Users in region SA get the page in a Spark container, others in a bottom sheet
                if ((locationDependencyService as ILocationDependencyService).currentRegionCode?.uppercase(
                        Locale.ROOT
                    ) == "SA"
                ) {
                    val context = paymentMethodItemView.context
                    val sparkContext = SparkContext()
                    sparkContext.setUrl(InstallmentPlanResolver.resolveUrl(pageName))
                    SparkLauncher(context, sparkContext).launch()
                } else {
                    val title = paymentMethodItemView.context.getString(
                        2131833550,
                        paymentMethodList.displayName ?: ""
                    )
                    ContextUtils.findActivity(paymentMethodItemView.context)?.supportFragmentManager
                        ?.let { fragmentManager ->
                            FragmentLauncher.show(fragmentManager,
                                SparkNavigationFragment().also {
                                    it.url = InstallmentPlanResolver.resolveUrl(pageName)
                                    it.title = title
                                })
                        }
                }
                Unit
            }
            194 -> {
                val pageName = p1 as String?
                if (StringUtils4.isNotEmpty(pageName)) {
                    ContextUtils.findActivity((l0 as CellHost).context)?.supportFragmentManager
                        ?.let { fragmentManager ->
                            val paymentInfoCell = l1 as PaymentInfoCell2
                            FragmentLauncher.show(fragmentManager,
                                SparkNavigationFragment().also {
                                    it.url = pageName
                                    it.title = PaymentPromotionBottomSheetTitleSettings.titleFor(paymentInfoCell.itemView.context)
                                    it.showTitle = true
                                    it.closeable = false
                                })
                        }
                }
                Unit
            }
            195 -> {
                val pageName = p1 as String?
                if (StringUtils4.isNotEmpty(pageName)) {
                    ContextUtils.findActivity((l0 as CellHost).context)?.supportFragmentManager
                        ?.let { fragmentManager ->
                            val paymentInfoCell = l1 as PaymentInfoCell2
                            FragmentLauncher.show(fragmentManager,
                                SparkNavigationFragment().also {
                                    it.url = pageName
                                    it.title = PaymentPromotionBottomSheetTitleSettings.titleFor(paymentInfoCell.itemView.context)
                                    it.showTitle = true
                                    it.closeable = false
                                })
                        }
                }
                Unit
            }
            196 -> {
                val paymentMethodList = p1 as PaymentMethod
                val paymentInfoCell2 = l0 as PaymentInfoCell2
                val paymentInfoCell = l1 as CellHost
                val payParams: HashMap<String, Any> =
                    paymentInfoCell2.orderSubmitViewModel.trackParams ?: LinkedHashMap()
                CacheStore3.forContext(paymentInfoCell.context).put(
                    JsonUtils3.toJson(payParams), "payment_track_params"
                )
                val schema = paymentMethodList.bindInfo?.schema
                val packageName = paymentMethodList.packageName
                val commuteType = paymentMethodList.getCommuteInfo(false)?.commuteType
                if (schema != null && StringUtils4.isNotEmpty(schema)) {
                    val commuteCode = commuteType?.let { type ->
                        PaymentCommuteUtils.toCommuteCode(
                            type
                        )
                    }
                    val fromPage = "order_submit"
                    if (commuteType == CommuteType.INTERNAL_NATIVE) {
                        PaymentBindHelper.bind(
                            paymentInfoCell.context,
                            "ordersubmit",
                            schema,
                            payParams,
                            paymentInfoCell2.orderSubmitViewModel.tracker.track("c5101.d29406", null),
                            paymentMethodList.id,
                            enterFrom = if (paymentInfoCell2.orderSubmitViewModel.isOneStepSubmit) "one_step_order_submit" else fromPage
                        )
                    } else {
                        val uriBuilder: Uri.Builder = UriProtector.parse(schema).buildUpon()
                        uriBuilder.appendQueryParameter("source", fromPage)
                        if (!commuteCode.isNullOrEmpty()) uriBuilder.appendQueryParameter(
                            "commute_type", commuteCode
                        )
                        val idemKey = paymentMethodList.idempotencyKey()
                        if (!idemKey.isNullOrEmpty()) uriBuilder.appendQueryParameter(
                            "idempotency_key", idemKey
                        )
                        val viewModel = paymentInfoCell2.orderSubmitViewModel
                        val bindContinuation = PaymentItemBindContinuation(
                            paymentInfoCell,
                            paymentMethodList,
                            paymentInfoCell2,
                            idemKey,
                            packageName,
                            uriBuilder,
                            commuteType,
                            null
                        )
                        CoroutineLauncher2.launch(viewModel, MainDispatcher, bindContinuation)
                    }
                } else {
                    val viewModel = paymentInfoCell2.orderSubmitViewModel
                    val retryContinuation = PaymentItemBindRetryContinuation(
                        paymentInfoCell,
                        paymentMethodList,
                        paymentInfoCell2,
                        packageName,
                        commuteType,
                        null
                    )
                    CoroutineLauncher2.launch(viewModel, MainDispatcher, retryContinuation)
                }
                Unit
            }
            197 -> {
                val paymentMethodList = p1 as PaymentMethod
                val paymentInfoCell2 = l0 as PaymentInfoCell2
                paymentInfoCell2.paymentInfoViewModel.selectPaymentMethod(
                    paymentMethodList,
                    paymentInfoCell2.orderSubmitViewModel.selectedMethodId,
                    onSelected = AwS381S0200000_16_I1(l1 as CellHost, paymentInfoCell2, 195)
                )
                Unit
            }
            198 -> {
                val pdpMainState = p1 as PdpMainState
                val sheetRef = l0 as BooleanRef
                sheetRef.element = pdpMainState.sheetState == 4
                if (sheetRef.element) {
                    val pdpViewModel = l1 as PdpViewModel
                    if (!pdpViewModel.isSheetLocked) {
                        pdpViewModel.updateSheetState(5)
                    }
                }
                Unit
            }
            199 -> {
                val pdpMainState = p1 as PdpMainState
                if (pdpMainState.isFullScreen) {
                    val kevaStore = KevaStore.repo
                    // The tip is shown only once
                    if (!kevaStore.getBoolean("add_cart_success_tip", false)) {
                        val context = l1 as Context?
                        if (context != null) {
                            val addCartSuccessTip: String? = context.getString(2131833881)
                            if (addCartSuccessTip != null) {
                                val toastState = ToastState(addCartSuccessTip, System.currentTimeMillis())
                                (l0 as PdpViewModel).setState {
                                    copy(toastState = toastState)
                                }
                                kevaStore.storeBoolean("add_cart_success_tip", true)
                            }
                        }
                    }
                }
                Unit
            }
            2 -> {
                val preAuthState = p1 as AuctionPreAuthState
                val verificationInfo = l1 as VerificationInfo?
                (l0 as AuctionPreAuthViewModel).run {
                    val preAuthPending = verificationInfo?.status == "3"
                    val showPreAuthenContent =
                        verificationInfo?.preAuthenContent?.takeIf { preAuthPending }
                            ?: preAuthState.showPreAuthenContent
                    preAuthState.copy(
                        showInsufficient = false,
                        showPreAuthPage = preAuthPending || preAuthState.showPreAuthPage,
                        showPreAuthenContent = showPreAuthenContent,
                        preAuthCount = if (preAuthPending && verificationInfo?.preAuthenContent != null) {
                            preAuthState.preAuthCount + 1
                        } else {
                            preAuthState.preAuthCount
                        },
                        preAuthStatus = if (preAuthPending && verificationInfo?.preAuthenContent != null) {
                            "authorize"
                        } else {
                            preAuthState.preAuthStatus
                        }
                    )
                }
            }
            20 -> {
                val clickInfo = p1 as ClickCallbackHolder2
                val selectionAssem = l0 as SkuPropValueSelectionAssem
                selectionAssem.actionAbility?.onValueSelected(
                    (l1 as Prop).propId,
                    clickInfo.propValue,
                    clickInfo.isSelected,
                    clickInfo.isEnabled,
                    clickInfo.image
                )
                Unit
            }
            200 -> {
                val hideTip = p1 as Boolean
                val topOutsideWidget = l0 as SeaSkuPanelTopOutsideWidget
                val viewModel3 = topOutsideWidget.viewModel
                val text = if (hideTip) (null to null) else topOutsideWidget.tipView to (l1 as SeaSkuPanelWaistBanner).bannerCountDown.endToast
                viewModel3.showCountDownTip(text.first, text.second)
                Unit
            }
            201 -> {
                val paramsBuilder = p1 as ParamsBuilder
                paramsBuilder.params.putAll((l0 as ParamsHolder4).params)
                val extraParams = l1 as Map<String, Any>?
                extraParams?.let { params ->
                    paramsBuilder.addParams(MapUtils4.copyOf(params))
                }
                Unit
            }
            202 -> {
                val paramsBuilder = p1 as ParamsBuilder
                paramsBuilder.params.putAll((l0 as ParamsHolder4).params)
                val extraParams = l1 as Map<String, Any>?
                extraParams?.let { params ->
                    paramsBuilder.addParams(MapUtils4.copyOf(params))
                }
                Unit
            }
            203 -> {
                val paramsBuilder = p1 as ParamsBuilder
                paramsBuilder.params.putAll((l0 as ParamsHolder4).params)
                val extraParams = l1 as Map<String, Any>?
                extraParams?.let { params ->
                    paramsBuilder.addParams(MapUtils4.copyOf(params))
                }
                Unit
            }
            204 -> {
                val item = p1 as DeliveryPanelState
                val areaItemList = item.logisticList ?: return item
                val index = areaItemList.indexOf(l0 as ExpressionAreaItem)
                if (index < 0) return item
                val newAreaList = ArrayList(areaItemList)
                val areaItem = l0 as ExpressionAreaItem
                if (areaItem.isSelected) {
                    // Collapse the area
                    ListProtector.set(newAreaList, index, ExpressionAreaItem(areaItem.area, false))
                    ListUtils.removeMatching(newAreaList, true, AFwS179S0000000_16_I1.`get$arr$`(444))
                } else {
                    val subAreas = areaItem.area?.logisticsExpressionSubArea
                    if (subAreas == null || subAreas.isEmpty()) return item
                    val logisticsDTOList =
                        ((l1 as DeliveryPanelViewModel).enterParcelable as? DeliveryPanelStarter.EnterParamForOrderSubmitPage)?.logisticList
                    ListProtector.set(newAreaList, index, ExpressionAreaItem((l0 as ExpressionAreaItem).area, true))
                    // Expand: one row for each sub-area that has a matching logistic
                    val childAreaItemList = ArrayList<LogisticItem3>()
                    for ((subIndex, area) in subAreas.withIndex()) {
                        logisticsDTOList?.firstOrNull { it.logisticsServiceId == area.extraInfo?.logisticsServiceId }
                            ?.also {
                                val first = subIndex == 0
                                val last =
                                    subIndex == subAreas.size - 1
                                childAreaItemList.add(
                                    LogisticItem3(
                                        it, subIndex, subAreas.size, area,
                                        hasChild = true,
                                        flags = LogisticItemFlags(
                                            first = first,
                                            last = last,
                                            shouldShowDivider = true,
                                            shouldShowQuestionMark = !last
                                        )
                                    )
                                )
                            }
                    }
                    newAreaList.addAll(index + 1, childAreaItemList)
                }
                item.copy(
                    logisticList = newAreaList
                )
            }
            205 -> {
                val iParams = p1 as HashMap<String, Any?>
                val snsCell = l0 as OneStepSnsCell
                val snsData = l1 as SnsData
                iParams.putAll(
                    OneStepSnsCell.buildSnsCheckCouponParams(snsData)
                        .apply { putAll(snsCell.optionExtras) }
                        .apply {
                            listOf(
                                "module_type", "subsequent_discount",
                                "subscription_unit", "subscription_time"
                            ).forEach {
                                snsCell.periodExtras[it]?.let { data ->
                                    put(
                                        it, data
                                    )
                                }
                            }
                        })
                Unit
            }
            else -> null
        }
    }
}
