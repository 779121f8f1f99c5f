/*
 * Holds one lazy slot of type IMufAffinityScoreRepositoryInitializer, and its block fills that
 * slot from getArr(121) called on this object's class.
 */
package app.ui

import com.ss.android.ugc.aweme.im.service.service.IMufAffinityScoreRepositoryInitializer

object AffinityScoreRepositoryInitializerHolder {
    val affinityScoreRepositoryInitializerLazy = LazyFactory.createLazy<IMufAffinityScoreRepositoryInitializer> {
        AffinityScoreRepositoryInitializerHolder::class.getArr(121)
    }
}
