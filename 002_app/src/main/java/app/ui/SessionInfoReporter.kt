/*
 * Sends video_session_info reports for an item. A PlayTimeEvent always reports the id plus session
 * and day counts. When ReportSwitch is positive, it also adds ad click, search history,
 * accumulated V2 play time and live fields. A play_time ClientEvent, under the same switch, sends
 * a second, smaller report with the cached POI.
 */
package app.ui

import org.json.JSONObject

/**
 * Reports video_session_info for PlayTimeEvent, and POI for play_time ClientEvent.
 */
object SessionInfoReporter : FeatureHandler<EventContext> {

    override fun process(z: EventContext) {
        val event = z.event
        if (event is PlayTimeEvent) {
            val itemBasic = z.item
            val jSONObject = JSONObject()
            jSONObject.putOpt("group_id", itemBasic.awemeId)
            jSONObject.putOpt("session_v_num", itemBasic.sessionVNum)
            jSONObject.putOpt("session_r_num", itemBasic.sessionRNum)
            jSONObject.putOpt("day_v_num", itemBasic.dayVNum)
            jSONObject.putOpt("day_r_num", itemBasic.dayRNum)

            val switchValue = ReportSwitch.flag.value
            if (switchValue.toInt() > 0) {
                if (itemBasic.isAdClick) {
                    jSONObject.putOpt("is_ad_click", true)
                }
                if (itemBasic.searchInfoList.isNotEmpty()) {
                    jSONObject.putOpt("post_search_info", SessionJsonConverter.toJson(itemBasic.searchInfoList))
                }

                val playTimeV2 = event.playTime
                // The V2 totals grow only while the switch is positive. For example, play times of
                // 5 and 8 report playtime 13 and playtime_max 8.
                itemBasic.playTimeSumV2 += playTimeV2
                itemBasic.playTimeMaxV2 = maxOf(itemBasic.playTimeMaxV2, playTimeV2)

                jSONObject.putOpt("playtime_max", itemBasic.playTimeMaxV2)
                jSONObject.putOpt("playtime", itemBasic.playTimeSumV2)
                jSONObject.putOpt("playtime_live", itemBasic.playTimeLiveRoom)

                // Live fields are sent only for items that SessionFeatureFiller marked as live
                // while the live switch was on.
                if (LiveSwitch.isEnabled() && itemBasic.isLive == true) {
                    jSONObject.putOpt("is_live", itemBasic.isLive)
                    jSONObject.putOpt("live_hot_refresh_info", itemBasic.liveHotRefreshInfo)
                }
            }
            // The report goes out even with the switch off. The return keeps a PlayTimeEvent out
            // of the ClientEvent path below.
            EventReporter.report("video_session_info", jSONObject)
            return
        }

        if (event !is ClientEvent) return

        val switchValue = ReportSwitch.flag.value
        if (switchValue.toInt() > 0 && event.name == "play_time") {
            val itemBasic = z.item
            val jSONObject = JSONObject()
            jSONObject.putOpt("group_id", itemBasic.awemeId)
            // The poi key is left out when the cache has no entry for this aweme id.
            val poi = PoiCacheHolder.cache.getPoi(itemBasic.awemeId)
            if (poi != null) {
                jSONObject.putOpt("poi", SessionJsonConverter.toJson(poi))
            }
            EventReporter.report("video_session_info", jSONObject)
        }
    }
}
