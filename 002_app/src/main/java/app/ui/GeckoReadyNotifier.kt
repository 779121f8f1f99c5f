/*
 * A callback that, when called with true, builds a gecko_ready JSON message holding the ad's gecko
 * channel and dispatches it through the feed service's event dispatcher for the current activity,
 * the host's adapter and its page event type.
 */
package app.ui

import com.ss.android.ugc.aweme.api.IFeedService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.web.service.IAdWebUIUtils
import org.json.JSONObject

class GeckoReadyNotifier(
    val aweme: Aweme,
    val host: FeedHost,
) : (Boolean) -> Unit {

    override fun invoke(isReady: Boolean) {
        if (!isReady) return

        val webUIUtils = pluggableSpi(IAdWebUIUtils::class.java)
        // Does nothing unless the IAdWebUIUtils service exists and reports itself available.
        if (webUIUtils == null || !webUIUtils.isAvailable) return

        // runCatching discards any exception from building or dispatching, so a failure drops the
        // message silently.
        runCatching {
            val dataObj = JSONObject().apply {
                put(
                    "gecko_channel",
                    (aweme.awemeRawAd
                        ?.let { LoadingFormatUtils.findSibling(it) }
                        ?.geckoChannel
                        ?.let { CollectionUtils.pickOrNull(it) } ?: "")
                )
            }
            val wrapper = JSONObject().apply { put("gecko_ready", dataObj) }
            val feedService = pluggableSpi(IFeedService::class.java)
            val dispatcher = feedService?.getEventDispatcher(
                ActivityTracker.getCurrent()?.activity(),
                host.adapter,
                host.pageViewModel?.getEventType(),
                true,
            )
            dispatcher?.anoleManager()?.dispatch(GeckoReadyPayload(wrapper))
        }
    }
}
