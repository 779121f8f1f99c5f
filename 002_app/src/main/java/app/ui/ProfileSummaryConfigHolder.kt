/*
 * Supplies a fixed profile summary config through a lazy, so every getConfig call returns the same
 * object.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.LiveProfileSummaryConfig

object ProfileSummaryConfigHolder {

    @JvmField
    val config = LiveProfileSummaryConfig(false, 3000L, 10, 10, 24, 3, 14, 28)
    val configLazy = LazyFactory2.lazy { config }

    fun getConfig(): LiveProfileSummaryConfig = configLazy.value
}
