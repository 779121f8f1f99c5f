/*
 * Suspend action that passes its string set and preload config item unchanged to
 * EcomGeckoPreloadWorker.preload, wrapped in a named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.preload.gecko.settings.EcomGeckoPreloadConfigItem

class EcomGeckoLogEventPreload(
	private val config: Set<String>,
	private val preloadItem: EcomGeckoPreloadConfigItem,
) : suspend (Any?) -> Unit {
	override suspend fun invoke(scope: Any?) {
		TraceLogger.beginSection("EcomGeckoPreloader@f894.onLogEvent$1\$eventAction$1$1$1")
		EcomGeckoPreloadWorker.preload(this.config, this.preloadItem)
		TraceLogger.endSection("EcomGeckoPreloader@f894.onLogEvent$1\$eventAction$1$1$1")
	}
}
