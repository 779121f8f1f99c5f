/*
 * Adds an item's BSH video id and card area to an event builder, skipping each value that is
 * missing or empty.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.service.AdOmSdkManagerService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object AdBshParamFiller {
    fun fillBshParams(vn: EventBuilder, aweme: Aweme?) {
        if (aweme == null) return

        // A missing video, play address or origin URI gives an empty id, which is then not added.
        val videoId = aweme.video?.playAddr?.originUri.orEmpty()
        if (videoId.isNotEmpty()) {
            vn.put(videoId, "bsh_video_id")
        }

        val adService = pluggableSpi(AdOmSdkManagerService::class.java)
        if (adService != null) {
            val cardArea = adService.getCardArea(aweme)
            if (!cardArea.isNullOrEmpty()) {
                vn.put(cardArea, "bsh_card_area")
            }
        }
    }
}
