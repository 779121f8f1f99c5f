/*
 * Holds one lazy ISearchCoinViewModelBridgeService slot, whose block fills it from getArr(138) on
 * this holder's class.
 */
package app.ui

import com.ss.android.ugc.aweme.search.df.api.cointask.core.spi.ISearchCoinViewModelBridgeService

object SearchCoinViewModelBridgeHolder {
    val searchCoinViewModelBridgeLazy = LazyFactory.createLazy<ISearchCoinViewModelBridgeService> {
        SearchCoinViewModelBridgeHolder::class.getArr(138)
    }
}
