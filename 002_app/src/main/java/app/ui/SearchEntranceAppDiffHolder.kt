/*
 * Exposes one lazy ISearchEntranceAppDiff slot, filled by getArr(136) on this class.
 */
package app.ui

import com.ss.android.ugc.aweme.search.appdiff.ISearchEntranceAppDiff

object SearchEntranceAppDiffHolder {
    val searchEntranceAppDiffLazy = LazyFactory.createLazy<ISearchEntranceAppDiff> {
        SearchEntranceAppDiffHolder::class.getArr(136)
    }
}
