package app.ui

import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.cert.token.TokenCert
import org.json.JSONObject

/** A checked cert's settings: the request rules (response) and the client's init settings (extraParams). */
class CertCheckResult(@JvmField val response: JSONObject?, @JvmField val extraParams: JSONObject?) {
    override fun toString() = "CertCheckResult($response, $extraParams)"
}

/**
 * Checks a cert without a cert service: a cert without a token is refused (null); otherwise its
 * attached info gives the settings, the "init" source reading them as init settings.
 */
object CertResponseFetcher {
    @JvmStatic
    fun fetch(cert: Cert?, source: String?): CertCheckResult? {
        val token = cert?.certToken()
        if (token.isNullOrEmpty()) return null
        val info = JSONObject((cert as? TokenCert)?.customInfo ?: emptyMap<String, Any>())
        Logger7.d("CertResponseFetcher", "fetch $token from $source: $info")
        return if (source == "init") CertCheckResult(null, info) else CertCheckResult(info, null)
    }
}
