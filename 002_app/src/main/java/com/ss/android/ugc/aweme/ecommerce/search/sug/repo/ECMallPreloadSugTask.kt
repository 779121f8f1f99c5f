/*
 * Mall preload task that, when the preload timing config equals 1, asks the search service to
 * preload mall suggestions for the current top activity.
 */
package com.ss.android.ugc.aweme.ecommerce.search.sug.repo

import app.ui.ActivityTracker
import app.ui.EventToken
import app.ui.MallPreloadConfigs
import app.TaskGroup
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService

/**
 * 商城预加载 - 搜索sug
 */
internal class ECMallPreloadSugTask : EventToken(
    TaskGroup.MAIN_PAGE_ONLINE_RENDER,
    false
) {
    override fun execute(callback: (Boolean) -> Unit) {
        val preloadConfig = MallPreloadConfigs.preloadTimingConfig.value
        // Any other timing value skips the preload.
        if (preloadConfig.preloadTiming == 1) {
            val service = pluggableSpi(IEcomSearchService::class.java)
            if (service != null) {
                // The activity may be null when no top holder exists; it is passed on as is.
                val activity = ActivityTracker.getTopActivityHolder()?.getActivity()
                service.preloadMallSug(activity)
            }
        }
        // Always reports true, whether or not a preload ran.
        callback.invoke(true)
    }
}
