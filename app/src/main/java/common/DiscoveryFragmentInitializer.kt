/*
 * Creates a discovery fragment on each invoke, through the IDiscoveryService that ServiceManager
 * returns.
 */
package common

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.kids.discovery.api.IDiscoveryService

class DiscoveryFragmentInitializer : () -> Fragment {
    override fun invoke(): Fragment = ServiceManager.get().getService(IDiscoveryService::class.java).createDiscoveryFragment()
}
