/*
 * Decides whether a report is suppressed for a third-party page. It returns true only if the
 * sandbox config forbids such reports, the map has bypass_log set to true, and origin_url
 * URL-decodes and parses to a host. The host must also be classified as bd_3rd. On a true result
 * it logs the host and domain_after_tnc. Any missing value or decode or parse failure gives false.
 */
package app.ui

import com.bytedance.helios.network.pipeline.recognize.NetworkDomainRecognize
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.pumbaa.settings.impl.SandboxAspectConfig
import java.net.URLDecoder

object ThirdPartyReportFilter {

    fun shouldBypassReport(map: Map<String, Any?>, tm: LogContext): Boolean {
        if (!(SandboxSettingsHolder.config.value as SandboxAspectConfig).forbidReportFor3rdPage) {
            return false
        }

        // Only a Boolean true passes; a string such as "true" does not.
        if (map["bypass_log"] != true) {
            return false
        }

        val urlStr = map["origin_url"] as? String ?: return false
        val host = kotlin.runCatching {
            val decoded = URLDecoder.decode(urlStr, "UTF-8")
            UriProtector.parse(decoded).host
        }.getOrNull() ?: return false

        val identity = NetworkDomainRecognize.domainIdentityRecognize(host)
        if (identity == "bd_3rd") {
            val msg = "Report bypassed for 3rd-party traffic from 3rd-party page: ${map["domain_after_tnc"]} from $host"
            ReportLogger2.log(tm, "AgControl", msg)
            return true
        }
        return false
    }
}
