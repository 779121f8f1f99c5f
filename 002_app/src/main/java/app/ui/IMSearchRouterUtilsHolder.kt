/*
 * Holds one lazy IIMSearchRouterUtils slot, filled by getArr(118) on this class.
 */
package app.ui

import com.ss.android.ugc.aweme.im.search.api.service.IIMSearchRouterUtils

object IMSearchRouterUtilsHolder {
    val imSearchRouterUtilsLazy = LazyFactory.createLazy<IIMSearchRouterUtils> {
        IMSearchRouterUtilsHolder::class.getArr(118)
    }
}
