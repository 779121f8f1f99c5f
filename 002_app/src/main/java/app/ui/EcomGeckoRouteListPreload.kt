/*
 * Works like the route intercept action except for its trace label: the list becomes a set via
 * ListUtils.toSet before EcomGeckoPreloadWorker.preload runs with the config item.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.preload.gecko.settings.EcomGeckoPreloadConfigItem

class EcomGeckoRouteListPreload(
	private val items: List<String>,
	private val preloadItem: EcomGeckoPreloadConfigItem,
) : suspend (Any?) -> Unit {
	override suspend fun invoke(scope: Any?) {
		TraceLogger.beginSection("EcomGeckoPreloader@f894.onInterceptRoute$1$1$1")
		EcomGeckoPreloadWorker.preload(ListUtils.toSet(this.items), this.preloadItem)
		TraceLogger.endSection("EcomGeckoPreloader@f894.onInterceptRoute$1$1$1")
	}
}
