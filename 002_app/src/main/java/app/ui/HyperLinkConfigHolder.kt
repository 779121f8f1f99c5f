/*
 * Lazily exposes a hyperlink config whose three fields are all null.
 */
package app.ui

import com.ss.android.ugc.aweme.iab.config.TtopIABHyperLinkConfig

object HyperLinkConfigHolder {
    @JvmField
    val defaultConfig = TtopIABHyperLinkConfig(null, null, null)

    @JvmField
    val configLazy = LazyFactory.create { defaultConfig }
}
