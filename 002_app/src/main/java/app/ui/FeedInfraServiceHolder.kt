/*
 * Exposes one lazy IFeedInfraService slot filled by getArr(109) on this class.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.infra.IFeedInfraService

object FeedInfraServiceHolder {
    val feedInfraServiceLazy = LazyFactory.createLazy<IFeedInfraService> {
        FeedInfraServiceHolder::class.getArr(109)
    }
}
