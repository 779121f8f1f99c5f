/*
 * Suspend action that converts its string list to a set with ListUtils.toSet and preloads it
 * through EcomGeckoPreloadWorker with the given config item, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.preload.gecko.settings.EcomGeckoPreloadConfigItem

class EcomGeckoRouteInterceptPreload(
	private val items: List<String>,
	private val preloadItem: EcomGeckoPreloadConfigItem,
) : suspend (Any?) -> Unit {
	override suspend fun invoke(scope: Any?) {
		TraceLogger.beginSection("EcomGeckoPreloader@f894.onInterceptRoute$1$2")
		EcomGeckoPreloadWorker.preload(ListUtils.toSet(this.items), this.preloadItem)
		TraceLogger.endSection("EcomGeckoPreloader@f894.onInterceptRoute$1$2")
	}
}
