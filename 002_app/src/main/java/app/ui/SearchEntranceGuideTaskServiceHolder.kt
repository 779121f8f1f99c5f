/*
 * Holds one lazy ISearchEntranceGuideTaskService slot, whose block fills it from getArr(139) on
 * this holder's class.
 */
package app.ui

import com.ss.android.ugc.aweme.search.df.api.cointask.core.spi.ISearchEntranceGuideTaskService

object SearchEntranceGuideTaskServiceHolder {
    val searchEntranceGuideTaskServiceLazy = LazyFactory.createLazy<ISearchEntranceGuideTaskService> {
        SearchEntranceGuideTaskServiceHolder::class.getArr(139)
    }
}
