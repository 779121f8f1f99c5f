/*
 * Requests the MSISDN for the current device and sends a SHA-256 hash of the call-chain token
 * instead of the raw token. invoke first reads device and account values from PlanStateHolder. It
 * then hashes the token, builds PPE-only headers and suspends on a request marked to retry on
 * failure.
 */
package app.ui

import com.ss.android.ugc.aweme.zerorating.internal.manager.request.ZeroRatingApi
import java.security.MessageDigest

/**
 * 拉取 MSISDN 的封装调用。
 */
private class FetchMsisdnOutcome(
    private val callChainToken: String,
    private val alertType: AlertType
) {

    suspend operator fun invoke(): HttpResponse? {
        val scene = alertType.value
        val deviceId = PlanStateHolder.accountInfo?.deviceId()
        val region = PlanStateHolder.accountInfo?.channel()
        val userId = PlanStateHolder.accountInfo?.appId()
        // Returns null with no hashing or request when the API handle is absent.
        val api = ZeroRatingApi.fetchMsisdnApi.value ?: return null

        // SHA-256 of the token as 64 hex characters
        val hashedToken = try {
            // Kotlin encodes the token as UTF-8. If hashing throws any exception, the request is
            // sent with an empty string as the hash.
            val bytes = callChainToken.toByteArray()
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(bytes)
            val hash = digest.digest()
            val chars = CharArray(64)
            var index = 0
            // SHA-256 always gives 32 bytes, and each byte becomes two hex digits, high nibble
            // first, which fills the 64 chars exactly. Masking with 0xf keeps both indexes in
            // 0..15 even for negative bytes, so a byte of -1 writes digits[15] twice.
            for (i in 0 until 32) {
                val b = hash[i].toInt()
                val digits = HexDigits.CHARS
                chars[index++] = digits[(b ushr 4) and 0xf]
                chars[index++] = digits[b and 0xf]
            }
            String(chars)
        } catch (e: Exception) {
            ""
        }

        val customHeaders = if (PlanStateHolder.config.isPpe) {
            mapOf(
                "x-jinny-cid" to PlanStateHolder.config.xJinnyCid,
                "x-tt-env" to "ppe_quality_dispatch_v2",
                "x-use-ppe" to "1",
            )
        } else {
            emptyMap()
        }

        return api.fetchMsisdn(
            hashedToken,
            scene,
            deviceId,
            region,
            userId,
            customHeaders,
            false,
            RequestOptions().apply { retryOnFailure = true }
        )?.await()
    }
}
