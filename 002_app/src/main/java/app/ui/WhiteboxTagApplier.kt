/*
 * When pass-through is enabled, copies the first whitebox_tag client-func value into
 * mRoomsData.wbcTag, writing null if the tag is absent.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.watchlive.LiveWbcSetting
import com.bytedance.android.livesdk.model.FeedItem
import com.bytedance.android.livesdkapi.session.EnterRoomConfig

object WhiteboxTagApplier {

    @JvmStatic
    fun applyWhiteboxTag(source: FeedItem, target: EnterRoomConfig) {
        // When pass-through is disabled, wbcTag keeps its existing value.
        if (!LiveWbcSetting.enablePassThrough()) {
            return
        }

        target.mRoomsData.wbcTag = source.sortStatsTags
            ?.forClientFunc
            ?.firstOrNull { it.key == "whitebox_tag" }
            ?.value
    }
}
