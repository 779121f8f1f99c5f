/*
 * Creates a profile fragment on each invoke, through the IProfileService that ServiceManager
 * returns.
 */
package common

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.kids.profile.api.IProfileService

class ProfileFragmentInitializer : () -> Fragment {
    override fun invoke(): Fragment = ServiceManager.get().getService(IProfileService::class.java).createProfileFragment()
}
