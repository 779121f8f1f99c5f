/*
 * Creates a favorites fragment on each invoke, through the IFavoriteService that ServiceManager
 * returns.
 */
package common

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.kids.liked.api.IFavoriteService

class LikedFragmentInitializer : () -> Fragment {
    override fun invoke(): Fragment = ServiceManager.get().getService(IFavoriteService::class.java).createFavoriteFragment()
}
