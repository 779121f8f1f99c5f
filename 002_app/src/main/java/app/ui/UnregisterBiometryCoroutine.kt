/*
 * Sends a close-biometric request built from the package check and the mapped product code, then
 * logs whether the backend confirmed it. Failures are only logged: an unsuccessful response
 * returns early, a false or missing result logs at debug level, and exceptions are caught, so
 * nothing reaches the caller.
 */
package app.ui

import X.PackageChecker
import X.ProductCodeMapper
import X.ProductInfo2
import X.TraceLogger
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.component.bio.biometric.BiometricBEApi
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse

// PipoUnregisterBiometryMethod.notifyBE$1 (coroutine)
// Sends biometric close request to backend.
private suspend fun unregisterBiometry(api: BiometricBEApi, productInfo: ProductInfo2) {
    TraceLogger.begin("PipoUnregisterBiometryMethod@cbf9.notifyBE\$1")
    try {
        val req = BiometricBEApi.CloseBiometricRequest(
            PackageChecker.check(),
            ProductCodeMapper.map(productInfo.getPipoProductCode())
        )
        val responseHolder = api.closeBiometric(req)
        // This early return skips the final end call, so it closes the trace itself.
        if (!responseHolder.isSuccessful()) {
            ALog.w("PipoUnregisterBiometryMethod", "request failed")
            TraceLogger.end("PipoUnregisterBiometryMethod@cbf9.notifyBE\$1")
            return
        }
        val bizResp = responseHolder.body
        val baseResp: BaseResponse<BiometricBEApi.CloseBiometricResponse> = bizResp
        val closeResp = baseResp.data
        // Null data counts as failure, the same as a false result.
        val success = closeResp?.result == true
        if (success) {
            ALog.i("PipoUnregisterBiometryMethod", "request succeeded")
        } else {
            ALog.d("PipoUnregisterBiometryMethod", "request failed")
        }
    } catch (e: Exception) {
        ALog.e("PipoUnregisterBiometryMethod", "${e.javaClass.simpleName}: ${e.message}")
    }
    // Reached after success, after a false result, or after a caught exception.
    TraceLogger.end("PipoUnregisterBiometryMethod@cbf9.notifyBE\$1")
}
