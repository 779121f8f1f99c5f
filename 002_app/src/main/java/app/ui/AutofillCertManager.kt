/*
 * Returns a client certificate id for the current user, or an empty string when none can be
 * obtained. A non-empty id already stored in a Keva repo under the user's uid is returned at once.
 * Otherwise it asks AutofillApi for a CSR with a "csr" request and reads the CSR data and a
 * certificate id from the response headers. It then sends the CSR to
 * AutofillRepository.fetchClientCertificate for a PEM and registers that PEM with an "add"
 * request. The new id is stored in the repo only after the add step succeeds.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.pipo.cashier.common.autofill.core.AutofillApi
import org.json.JSONObject

object AutofillCertManager {
    private const val CERT_CACHE_SP = "autofill_pipo_cert"
    private const val CERT_HOST = "https://cert"

    // Lazily created autofill certificate API.
    @JvmField
    val apiLazy: Lazy<AutofillApi?> = lazy { AutofillApiFactory.create() }

    /**
     * Every failure path returns "", so callers see only an id or an empty string.
     */
    suspend fun fetchCertificate(): String {
        val uid = AppContextHolder.get().uid
        // An empty default means no id is stored for this uid.
        val cached = Keva.getRepo(CERT_CACHE_SP).getString(uid, "")
        if (StringChecks.isNotEmpty(cached)) {
            return cached
        }

        val dataMap = LinkedHashMap<String, String>()
        dataMap["x-ttnet-protocol-handler"] = "1"
        dataMap["x-ttnet-action-cert-act"] = "csr"
        // The CSR subject joins the uid and the server device id with "+".
        dataMap["x-ttnet-action-cert-csr-info"] = "CN=$uid+${AppLog.getServerDeviceId()}"

        var success = true
        var certId = ""
        var csrData = ""
        var failedPhase = "0"
        try {
            val api = apiLazy.value
            // If the lazy API is null, the payload is null, certId stays empty and the method
            // returns "".
            val payload = api?.getCert(CERT_HOST, dataMap)?.execute()
            payload?.holder?.headers?.forEach {
                if (it.name == "x-ttnet-action-cert-csr-data") {
                    csrData = it.value
                }
                if (it.name == "x-ttnet-cert-id") {
                    certId = it.value
                }
            }

            if (certId.isEmpty()) {
                return ""
            }

            val bodyJson = JSONObject()
            bodyJson.put("csr", csrData)
            val body = ViewUtils.jsonToString(bodyJson)
            val certPem = AutofillRepository.fetchClientCertificate(body)
            if (StringChecks.isNotEmpty(certPem)) {
                // The same map is reused, and clearing it drops the CSR headers so that only the
                // "add" headers are sent.
                dataMap.clear()
                dataMap["x-ttnet-protocol-handler"] = "1"
                dataMap["x-ttnet-action-cert-act"] = "add"
                dataMap["x-ttnet-cert-id"] = certId
                dataMap["x-ttnet-action-cert-add"] = certPem!!

                val verifyPayload = api?.getCert(CERT_HOST, dataMap)?.execute()
                verifyPayload?.holder?.headers?.forEach {
                    if (it.name == "x-ttnet-cert-id") {
                        certId = it.value
                    }
                    // The presence of this header marks the add step as failed, whatever its
                    // value.
                    if (it.name == "x-ttnet-action-cert-wrv") {
                        success = false
                        failedPhase = it.value
                    }
                }

                if (!StringChecks.isNotEmpty(certId) || !success) {
                    return ""
                }

                // The repo is cleared before storing, so it afterwards holds at most this one
                // uid-to-id entry.
                Keva.getRepo(CERT_CACHE_SP).clear()
                Keva.getRepo(CERT_CACHE_SP).storeString(uid, certId)
                return certId
            }

            // Reached when the certificate service returned a null or empty PEM.
            success = false
            failedPhase = "empty"
            return ""
        } catch (throwable: Throwable) {
            // All throwables are caught here, so none reaches the caller, and the method returns
            // "".
            when (throwable) {
                is HttpStatusException -> {
                    failedPhase = throwable.statusCode.toString()
                    throwable.message
                }
                is CronetRequestException -> {
                    failedPhase = throwable.cronetInternalErrorCode.toString()
                    throwable.message
                }
                else -> {
                    failedPhase = (-1).toString()
                }
            }
            return ""
        }
    }
}
