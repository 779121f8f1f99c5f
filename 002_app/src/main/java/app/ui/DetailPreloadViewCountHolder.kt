/*
 * Fetches a view-count model lazily with a constant default and keeps two counts from it.
 */
package app.ui

import com.ss.android.ugc.aweme.challenge.ui.DetailPreloadViewCountInfo

object DetailPreloadViewCountHolder {
    val default: DetailPreloadViewCountInfo = DetailPreloadViewCountInfo(10, 15)
    val lazyConfig = lazy { SettingsReader.get(DetailPreloadViewCountInfo::class.java, default) }
    /**
     * Both ints are copied when the object first loads, which forces the settings lookup at that
     * point, so later changes to the model do not reach these fields.
     */
    val convertMaxCount: Int = lazyConfig.value.maxCount
    val convertMinCount: Int = lazyConfig.value.minCount
}
