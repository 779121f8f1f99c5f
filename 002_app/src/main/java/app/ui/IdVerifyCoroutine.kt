/*
 * Runs a manual identity check. It fetches a public key, encrypts the raw ID with it, and posts
 * the encrypted ID and certificate type as JSON. It then passes the response body and start time
 * to IdVerifyResultCoroutine on the main dispatcher.
 */
package app.ui

import com.bytedance.pipo.verify.base.model.response.DoVerifyResponse
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse
import com.ss.android.ugc.aweme.verify.id.IDVerifyVM
import kotlin.jvm.internal.AwS535S0100000_32_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun IdVerifyCoroutine(vm: IDVerifyVM, rawId: String): Unit {
    TraceLogger.begin("IDVerifyVM@e43a.verify\$2")
    val startTime = System.currentTimeMillis()
    // The cast throws if fetchKey returns null or a non-string, so nothing is sent in that case.
    val publicKey = CryptoUtils.fetchKey(vm.featureEnabledCache, AwS535S0100000_32_I1(vm, 11), AwS566S0100000_32_I1(vm, 6)) as String
    // The identity number is sent encrypted with the fetched public key
    val encrypted = CryptoUtils.encrypt(rawId, publicKey)
    val payload = JSONObject().apply {
        put("encrypt_identity", encrypted)
        // Any null link in the verifyInfo chain sends an empty certificate type.
        put("cert_type", vm.featureEnabledCache?.verifyInfo()?.verifyDetail?.certType ?: "")
    }
    vm.diContainer?.trackStart("DoVerify")
    // With no cached page state no request is made, so the result step gets a null body.
    val response = vm.featureEnabledCache?.let { VerifyPageState.submit(it, ViewUtils.toJsonString(payload)) }
    vm.diContainer?.trackResult(response)
    @Suppress("UNCHECKED_CAST")
    val body = response?.body as BaseResponse<DoVerifyResponse>?

    withContext(Dispatchers.Main) {
        IdVerifyResultCoroutine(vm, body, startTime, rawId)
    }
    TraceLogger.end("IDVerifyVM@e43a.verify\$2")
}
