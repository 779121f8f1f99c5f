/*
 * Exposes, as a function object, a lookup of the resource-management monitor that runs afresh on
 * each invocation.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementAIServiceMonitor

/**
 * Resolves IDMResourceManagementAIServiceMonitor through pluggableSpi.
 */
class ChatListResourceMonitorProvider : () -> IDMResourceManagementAIServiceMonitor? {

    override fun invoke(): IDMResourceManagementAIServiceMonitor? {
        // No fallback is applied, so a missing implementation reaches callers as null.
        return pluggableSpi(IDMResourceManagementAIServiceMonitor::class.java)
    }
}
