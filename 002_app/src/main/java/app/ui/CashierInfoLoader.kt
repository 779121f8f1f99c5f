/*
 * Loads cashier basic info for a bind input and hands it to the repository. fetchBasicInfo builds
 * one CashierBasicInfoRequest and then picks the API by page mode: PAY_MODE_A calls
 * cashierBasicInfo and then repository.onBasicInfoLoaded, while PAY_MODE_B calls
 * cashierBasicInfoV3 and then onBasicInfoV3Loaded, with each repository call made on the Main
 * dispatcher. Failed responses go to paymentData.onError. Each attempt that finishes is tracked
 * with its duration and a 0 or 1 result, and a thrown exception is reported and surfaced as
 * client_exception instead.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.pipo.cashier.cashier.CashierKey
import com.ss.android.ugc.aweme.pipo.cashier.cashier.api.CashierBasicInfoRequest
import com.ss.android.ugc.aweme.pipo.cashier.common.pay.api.Configuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class CashierInfoLoader(val repository: CashierRepository) : CashierLoaderContract {
    /**
     * The network call runs on whatever dispatcher the caller uses; only the repository handoff is
     * moved to Main.
     */
    override suspend fun fetchBasicInfo(
        context: Context,
        pageData: CashierPageData,
        bridge: PayMethodType,
        paymentMethod: BindInput,
        request: CashierExtra?,
        callback: CashierKey,
        header: CashierConfig,
        option: PayPageMode,
        data: CashierDataExtras,
        extra: String,
        paymentData: PayCallbacks?,
    ) {
        // Missing ids become empty strings instead of failing; serviceId selects the API instance,
        // and payMethodId is passed to the call.
        val serviceId = paymentMethod.serviceId.orEmpty()
        val payMethodId = paymentMethod.payMethodId.orEmpty()
        // Only PAYIN_NATIVE_CASHIER maps to the native value; every other payinType is sent as
        // PAYIN_CASHIER.
        val requestPayinType = if (header.payinType == PayinType.PAYIN_NATIVE_CASHIER) {
            PayinTypeValue.PAYIN_NATIVE_CASHIER.value
        } else {
            PayinTypeValue.PAYIN_CASHIER.value
        }
        val fields = listOf(
            BasicInfoField.PAYMENT_METHOD.value,
            BasicInfoField.STORED_PAYMENT_METHOD.value,
            BasicInfoField.CASHIER_DISPLAY_INFO.value,
            BasicInfoField.ELEMENT.value,
            BasicInfoField.SESSION.value,
            BasicInfoField.BANK_CARD_RULE_LIST.value,
        )
        // 公共参数，附带随机生成的请求 id
        val commonParams = CommonParamsBuilder.create(null, null, null, UUID.randomUUID().toString())
        // The bind input's extraParams are merged in before the params are serialized into the
        // request with toString.
        CommonParamsBuilder.putExtra(commonParams, paymentMethod.extraParams)
        val req = CashierBasicInfoRequest(
            paymentMethod.payRequestId,
            paymentMethod.clientKey,
            requestPayinType,
            fields,
            paymentMethod.cardBin,
            commonParams.toString(),
            request?.interfaceParams,
            request?.paymentInfo,
            Configuration(),
            null,
            null,
            extra,
        )
        val uiType = option // cashier ui type

        // The request, the dispatch and the tracking all sit inside runCatching, so an exception
        // anywhere skips the tracking event and takes the report-and-onError path below.
        runCatching {
            // The timer covers both the network call and the Main-thread repository callback.
            val startTime = System.currentTimeMillis()
            var loaded = false
            when (uiType) {

                PayPageMode.PAY_MODE_A -> {
                    val basicInfoHolder = CashierApiFactory.create(serviceId)
                        .cashierBasicInfo(payMethodId, req)
                    val basicInfoResp = basicInfoHolder.body
                    // There are two kinds of failure: a transport failure sends the raw HTTP
                    // status code and message, while an HTTP success with a non-success body sends
                    // the server's error code and content; both pass the body's pipoErrorAction.
                    if (!basicInfoHolder.isSuccessful() || !basicInfoResp.isSuccess()) {
                        if (basicInfoHolder.isSuccessful()) {
                            paymentData?.onError?.invoke(
                                basicInfoResp.errorCode,
                                basicInfoResp.errorContent,
                                basicInfoResp.pipoErrorAction
                            )
                        } else {
                            paymentData?.onError?.invoke(
                                "${basicInfoHolder.rawResponse.code}",
                                basicInfoHolder.rawResponse.message,
                                basicInfoResp.pipoErrorAction
                            )
                        }
                    } else {
                        // This branch sets loaded before its Main-thread callback, while
                        // PAY_MODE_B sets it after the callback returns; in both cases an
                        // exception in the callback skips tracking.
                        loaded = true
                        withContext(Dispatchers.Main) {
                            repository.onBasicInfoLoaded(
                                basicInfoResp, header, bridge, data, callback,
                                context, pageData, paymentMethod, paymentData,
                            )
                        }
                    }
                }

                PayPageMode.PAY_MODE_B -> {
                    val basicInfoHolder = CashierApiFactory.create(serviceId)
                        .cashierBasicInfoV3(payMethodId, req)
                    val basicInfoResp = basicInfoHolder.body
                    if (!basicInfoHolder.isSuccessful() || !basicInfoResp.isSuccess()) {
                        if (basicInfoHolder.isSuccessful()) {
                            paymentData?.onError?.invoke(
                                basicInfoResp.errorCode,
                                basicInfoResp.errorContent,
                                basicInfoResp.pipoErrorAction
                            )
                        } else {
                            paymentData?.onError?.invoke(
                                "${basicInfoHolder.rawResponse.code}",
                                basicInfoHolder.rawResponse.message,
                                basicInfoResp.pipoErrorAction
                            )
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            repository.onBasicInfoV3Loaded(
                                basicInfoResp, header, data, callback,
                                context, pageData, paymentMethod, paymentData,
                            )
                            loaded = true
                        }
                    }
                }
            }
            // If uiType matches neither branch, no request is made and the event is still tracked
            // with result 0.
            val duration = System.currentTimeMillis() - startTime
            CashierTracker.forRequest(callback.payRequestId).track(
                "rd_pipo_cashier_info_result",
                mapOf(
                    "duration" to duration.toString(),
                    "result" to if (loaded) "1" else "0",
                    "page_name" to "secondary_payment_method",
                ),
            )
        }.exceptionOrNull()?.let { e ->
            ExceptionReporter.report(e)
            // The error code is the literal client_exception, with the exception message and no
            // error action.
            paymentData?.onError?.invoke("client_exception", e.message, null)
        }
    }
}
