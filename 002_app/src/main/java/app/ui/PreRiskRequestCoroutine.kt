/*
 * Sends a pre-risk authentication request for a card being bound and routes the result to one of
 * two callbacks. A risk-info object is assembled from the bind request, the business type, the
 * card number and holder name, and probe parameters, then serialized into an AuthenPreRiskRequest.
 * After the network call, result handling switches to the Main dispatcher. A "pass" decision calls
 * onSuccess, "block" and unknown outcomes call onFailure, and "review" starts a verification flow
 * whose callback receives both callbacks. Each outcome path records the end of the PRE_RISK step
 * on BindTracker under sessionId.
 */
package app.ui

import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.POPayElement
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.PaymentOption
import com.ss.android.ugc.aweme.pipo.cashier.common.pay.api.Configuration
import com.ss.android.ugc.aweme.pipo.cashier.common.risk.AuthenPreRiskRequest
import com.ss.android.ugc.aweme.pipo.probe.IProbeService
import com.ss.android.ugc.aweme.api.IAppContextManagerService
import com.ss.android.ugc.aweme.verify.IPipoVerifyCenterService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The request is built and sent on the caller's dispatcher, and only the result handling moves to
 * Main. A "review" decision does not invoke either callback here; it passes them on to
 * VerifyCallback4.
 */
internal suspend fun preRiskRequestCoroutine(bindRequest: BindInput, paymentOption: PaymentOption, bindParams: DialogController3, payElements: List<POPayElement>, onSuccess: (String?) -> Unit, sessionId: String, verifyContext: HostActivity?, onFailure: (String?) -> Unit) {
    // Anything thrown inside this block, including from the network call or from code running on
    // Main, is handled by the onFailure block at the end.
    kotlin.runCatching {
        // Missing identifiers become empty strings, so the request is still sent rather than
        // rejected locally.
        val accountId = bindRequest.accountId ?: ""
        val paymentChannel = bindRequest.userId ?: ""
        val methodId = paymentOption.paymentMethodId() ?: ""
        // riskInfo is filled in steps, and keys written earlier are never overwritten by the probe
        // step below.
        val riskInfo = JsonFactory.baseRiskInfo(bindParams.bizConfig.busiType, null)
        val bindRequest2 = bindParams.bizConfig.busiType
        // Business type "gift_card" stores userId under merchant_user_id. Every other type stores
        // it under wallet_user_id.
        if (bindRequest2 == "gift_card") {
            riskInfo.put("merchant_user_id", bindRequest.userId ?: "")
        } else {
            riskInfo.put("wallet_user_id", bindRequest.userId ?: "")
        }
        val bindRequest3 = bindParams.bizConfig.busiType
        // Product, PC product and scene codes are added only for the standalone cashier, and each
        // one only when it is non-null.
        if (bindRequest3 == "pipo_standalone_cashier") {
            val str = bindRequest.productCode
            if (str != null) {
                riskInfo.put("product_code", str)
            }
            val str2 = bindRequest.pcProductCode
            if (str2 != null) {
                riskInfo.put("pc_product_code", str2)
            }
            val str3 = bindRequest.sceneCode
            if (str3 != null) {
                riskInfo.put("scene_code", str3)
            }
        }
        riskInfo.put("user_type_new", "user")
        riskInfo.put("account_type", "C")
        // Only the card number and holder name are forwarded to the risk check
        for (element in payElements) {
            val paramName = element.paramName
            // Example: with elements card_number, holder_name and an expiry field, only the first
            // two keys are written. A second element with the same paramName overwrites the first.
            if (paramName == "card_number" || paramName == "holder_name") {
                val name = element.paramName
                val paramValue = element.paramValue
                val target = riskInfo
                val key = name
                val value = paramValue
                target.put(key, value)
            }
        }
        // Probe parameters fill only keys that are still missing
        val probeService = pluggableSpi(IProbeService::class.java)
        if (probeService != null) {
            val probeParams = probeService.probeParams()
            if (probeParams != null) {
                val it = probeParams.entries.iterator()
                while (it.hasNext()) {
                    val entry = it.next()
                    // A key already written above, such as account_type, keeps its value even if
                    // the probe supplies a different one.
                    if (riskInfo.isNull(entry.key)) {
                        riskInfo.put(entry.key, entry.value)
                    }
                }
            }
        }
        // bindParams gets the last chance to add to riskInfo before it is serialized, so anything
        // added after this line is not sent.
        bindParams.appendRiskInfo(riskInfo)
        val riskInfoJson = ViewUtils.toJsonString(riskInfo)
        val str4 = bindRequest.riskContext ?: ""
        // The risk payload travels as a JSON string inside the request, together with the risk
        // context and a scene composed from "ccdc_card_info" and "binding".
        val bindRequest4 = AuthenPreRiskRequest(accountId, paymentChannel, methodId, riskInfoJson, str4, Configuration(), ShareRouter.composeScene("ccdc_card_info", "binding"))
        PreRiskRequestFactory()
        val str5 = bindRequest.appId ?: ""
        val str6 = bindRequest.merchantId ?: ""
        // The returned object carries both the HTTP status (isSuccessful) and the parsed body,
        // which are checked separately below.
        val authenPreRisk = PreRiskApi.authenPreRisk(str5, str6, bindRequest4)
        val response = authenPreRisk.body
        withContext(Dispatchers.Main) {
            val block111: suspend CoroutineScope.() -> Unit = {
                val tracker = BindTracker
                if (authenPreRisk.isSuccessful() && response.isSuccess) {
                    // The PRE_RISK step ends with 1 here, before the decision is known. The
                    // failure paths below end it with 0.
                    tracker.forKey(BindTrackerKey(sessionId)).endStep(BindStep.PRE_RISK.stepName, null, null, 1)
                    val riskDecision = response.data?.decision
                    // Each known decision yields Unit, while a null or unrecognized decision
                    // yields null. Example: decision "hold" goes to else, gives null, and is
                    // handled by the generic failure below.
                    val onSuccess111 = if (riskDecision != null) {
                        when (riskDecision) {
                            "block" -> {
                                val riskBlockRawMsg = response.data?.riskBlockRawMsg
                                val onFailure2 = onFailure
                                // The server's raw block message is preferred. Without it, the
                                // app-level string resource is used, or null if the context
                                // service or application context is absent.
                                val someString = if (riskBlockRawMsg != null) {
                                    riskBlockRawMsg
                                } else {
                                    val pluggableSpi = pluggableSpi(IAppContextManagerService::class.java)
                                    if (pluggableSpi != null) {
                                        val applicationContext = pluggableSpi.getApplicationContext()
                                        if (applicationContext != null) {
                                            applicationContext.getString(2131835924)
                                        } else null
                                    } else null
                                }
                                onFailure2.invoke(someString)
                                CashierLogger.tag("Cashier").log(4, "risk check blocked")
                                run {
                                    Unit
                                }
                            }

                            "pass" -> {
                                val onSuccess3 = onSuccess
                                val str7 = response.data?.orderId
                                val orderId = if (str7 != null) {
                                    str7
                                } else ""
                                // A missing orderId is passed as an empty string rather than null.
                                onSuccess3.invoke(orderId)
                                run {
                                    Unit
                                }
                            }

                            "review" -> {
                                CashierLogger.tag("Cashier").log(4, "risk check rejected")
                                // The verify request carries busi_type, source_id "ccdc_card_info"
                                // and the server's riskVerifyInfo, which is an empty string when
                                // absent.
                                val riskVerifyInfo = response.data?.riskVerifyInfo
                                val params2 = JsonObject()
                                val params = bindParams
                                params2.addProperty("busi_type", params.bizConfig.busiType)
                                params2.addProperty("source_id", "ccdc_card_info")
                                val verifyBody = BodyWrapper(params2)
                                val verifyInfo = riskVerifyInfo ?: ""
                                val verifyParams = VerifyRequest1(verifyBody, verifyInfo = verifyInfo)
                                val forHalfPage = VerifyPageType.HALF_PAGE
                                val bindRequest5 = params.payMethodInfo
                                // The "toko" style is used only when payMethodInfo exists and its
                                // methodType is TOKO. Every other case uses "default".
                                val biometryConfig = BiometryConfig(forHalfPage, style = if (bindRequest5 != null && bindRequest5.methodType == PayMethodType.TOKO) "toko" else "default")
                                val verifyRequest = VerifyRequest2(verifyParams, biometryConfig)
                                // The VERIFY step is started before the verify service is looked
                                // up.
                                tracker.forKey(BindTrackerKey(sessionId)).startStep(BindStep.VERIFY.stepName, null)
                                val fragmentActivity = verifyContext
                                // Verification starts only when both verifyContext and the verify
                                // service are non-null. In that case VerifyCallback4 receives
                                // sessionId, both callbacks and the response.
                                if (fragmentActivity != null) {
                                    val pluggableSpi2 = pluggableSpi(IPipoVerifyCenterService::class.java)
                                    if (pluggableSpi2 != null) {
                                        pluggableSpi2.startVerify(fragmentActivity, verifyRequest, VerifyCallback4(sessionId, onSuccess, response, onFailure))
                                    }
                                }
                                run {
                                    Unit
                                }
                            }

                            else -> null
                        }
                    } else null
                    // This is reached for a null decision or an unrecognized one. It sends the
                    // same string resource as the block fallback.
                    if (onSuccess111 == null) {
                        val onFailure3 = onFailure
                        val pluggableSpi3 = pluggableSpi(IAppContextManagerService::class.java)
                        onFailure3.invoke(if (pluggableSpi3 != null) {
                            val applicationContext = pluggableSpi3.getApplicationContext()
                            if (applicationContext != null) {
                                applicationContext.getString(2131835924)
                            } else null
                        } else null)
                        CashierLogger.tag("Cashier").log(4, "risk check unknown")
                        run {
                            Unit
                        }
                    }
                } else {
                    val isResponseOk2 = authenPreRisk
                    // HTTP success with an unsuccessful body means a business-level error. It is
                    // tracked as a data-not-valid error, and the server's codes are reported.
                    if (isResponseOk2.isSuccessful()) {
                        tracker.forKey(BindTrackerKey(sessionId)).endStep(BindStep.PRE_RISK.stepName, null, BindErrorCode.BIND_ERROR_BIND_BIND_PI_RESPONSE_DATA_NOT_VALID.errorCode.toString(), 0)
                        val errorCode = response.errorCode
                        val errorMessage = response.errorMessage
                        PaymentEventLogger.reportError(sessionId, "1", errorCode, errorMessage)
                        // The server's pipoErrorAction is passed on when present, otherwise
                        // errorContent.
                        onFailure.invoke(response.pipoErrorAction ?: response.errorContent)
                        CashierLogger.tag("Cashier").log(4, "risk api failed, errorCode:" + response.errorCode + " errorContent:" + response.errorContent)
                    } else {
                        // An HTTP failure reports the fixed HTTP-error code and shows that code's
                        // toast message instead of any server text.
                        val tracker2 = tracker.forKey(BindTrackerKey(sessionId))
                        val stepName = BindStep.PRE_RISK.stepName
                        val bindErrorCode = BindErrorCode.BIND_ERROR_BIND_BIND_PI_HTTP_ERROR
                        tracker2.endStep(stepName, null, bindErrorCode.errorCode.toString(), 0)
                        PaymentEventLogger.reportError(sessionId, "1", bindErrorCode.errorCode.toString(), bindErrorCode.realError)
                        onFailure.invoke(bindErrorCode.errorMessageForToast)
                        CashierLogger.tag("Cashier").log(4, "risk http failed")
                    }
                }
                Unit
            }
            block111()
        }
    }.onFailure {
        // The exception path also closes PRE_RISK with 0 and reports BIND_ERROR_ERROR_EXCEPTION
        // before any callback runs.
        val tracker3 = BindTracker
        val tracker4 = tracker3.forKey(BindTrackerKey(sessionId))
        val stepName2 = BindStep.PRE_RISK.stepName
        val bindErrorCode2 = BindErrorCode.BIND_ERROR_ERROR_EXCEPTION
        tracker4.endStep(stepName2, null, bindErrorCode2.errorCode.toString(), 0)
        PaymentEventLogger.reportError(sessionId, "1", bindErrorCode2.errorCode.toString(), bindErrorCode2.realError)
        // The failure routine receives both callbacks and runs on Main, matching the thread used
        // by the normal result path. The log line follows it.
        withContext(Dispatchers.Main) {
            preRiskFailureRoutine(onSuccess, onFailure)
        }
        CashierLogger.tag("Cashier").log(4, "risk check failed: " + it.message)
    }


}
