/*
 * Holds the compliance service provider, fetched from the service locator only on first access.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.constants.audiencecontrol.IComplianceServiceProvider
import services.ServiceLocator

object ComplianceServiceHolder {
    @JvmField
    val provider = lazy {
        ServiceLocator.get().getService(IComplianceServiceProvider::class.java, false)
    }
}
