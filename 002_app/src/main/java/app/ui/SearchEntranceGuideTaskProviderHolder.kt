/*
 * Holds one lazy ISearchEntranceGuideTaskProvider slot, whose block fills it from getArr(137) on
 * this holder's class.
 */
package app.ui

import com.ss.android.ugc.aweme.search.common.communicate.spi.ISearchEntranceGuideTaskProvider

object SearchEntranceGuideTaskProviderHolder {
    val searchEntranceGuideTaskProviderLazy = LazyFactory.createLazy<ISearchEntranceGuideTaskProvider> {
        SearchEntranceGuideTaskProviderHolder::class.getArr(137)
    }
}
