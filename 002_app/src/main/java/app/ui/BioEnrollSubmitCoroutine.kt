/*
 * Builds a biometric registration request from the enrollment key pair, challenge and signature,
 * submits it through the backend API, and maps the outcome onto the view model. Exceptions and
 * unsuccessful HTTP responses both go to onSubmitFailed. An expired login goes to
 * onSessionExpired. An already-enabled error finishes enrollment with code 2, and a timeout error
 * clears the challenge and raises a timeout event. Otherwise a body with registerResult true
 * finishes with code 0 and anything else with code 1, and each path closes the trace section
 * opened at the start.
 */
package app.ui

import X.BioEnrollParams
import X.BioEventLogger
import X.EventWrapper
import X.KeyUtils
import X.PackageChecker
import X.TraceLogger
import android.util.Base64
import com.ss.android.ugc.aweme.component.bio.biometric.BiometricBEApi
import com.ss.android.ugc.aweme.component.bio.biometric.enroll.BioEnrollViewModel
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse
import kotlinx.coroutines.flow.update

// BioEnrollViewModel.verifySignedChallenge$1 (coroutine)
// Submits biometric enrollment registration to the backend.
private suspend fun bioEnrollSubmit(params: BioEnrollParams, api: BiometricBEApi, model: BioEnrollViewModel) {
    TraceLogger.begin("BioEnrollViewModel@1751.verifySignedChallenge\$1")

    // Flag 2 is Base64.NO_WRAP, so the key stays on one line inside the PEM block.
    val keyB64 = Base64.encodeToString(params.keyPair.public.encoded, 2)
    // trimIndent drops the blank first and last lines and the shared indentation, leaving header,
    // key and footer on three lines.
    val publicKeyPem = "\n                -----BEGIN PUBLIC KEY-----\n                $keyB64\n                -----END PUBLIC KEY-----\n            ".trimIndent()
    BioEventLogger.log("bio_ef_submit_req")
    val req = BiometricBEApi.SubmitBiometricRegistrationRequest(
        params.challenge,
        PackageChecker.check(),
        KeyUtils.keyId(params.keyPair),
        "ecdsa_sha256",
        publicKeyPem,
        params.signature
    )

    // An exception from the call ends the flow here, so this branch closes the trace itself before
    // returning.
    val bizResp = try {
        api.submitBiometricRegistration(req)
    } catch (e: Exception) {
        BioEventLogger.log("bio_ef_submit_rsp", "exception:${e.javaClass.getSimpleName()}")
        model.onSubmitFailed()
        TraceLogger.end("BioEnrollViewModel@1751.verifySignedChallenge\$1")
        return
    }

    if (!bizResp.isSuccessful()) {
        BioEventLogger.log("bio_ef_submit_rsp", "response_not_successful")
        model.onSubmitFailed()
        TraceLogger.end("BioEnrollViewModel@1751.verifySignedChallenge\$1")
        return
    }

    val baseResp: BaseResponse<BiometricBEApi.SubmitBiometricRegistrationResponse> = bizResp.body
    when {
        // Session expiry is checked before isSuccess, so it wins even when the body also reports
        // failure.
        baseResp.errorCode == "LOGIN_STATUS_EXPIRED" -> {
            BioEventLogger.log("bio_ef_submit_rsp", "session_expired")
            model.onSessionExpired()
        }
        !baseResp.isSuccess() -> {
            when {
                baseResp.errorCode == "BIOMETRIC_VERIFICATION_ENABLED" -> {
                    BioEventLogger.log("bio_ef_submit_rsp", "already_enabled")
                    model.finishEnroll(2, "success", true)
                }
                // Clearing currentChallenge keeps the old challenge from being reused, while the
                // UI stops loading, drops any pending prompt and shows the timeout.
                baseResp.errorCode == "sy0001" -> {
                    BioEventLogger.log("bio_ef_submit_rsp", "timeout")
                    model.currentChallenge = null
                    model.uiState.update {
                        it.copy(
                            isLoading = false,
                            promptEvent = EventWrapper(null),
                            timeoutEvent = EventWrapper(true)
                        )
                    }
                }
                else -> {
                    BioEventLogger.log("bio_ef_submit_rsp", "body_error:errorCode:${baseResp.errorCode}")
                    model.onSubmitFailed()
                }
            }
        }
        else -> {
            val data = baseResp.data
            if (data?.registerResult == true) {
                BioEventLogger.log("bio_ef_submit_rsp", "1")
                model.finishEnroll(0, "success", true)
            } else {
                // Null data and a false registerResult both finish as failure with code 1, and
                // only the logged value tells them apart.
                BioEventLogger.log("bio_ef_submit_rsp", if (baseResp.data == null) "data_null" else "0")
                model.finishEnroll(1, "fail", false)
            }
        }
    }
    TraceLogger.end("BioEnrollViewModel@1751.verifySignedChallenge\$1")
}
