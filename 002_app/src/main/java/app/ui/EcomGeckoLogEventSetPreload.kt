/*
 * Hands the set and config item straight to EcomGeckoPreloadWorker.preload, and differs from the
 * other log-event action only in its trace section label.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.preload.gecko.settings.EcomGeckoPreloadConfigItem

class EcomGeckoLogEventSetPreload(
	private val config: Set<String>,
	private val preloadItem: EcomGeckoPreloadConfigItem,
) : suspend (Any?) -> Unit {
	override suspend fun invoke(scope: Any?) {
		TraceLogger.beginSection("EcomGeckoPreloader@f894.onLogEvent$1\$eventAction$1$2")
		EcomGeckoPreloadWorker.preload(this.config, this.preloadItem)
		TraceLogger.endSection("EcomGeckoPreloader@f894.onLogEvent$1\$eventAction$1$2")
	}
}
