/*
 * Handles the outcome of a payment status query: when invoked with a PaymentQueryResult it closes
 * any loading UI, records tracking events, then routes the result to partial-auth handling,
 * after-payment material screens, result-event posting, the success path or failure handling. The
 * class captures per-payment values at construction and implements Function1, so an instance is
 * itself the result callback. The companion's static methods are the shared final steps, and most
 * UI branches pass a callback that ends in onSuccess or sendEventAndFinish once the user finishes
 * that screen. State shared across calls lives in paymentConfig (isSecondPay,
 * partialAuthInProgress, isInterrupted) and in static holders such as PayResultState, BlikState,
 * PaymentResultHelper.loadingDialog and PayPollingManager, which the finishing branches stop.
 */
package app.ui

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPipoPollingConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PaymentSyncPayResultOptimizationConfig
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.NewPayInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayResult
import com.ss.android.ugc.aweme.ecommerce.core.router.EcomPaymentInterceptor
import com.ss.android.ugc.aweme.ecommerce.dependency.ecug.ECUgPayToMallDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.ecug.MallLandingPerfTrackerDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecug.IECUgPayToMallDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecug.IMallLandingPerfTrackerDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * Each constructor value is a read-only property; anything mutable is reached through
 * paymentConfig or the static helpers. featureEnabledCache gates loading dismissal, and
 * syncEnabled and needsAuth become the two digits of the tracked API name. mallSource,
 * extraSource, pageInfo and previousPage are forwarded as pay_request_id, mall_ab, mall_tab and
 * mall_source in the result events. errorCode and errorMessage here are the constructor values
 * handed to handlePayFailure, not the code read from the query result.
 */
class PaymentResultHandler2(
    val featureEnabledCache: Boolean,
    val paymentConfig: PaymentConfig,
    val startTime: Long,
    val trackEnabled: Boolean,
    val fromCache: Boolean,
    val pageStack: List<String>?,
    val payInfo: NewPayInfo,
    val syncEnabled: Boolean,
    val needsAuth: Boolean,
    val orderId: String?,
    val orderType: Int?,
    val context: Context?,
    val wasCancelled: Boolean,
    val isInterrupted: Boolean,
    val useMiddlePage: Boolean,
    val resultCallback: PaymentFlowListener?,
    val mallTab: Boolean,
    val requestId: String?,
    val mallSource: String?,
    val extraSource: Any?,
    val pageInfo: String?,
    val previousPage: Any?,
    val errorAction: TrackParams,
    val orderSn: String?,
    val errorCode: String?,
    val errorMessage: String?,
) : Function1<PaymentQueryResult, Unit> {
    /**
     * Branches are tried in a fixed order and most of them return: partial auth, then
     * partialAuthHandler, then either the material flow or the event/mallTab branches, and finally
     * the success or failure block. Tracking at the top runs for every result, including ones
     * later swallowed by the partial-auth guard.
     */
    override fun invoke(r: PaymentQueryResult) {
        // The loading dialog is closed only when the cached feature flag is set and the helper
        // agrees for this method id and second-pay state.
        if (this.featureEnabledCache) {
            val dismissMethodId = this.paymentConfig.paymentInfo?.paymentMethod?.id
            val dismissListener = this.paymentConfig.dismissListener
            val secondPay = this.paymentConfig.isSecondPay
            // isSecondPay is read here, before it is reset below, so the dismissal decision sees
            // the value set for this attempt.
            if (PaymentResultHelper.shouldDismissLoading(dismissMethodId, secondPay)) {
                // In silent mode no dialog is shown, so only the dismiss listener is told to close
                // its own loading state.
                if (PaymentResultHelper.isSilentMode()) {
                    dismissListener?.onDismiss()
                } else {
                    // Dismissal errors are swallowed; if dismiss() throws, the static reference
                    // below is not cleared and still points at that dialog.
                    try {
                        val dialog = PaymentResultHelper.loadingDialog
                        if (dialog != null) {
                            dialog.dismiss()
                            // The monitor is notified only after a successful dismiss, with the
                            // same dialog instance.
                            DialogMonitor.onDismissed(dialog)
                        }
                        // Clearing the shared static reference means a later result for any
                        // payment finds no dialog to dismiss again.
                        PaymentResultHelper.loadingDialog = null
                    } catch (th: Throwable) {
                        // a failed dismiss must not stop result handling
                    }
                }
            }
        }
        // Reset after the read above, so the second-pay state applies only to the first result
        // handled after it was set.
        this.paymentConfig.isSecondPay = false
        val paymentMethodId = this.paymentConfig.paymentInfo?.paymentMethod?.id
        try {
            // Debug tracking runs only when the remote config's enableTrack is exactly true; a
            // null value counts as off. Any exception from loading the config or tracking is
            // reported rather than thrown, so tracking can never stop the result from being
            // handled.
            if ((EcPipoPollingConfigSettings.configLazy.value as EcPipoPollingConfigSettings.EcPipoPollingConfig).enableTrack == true) {
                EventTracker4.track(
                    "rd_pipo_polling_result_debug",
                    PollingDebugParams(this.startTime, r, paymentMethodId, this.trackEnabled, this.fromCache)
                )
            }
        } catch (th: Throwable) {
            Logger5.report(th)
        }
        // The code tracked for this result is "0" on success and also when a failed result carries
        // no code. Example: FAIL with "E12" gives "E12", FAIL with null gives "0", and SUCCESS
        // with "E12" still gives "0".
        val successStatus = PaymentQueryStatus.SUCCESS
        val defaultCode: String = "0"
        // This local shadows the constructor's errorCode; sendEventAndFinish and
        // InfoCollectionResultCallback receive this local, while handlePayFailure reads
        // this.errorCode.
        val errorCode = if (r.status != successStatus) {
            r.errorCode ?: defaultCode
        } else {
            defaultCode
        }
        // Milliseconds since the constructor's startTime, not a wall-clock time.
        val currentTimeMillis = System.currentTimeMillis() - this.startTime
        val prevPage = this.paymentConfig.extraParams.get("previous_page") as? String
        // A null page stack yields null; otherwise the element ListUtils3.elementOrNull selects is
        // reported.
        val stackInfo = if (this.pageStack != null) {
            ListUtils3.elementOrNull(this.pageStack)
        } else {
            null
        }
        val name = this.paymentConfig.paymentInfo?.paymentMethod?.getPayType()
        // The status column is always the formatted DONE value whatever r.status is; success or
        // failure is carried by errorCode instead.
        val status = ResultFormatter.format(PayResult.DONE)
        val redirectUrl = this.payInfo.redirectUrl
        val error = r.errorMessage
        val id = this.paymentConfig.paymentInfo?.paymentMethod?.id
        ErrorTracker.trackQueryResult(
            "query_pay_result",
            prevPage,
            stackInfo,
            name,
            status,
            errorCode,
            redirectUrl,
            error,
            currentTimeMillis,
            null,
            id
        )
        val payMethod = this.paymentConfig.paymentInfo?.paymentMethod
        // Builds the tracked API name from two flags. Example: syncEnabled true and needsAuth
        // false give "query_payment_result_1_0".
        val apiName = StringBuilderUtils.build(
            StringBuilderUtils.acquire()
                .append("query_payment_result_")
                .append(if (this.syncEnabled) 1 else 0)
                .append('_')
                .append(if (this.needsAuth) 1 else 0)
        )
        val method = if (this.paymentConfig.fromPaymentMethodPage) "payment_method" else "order_submit"
        // Holds the milliseconds elapsed since paymentConfig.startTimeMillis; it fills the slot
        // after orderId in the pay_done event.
        val isSecondPay = System.currentTimeMillis() - this.paymentConfig.startTimeMillis
        val isSuccess = r.status == successStatus
        val diffValue = this.paymentConfig.paymentInfo?.paymentMethod?.getCommuteInfo(false)?.commuteType?.value
        val isChooseSave = this.paymentConfig.paymentInfo?.paymentMethodInfo?.isChooseSave
        // True when any stored method has the same method key as the selected method; false when
        // there are no methods data or stored methods.
        val isStored = this.paymentConfig.paymentMethodsData?.storedMethods?.any {
            it.getMethodKey() == this.paymentConfig.paymentInfo?.paymentMethod?.getMethodKey()
        } ?: false
        // The action reported with the result comes from r.actions when present and otherwise
        // falls back to the pay info's material collection action; actionUrl uses the same
        // fallback.
        val actionName = r.actions?.let { ListUtils3.elementOrNull(it) }?.action
            ?: this.payInfo.getMaterialCollectionInfo()?.action
        val actionUrl = r.actions?.let { ListUtils3.elementOrNull(it) }?.actionUrl
            ?: this.payInfo.getMaterialCollectionInfo()?.actionUrl
        // All arguments are positional, so inserting or moving one value shifts every later slot;
        // the two trailing integers are passed through unchanged.
        PaymentTrackUtils.track(
            "pay_done",
            payMethod,
            isChooseSave,
            isStored,
            this.orderId,
            isSecondPay,
            null, null, null, null,
            isSuccess,
            null, null, null, null, null,
            method,
            null, null, null, null, null, null, null,
            apiName,
            null,
            errorCode,
            null,
            diffValue,
            null, null, null, null, null, null, null, null,
            actionName,
            actionUrl,
            null,
            this.orderType,
            null, null, null, null,
            -704775232,
            15679
        )
        // Partial authorization is considered only for order-submit entries (not the payment
        // method page) whose result is still INIT and flagged as partial auth.
        if (!this.paymentConfig.fromPaymentMethodPage && r.status == PaymentQueryStatus.INIT && r.isPartialAuth()) {
            // Only one partial-auth attempt may run per config: if the flag is already set, this
            // result is dropped entirely with no further tracking, callback or UI.
            if (!this.paymentConfig.partialAuthInProgress.compareAndSet(false, true)) {
                return
            }
            val partialAuthInfo = r.partialAuthInfo
            val partialPaymentInfo = this.paymentConfig.paymentInfo
            val partialMethod = partialPaymentInfo?.paymentMethod
            val partialChooseSave = partialPaymentInfo?.paymentMethodInfo?.isChooseSave
            val isStoredMethod: Boolean? = this.paymentConfig.paymentMethodsData?.storedMethods?.any {
                it.getMethodKey() == partialMethod?.getMethodKey()
            }
            val authAmount = partialAuthInfo?.authAmount
            val remainingAmount = partialAuthInfo?.remainingAmount
            // The result name comes from the config's own newPayInfo, not from this handler's
            // payInfo, and is null when either is missing.
            val payResultName = this.paymentConfig.newPayInfo?.payResult?.let { ResultFormatter.format(it) }
            val tags = this.paymentConfig.extraTags?.let {
                // Extra tags are joined with commas; a null tag list leaves tags null.
                ListUtils3.joinToString(it, ",", null, null, 0, null, null, 62)
            }
            val commuteValue = partialMethod?.getCommuteInfo(false)?.commuteType?.value
            // Logs the detection with both amounts, the result name and the raw query result
            // before deciding whether the coordinator can run.
            PaymentTrackUtils.track(
                "partial_auth_detected",
                partialMethod,
                partialChooseSave,
                isStoredMethod,
                null, null, null, null, null, null,
                false,
                null, null, null, null, null,
                "order_submit",
                null, null,
                remainingAmount,
                null, null,
                authAmount,
                payResultName,
                "partial_auth",
                null, null,
                tags,
                commuteValue,
                null, null, null, null, null, null, null, null, null, null, null, null,
                r,
                null, null, null,
                -865207312,
                15359
            )
            val cashier = this.paymentConfig.cashier
            val chargeId = cashier?.paymentParams?.chargeId
            // The coordinator needs partial auth not disabled, a cashier, and a non-blank
            // chargeId; otherwise the rejection is logged and normal handling continues.
            if (!this.paymentConfig.partialAuthDisabled && cashier != null && chargeId != null && !chargeId.isBlank()) {
                if (r.status == PaymentQueryStatus.INIT) {
                    val authInfo = r.partialAuthInfo
                    if (authInfo != null) {
                        val methodsData = this.paymentConfig.paymentMethodsData
                        val merchantUserId = cashier.merchantUserId
                        // Sale region from the methods data wins; the cashier's country or region
                        // is the fallback.
                        val saleRegion = methodsData?.saleRegion ?: cashier.countryOrRegion
                        var currency = authInfo.currency
                        // A null or blank currency from the auth info falls back to the cashier's
                        // payment currency.
                        if (currency == null || currency.isBlank()) {
                            currency = cashier.paymentParams.currency
                        }
                        // Blank amounts are sent as null rather than as empty strings.
                        val requestAuthAmount = authInfo.authAmount?.takeIf { !it.isBlank() }
                        val requestRemainingAmount = authInfo.remainingAmount?.takeIf { !it.isBlank() }
                        // The address id is read from the result extras map; a missing or blank
                        // entry becomes null.
                        val addressId = ((r.extras as HashMap<*, *>)["address_id"] as String?)?.takeIf { !it.isBlank() }
                        // orderTypeV2 takes priority over orderType.value; with neither, or no
                        // methods data, the request carries a null order type.
                        var orderTypeValue: Long? = null
                        if (methodsData != null) {
                            val orderTypeV2 = methodsData.orderTypeV2
                            if (orderTypeV2 != null) {
                                orderTypeValue = orderTypeV2.toLong()
                            } else {
                                val dataOrderType = methodsData.orderType
                                if (dataOrderType != null) {
                                    orderTypeValue = dataOrderType.value.toLong()
                                }
                            }
                        }
                        // Carries the order's trace id and the query's trace id, so both sides of
                        // the partial auth can be correlated.
                        val request = PartialAuthRequest(
                            orderTypeValue,
                            merchantUserId,
                            null,
                            saleRegion,
                            currency,
                            requestAuthAmount,
                            requestRemainingAmount,
                            addressId,
                            this.paymentConfig.orderInfo.traceId,
                            r.traceId,
                            null
                        )
                        // An incomplete request is logged and skipped; if the coordinator starts,
                        // polling stops and this result is considered fully handled.
                        if (!request.isComplete()) {
                            PaymentLog.log(
                                4,
                                "partial-auth coordinator rejected: cashier identifiers are incomplete",
                                "PartialAuthPayment"
                            )
                        } else if (PartialAuthCoordinator(this.paymentConfig, request).start()) {
                            // The in-progress flag is deliberately left set on this path, so any
                            // later result for this config returns at the guard above.
                            PayPollingManager.stop()
                            return
                        }
                    }
                }
            } else {
                PaymentLog.log(
                    4,
                    "partial-auth coordinator rejected: unsupported entry or missing combine order id",
                    "PartialAuthPayment"
                )
            }
            // Reached when the coordinator was not started (rejected, incomplete, missing auth
            // info or start() returned false); releasing the flag lets the result continue through
            // normal handling and lets a later result try again.
            this.paymentConfig.partialAuthInProgress.set(false)
        }
        // A configured partial-auth handler may consume the result; returning true ends handling
        // here.
        val partialAuthHandler = this.paymentConfig.partialAuthHandler
        if (partialAuthHandler != null && partialAuthHandler.handle(r)) {
            return
        }
        // An interruption counts only if the config currently allows interrupting.
        val interrupted = this.paymentConfig.canInterrupt() && this.paymentConfig.isInterrupted
        // Mutable holder passed into deferred callbacks; the event branch sets it before
        // finishing, and sendEventAndFinish reports its value to the listener.
        val resultFlag = BooleanHolder()
        // In the material flow only four needsAuth actions with a URL are handled here; any other
        // case skips the event branches and goes straight to the success or failure block at the
        // end.
        if (PaymentResultHelper.isMaterialFlow(this.requestId)) {
            val materialInfo = this.payInfo.getMaterialCollectionInfo()
            val action = materialInfo?.action
            val materialActionUrl = materialInfo?.actionUrl
            if (this.needsAuth) {
                // Each of these four actions needs a non-null action URL; without one the result
                // falls through to the final block.
                if ((action == "BACKUP_PAYMENT" || action == "VISA_PAYMENT_SIGNAL"
                            || action == "AFTER_PAYMENT_BIND_RETAIN"
                            || action == "LARGE_AMOUNT_PAYMENT_VERIFICATION") && materialActionUrl != null
                ) {
                    // Reports the query outcome before the material screen opens, using the raw
                    // r.errorCode rather than the "0"-defaulted local.
                    PaymentResultHelper.reportQueryResult(
                        this.paymentConfig.startTimeMillis,
                        r.status == PaymentQueryStatus.SUCCESS,
                        this.paymentConfig.paymentInfo?.paymentMethod?.id,
                        r.errorCode,
                        QueryStage.QUERY_RESULT,
                        QuerySource.CLIENT_QUERY
                    )
                    if (action == "AFTER_PAYMENT_BIND_RETAIN") {
                        val startMillis = System.currentTimeMillis()
                        // materialInfo cannot be null here because action was read from it; the
                        // finish step runs only when the retain screen calls back, and startMillis
                        // lets it track how long the screen took.
                        PaymentResultHelper.showBindRetain(this.context, this.paymentConfig, materialInfo!!.materialContent) {
                            sendEventAndFinish(
                                r, paymentConfig, mallSource, fromCache, interrupted, requestId, resultCallback,
                                resultFlag, orderId, errorCode, orderType, extraSource, pageInfo, previousPage,
                                action, startMillis
                            )
                        }
                        // Returning here defers the result event and listener callback until the
                        // user leaves the screen.
                        return
                    }
                    if (action == "LARGE_AMOUNT_PAYMENT_VERIFICATION") {
                        val startMillis = System.currentTimeMillis()
                        PaymentResultHelper.openVerificationPage(
                            this.context,
                            materialActionUrl,
                            "large amount payment verification"
                        ) {
                            sendEventAndFinish(
                                r, paymentConfig, mallSource, fromCache, interrupted, requestId, resultCallback,
                                resultFlag, orderId, errorCode, orderType, extraSource, pageInfo, previousPage,
                                action, startMillis
                            )
                        }
                        return
                    }
                    // Only BACKUP_PAYMENT and VISA_PAYMENT_SIGNAL reach this point, and any action
                    // other than VISA_PAYMENT_SIGNAL is mapped to BACKUP_PAYMENT.
                    val backupType = if (action != "VISA_PAYMENT_SIGNAL") "BACKUP_PAYMENT" else "VISA_PAYMENT_SIGNAL"
                    val startMillis = System.currentTimeMillis()
                    val trackParams = this.paymentConfig.trackParams
                    val pageName = trackParams.pageName
                    val entrance = trackParams.entrance
                    val sceneId = this.paymentConfig.sceneId
                    val materialContent = materialInfo!!.materialContent
                    val cashierType = this.paymentConfig.cashierType
                    val hasPreviousPage = this.paymentConfig.extraParams.get("previous_page") is String
                    val currentTrackParams = this.paymentConfig.trackParams
                    // Here the fourth argument is the config's sceneId, whereas
                    // handlePaymentActions passes payRequestId in the same position.
                    PaymentResultHelper.showBackupPayment(
                        materialActionUrl,
                        pageName,
                        entrance,
                        sceneId,
                        cashierType,
                        materialContent,
                        currentTrackParams.sourceType,
                        currentTrackParams.extraInfo,
                        this.paymentConfig,
                        backupType
                    ) {
                        sendEventAndFinish(
                            r, paymentConfig, mallSource, fromCache, interrupted, requestId, resultCallback,
                            resultFlag, orderId, errorCode, orderType, extraSource, pageInfo, previousPage,
                            action, startMillis
                        )
                    }
                    return
                }
            }
        } else {
            // The result event is sent when the shared state asks for it or the payment was
            // cancelled or interrupted by either the constructor flag or the config.
            if (PayResultState.shouldSendResultEvent() || this.wasCancelled || this.isInterrupted || interrupted) {
                DebugLog.log("ECOspPollOrderRequestSettings send pay result event $r")
                // Polling stops before any UI is shown, so no further results reach this handler
                // for this payment.
                PayPollingManager.stop()
                val queryStatus = r.status
                // The listener's result flag is true on success and also on an interrupted payment
                // even when the query failed.
                if (queryStatus == PaymentQueryStatus.SUCCESS || this.paymentConfig.isInterrupted) {
                    resultFlag.element = true
                }
                if (queryStatus == PaymentQueryStatus.SUCCESS) {
                    PayResultState.lastSuccessTime = System.currentTimeMillis()
                }
                val hasHostCallback = this.paymentConfig.hostCallback != null
                val success = r.status == PaymentQueryStatus.SUCCESS
                val materialInfo = this.payInfo.getMaterialCollectionInfo()
                // Info collection runs when the remote switch (default on) allows it,
                // authorization is needed, material info exists and no host callback is set; the
                // callback object finishes with the same values as sendEventAndFinish.
                if (SettingsManager.getInstance().getBooleanValue("pipo_tts_sync_trade_collec_info", true)
                    && this.needsAuth && materialInfo != null && !hasHostCallback
                ) {
                    PaymentResultHelper.reportQueryResult(
                        this.paymentConfig.startTimeMillis,
                        success,
                        this.paymentConfig.paymentInfo?.paymentMethod?.id,
                        r.errorCode,
                        QueryStage.QUERY_RESULT,
                        QuerySource.CLIENT_QUERY
                    )
                    val startMillis = System.currentTimeMillis()
                    PaymentResultHelper.showInfoCollection(
                        this.context,
                        this.paymentConfig,
                        materialInfo,
                        InfoCollectionResultCallback(
                            materialInfo, startMillis, r, this.paymentConfig, this.mallSource, this.fromCache,
                            interrupted, this.requestId, this.resultCallback, resultFlag, this.orderId, errorCode,
                            this.orderType, this.extraSource, this.pageInfo, this.previousPage
                        )
                    )
                    return
                }
                // The middle page handles post-payment actions only for successful results without
                // a host callback.
                if (this.useMiddlePage && !hasHostCallback && success) {
                    handlePaymentActions(
                        r, this.paymentConfig, this.context, this.errorAction, this.mallSource, this.payInfo,
                        this.resultCallback, this.requestId, this.extraSource, this.pageInfo, this.previousPage,
                        this.orderSn, this.needsAuth
                    )
                    return
                }
                // A failed result whose pipo code is one of the configured timeout codes shows a
                // retry banner instead of finishing; a null or blank pipo code skips this.
                val cashierConfig = CashierTypeConfig.fromType(this.paymentConfig.cashierType)
                if (cashierConfig.shouldShowRetryTopInfo && !success) {
                    val pipoCode = r.pipoCode
                    if (pipoCode != null && !pipoCode.isBlank()) {
                        val timeoutCodes = BiddingRetryConfig.current().timeoutCodes
                        if (timeoutCodes != null && timeoutCodes.contains(pipoCode)) {
                            // The banner is posted to the main thread, while onRetry is called on
                            // the current thread straight away and no result event is sent.
                            PaymentScheduler.runOnMainThread {
                                paymentConfig.showRetryTopInfo(cashierConfig, r)
                            }
                            this.resultCallback?.onRetry()
                            return
                        }
                    }
                }
                // Default finish for the event branch: no action name and a null start time, so
                // sendEventAndFinish tracks a duration of 0.
                sendEventAndFinish(
                    r, this.paymentConfig, this.mallSource, this.fromCache, interrupted, this.requestId,
                    this.resultCallback, resultFlag, this.orderId, errorCode, this.orderType, this.extraSource,
                    this.pageInfo, this.previousPage, null, null
                )
                return
            }
            // The mall tab path posts its own event and calls the listener directly, without going
            // through sendEventAndFinish or tracking the pay event.
            if (this.mallTab) {
                PayPollingManager.stop()
                DebugLog.log("send payment_result_handler event $r")
                // When no event center is available nothing is posted, but the listener below is
                // still called.
                val center = pluggableSpi(IEventCenter::class.java) as IEventCenter?
                if (center != null) {
                    val map = HashMap<String, Any?>()
                    map["is_success"] = r.status == PaymentQueryStatus.SUCCESS
                    map["error_code"] = r.errorCode
                    // The interrupted flag is a string: "1" when interrupted and otherwise the "0"
                    // default code.
                    map["is_interrupted"] = if (this.paymentConfig.isInterrupted) "1" else defaultCode
                    if (this.mallSource != null) {
                        map["pay_request_id"] = this.mallSource
                    }
                    if (this.extraSource != null) {
                        map["mall_ab"] = this.extraSource
                    }
                    if (this.pageInfo != null) {
                        map["mall_tab"] = this.pageInfo
                    }
                    if (this.previousPage != null) {
                        map["mall_source"] = this.previousPage
                    }
                    if (PaymentResultHelper.isSilentMode() && r.status != PaymentQueryStatus.SUCCESS) {
                        map["should_hide_error"] = true
                    }
                    val pipoErrorAction = r.pipoErrorAction
                    if (pipoErrorAction != null) {
                        map["pipo_error_action"] = pipoErrorAction
                    }
                    // Here the flag carries fromCache, the same value sendEventAndFinish receives
                    // as enableSyncTradeSuccess.
                    map["enable_sync_trade_success"] = this.fromCache
                    val paymentMethod = this.paymentConfig.paymentInfo?.paymentMethod
                    if (paymentMethod != null) {
                        map["pay_type"] = paymentMethod.getPayType()
                    }
                    center.post("ec_payment_result_handler", JsonUtils.toJson(map))
                }
                // No failure code is given on success or when the config was interrupted. Example:
                // FAIL with "E12" and not interrupted gives "E12"; the same result while
                // interrupted gives null.
                val failCode = if (r.status != PaymentQueryStatus.SUCCESS && !this.paymentConfig.isInterrupted) r.errorCode else null
                this.resultCallback?.onPayResult(PayResult.DONE, failCode, null, r.pipoErrorAction, null, null)
                return
            }
        }
        // Reached when the material flow did not take over, or when neither the event nor the mall
        // tab branch ran.
        if (r.status == PaymentQueryStatus.SUCCESS) {
            // A true return means sync info collection has taken over and will call onSuccess
            // itself; only on false does the handler pick middle page, pin-free verification or
            // direct success.
            if (!handlePaySyncInfoCollectionIfNeeded(
                    this.paymentConfig,
                    this.payInfo,
                    this.syncEnabled,
                    r,
                    this.context
                ) {
                    onSuccess(
                        r, payInfo, paymentConfig, resultCallback, mallSource, requestId, extraSource, pageInfo,
                        previousPage, orderSn, context, needsAuth
                    )
                }
            ) {
                // Middle page first; otherwise pin-free verification runs only when the result
                // asks for it, its verify URL is valid and pin-free is enabled for this config.
                if (this.useMiddlePage) {
                    handlePaymentActions(
                        r, this.paymentConfig, this.context, this.errorAction, this.mallSource, this.payInfo,
                        this.resultCallback, this.requestId, this.extraSource, this.pageInfo, this.previousPage,
                        this.orderSn, this.needsAuth
                    )
                } else if (r.needVerify == true && UrlUtils.isValid(r.verifyUrl) && this.paymentConfig.pinFreeEnabled) {
                    PaymentResultHelper.openPinFree(this.context, r.verifyUrl, this.paymentConfig.cashierType) {
                        onSuccess(
                            r, payInfo, paymentConfig, resultCallback, mallSource, requestId, extraSource, pageInfo,
                            previousPage, orderSn, context, needsAuth
                        )
                    }
                } else {
                    onSuccess(
                        r, this.payInfo, this.paymentConfig, this.resultCallback, this.mallSource, this.requestId,
                        this.extraSource, this.pageInfo, this.previousPage, this.orderSn, this.context, this.needsAuth
                    )
                }
            }
        } else {
            // Failure path: BLIK timeouts get their own handling, every other failure goes through
            // handlePayFailure.
            val listener = this.resultCallback
            val blikMethodId = this.paymentConfig.paymentInfo?.paymentMethod?.id
            if (PaymentMethodIds.isBlik(blikMethodId)) {
                // pending is read before BlikState.reset(), so the value used below is the one
                // from before the reset.
                val pending = BlikState.pending.get()
                BlikState.reset()
                val pipoCode = r.pipoCode
                // A timeout is either a pipo code listed in the BLIK config's timeout codes or the
                // error code "time_out".
                if ((pipoCode != null && !pipoCode.isBlank() && BlikConfig.current().timeoutCodes?.contains(pipoCode) == true)
                    || r.errorCode == "time_out"
                ) {
                    // Order-submit entries get an ERROR result before being marked finished;
                    // payment-method-page entries are only marked finished.
                    if (!this.paymentConfig.fromPaymentMethodPage) {
                        if (listener != null) {
                            listener.onPayResult(PayResult.ERROR, null, null, null, null, null)
                            listener.setFinished(true)
                        }
                    } else {
                        listener?.setFinished(true)
                    }
                    // Without a context no loading dismissal or UI is attempted, but the listener
                    // has already been told.
                    if (this.context != null) {
                        listener?.dismissLoading()
                        // A pending BLIK payment gets a tip on the main thread; otherwise a
                        // timeout dialog offers retry or cancel, and the third callback runs when
                        // the dialog is shown.
                        if (pending) {
                            PaymentScheduler.runOnMainThread {
                                PaymentResultHelper.showBlikPendingTip()
                            }
                        } else {
                            PaymentResultHelper.showTimeoutDialog(
                                this.context,
                                { paymentConfig.retryPayment() },
                                { paymentConfig.cancelPayment(listener) },
                                { PaymentResultHelper.onBlikTimeoutDialogShown() }
                            )
                        }
                    }
                    return
                }
            }
            // Non-timeout BLIK failures still close the listener's loading state before the
            // generic failure flow.
            if (PaymentMethodIds.isBlik(this.paymentConfig.paymentInfo?.paymentMethod?.id) && listener != null) {
                listener.dismissLoading()
            }
            if (PaymentMethodIds.shouldResetState(this.paymentConfig.paymentInfo?.paymentMethod?.id)) {
                PaymentStateStore.reset()
            }
            // Receives both the constructor's error code and message and the query's own error
            // code, plus callbacks for retry and for reporting ERROR with the query's code and
            // pipo error action.
            PaymentResultHelper.handlePayFailure(
                this.paymentConfig,
                this.context,
                listener,
                this.requestId,
                this.orderId,
                this.orderType,
                this.mallSource,
                this.errorCode,
                this.errorMessage,
                r.errorCode,
                null,
                null,
                r.errorDetail,
                r.pipoErrorAction,
                { listener?.onRetry() },
                CashierTypeConfig.fromType(this.paymentConfig.cashierType).shouldCollectTerminalPaymentFailure,
                { listener?.onPayResult(PayResult.ERROR, r.errorCode, null, r.pipoErrorAction, null, null) }
            )
        }
    }

    companion object {

        /**
         * Returns true when it has taken over the successful result, either by posting itself to
         * the main thread or by showing the collection screen, and false when the caller must
         * continue. It needs the sync optimization enabled for the method, syncEnabled, a SUCCESS
         * status, material info and no host callback. onDone runs after collection is finished.
         */
        @JvmStatic
        fun handlePaySyncInfoCollectionIfNeeded(
            pc: PaymentConfig,
            pi: NewPayInfo,
            syncEnabled: Boolean,
            r: PaymentQueryResult,
            ctx: Context?,
            onDone: () -> Unit
        ): Boolean {
            val isNativeChannel = pc.hostCallback != null
            val payInfo = pi.getMaterialCollectionInfo()
            val paymentMethodId = pc.paymentInfo?.paymentMethod?.id
            if (PaymentSyncPayResultOptimizationConfig.isEnabled(paymentMethodId) && syncEnabled
                && r.status == PaymentQueryStatus.SUCCESS && payInfo != null && !isNativeChannel
            ) {
                // the collection UI has to be shown from the main thread
                if (SettingsManager.getInstance().getBooleanValue("payment_sync_pay_info_collect_main_thread", true)
                    && Looper.myLooper() != Looper.getMainLooper()
                ) {
                    // Off the main thread, and with the remote switch on (default true), a task
                    // carrying the same arguments is posted to the main looper and true is
                    // returned straight away, so the caller must not also continue the success
                    // flow.
                    BpeaHandlerUtils.post(
                        BPEAHandler(Looper.getMainLooper()),
                        PaySyncInfoCollectionTask(pc, pi, syncEnabled, r, ctx, onDone)
                    )
                    return true
                }
                // Success is reported as true without recomputing, because SUCCESS status was
                // already required above.
                PaymentResultHelper.reportQueryResult(
                    pc.startTimeMillis,
                    true,
                    pc.paymentInfo?.paymentMethod?.id,
                    r.errorCode,
                    QueryStage.QUERY_RESULT,
                    QuerySource.CLIENT_QUERY
                )
                PaymentResultHelper.showInfoCollection(ctx, pc, payInfo) { onDone() }
                return true
            }
            return false
        }

        /**
         * Final success step, called directly or from the callbacks of every post-payment screen.
         * It stops polling, reports success, notifies the mall performance tracker, records the
         * success time, posts the result event or opens the mall page, shows the toast and finally
         * closes the listener with a DONE result.
         */
        @JvmStatic
        fun onSuccess(
            r: PaymentQueryResult,
            info: NewPayInfo?,
            config: PaymentConfig,
            listener: PaymentFlowListener?,
            payRequestId: String?,
            requestId: String?,
            mallAb: Any?,
            mallTab: String?,
            mallSource: Any?,
            orderSn: String?,
            context: Context?,
            needsAuth: Boolean
        ) {
            // Stopping here ensures no further query results arrive while the success UI runs,
            // whichever path led to this call.
            PayPollingManager.stop()
            PaymentResultHelper.reportQueryResult(
                config.startTimeMillis,
                true,
                config.paymentInfo?.paymentMethod?.id,
                null,
                QueryStage.QUERY_RESULT,
                QuerySource.CLIENT_QUERY
            )
            // The tracker comes from the plugin factory when the plugin switch is on, or from the
            // service registry otherwise; both paths call ServiceRegistry.init() first, and the
            // result is cast to the tracker interface before use.
            val perfTracker: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                ServiceRegistry.init()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                perfTracker = MallLandingPerfTrackerDependencyService.createIMallLandingPerfTrackerDependencyServicebyMonsterPlugin(false)
                // Records when the lookup started, the interface name, the implementing class name
                // if any, and whether a service was found.
                ServiceLoadTracker.onServiceLoaded(
                    elapsedRealtime,
                    1,
                    IMallLandingPerfTrackerDependencyService::class.java.name,
                    perfTracker?.javaClass?.name,
                    perfTracker != null
                )
            } else {
                ServiceRegistry.init()
                perfTracker = ServiceRegistry.provider.getService(IMallLandingPerfTrackerDependencyService::class.java)
            }
            (perfTracker as IMallLandingPerfTrackerDependencyService).onClickMallEntry("order_pay_success", null)
            // Written here as well as in the event branch of invoke, so every success path updates
            // the shared timestamp.
            PayResultState.lastSuccessTime = System.currentTimeMillis()
            if (CommonPayResultSwitch.isEnabled()) {
                val cashierConfig = CashierTypeConfig.fromType(config.cashierType)
                // The common result event is skipped only when the cashier type both shows the
                // success toast and skips the online after-pay process. Example: toast true and
                // skip true posts nothing; any other combination posts.
                if (!cashierConfig.shouldShowPaymentSuccessToast || !cashierConfig.shouldSkipOnlineAfterPayProcess) {
                    val eventCenter = ServiceManager.get().getService(IEventCenter::class.java)
                    val value = PayResultType.SUCCESS.value
                    val payType = config.paymentInfo?.paymentMethod?.getPayType()
                    // The trade success flag needs the A/B value, authorization being required,
                    // and the sync optimization enabled for the selected method.
                    val tradeSuccessOpt = AbManager.getInstance().getBooleanValue(31744, "ec_payment_trade_success_opt", true, true)
                            && needsAuth
                            && PaymentSyncPayResultOptimizationConfig.isEnabled(config.paymentInfo?.paymentMethod?.id)
                    eventCenter.post(
                        "ec_common_pay_result",
                        JsonUtils.toJson(
                            EcomPaymentInterceptor.CommonPayResultEvent(
                                value, null, payType, "h5", payRequestId, false, tradeSuccessOpt, null, null,
                                false, false, requestId, false, false, false
                            )
                        )
                    )
                }
            } else {
                val payType = config.paymentInfo?.paymentMethod?.getPayType()
                // When the mall redirect helper does not handle the success, a host callback gets
                // a bare is_success event and otherwise the pay-to-mall service supplies a URL to
                // open.
                if (!PaymentResultHelper.handleMallRedirect(config, mallAb, mallTab, mallSource, payType, null)) {
                    if (config.hostCallback != null) {
                        val eventCenter = ServiceManager.get().getService(IEventCenter::class.java)
                        val map = HashMap<String, Any?>()
                        map["is_success"] = true
                        eventCenter.post("ec_pay_result", JsonUtils.toJson(map))
                    } else {
                        // Same lookup pattern as the performance tracker above, for the
                        // pay-to-mall dependency.
                        val hostService: IECommerceHostService?
                        if (MonsterPluginSwitch.isEnabled()) {
                            ServiceRegistry.init()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            hostService = ECUgPayToMallDependencyService.createIECUgPayToMallDependencyServicebyMonsterPlugin(false)
                            ServiceLoadTracker.onServiceLoaded(
                                elapsedRealtime,
                                1,
                                IECUgPayToMallDependencyService::class.java.name,
                                hostService?.javaClass?.name,
                                hostService != null
                            )
                        } else {
                            ServiceRegistry.init()
                            hostService = ServiceRegistry.provider.getService(IECUgPayToMallDependencyService::class.java)
                        }
                        val payToMall = hostService as IECUgPayToMallDependencyService
                        // mallAb is passed only if it is an Int, else null, and a null mallSource
                        // becomes the string "null" through toString().
                        PaymentResultHelper.openUrl(
                            context,
                            payToMall.handleMiddlePageUrlAfterPaySuccess(
                                orderSn,
                                mallAb as? Int,
                                mallSource.toString(),
                                config.paymentInfo?.paymentMethod?.getPayType()
                            )
                        )
                    }
                }
            }
            // Action name for the listener, read from the query actions first and then from the
            // pay info's material collection info.
            val action = r.actions?.let { ListUtils3.elementOrNull(it) }?.action
                ?: info?.getMaterialCollectionInfo()?.action
            if (CashierTypeConfig.fromType(config.cashierType).shouldShowPaymentSuccessToast) {
                listener?.showSuccessToast(PaymentSuccessToast)
            }
            // The listener is closed before it receives the DONE result.
            if (listener != null) {
                listener.close()
                listener.onPayResult(PayResult.DONE, null, null, null, null, action)
            }
            PaymentMethodTracker.onPaySuccess(config.paymentInfo?.paymentMethod, false, false, "CLIENT_QUERY")
        }

        /**
         * Dispatches on the action ListUtils3.elementOrNull picks from r.actions. Recognized
         * actions open a screen whose completion calls onSuccess; unrecognized actions, failed
         * preconditions or no action at all call onSuccess directly. BIDDING_RETRY, PIN_FREE,
         * BIOMETRIC and COLLECT_INFO report the COLLECT_INFO stage before opening, the other
         * screens do not.
         */
        @JvmStatic
        fun handlePaymentActions(
            r: PaymentQueryResult,
            config: PaymentConfig,
            context: Context?,
            trackParams: TrackParams,
            payRequestId: String?,
            info: NewPayInfo?,
            listener: PaymentFlowListener?,
            requestId: String?,
            mallAb: Any?,
            mallTab: String?,
            mallSource: Any?,
            orderSn: String?,
            needsAuth: Boolean
        ) {
            val firstAction = r.actions?.let { ListUtils3.elementOrNull(it) }
            if (firstAction != null) {
                val cashierConfig = CashierTypeConfig.fromType(config.cashierType)
                // Only BIDDING_RETRY is matched ignoring case, and only when the cashier type
                // handles payment guides; otherwise it falls through to direct success.
                if (firstAction.action.equals("BIDDING_RETRY", ignoreCase = true) && cashierConfig.shouldHandlePaymentGuide) {
                    PaymentResultHelper.reportQueryResult(
                        config.startTimeMillis,
                        r.status == PaymentQueryStatus.SUCCESS,
                        config.paymentInfo?.paymentMethod?.id,
                        r.errorCode,
                        QueryStage.COLLECT_INFO,
                        QuerySource.CLIENT_QUERY
                    )
                    BiddingRetryGuide.show(context, config, firstAction.content) {
                        onSuccess(
                            r, info, config, listener, payRequestId, requestId, mallAb, mallTab, mallSource,
                            orderSn, context, needsAuth
                        )
                    }
                    return
                }
                // PIN_FREE with pin-free disabled skips verification and completes the success
                // straight away.
                if (firstAction.action == "PIN_FREE") {
                    if (config.pinFreeEnabled) {
                        PaymentResultHelper.reportQueryResult(
                            config.startTimeMillis,
                            r.status == PaymentQueryStatus.SUCCESS,
                            config.paymentInfo?.paymentMethod?.id,
                            r.errorCode,
                            QueryStage.COLLECT_INFO,
                            QuerySource.CLIENT_QUERY
                        )
                        PaymentResultHelper.openPinFree(context, firstAction.actionUrl, config.cashierType) {
                            onSuccess(
                                r, info, config, listener, payRequestId, requestId, mallAb, mallTab, mallSource,
                                orderSn, context, needsAuth
                            )
                        }
                        return
                    }
                    onSuccess(
                        r, info, config, listener, payRequestId, requestId, mallAb, mallTab, mallSource,
                        orderSn, context, needsAuth
                    )
                    return
                }
                if (firstAction.action == "BIOMETRIC") {
                    PaymentResultHelper.reportQueryResult(
                        config.startTimeMillis,
                        r.status == PaymentQueryStatus.SUCCESS,
                        config.paymentInfo?.paymentMethod?.id,
                        r.errorCode,
                        QueryStage.COLLECT_INFO,
                        QuerySource.CLIENT_QUERY
                    )
                    PaymentResultHelper.openBiometric(
                        firstAction.actionUrl,
                        config.cashierType,
                        config.extraParams.get("previous_page") as? String
                    ) {
                        onSuccess(
                            r, info, config, listener, payRequestId, requestId, mallAb, mallTab, mallSource,
                            orderSn, context, needsAuth
                        )
                    }
                    return
                }
                if (firstAction.action == "BNPL") {
                    PaymentResultHelper.openVerificationPage(context, firstAction.actionUrl, "bnpl after payment") {
                        onSuccess(
                            r, info, config, listener, payRequestId, requestId, mallAb, mallTab, mallSource,
                            orderSn, context, needsAuth
                        )
                    }
                    return
                }
                // Everything except the two backup actions is handled inside this block;
                // BACKUP_PAYMENT and VISA_PAYMENT_SIGNAL drop to the backup screen below.
                if (firstAction.action != "BACKUP_PAYMENT" && firstAction.action != "VISA_PAYMENT_SIGNAL") {
                    if (firstAction.action == "AFTER_PAYMENT_BIND_RETAIN") {
                        PaymentResultHelper.showBindRetain(context, config, firstAction.content) {
                            onSuccess(
                                r, info, config, listener, payRequestId, requestId, mallAb, mallTab, mallSource,
                                orderSn, context, needsAuth
                            )
                        }
                        return
                    }
                    if (firstAction.action == "LARGE_AMOUNT_PAYMENT_VERIFICATION") {
                        PaymentResultHelper.openVerificationPage(
                            context,
                            firstAction.actionUrl,
                            "large amount payment verification"
                        ) {
                            onSuccess(
                                r, info, config, listener, payRequestId, requestId, mallAb, mallTab, mallSource,
                                orderSn, context, needsAuth
                            )
                        }
                        return
                    }
                    // Info collection needs a valid context and non-null content that is a valid
                    // URL; otherwise it falls to direct success.
                    if (firstAction.action == "COLLECT_INFO") {
                        val hasPreviousPage = config.extraParams.get("previous_page") is String
                        if (PaymentResultHelper.isContextValid(context)) {
                            val content = firstAction.content
                            if (content != null && UrlUtils.isValid(content)) {
                                PaymentResultHelper.reportQueryResult(
                                    config.startTimeMillis,
                                    r.status == PaymentQueryStatus.SUCCESS,
                                    config.paymentInfo?.paymentMethod?.id,
                                    r.errorCode,
                                    QueryStage.COLLECT_INFO,
                                    QuerySource.CLIENT_QUERY
                                )
                                // Receives both the action URL and the content that was validated
                                // as a URL.
                                PaymentResultHelper.openCollectInfo(
                                    firstAction.actionUrl,
                                    config.cashierType,
                                    config.extraParams.get("previous_page") as? String,
                                    firstAction.content
                                ) {
                                    onSuccess(
                                        r, info, config, listener, payRequestId, requestId, mallAb, mallTab,
                                        mallSource, orderSn, context, needsAuth
                                    )
                                }
                                return
                            }
                        }
                    }
                    onSuccess(
                        r, info, config, listener, payRequestId, requestId, mallAb, mallTab, mallSource,
                        orderSn, context, needsAuth
                    )
                    return
                }
                // Any action other than VISA_PAYMENT_SIGNAL is opened as BACKUP_PAYMENT.
                val backupType = if (firstAction.action != "VISA_PAYMENT_SIGNAL") "BACKUP_PAYMENT" else "VISA_PAYMENT_SIGNAL"
                val actionUrl = firstAction.actionUrl
                val pageName = trackParams.pageName
                val entrance = trackParams.entrance
                val content = firstAction.content
                val cashierType = config.cashierType
                val hasPreviousPage = config.extraParams.get("previous_page") is String
                val extraInfo = config.trackParams.extraInfo
                // payRequestId fills the position that invoke fills with sceneId.
                PaymentResultHelper.showBackupPayment(
                    actionUrl,
                    pageName,
                    entrance,
                    payRequestId,
                    cashierType,
                    content,
                    trackParams.sourceType,
                    extraInfo,
                    config,
                    backupType
                ) {
                    onSuccess(
                        r, info, config, listener, payRequestId, requestId, mallAb, mallTab, mallSource,
                        orderSn, context, needsAuth
                    )
                }
                return
            }
            // No action in the result: success completes without any extra screen.
            onSuccess(
                r, info, config, listener, payRequestId, requestId, mallAb, mallTab, mallSource, orderSn,
                context, needsAuth
            )
        }

        /**
         * Finishes a non-success-path result: posts the result event in one of two formats, tells
         * the listener DONE with the failure code, result flag and action, then tracks the pay
         * event. It does not stop polling; the event branch in invoke stops polling before calling
         * it.
         */
        @JvmStatic
        fun sendEventAndFinish(
            r: PaymentQueryResult,
            config: PaymentConfig,
            payRequestId: String?,
            enableSyncTradeSuccess: Boolean,
            interrupted: Boolean,
            requestId: String?,
            listener: PaymentFlowListener?,
            resultFlag: BooleanHolder,
            orderId: String?,
            errorCode: String?,
            orderType: Int?,
            mallAb: Any?,
            mallTab: String?,
            mallSource: Any?,
            action: String?,
            startTime: Long?
        ) {
            if (CommonPayResultSwitch.isEnabled()) {
                val eventCenter = ServiceManager.get().getService(IEventCenter::class.java)
                // The status value maps SUCCESS to the success type and every other status to
                // FAIL.
                val value = (if (r.status == PaymentQueryStatus.SUCCESS) PayResultType.SUCCESS else PayResultType.FAIL).value
                val queryErrorCode = r.errorCode
                val payType = config.paymentInfo?.paymentMethod?.getPayType()
                // Errors are hidden only in silent mode and only for non-successful results.
                val hideError = PaymentResultHelper.isSilentMode() && r.status != PaymentQueryStatus.SUCCESS
                val pipoErrorAction = r.pipoErrorAction
                val interruptedFlag = if (!config.isInterrupted) "0" else "1"
                eventCenter.post(
                    "ec_common_pay_result",
                    JsonUtils.toJson(
                        EcomPaymentInterceptor.CommonPayResultEvent(
                            value, queryErrorCode, payType, null, payRequestId, hideError, enableSyncTradeSuccess,
                            pipoErrorAction, interruptedFlag, interrupted, false, requestId, false, false, false
                        )
                    )
                )
            } else {
                // Legacy format, with the same keys as the mall tab event in invoke but posted as
                // ec_pay_result; optional keys are added only when their values are non-null.
                val eventCenter = ServiceManager.get().getService(IEventCenter::class.java)
                val map = HashMap<String, Any?>()
                map["is_success"] = r.status == PaymentQueryStatus.SUCCESS
                map["error_code"] = r.errorCode
                map["is_interrupted"] = if (!config.isInterrupted) "0" else "1"
                if (payRequestId != null) {
                    map["pay_request_id"] = payRequestId
                }
                if (mallAb != null) {
                    map["mall_ab"] = mallAb
                }
                if (mallTab != null) {
                    map["mall_tab"] = mallTab
                }
                if (mallSource != null) {
                    map["mall_source"] = mallSource
                }
                if (PaymentResultHelper.isSilentMode() && r.status != PaymentQueryStatus.SUCCESS) {
                    map["should_hide_error"] = true
                }
                val pipoErrorAction = r.pipoErrorAction
                if (pipoErrorAction != null) {
                    map["pipo_error_action"] = pipoErrorAction
                }
                map["enable_sync_trade_success"] = enableSyncTradeSuccess
                val paymentMethod = config.paymentInfo?.paymentMethod
                if (paymentMethod != null) {
                    map["pay_type"] = paymentMethod.getPayType()
                }
                eventCenter.post("ec_pay_result", JsonUtils.toJson(map))
            }
            // Same rule as the mall tab branch: no failure code on success or when the config was
            // interrupted.
            val failCode = if (r.status != PaymentQueryStatus.SUCCESS && !config.isInterrupted) r.errorCode else null
            listener?.onPayResult(PayResult.DONE, failCode, null, r.pipoErrorAction, resultFlag.element, action)
            val method = config.paymentInfo?.paymentMethod
            val scene = if (config.fromPaymentMethodPage) "payment_method" else "order_submit"
            // With a start time the duration covers the time spent on the screen before this call;
            // the direct path passes null and tracks 0.
            val duration = if (startTime != null) {
                System.currentTimeMillis() - startTime
            } else {
                0L
            }
            val isSuccess = r.status == PaymentQueryStatus.SUCCESS
            val commuteValue = config.paymentInfo?.paymentMethod?.getCommuteInfo(false)?.commuteType?.value
            val chooseSave = config.paymentInfo?.paymentMethodInfo?.isChooseSave
            val isStored = config.paymentMethodsData?.storedMethods?.any {
                it.getMethodKey() == config.paymentInfo?.paymentMethod?.getMethodKey()
            } ?: false
            // Tracked with the API name "send_event_and_finish" and the caller's defaulted error
            // code, so these rows can be told apart from the pay_done event tracked in invoke.
            PaymentTrackUtils.track(
                "pay",
                method,
                chooseSave,
                isStored,
                orderId,
                duration,
                null, null, null, null,
                isSuccess,
                null, null, null, null, null,
                scene,
                null, null, null, null, null, null, null,
                "send_event_and_finish",
                null,
                errorCode,
                null,
                commuteValue,
                null, null, null, null, null, null, null, null,
                action,
                null,
                null,
                orderType,
                null, null, null, null,
                -704775232,
                15807
            )
        }
    }
}
