/*
 * Holds one shared timing config built with 0. preloadLazy hands back that same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.search.ecommerce.ECSearchMallPreloadTimingConfig

object MallPreloadConfigs {
    @JvmField
    val timingConfig = ECSearchMallPreloadTimingConfig(0)

    @JvmField
    val preloadLazy = lazy { timingConfig }
}
