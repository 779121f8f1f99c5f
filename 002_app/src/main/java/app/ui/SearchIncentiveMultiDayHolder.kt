/*
 * Holds one lazy ISearchIncentiveMultiDayService slot, filled by getArr(140) on this holder's
 * class.
 */
package app.ui

import com.ss.android.ugc.aweme.search.df.api.incentivetask.spi.ISearchIncentiveMultiDayService

object SearchIncentiveMultiDayHolder {
    val searchIncentiveMultiDayLazy = LazyFactory.createLazy<ISearchIncentiveMultiDayService> {
        SearchIncentiveMultiDayHolder::class.getArr(140)
    }
}
