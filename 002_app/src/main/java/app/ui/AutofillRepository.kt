/*
 * Fetches autofill data through the IPoiTransactionService SPI, and returns null on any missing
 * response or parse error. The certificate call has no cache. Host content is cached per scene and
 * user and is reused while it is younger than the configured expiration limit.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.cashier.common.autofill.business.AutofillHostContent
import com.ss.android.ugc.aweme.poi.transaction.IPoiTransactionService
import com.ss.android.ugc.aweme.poi_api.model.AutoFillCertificateResp
import com.ss.android.ugc.aweme.poi_api.model.AutoFillHostResp
import org.json.JSONObject

object AutofillRepository {
    @JvmField
    val hostCache = HashMap<String, AutofillHostContent>()

    /**
     * Parses clientCertificate as JSON, reads its "biz_info_resp" string, parses that string as
     * JSON and returns its "certificate" field. A missing key yields an empty string, parsing it
     * throws, and the outer catch returns null.
     */
    suspend fun fetchClientCertificate(requestBody: String): String? {
        return try {
            val spi = pluggableSpi(IPoiTransactionService::class.java)
            val resp: AutoFillCertificateResp? = spi?.getAutoFillCertificate(requestBody)
            val certInfo = resp?.clientCertificate
            var certificate: String? = null
            if (StringChecks.isNotEmpty(certInfo)) {
                val bizResp = JSONObject(certInfo!!).optString("biz_info_resp")
                if (bizResp != null) {
                    certificate = JSONObject(bizResp).optString("certificate")
                }
            }
            certificate
        } catch (ignored: Throwable) {
            null
        }
    }

    suspend fun fetchAutofillHost(scene: String, requestBody: String): AutofillHostContent? {
        try {
            val cacheKey = "$scene${AppContextHolder.get().uid}"

            val cached = hostCache[cacheKey]
            if (cached != null) {
                val now = System.currentTimeMillis()
                // A null timestamp counts as 0, so the entry looks very old. For example, an entry
                // stamped 5000 ms ago with a limit of 10000 is returned.
                if (now - (cached.timestamp ?: 0L) <= AutofillConfig.get().expirationLimit) {
                    return cached
                }
            }

            val spi = pluggableSpi(IPoiTransactionService::class.java)
            val resp: AutoFillHostResp? = spi?.getAutoFillHost(requestBody)
            val hostInfo = resp?.autofillInfo

            if (!StringChecks.isNotEmpty(hostInfo)) {
                return null
            }

            return try {
                val content = JsonConverter.fromJson(hostInfo!!, AutofillHostContent::class.java)
                content.timestamp = System.currentTimeMillis()
                // The content is cached before the host check, so an entry with an empty host is
                // stored, and a later call inside the expiration window returns it.
                hostCache["$scene${AppContextHolder.get().uid}"] = content

                if (StringChecks.isNotEmpty(content.host)) content else null
            } catch (ignored: Exception) {
                null
            }
        } catch (ignored: Throwable) {
            return null
        }
    }
}
