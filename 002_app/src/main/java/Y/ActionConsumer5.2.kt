package Y

import app.ui.ActivityProvider
import app.ui.AnalyticsReporter
import app.ui.Consumer
import app.ui.Continuation
import app.ui.CreatorIdParam
import app.ui.DialogDismisser
import app.ui.FansClubAnimType
import app.ui.FeatureFlags
import app.ui.FollowAndSubscribeHelper
import app.ui.MapConverter
import app.ui.MapUtils
import app.ui.ModalInfo
import app.ui.NumberParser
import app.ui.OrderAction
import app.ui.OrderQueryResult
import app.ui.ParamMap
import app.ui.PaymentEventTracker
import app.ui.PaywallEventChannel
import app.ui.PostPurchaseHelper
import app.ui.PurchaseEvent
import app.ui.PurchaseStatus
import app.ui.PurchaseToastHandler
import app.ui.SettingsManager
import app.ui.SimpleToastBuilder
import app.ui.StringBuilderUtils
import app.ui.ToastBuilder
import app.ui.ToastInfo
import app.ui.TraceLogger
import app.ui.ViewUtils
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.iap.component.IPostPurchaseModalService
import com.ss.android.ugc.aweme.series.vip.service.SeriesSubscriptionService
import com.ss.android.ugc.aweme.subscription.pgc.data.model.PgcCheckSubOrderResultStruct
import kotlin.jvm.internal.AFwS143S0000000_22_I1
import online.lihon.tiktok.R

open class ActionConsumer5 : Consumer<Any?> {
    // object the merged consumers act on; its type depends on the consumer
    @JvmField
    var continuation: Any? = null

    companion object {
        @JvmStatic
        fun acceptAfterPurchaseToast(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("AfterPurchaseToastConsumer@8dfb.bind\$1")
            val event = value as PurchaseEvent
            run body@{
                if (event.type != OrderAction.POLL_CONFIRMATION || event.status != PurchaseStatus.SUCCEEDED) {
                    return@body
                }
                val handler = consumer.continuation as PurchaseToastHandler

                // check activity available
                val activity = ActivityProvider.get().topActivity ?: return@body

                // get toast info from client_ext
                val clientExt = event.params["client_ext"] as? Map<*, *>
                val toastRaw = clientExt?.get("toast_info") as? Map<*, *> ?: return@body

                var text = ""
                var redirectUrl = ""
                var disclosureText = ""
                var frequencyCap = 0
                var intervalSeconds = 0
                var token = ""

                if (toastRaw["text"] !is String) return@body
                text = toastRaw["text"] as String
                if (text.isEmpty()) return@body

                if (toastRaw["token"] !is String) return@body
                token = toastRaw["token"] as String
                if (token.isEmpty()) return@body

                if (toastRaw["frequency_cap"] !is Number) return@body
                frequencyCap = (toastRaw["frequency_cap"] as Number).toInt()
                if (frequencyCap <= 0) return@body

                if (toastRaw["redirect_url"] is String) {
                    redirectUrl = toastRaw["redirect_url"] as String
                }

                if (toastRaw["disclosure_text"] is String) {
                    disclosureText = toastRaw["disclosure_text"] as String
                }

                if (toastRaw["interval_seconds"] is Number) {
                    intervalSeconds = (toastRaw["interval_seconds"] as Number).toInt()
                    if (intervalSeconds < 0) intervalSeconds = 0
                }

                val toastInfo = ToastInfo(text, redirectUrl, disclosureText, frequencyCap, intervalSeconds, token)

                // check frequency cap locally
                val kv = Keva.getRepo("pgc_purchase_toast_frequency")
                val localCount = kv.getInt(toastInfo.token, 0)
                if (localCount >= toastInfo.frequencyCap) {
                    return@body
                }

                // check interval cap
                if (toastInfo.intervalSeconds > 0) {
                    val lastTimeKey = StringBuilderUtils.release(
                        StringBuilderUtils.acquire().append(toastInfo.token).append("_last_show_ms")
                    )
                    val lastTime = kv.getLong(lastTimeKey, 0L)
                    if (lastTime > 0) {
                        val elapsedSeconds = (System.currentTimeMillis() - lastTime) / 1000
                        if (elapsedSeconds < toastInfo.intervalSeconds) {
                            return@body
                        }
                    }
                }

                // show the toast
                val marginPx = (72 * activity.resources.displayMetrics.density).toInt()
                val builder = ToastBuilder(activity)
                builder.setStyle(R.style.y1)
                builder.config.position = 0
                builder.setText(toastInfo.text)
                builder.setTopMargin(marginPx)
                builder.setDuration(5000L)

                if (toastInfo.redirectUrl.isNotEmpty()) {
                    builder.config.actionType = 2
                    if (toastInfo.disclosureText.isNotEmpty()) {
                        builder.config.actionText = toastInfo.disclosureText
                    } else {
                        builder.setActionTextRes(R.string.purchase_toast_action)
                    }
                    val actionListener = MergedClickListener(activity, toastInfo, handler, event, 4)
                    builder.config.actionListener = actionListener
                }

                builder.show()
                PurchaseToastHandler.report("show", event)

                // update frequency cap
                val updateRepo = Keva.getRepo("pgc_purchase_toast_frequency")
                updateRepo.storeInt(toastInfo.token, updateRepo.getInt(toastInfo.token, 0) + 1)
                val timeKey = StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append(toastInfo.token).append("_last_show_ms")
                )
                updateRepo.storeLong(timeKey, System.currentTimeMillis())
            }
            TraceLogger.endSection("AfterPurchaseToastConsumer@8dfb.bind\$1")
        }

        @JvmStatic
        fun acceptPostPurchaseModal(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("PostPurchaseModalConsumer@688.bind\$1")
            val event = value as PurchaseEvent
            run body@{
                if (event.type != OrderAction.POLL_CONFIRMATION || event.status != PurchaseStatus.SUCCEEDED) {
                    return@body
                }

                // extract modal info from client_ext
                val clientExt = event.params["client_ext"] as? Map<*, *>
                val trackingRaw = clientExt?.get("post_education_modal_info") as? Map<*, *> ?: return@body

                var schema = ""
                var modalToken = ""
                var frequencyCap = 0
                var intervalSeconds = 0

                // required fields
                if (trackingRaw["schema"] !is String) return@body
                schema = trackingRaw["schema"] as String
                if (schema.isEmpty()) return@body
                if (trackingRaw["token"] !is String) return@body
                modalToken = trackingRaw["token"] as String
                if (modalToken.isEmpty()) return@body
                if (trackingRaw["frequency_cap"] !is Number) return@body
                frequencyCap = (trackingRaw["frequency_cap"] as Number).toInt()
                if (frequencyCap <= 0) return@body

                // optional fields
                if (trackingRaw["interval_seconds"] is Number) {
                    intervalSeconds = (trackingRaw["interval_seconds"] as Number).toInt()
                    if (intervalSeconds < 0) intervalSeconds = 0
                }

                val schemaMap = PostPurchaseHelper.normalizeMap(trackingRaw)
                val iapTrackingData = PostPurchaseHelper.normalizeMap(event.params["iap_tracking_data"])

                val modalInfo = ModalInfo(
                    schema,
                    schemaMap,
                    modalToken,
                    frequencyCap,
                    intervalSeconds,
                    iapTrackingData,
                )

                // dispatch to UI layer via IPostPurchaseModalService
                val modalService = pluggableSpi(IPostPurchaseModalService::class.java)
                modalService?.showModal(modalInfo)
            }
            TraceLogger.endSection("PostPurchaseModalConsumer@688.bind\$1")
        }

        @JvmStatic
        fun acceptPremiumUnlock(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("PremiumUnlockConsumer@3149.bind\$1")
            val event = value as PurchaseEvent

            val settingsManager = SettingsManager.get()
            val featureFlag = settingsManager.getInt(31744, 1, "enable_android_pgc_premium_content_refetch", true)
            if (featureFlag == 1 &&
                event.type == OrderAction.POLL_CONFIRMATION &&
                event.status == PurchaseStatus.SUCCEEDED
            ) {
                // extract skuType from event params or create_order_params
                val createParams = event.params["create_order_params"] as? Map<*, *>
                val skuRaw = event.params["skuType"] ?: createParams?.get("skuType")
                val skuType: Int? = if (skuRaw is Number) {
                    skuRaw.toInt()
                } else {
                    if (skuRaw == null) {
                        TraceLogger.endSection("PremiumUnlockConsumer@3149.bind\$1")
                        return
                    }
                    NumberParser.toIntOrNull(skuRaw.toString())
                }

                // refetch only if skuType == 7
                if (skuType == 7) {
                    val counter = PaywallEventChannel.stateFlow
                    counter.value = (counter.value as Number).toInt() + 1
                }
            }
            TraceLogger.endSection("PremiumUnlockConsumer@3149.bind\$1")
        }

        @JvmStatic
        fun acceptSubscriptionRefetch(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("SubscriptionRefetchConsumer@43be.bind\$1")
            val event = value as PurchaseEvent

            // check enable_android_pgc_pipeline_sub_refetch flag
            val settingsMgr = SettingsManager.get()
            val flagVal = settingsMgr.getInt(31744, 1, "enable_android_pgc_pipeline_sub_refetch", true)
            if (flagVal == 1 &&
                event.type == OrderAction.POLL_CONFIRMATION &&
                event.status == PurchaseStatus.SUCCEEDED
            ) {
                // extract skuType from params or create_order_params
                val createParams = event.params["create_order_params"] as? Map<*, *>
                val skuTypeRaw = event.params["skuType"] ?: createParams?.get("skuType")
                val skuType: Int? = if (skuTypeRaw is Number) {
                    skuTypeRaw.toInt()
                } else {
                    if (skuTypeRaw == null) {
                        TraceLogger.endSection("SubscriptionRefetchConsumer@43be.bind\$1")
                        return
                    }
                    NumberParser.toIntOrNull(skuTypeRaw.toString())
                }

                // only skuType == 7 triggers refetch
                if (skuType == 7) {
                    val creatorId = event.params["iap_tracking_data"]
                        ?.let { it as? Map<*, *> }
                        ?.get("creator_id")
                        ?.toString() ?: ""

                    PaywallEventChannel.postEvent(CreatorIdParam(creatorId))

                    val flow = PaywallEventChannel.refetchCount
                    flow.value = (flow.value as Number).toInt() + 1
                }
            }
            TraceLogger.endSection("SubscriptionRefetchConsumer@43be.bind\$1")
        }

        @JvmStatic
        fun acceptFailureToast(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("ToastConsumer@c1fe.bind\$1")
            val event = value as PurchaseEvent
            run body@{
                // only failed or cancelled purchases
                val isFailure = event.status == PurchaseStatus.FAILED || event.status == PurchaseStatus.CANCELLED
                if (!isFailure) return@body

                val error = event.error

                // iap_tracking_data without subscription_type and null values
                val iapRaw = event.params["iap_tracking_data"]
                val iapData = if (iapRaw is Map<*, *>) {
                    val pairs = ArrayList<Pair<Any?, Any?>>()
                    for ((key, entryValue) in iapRaw) {
                        if (key is String && key != "subscription_type" && entryValue != null) {
                            pairs.add(Pair(key, entryValue))
                        }
                    }
                    MapUtils.fromPairs(pairs)
                } else {
                    null
                }

                // check activity attached
                val topActivity = ActivityProvider.get().topActivity ?: return@body

                val type = event.type
                when {
                    type == OrderAction.MP_PAY &&
                        error != null &&
                        error.subscriptionInfo != null -> {
                        // MP_PAY: series subscription + analytics, no standard toast
                        val seriesSvc = pluggableSpi(SeriesSubscriptionService::class.java)
                        seriesSvc?.showSeriesSubscription(topActivity, error.subscriptionInfo)

                        if (!error.suppressed) {
                            val params = ParamMap<String, Any>()
                            params.put("action_type", "show")

                            val collectionId = iapData?.get("collection_id")
                            if (collectionId != null) {
                                params.put("collection_id", collectionId.toString())
                            }
                            val previousPage = iapData?.get("previous_page")
                            if (previousPage is String) {
                                params.put("previous_page", previousPage)
                            }
                            val enterFrom = iapData?.get("enter_from")
                            if (enterFrom is String) {
                                params.put("enter_from", enterFrom)
                            }
                            val seriesEnterEntrance = iapData?.get("series_enter_entrance")
                            if (seriesEnterEntrance is String) {
                                params.put("series_enter_entrance", seriesEnterEntrance)
                            }
                            val businessType = iapData?.get("business_type")
                            if (businessType is String) {
                                params.put("business_type", businessType)
                            }
                            val subscribeState = iapData?.get("subscribe_state")
                            if (subscribeState is Number) {
                                params.put("subscribe_state", subscribeState.toInt().toString())
                            }
                            val paymentType = iapData?.get("payment_type")
                            if (paymentType is String) {
                                params.put("payment_type", paymentType)
                            }
                            val showType = iapData?.get("show_type")
                            if (showType is String) {
                                params.put("show_type", showType)
                            }

                            val errorCode = error.code
                            if (errorCode != null) {
                                params.put("error_code", errorCode.toString())
                            }
                            val errorMsg = error.message
                            if (errorMsg != null) {
                                params.put("error_msg", errorMsg)
                            }

                            AnalyticsReporter.report(MapConverter.toMap(params))
                        }
                    }

                    else -> {
                        // resolve display message, then show dialog or toast
                        val displayMessage: String? = if (error != null) {
                            if (error.suppressed) return@body
                            if (error.resId != null) {
                                if (error.formatArgs.isEmpty()) {
                                    topActivity.getString(error.resId!!)
                                } else {
                                    topActivity.getString(
                                        error.resId!!,
                                        *error.formatArgs.toTypedArray()
                                    )
                                }
                            } else if (type == OrderAction.CREATE_ORDER &&
                                error.code != null && error.code!! > 0 &&
                                !error.message.isNullOrBlank()
                            ) {
                                error.message
                            } else {
                                null
                            }
                        } else {
                            null
                        }

                        when {
                            displayMessage != null -> {
                                if (FeatureFlags.isFailureDialogEnabled()) {
                                    val title = topActivity.getString(R.string.d0k)
                                    val confirm = topActivity.getString(R.string.d0j)
                                    val cancel = topActivity.getString(R.string.cob)
                                    val confirmListener = AFwS143S0000000_22_I1.`get$arr$`(8)
                                    val dismissListener = AFwS143S0000000_22_I1.`get$arr$`(9)
                                    PaymentEventTracker.showDialog(
                                        topActivity,
                                        title, displayMessage, confirm, cancel,
                                        iapData,
                                        null,
                                        confirmListener,
                                        dismissListener
                                    )
                                } else {
                                    val toastBuilder = SimpleToastBuilder(topActivity)
                                    toastBuilder.setMessage(displayMessage)
                                    toastBuilder.show()
                                }
                            }
                            else -> {
                                val toastBuilder = SimpleToastBuilder(topActivity)
                                toastBuilder.setMessageRes(R.string.d0x)
                                toastBuilder.show()
                            }
                        }
                    }
                }
            }
            TraceLogger.endSection("ToastConsumer@c1fe.bind\$1")
        }

        @JvmStatic
        fun acceptLoadingSpinner(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("LoadingSpinnerConsumer@4329.bind\$1")
            val purchaseEvent = value as PurchaseEvent
            val dialogDismisser = consumer.continuation as DialogDismisser

            if (!dialogDismisser.isLoading && purchaseEvent.status == PurchaseStatus.STARTED) {
                // first start event: show loading
                dialogDismisser.isLoading = true
                ViewUtils.post(dialogDismisser.handler, MergedRunnable(dialogDismisser, 116))
            } else if (purchaseEvent.type == OrderAction.MP_PAY &&
                purchaseEvent.status.isTerminal()
            ) {
                // terminal state: dismiss
                val terminalDismisser = consumer.continuation as DialogDismisser
                ViewUtils.post(terminalDismisser.handler, MergedRunnable(terminalDismisser, 117))
            } else if (purchaseEvent.status == PurchaseStatus.FAILED ||
                purchaseEvent.status == PurchaseStatus.CANCELLED
            ) {
                // failure: dismiss
                val failureDismisser = consumer.continuation as DialogDismisser
                ViewUtils.post(failureDismisser.handler, MergedRunnable(failureDismisser, 118))
            }
            TraceLogger.endSection("LoadingSpinnerConsumer@4329.bind\$1")
        }

        @JvmStatic
        fun acceptSubscribeAnimationEnd(consumer: ActionConsumer5, value: Any?) {
            val helper = consumer.continuation as FollowAndSubscribeHelper
            TraceLogger.beginSection(
                "FollowAndSubscribeHelper@3eeb.showSubscribeSuccessAnimActl\$3\$onAnimationEnd\$1L"
            )
            // finish the subscribe animation state
            if (helper.subscribeState.animType == FansClubAnimType.SUBSCRIBE_ANIM) {
                helper.subscribeState.updateAnimType(FansClubAnimType.SUBSCRIBED)
            }
            TraceLogger.endSection(
                "FollowAndSubscribeHelper@3eeb.showSubscribeSuccessAnimActl\$3\$onAnimationEnd\$1L"
            )
        }

        @JvmStatic
        fun acceptCheckOrderResult(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("QueryOrderRepo@a26c.pollingCheckOrder\$pollResult\$1\$1\$3")
            val accepted = value as PgcCheckSubOrderResultStruct
            @Suppress("UNCHECKED_CAST")
            val successContinuation = consumer.continuation as Continuation<OrderQueryResult>
            successContinuation.resumeWith(
                Result.success(OrderQueryResult(true, accepted, null))
            )
            TraceLogger.endSection("QueryOrderRepo@a26c.pollingCheckOrder\$pollResult\$1\$1\$3")
        }

        @JvmStatic
        fun acceptCheckOrderError(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("QueryOrderRepo@a26c.pollingCheckOrder\$pollResult\$1\$1\$4")
            val error = value as Throwable
            // failure path: OrderQueryResult(false, null, error)
            @Suppress("UNCHECKED_CAST")
            val cont = consumer.continuation as Continuation<OrderQueryResult>
            val errorResult = OrderQueryResult(false, null, error)
            cont.resumeWith(Result.success(errorResult))
            TraceLogger.endSection("QueryOrderRepo@a26c.pollingCheckOrder\$pollResult\$1\$1\$4")
        }
    }
}
