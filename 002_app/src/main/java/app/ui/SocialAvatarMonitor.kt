/*
 * Supplies strategy parameter data for one key only, built from the social_avatar events cached by
 * StoreEventDataStrategy.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.ur.psp.api.center.IPSPCenter
import com.tiktok.ttm.TTMParamData

class SocialAvatarMonitor : ParamProvider2() {

    val monitorName: String
        get() = "social_avatar_monitor"

    override fun getParamData(key: String): TTMParamData? {
        if (key != "social_avatar_generation_monitor_consumer") return null
        val psp = pluggableSpi(IPSPCenter::class.java)
        val strategy = psp?.getEventDataStrategy() as? StoreEventDataStrategy
        val events = strategy?.cacheMap()?.get("social_avatar")
        // Returns null when the strategy is absent or another type, or the event list is missing
        // or empty.
        if (!ListUtils4.isNotEmpty(events) || events == null) return null
        return TTMParamData(events)
    }
}
