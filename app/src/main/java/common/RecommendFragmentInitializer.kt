/*
 * Creates a recommend feed fragment on each invoke, through the IRecommendFeedService that
 * ServiceManager returns; nothing is cached.
 */
package common

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.kids.recommendfeed.api.IRecommendFeedService

class RecommendFragmentInitializer : () -> Fragment {
    override fun invoke(): Fragment = ServiceManager.get().getService(IRecommendFeedService::class.java).createRecommendFeedFragment()
}
