/*
 * Exposes one lazy PaidContentFeedService.AppDiffProtocol slot filled by getArr(142) on this
 * class.
 */
package app.ui

import com.ss.android.ugc.aweme.series.common.serviceimpl.PaidContentFeedService

object PaidContentAppDiffHolder {
    val paidContentAppDiffLazy = LazyFactory.createLazy<PaidContentFeedService.AppDiffProtocol> {
        PaidContentAppDiffHolder::class.getArr(142)
    }
}
