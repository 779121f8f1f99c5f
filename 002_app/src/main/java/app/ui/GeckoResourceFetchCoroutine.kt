/*
 * Starts three asynchronous fetches from the same channel: the light and dark restore JSON and a
 * share-panel animation, each with its own callback bound to the helper. The coroutine only
 * dispatches them and returns before any callback runs, so the trace span covers request
 * submission alone.
 */
package app.ui

import com.bytedance.forest.model.RequestParams
import kotlinx.coroutines.CoroutineScope

class GeckoResourceFetchCoroutine(
    val helper: StreakDefaultGeckoResHelper
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("StreakDefaultGeckoResHelper@51ca.fetchResource\$1")
        // forest() is called again for each request, and a null result silently skips that fetch.
        val lightForest = helper.forest()
        val lightParams = RequestParams().apply {
            // onlyLocal limits the light and dark requests to copies already stored on the device.
            // Only the light request also turns the CDN off.
            onlyLocal = true
            disableBuiltin = true
            disableCdn = true
            resourceScene = ResourceType.OTHER
            enableRequestReuse = true
            enableMemoryCache = true
            enableCDNCache = true
            channel = "mt_dm_streak_common_resource"
            bundle = "/dm_friends_restore/social_dm_friends_restore_Light.json"
        }
        val lightCallback = LightResourceCallback(helper)
        lightForest?.fetchResourceAsync("", lightParams, lightCallback)
        val darkForest = helper.forest()
        val darkParams = RequestParams().apply {
            onlyLocal = true
            disableBuiltin = true
            resourceScene = ResourceType.OTHER
            enableRequestReuse = true
            enableMemoryCache = true
            enableCDNCache = true
            channel = "mt_dm_streak_common_resource"
            bundle = "/dm_friends_restore/social_dm_friends_restore_Dark.json"
        }
        val darkCallback = DarkResourceCallback(helper)
        darkForest?.fetchResourceAsync("", darkParams, darkCallback)
        val animForest = helper.forest()
        // The animation request leaves out onlyLocal, so unlike the other two it is not limited to
        // local copies.
        val animParams = RequestParams().apply {
            disableBuiltin = true
            resourceScene = ResourceType.OTHER
            enableRequestReuse = true
            enableMemoryCache = true
            enableCDNCache = true
            channel = "mt_dm_streak_common_resource"
            bundle = "/egg_share_panel_animation.json"
        }
        val animCallback = AnimResourceCallback(helper)
        animForest?.fetchResourceAsync("", animParams, animCallback)
        TraceLogger.end("StreakDefaultGeckoResHelper@51ca.fetchResource\$1")
    }
}
