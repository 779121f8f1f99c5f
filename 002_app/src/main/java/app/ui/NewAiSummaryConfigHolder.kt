/*
 * Picks the new AI summary config for a room: rooms with enableSMBLiveAiSummary get the default
 * holder's config, while other rooms and null get this holder's.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.LiveNewAiSummaryConfig
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct

object NewAiSummaryConfigHolder {
    val config = LiveNewAiSummaryConfig(false, 1000L, 0, 10)
    val configLazy = LazyFactory2.lazy { config }

    fun getConfigForRoom(room: LiveRoomStruct?): LiveNewAiSummaryConfig {
        return if (room != null && room.enableSMBLiveAiSummary()) {
            NewAiSummaryDefaultConfigHolder.configLazy.value
        } else {
            configLazy.value
        }
    }
}
