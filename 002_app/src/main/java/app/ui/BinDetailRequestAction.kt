/*
 * Runs as the four-argument callback that takes a pay token, order id, out trade number and
 * cashier, and turns them into a bin detail lookup. It first stores the cashier on the view model,
 * then fills a BinDetailRequest from those arguments, the view model's entry parameters and
 * region, the payment method, the app language and a remote setting. It then builds a
 * BinDetailCallback around the finished request and passes both to the bin detail service. That
 * service call is moved to a worker thread when invoke runs on the main thread.
 */
package app.ui

import android.os.Looper
import android.os.SystemClock

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomCcdcElementsCheckModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier
import com.ss.android.ugc.aweme.ecommerce.dependency.appsetting.AppSettingDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.appsetting.IAppSettingDependencyService

import kotlin.Unit
import kotlin.jvm.functions.Function4

class BinDetailRequestAction(
    val viewModel: CCDCAddCardViewModel,
    val paymentInfo: PaymentInfo,
    val scene: String,
    val paymentElements: List<PaymentElement>,
    val enterParams: String?,
) : Function4<String, String, String, Cashier, Unit> {

    override fun invoke(token: String, orderId: String, outTradeNo: String, cashier: Cashier) {
        // The cashier is written to the view model before the request is built, so later view
        // model calls see the cashier for this order.
        viewModel.cashier = cashier
        val isBindChangeMode =
            viewModel.enterParams?.paymentData?.isSnsPayment() == true
        BinDetailRequest().apply {
            if (isBindChangeMode) {
                paymentScene = if (viewModel.enterParams?.paymentData?.isSnsPayment() == true) {
                    // For an SNS payment, the scene depends on the deduction type: agreement
                    // deduction gives "PC_CL_AgreementDeduction" and anything else gives
                    // "PC_CL_OneTimePayment"; source is then set to "sns".
                    if (PaymentModeHelper.isAgreementDeduction(viewModel.enterParams)) "PC_CL_AgreementDeduction" else "PC_CL_OneTimePayment"
                } else {
                    null
                }
                source = "sns"
            }

            // The same order id and token fill both the trade fields here and the biz fields
            // below.
            tradeNo = outTradeNo
            payToken = token
            regionCode = viewModel.getCurrentRegion().code
            // riskCashier must be set before the element params are built, because
            // buildElementParams receives it.
            riskCashier = CashierDisplayMapper.getRiskCashier(scene)
            orderNo = orderId

            bizOrderNo = orderId
            bizToken = token
            timestamp = System.currentTimeMillis().toString()

            // Element params are attached only when element upload is on, the view model is in
            // agreement mode, or the method id is a bin-check method; otherwise the field keeps
            // its default.
            if (CCDCAddCardViewModel.shouldUploadElements()
                || viewModel.isAgreementMode()
                || CCDCAddCardViewModel.isBinCheckMethod(paymentInfo.paymentMethod?.id)
            ) {
                elementParams = viewModel.buildElementParams(
                    scene,
                    riskCashier,
                    paymentElements
                ).toString()
            }
            // Load the app setting service, through the plugin loader when it is enabled
            val service: IECommerceHostService?
            if (PluginLoaderConfig.isEnabled()) {
                // ensureInit runs on both branches, so the host registry is ready before any
                // service is looked up.
                HostServiceManager.ensureInit()
                val startTime = SystemClock.elapsedRealtime()
                service = AppSettingDependencyService.createIAppSettingDependencyServicebyMonsterPlugin(false)
                // Reports the start time of the lookup, the interface name, the class that came
                // back and whether a service was found.
                ServiceLoadMonitor.reportLoad(
                    startTime,
                    1,
                    IAppSettingDependencyService::class.java.name,
                    service?.javaClass?.name,
                    service != null
                )
            } else {
                HostServiceManager.ensureInit()
                service = HostServiceManager.registry.getService(IAppSettingDependencyService::class.java)
            }
            // The cast fails with an exception if no service was found, so the request is never
            // sent in that case.
            appLanguage = (service as IAppSettingDependencyService).getAppLanguage() // 语言
            //name check
            val isNameCheck = (SettingsManager.getInstance().getValue(
                "ecom_ccdc_elements_check",
                EcomCcdcElementsCheckModel::class.java,
                CcdcElementsCheckDefaults.DEFAULT
            ) ?: CcdcElementsCheckDefaults.DEFAULT).nameCheck
            if (isNameCheck) {
                // Uses the paramValue of the first element stored under the global holder name
                // key; a missing key or empty list leaves holderName null.
                holderName = viewModel.elementMap["eg_ccdc_global_holder_name"]?.let { globalHolderElement ->
                    ListUtils.firstOrNull(globalHolderElement)
                }?.paramValue
            }
            paymentMethodId = paymentInfo.paymentMethod?.id

            errorTip = ErrorTipHelper.getErrorTip("ccdc_card_info", "binding")

            // True only when the entry parameters list the HSA/FSA method id and its availability
            // reports available; a missing method gives false.
            hsaFsaAvailable = viewModel.enterParams?.paymentData?.paymentMethods?.find {
                it.id == "pm_pi_ccdc_hsafsa_all"
            }?.availability?.isAvailable == true

            // binCheckFlag becomes "1" only under these conditions; otherwise it keeps its
            // default.
            if (viewModel.shouldMarkBin() || viewModel.isAgreementMode()
                || CCDCAddCardViewModel.isBinCheckMethod(paymentInfo.paymentMethod?.id)
            ) {
                binCheckFlag = "1"
            }
        }.also { request ->
            val sdk = PaymentSdkHolder.sdk
            val callback = BinDetailCallback(
                viewModel,
                paymentInfo,
                paymentElements,
                enterParams,
                scene,
                request
            )
            // This check runs after the callback is created but before logging and dispatch, so an
            // uninitialised SDK sends nothing.
            if (!sdk.initialized.get()) {
                throw IllegalArgumentException("please init first")
            }
            LogUtils.log(LogUtils.newBuilder().append("get unified bin detail with ").append(request.toString()))
            val binService = PaymentServices.binServiceProvider.get() as BinDetailService
            // Keep the request off the main thread
            if (Looper.getMainLooper() == Looper.myLooper()) {
                // On the main looper the fetch is posted to a worker thread; on any other thread
                // it runs right away on that thread.
                ThreadUtils.runOnWorker { binService.fetchBinDetail(request, callback) }
            } else {
                binService.fetchBinDetail(request, callback)
            }
        }
    }
}
