/*
 * Handles the outcome of the risk check run when a card is added, as a two-argument function from
 * bind status and optional verify data to state updates on the view model. It first copies the
 * risk info and order id onto the model. An appealable block ends the flow early. With
 * verification on, it dispatches on status: a pass runs the callback, and a review starts a
 * verify-center flow whose finish and cancel handlers both clear loading. With verification off,
 * it only sets a toast and clears loading.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPipoEcomRiskAppealV3ConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PipoPreBindVerifyData
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.verify.IPipoVerifyCenterService
import kotlin.jvm.functions.Function2

/**
 * 加卡接口的风控校验结果处理。
 * 当校验关闭时，处理有限的卡绑定状态（SYSTEM_ERROR/SLIDER_REVIEW）。
 * 当校验开关为打开时，处理完整的风险决策流程（PASS 直通，REVIEW 发起风控验证）。
 */
class AddCardVerifyResultHandler(
    private val model: CCDCAddCardViewModel,
    private val verifyEnabled: Boolean,
    private val onPass: (() -> Unit)?
) : Function2<BindCardStatus, PipoPreBindVerifyData?, Unit> {
    override fun invoke(status: BindCardStatus, data: PipoPreBindVerifyData?) {
        // These are stored before any branch because the review path below reads
        // model.riskVerifyInfo back when building the verify request; both become null when data
        // is null.
        model.riskVerifyInfo = data?.riskVerifyInfo
        model.orderId = data?.orderId

        // BLOCK 且可申诉时，保存申诉入口信息并结束流程
        if (status == BindCardStatus.SYSTEM_ERROR &&
            data?.decision?.lowercase() == RiskDecision.BLOCK.value &&
            EcPipoEcomRiskAppealV3ConfigSettings.isEnabled() && data != null
        ) {
            val appealInfo = data.appealInfo
            // Only a block that the server marks as appealable stops here; a block that cannot be
            // appealed falls through to the status handling below like any other SYSTEM_ERROR.
            if (appealInfo?.canAppeal == true) {
                val info = data.appealInfo
                if (EcPipoEcomRiskAppealV3ConfigSettings.isEnabled() && info != null && info.canAppeal == true) {
                    model.setState { copy(appealEntranceInfo = info) }
                }
                // Loading is cleared whether or not the entrance was saved, and the return skips
                // the status branches, so no toast is shown for an appealable block.
                model.setState { copy(loadingState = DefaultLoading(isLoading = false)) }
                return
            }
        }

        if (verifyEnabled) {
            when (status) {
                BindCardStatus.VERIFY_PASS -> {
                    // onPass may be null, in which case a pass only clears loading; when present
                    // it runs before the loading state changes.
                    onPass?.invoke()

                    model.setState { copy(loadingState = DefaultLoading(isLoading = false)) }
                }

                BindCardStatus.VERIFY_REVIEW -> {
                    val model1 = model
                    // The verify status is lowercased before comparing, so "Pass" and "PASS" both
                    // count; loading is cleared on every outcome, and onPass runs only on a pass,
                    // after the clear.
                    val onFinish: (PipoDeductVerifyData?) -> Unit = { verifyData ->
                        if (verifyData?.status?.lowercase() == RiskDecision.PASS.value.lowercase()) {
                            model.setState {
                                copy(loadingState = DefaultLoading(isLoading = false))
                            }
                            onPass?.invoke()
                        } else {
                            model.setState {
                                copy(loadingState = DefaultLoading(isLoading = false))
                            }
                        }
                    }
                    // Shared by user cancellation and by the no-activity case below, so the
                    // loading indicator is cleared on both paths.
                    val onCancel = fun() {
                        model.setState {
                            copy(loadingState = DefaultLoading(isLoading = false))
                        }
                        return
                    }
                    val model2 = model1
                    val params = model2.enterParams
                    val payPalConfig = params?.payPalConfig
                    // Uses the riskVerifyInfo stored at the top of invoke from the current data.
                    val verifyParams = BindExperiment.buildVerifyRequest(
                        payPalConfig,
                        model2.riskVerifyInfo
                    )
                    // Wall-clock start time handed to CCDCVerifyCallback together with the two
                    // handlers above.
                    val startTime = System.currentTimeMillis()
                    PaymentTracker.trackVerifyStart(
                        payPalConfig,
                        "",
                        null
                    )
                    val service: IECommerceHostService?
                    if (FeatureFlags.isEnabled()) {
                        ServiceLocator.prepare()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                        ServiceLoaderProfiler.report(
                            elapsedRealtime,
                            1,
                            IApplicationDependencyService::class.java.name,
                            service?.javaClass?.name,
                            service != null
                        )
                    } else {
                        ServiceLocator.prepare()
                        service = ServiceLocator.registry.resolve(IApplicationDependencyService::class.java)
                    }
                    // The cast throws if the lookup returned null; otherwise the context comes
                    // from the top page of the root page monitor and may itself be null.
                    val context = ((service as IApplicationDependencyService).getRootPageMonitor())?.top?.context

                    val activity = context?.findHost()

                    if (activity != null) {
                        ServiceManager.get()
                            .getService(IPipoVerifyCenterService::class.java)
                            .verify(activity, verifyParams, CCDCVerifyCallback(model2, startTime, onFinish, onCancel))
                    } else {
                        // With no host to show verification on, the flow is treated like a cancel.
                        onCancel()
                    }
                }

                BindCardStatus.SLIDER_REVIEW -> {
                    model.setState {
                        copy(loadingState = DefaultLoading(isLoading = false))
                    }
                }

                BindCardStatus.SYSTEM_ERROR -> {
                    // In this branch the loading state is left as it is; the toast falls back to
                    // "system error" when data or its message is null.
                    model.setState { copy(toastTip = data?.message ?: "system error") }
                }

                else -> {
                    model.setState {
                        copy(loadingState = DefaultLoading(isLoading = false))
                    }
                }
            }
        } else {
            // Without verification, error and slider statuses get an empty toast and all others
            // show the server message; for example, VERIFY_PASS with message "ok" sets toastTip
            // "ok", while SYSTEM_ERROR sets "".
            val isErrorStatus =
                status == BindCardStatus.SYSTEM_ERROR || status == BindCardStatus.SLIDER_REVIEW

            model.setState {
                copy(
                    toastTip = (data?.message?.takeIf { !isErrorStatus } ?: ""),
                    loadingState = DefaultLoading(isLoading = false)
                )
            }
        }
    }
}
