package app.ui

import com.ss.android.ugc.aweme.compliance.api.services.policynotice.IPolicyNoticeService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * Lambda that looks up the popup shower of IPolicyNoticeService via pluggableSpi.
 */
class PolicyNoticeServiceLookup : () -> Any? {
    override fun invoke(): Any? {
        // Null when the service is unavailable, so callers get null instead of an exception.
        val service = pluggableSpi(IPolicyNoticeService::class.java); return service?.getPopupShower()
    }
}
