/*
 * Handles the bridge call that starts a PGC in-app payment and picks one of three routes. It
 * copies the inbound tracking data, tags it with the business line and mode, and starts three perf
 * timers. A packageType of 5 or more runs a step pipeline. Otherwise, subscription scenes call the
 * payment service, and every other scene dispatches a ShortDramaPayEvent through EventBus or a
 * main-thread poster. The bridge is answered with an empty IapPayResultModel as soon as the work
 * is handed off, so it does not wait for the payment outcome. Failures before hand-off go through
 * trackFailure, which closes all three timers as failed.
 */
package app.ui

import android.os.Looper
import android.os.SystemClock
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.series.vip.service.SeriesSubscriptionService
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus

class PgcIapPayMethod : AbstractBridgeMethod() {
    /**
     * Precondition: model must be a PgcIapPayParams, otherwise the cast throws before any perf
     * timer starts.
     */
    override fun handle(model: XBaseParamModel, block: CompletionBlock, xBridgeContext: XBridgeContext) {
        val params = model as PgcIapPayParams
        val scene = PaywallScene.Companion.fromValue(params.bizLine.toInt())
        val isSubscription = scene.isSubscription
        // This is a var because it is reset to 0 when the mode-dispatch switch is off. A missing
        // mode counts as 0.
        var requestedMode = params.mode?.toInt() ?: 0

        // 短剧订阅：SHORT_DRAMA 场景下的订阅类 optionType
        val isShortDramaSubscription = scene == PaywallScene.SHORT_DRAMA &&
            params.optionType.toInt() == PgcOptionType.PGC_OPTION_TYPE_SUBSCRIPTION.protoValue

        val inboundTrackingData = params.iapTrackingData
        // 复制一份，避免原地 put 改动 params.iapTrackingData。
        // business_line 随 tracking data 传给下游所有 IapPerfReporter 调用。
        val iapTrackingData = inboundTrackingData.toMutableMap()
        iapTrackingData["business_line"] = scene.value
        // 只在订阅或短剧订阅时写入 mode，其他场景移除。
        if (isSubscription || isShortDramaSubscription) {
            // Example: a subscription scene with mode 2 records mode=2. A one-time short-drama
            // call drops any "mode" key it was sent.
            iapTrackingData["mode"] = requestedMode
        } else {
            iapTrackingData.remove("mode")
        }
        // JSB 入口埋点，须在任何早返回之前。
        val loadStartTime = IapPerfReporter.reportPerfStart("call_jsb", "native", "pgcIapPay", null, iapTrackingData)

        // These start values are carried forward in pipeline params, callbacks or trackFailure, so
        // whichever code finishes the payment can compute elapsed times from the same starting
        // points.
        val paymentStartTime = IapPerfReporter.reportPerfStart("payment", "native", null, null, iapTrackingData)
        val createOrderStartTime = IapPerfReporter.reportPerfStart("payment", "native", null, "create_order", iapTrackingData)

        // An activity is preferred over a plain context. With no bridge context, all three timers
        // are closed as failed.
        val context = this.IBridgeSdkContext?.let { it.getActivity() ?: it.getContext() } ?: run {
            trackFailure(loadStartTime, "context unavailable", createOrderStartTime, paymentStartTime, iapTrackingData)
            BridgeResults.error(block, 0, "context unavailable", null)
            return
        }
        // May be null. It is passed through unchanged to every ModelFactory.create call below.
        val containerID = this.IBridgeSdkContext?.containerID

        // A missing packageType becomes -1, which always falls through to the subscription or
        // short-drama routes.
        val clientPackageTypeValue = params.packageType?.toInt() ?: -1

        // Example: packageType 5 or 7 takes the pipeline whatever the scene, while 4 or a missing
        // value continues below.
        if (clientPackageTypeValue >= 5) {
            // packageType >= 5：走支付 pipeline
            val finalParams = mapOf(
                "create_order_params" to params.createOrderParams,
                "iap_tracking_data" to iapTrackingData,
                "mp_params" to params.mpParams,
                "mode" to requestedMode,

                "perf_jsb_start_ms" to loadStartTime,
                "perf_payment_start_ms" to paymentStartTime,
                "perf_create_order_start_ms" to createOrderStartTime,
                "client_ext" to params.clientExt,
                "packageType" to clientPackageTypeValue,
                "skuType" to params.skuType?.toInt()
            )

            val pipelineTrackingData = finalParams["iap_tracking_data"] as? Map<*, *>

            // With no foreground activity, the failure goes to FeEventReporter rather than
            // trackFailure, and the bridge still receives onSuccess with an empty result.
            val topActivity = ActivityProvider.getInstance().topActivity
            if (topActivity == null) {
                FeEventReporter.reportFailure(
                    1,
                    "precheck",
                    null,
                    "no foreground activity for short-drama subscription",
                    pipelineTrackingData,
                )
                block.onSuccess(
                    ModelFactory.create(
                        IapPayResultModel::class.java,
                        containerID,
                    ),
                    "",
                )
                return
            }

            // 前置校验：reactivate（mode=1）要求 create_order_params 中带 contract_id，
            // 缺失时在 precheck 阶段上报失败。
            val contractId = (finalParams["create_order_params"] as? Map<*, *>)
                ?.get("contract_id")?.toString().orEmpty()
            val modeVal = finalParams["mode"] as? Number
            // Example: mode 1 with no create_order_params map, or no contract_id in it, gives
            // contractId "" and stops here. Mode 0 or 2 skips this check.
            if (modeVal?.toInt() == 1 && contractId.isEmpty()) {
                FeEventReporter.reportFailure(
                    1,
                    "precheck",
                    null,
                    "missing contract_id in create_order_params for reactivate",
                    pipelineTrackingData,
                )
                block.onSuccess(
                    ModelFactory.create(
                        IapPayResultModel::class.java,
                        containerID,
                    ),
                    "",
                )
                return
            }

            // The listener is registered before the pipeline runs. When the service is not
            // present, registration is skipped and the pipeline still runs.
            val pgcSubscriptionService = pluggableSpi(SeriesSubscriptionService::class.java)
            pgcSubscriptionService?.addListener(IapPipelineType.PGC_IAP_PIPELINE)
            // The constructor list and the addStep calls together make up the step set. execute
            // receives 0, the params map, and an OrderInfo whose id is the tracking data's
            // task_uuid, or null when that key is absent.
            PaymentPipeline(
                listOf(
                    PaymentStepC(),
                    OrderRepository(),
                    PaymentContext(),
                    PaymentStepF(),
                )
            ).apply {
                addStep(PaymentStepA())
                addStep(PaymentStepB())
                addStep(FeEventEmitter())
                addStep(IapPresentationTracker())
                addStep(PaymentStepD())
                addStep(PremiumUnlockHandler())
                addStep(SubscriptionRefetchHandler())
                addStep(PaymentStepE())
                addStep(PurchaseFailureHandler())
                addStep(PurchaseToastHandler())
                addStep(PostPurchaseHelper())
                addStep(PipelineSubscriptionHandler())
                addStep(DialogDismisser())
            }.execute(
                0,
                finalParams,
                OrderInfo(
                    (finalParams["iap_tracking_data"] as? Map<*, *>)?.get("task_uuid")?.toString(),
                    1,
                ),
            )

            // Reached right after execute returns; the payment result itself is reported by the
            // pipeline steps.
            val result = ModelFactory.create(IapPayResultModel::class.java, containerID)
            block.onSuccess(result, "")
            return
        }

        if (isSubscription) {
            val paymentService = PaymentServiceProvider.get()
            // If the payment service is unavailable, the timers are closed as failed through
            // trackFailure, and no pay or reactivate call is made.
            if (!paymentService.isAvailable) {
                trackFailure(loadStartTime, "paymentServicePgc unavailable", createOrderStartTime, paymentStartTime, iapTrackingData)
                BridgeResults.error(block, 0, "paymentServicePgc unavailable", null)
                return
            }

            // enable_pgc_iap_popup：1 = 新样式弹窗，结果写入 tracking data
            val dialogUseNewStyle = SettingsManager.getInstance().getIntValue(
                31744, 0, "enable_pgc_iap_popup", true
            ) == 1
            // Builds a new map, so iapTrackingData keeps its earlier contents. Only pay and
            // reactivate see the style flag.
            val mergedTrackingData = iapTrackingData + ("iap_dialog_use_new_style" to dialogUseNewStyle)

            // The same AtomicBoolean instance goes to every callback created for this call, so
            // they share one flag.
            val paymentHandled = AtomicBoolean(false)

            // enable_android_creator_subs_pay_mode_dispatch：
            //   开启 → mode=1(reactivate) 走 paymentService.reactivate，其他 mode 走 pay；
            //   关闭 → mode 置 0，全部走 pay。
            val newReplaceEnabled = SettingsManager.getInstance().getIntValue(
                31744, 1, "enable_android_creator_subs_pay_mode_dispatch", true
            ) == 1
            // Example: switch on and mode 1 calls reactivate. Switch on and mode 2 calls pay with
            // true as the last argument. Switch off and mode 2 resets to 0 and calls pay with
            // false, although the tracking data already recorded mode=2.
            if (newReplaceEnabled) {
                if (requestedMode == 1) {
                    // Reactivate needs a real activity, and unlike the context lookup above there
                    // is no fallback to getContext.
                    val activity = this.IBridgeSdkContext?.getActivity()
                    if (activity == null) {
                        trackFailure(loadStartTime, "activity unavailable for reactivate", createOrderStartTime, paymentStartTime, mergedTrackingData)
                        BridgeResults.error(block, 0, "activity unavailable for reactivate", null)
                        return
                    }
                    paymentService.reactivate(
                        activity,
                        params.createOrderParams,
                        params.mpParams,
                        mergedTrackingData,
                        PaymentResultCallback(
                            mode = requestedMode,
                            iapTrackingData = mergedTrackingData,
                            paymentHandled = paymentHandled,
                        ),
                    )
                    // The JSB timer is closed as success once reactivate is called. This branch
                    // passes no PaymentFailureCallback.
                    IapPerfReporter.reportJsbEnd(
                        SystemClock.elapsedRealtime() - loadStartTime,
                        "pgcIapPay", "success", null, null, null, mergedTrackingData
                    )
                    val result = ModelFactory.create(IapPayResultModel::class.java, containerID)
                    block.onSuccess(result, "")
                    return
                }
            } else {
                requestedMode = 0
            }

            // The final flag is true only when requestedMode is still 2 at this point.
            paymentService.pay(
                context,
                params.createOrderParams,
                params.mpParams,
                mergedTrackingData,
                params.purchaseOption,
                params.collectionDetailModel,
                PaymentResultCallback(
                    mode = requestedMode,
                    iapTrackingData = mergedTrackingData,
                    paymentHandled = paymentHandled,
                ),
                PaymentFailureCallback(paymentStartTime, createOrderStartTime, mergedTrackingData, paymentHandled),
                requestedMode == 2,
            )
            IapPerfReporter.reportJsbEnd(
                SystemClock.elapsedRealtime() - loadStartTime,
                "pgcIapPay", "success", null, null, null, mergedTrackingData
            )

            val result = ModelFactory.create(IapPayResultModel::class.java, containerID)
            block.onSuccess(result, "")
        } else {
            // One-time purchases are told apart from subscription option types through the proto
            // value.
            val isOneTime = params.optionType.toInt() == PgcOptionType.PGC_OPTION_TYPE_ONE_TIME.protoValue
            // Carries the payment and create_order start times so the short-drama handler can
            // close those timers.
            val paymentFailureReporter = PaymentFailureReporter(paymentStartTime, createOrderStartTime, iapTrackingData)
            val event = ShortDramaPayEvent(
                params.createOrderParams,
                iapTrackingData,
                isOneTime,
                params.purchaseOption,
                params.mpParams,
                requestedMode,
                paymentFailureReporter,
            )

            // pageName 为空、"purchase_panel" 或 "drama_paywall" 视为目标入口页。
            // 目标入口页且 mode=0 时，若回滚开关 enable_android_short_drama_general_pay_inner_flow 关闭，
            // 走原 EventBus；其余情况走内置支付流程。
            val pageName = params.pageName
            // Example: pageName null, "", "purchase_panel" or "drama_paywall" counts as targeted,
            // while "series_detail" does not.
            val isTargetedEntryPage = pageName.isNullOrEmpty() ||
                pageName == "purchase_panel" ||
                pageName == "drama_paywall"

            // Example: mode 0 on "drama_paywall" with the switch at its default 0 uses EventBus.
            // The switch set to 1, a mode other than 0, or a non-targeted page uses the inner
            // flow.
            if (requestedMode == 0 && isTargetedEntryPage &&
                SettingsManager.getInstance().getIntValue(
                    31744, 0, "enable_android_short_drama_general_pay_inner_flow", true
                ) != 1
            ) {
                val eventBus = EventBus.getDefault()
                // Checked before posting, because a post with no subscriber would leave the
                // payment unhandled while the bridge reported success.
                if (!eventBus.hasSubscriberForEvent(ShortDramaPayEvent::class.java)) {
                    trackFailure(loadStartTime, "no short-drama pay handler registered", createOrderStartTime, paymentStartTime, iapTrackingData)
                    BridgeResults.error(block, 0, "no short-drama pay handler registered", null)
                    return
                }
                eventBus.post(event)
            } else {
                val poster = MainThreadPoster
                // On the main thread the event is dispatched synchronously. Otherwise it is
                // wrapped and posted to the poster's handler, so it runs later on that handler's
                // thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    poster.dispatch(event)
                } else {
                    ViewUtils.post(poster.handler, ShortDramaPayRunnable(event))
                }
            }

            // Both short-drama routes reach here and close the JSB timer as success.
            IapPerfReporter.reportJsbEnd(
                SystemClock.elapsedRealtime() - loadStartTime,
                "pgcIapPay", "success", null, null, null, iapTrackingData
            )
            block.onSuccess(ModelFactory.create(IapPayResultModel::class.java, containerID), "")
        }
    }

    companion object {
        /**
         * JS 链路前期失败（未走到 payment 内部）时的统一错误埋点：
         * create_order、pgcIapPay、pay_completed 依次上报 fail。
         */
        @JvmStatic
        fun trackFailure(
            loadStartTime: Long,
            errorMsg: String,
            createOrderStartTime: Long,
            paymentStartTime: Long,
            iapTrackingData: Map<String, Any?>,
        ) {
            // One timestamp is shared by all three reports, so each duration is measured to the
            // same instant. The error code is always "0" and the source is always "client".
            val now = SystemClock.elapsedRealtime()
            IapPerfReporter.reportPerfEnd("payment", "fail", now - createOrderStartTime, "native", null,
                "create_order", "0", errorMsg, "client", iapTrackingData)
            IapPerfReporter.reportJsbEnd(now - loadStartTime, "pgcIapPay", "fail",
                "0", errorMsg, "client", iapTrackingData)
            IapPerfReporter.reportPerfEnd("payment", "fail", now - paymentStartTime, "native", null,
                "pay_completed", "0", errorMsg, "client", iapTrackingData)
        }
    }
}
