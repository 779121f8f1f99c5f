package app.ui

import com.ss.android.ugc.aweme.search.performance.core.config.SearchPhotoLandingPrefetchConfig
import kotlin.jvm.internal.AFwS167S0000000_41_I1

object SearchPrefetchHolder {
    @JvmField
    val prefetchConfig = SearchPhotoLandingPrefetchConfig(2, 4, 6, 1500, 3400, 8)

    @JvmField val settingLazy: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(197))

    @JvmStatic
    fun getSearchPhotoLandingPrefetchConfig(): SearchPhotoLandingPrefetchConfig = settingLazy.value as SearchPhotoLandingPrefetchConfig
}
