/*
 * Uses a no-argument default config and fetches the stored config lazily on first use.
 */
package app.ui

import com.ss.android.ugc.aweme.search.common.config.SearchSugActiveConfig

object SearchSugActiveHolder {
    val default: SearchSugActiveConfig = SearchSugActiveConfig()
    val lazyConfig = lazy { SettingsReader.get(SearchSugActiveConfig::class.java, default) }
}
