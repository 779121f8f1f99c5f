/*
 * Keeps one shared LazyFactory.create result for ISeriesInnerFeedMultiCollectionService in
 * lazyService.
 */
package app.ui

import com.ss.android.ugc.aweme.appdiff.ISeriesInnerFeedMultiCollectionService

object InnerFeedMultiCollectionHolder {
    val lazyService = LazyFactory.create(ISeriesInnerFeedMultiCollectionService::class.java)
}
