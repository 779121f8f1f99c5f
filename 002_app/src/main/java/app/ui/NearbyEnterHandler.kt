/*
 * Receives the result of a nearby-feed fetch. An error clears FeedStarter.started, shows a toast
 * and logs it. On success, entries from homepage_nearby via live_cover get special handling when
 * the pool has no items. They either show a toast or, when NearbyTabLiveSetting is on, relabel
 * enterParams and fetch an empty-result recommendation feed whose result goes to the same
 * NearbyEnterCallback. Every other success enters at once with true.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.feed.NearbyTabLiveSetting
import kotlin.jvm.internal.AwS593S0100000_28_I1

class NearbyEnterHandler(val timestamp: Long, val duration: Long, val scene: String, label: String, val source: String, val enterParams: MutableMap<String, String>, val callbackParams: MutableMap<String, String>) : AsyncCallback {
    override fun onError(e: Throwable) {
        FeedStarter.started = false
        ToastUtils.showToast(2131854034)
        Logger13.error("NewFeedStyleEntranceUtils", e)
    }

    override fun onSuccess(poolData: FeedPoolData?) {
        val enterParams = this.enterParams
        val callbackParams = this.callbackParams
        val scene = this.scene
        val source = this.source
        val timestamp = this.timestamp
        val duration = this.duration
        // One callback is built up front and reused both for direct entry and as the target of the
        // fallback fetch.
        val enterCallback = NearbyEnterCallback(timestamp, duration, poolData, scene, enterParams)
        if (enterParams["enter_from_merge"] == "homepage_nearby" && enterParams["enter_method"] == "live_cover") {
            // A null pool and a pool with a null or empty item list are handled alike.
            if (poolData == null || ListUtils5.isNullOrEmpty(poolData.items)) {
                if (!NearbyTabLiveSetting.getValue()) {
                    ToastUtils.showToast(2131859046)
                } else {
                    val lambda = AwS593S0100000_28_I1(enterCallback, 126)
                    // enterParams is rewritten before the fallback fetch so that entry is tagged
                    // as nearby_recommend rather than homepage_nearby.
                    enterParams["enter_from_merge"] = "nearby_recommend"
                    enterParams["enter_method"] = "homepage_nearby"
                    NearbyFeedApi.fetch(scene, "nearby_tab_live_feed_empty_rec_refresh", source, NearbyRecommendCallback(lambda), callbackParams)
                }
            } else {
                enterCallback.invoke(true, null)
            }
            return
        }
        enterCallback.invoke(true, null)
    }
}
