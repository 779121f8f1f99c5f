/*
 * Reacts to payment panel events by reporting tracking and front-end events from the pending
 * parameter map in MainThreadPoster10. Each call does nothing unless that map is set. A shown
 * event reports a pay-show. A confirmed purchase reports completion and shows a toast. Error
 * events report the failure. Both the confirmation and error branches clear the map, which ends
 * the flow. A dismiss marker leaves the map untouched.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.series.vip.service.SeriesSubscriptionService

/**
 * 订阅状态观察者（Consumer2 实现）。
 */
object SubscriptionStateObserver : Consumer2 {
    override fun accept(t: Any?) {
        TraceLogger.beginSection("PgcIapShortDramaPayHandler@a6aa.ensureSubscriptionStateObserver\$1")
        // Callers must pass a PanelEvent5, because any other value fails this cast.
        val state = t as PanelEvent5
        // The map is read once into a local, so each branch keeps reporting from this snapshot
        // even after the shared field is reset to null.
        val data = MainThreadPoster10.pendingMap
        if (data != null) {
            when (state) {
                is PanelShownEvent -> {
                    val startEvent = state
                    // Only shows from the PGC_IAP_JSB source are tracked; other shown events have
                    // no effect.
                    if (startEvent.action == IapPipelineType.PGC_IAP_JSB) {
                        // Numeric fields are read as Number and narrowed. A missing auto-trigger
                        // flag becomes 0, while other missing fields pass null. The group id also
                        // accepts numeric strings, so "42" gives 42L and "abc" gives null.
                        CollectionTracker.trackPayShow(
                            (data["is_auto_triggered_paywall"] as? Number)?.toInt() ?: 0,
                            data["plan_type"] as? String,
                            data["promo_type"] as? String,
                            (data["discount_rate"] as? Number)?.toInt(),
                            data["tag_type"] as? String,
                            data["bundle_price_no_discount"] as? String,
                            data["bundle_price"] as? String,
                            data["bundle_title"] as? String,
                            when (val groupId = data["group_id"]) {
                                is Number -> groupId.toLong()
                                is String -> groupId.toLongOrNull()
                                else -> null
                            },
                            data["previous_page"] as? String,
                            data["enter_from"] as? String,
                            data["series_enter_entrance"] as? String,
                            data["business_type"] as? String,
                            (data["subscribe_state"] as? Number)?.toInt(),
                            data["payment_type"] as? String,
                            (data["is_retention_pop"] as? Number)?.toInt()
                        )
                        FeEventReporter.report(0, "mp_pay", null, null, data)
                    }
                }

                is ShortDramaPayEventDismissMarker -> Unit

                is PurchaseConfirmedEvent -> {
                    FeEventReporter.report(0, "completed", null, null, data)
                    CollectionTracker.trackPayComplete(
                        (data["subscribe_state"] as? Number)?.toInt(),
                        data["previous_page"] as? String,
                        data["enter_from"] as? String,
                        data["series_enter_entrance"] as? String,
                        data["business_type"] as? String,
                        data["payment_type"] as? String
                    )
                    // The success toast appears only when a top activity exists, but the tracking
                    // above runs either way.
                    ActivityProvider5.get().getTopActivity()?.let { activity ->
                        val toast = ToastBuilder(activity)
                        toast.setTextRes(2131849055)
                        toast.show()
                    }
                    // Clearing the map means later events for this flow report nothing.
                    MainThreadPoster10.pendingMap = null
                }

                is AbstractPanelEvent -> {
                    // This is non-null only for IapError; the other panel error kinds carry no
                    // payment result.
                    val iapResult = (state as? IapError)?.iapResult
                    val eventAction = state.sourceScene.toString()
                    if (iapResult != null) {
                        " resultState=${iapResult.resultState} errorCode=${iapResult.errorInfo?.errorCode?.value} errorMsg=${iapResult.errorInfo?.errorMsg}"
                    }
                    // Looked up once and shared by the service error handler and the
                    // string-resource lookup below.
                    val shortDramaPaySource = ActivityProvider5.get().getTopActivity()

                    when (state) {
                        is IapError -> {
                            val eventError = state
                            val isUserCancelled = eventError.iapResult.resultState == PaymentStatus.CANCELLED
                            // A cancelled payment is reported with type 2. Any other failure uses
                            // type 1, the same type the message-based errors use.
                            val adapterType = if (isUserCancelled) 2 else 1
                            FeEventReporter.report(adapterType, "mp_pay", eventError.iapResult.errorInfo?.errorCode?.value, eventError.iapResult.errorInfo?.errorMsg, data)
                            MainThreadPoster10.flush()

                            // The service handles the error only when both a top activity and the
                            // service are available.
                            shortDramaPaySource?.let {
                                pluggableSpi(SeriesSubscriptionService::class.java)?.handleError(it, eventError.iapResult)
                            }
                            // Cancellations skip this analytics event, so only real failures are
                            // reported with their context and error details.
                            if (!isUserCancelled) {
                                AnalyticsReporter7.report(MapUtils.toMap(ParamMap2<String, Any>().apply {
                                    // Each field is added only when present with the expected
                                    // type. subscribe_state is narrowed to an Int string, so 3.0
                                    // becomes "3".
                                    put("action_type", "show")
                                    (data["collection_id"] as? Any)?.let { put("collection_id", it.toString()) }
                                    (data["previous_page"] as? String)?.let { put("previous_page", it) }
                                    (data["enter_from"] as? String)?.let { put("enter_from", it) }
                                    (data["series_enter_entrance"] as? String)?.let { put("series_enter_entrance", it) }
                                    (data["business_type"] as? String)?.let { put("business_type", it) }
                                    (data["subscribe_state"] as? Number)?.let { put("subscribe_state", it.toInt().toString()) }
                                    (data["payment_type"] as? String)?.let { put("payment_type", it) }
                                    (data["show_type"] as? String)?.let { put("show_type", it) }
                                    eventError.iapResult.errorInfo?.errorCode?.let { put("error_code", it.value.toString()) }
                                    eventError.iapResult.errorInfo?.errorMsg?.let { put("error_msg", it) }
                                }))
                            }
                        }

                        is WithStringRes -> {
                            val sourceView = shortDramaPaySource
                            // Without a top activity the message falls back to an empty string,
                            // which is still reported and posted.
                            val errorMsg = sourceView?.let {
                                (if (state.messageArgs.isEmpty()) {
                                    it.getString(state.messageRes)
                                } else {
                                    // Format arguments are spread into getString only when the
                                    // list is non-empty.
                                    it.getString(state.messageRes, *state.messageArgs.toTypedArray())
                                }) ?: ""
                            } ?: ""
                            FeEventReporter.report(1, "unknown", null, errorMsg, data)
                            MainThreadPoster10.postError(errorMsg, data)
                        }

                        is WithMessage -> {
                            FeEventReporter.report(1, "unknown", null, state.message, data)
                            MainThreadPoster10.postError(state.message, data)
                        }

                        else -> throw UnknownStateException()
                    }
                    // Each handled error kind clears the pending map once it has been reported.
                    MainThreadPoster10.pendingMap = null
                }
            }
        }
        TraceLogger.endSection("PgcIapShortDramaPayHandler@a6aa.ensureSubscriptionStateObserver\$1")
    }
}
