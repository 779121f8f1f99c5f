/*
 * Decides which skylight entrance type to publish when a room is entered and posts it on the
 * global data channel. isMergeCoverEntry spots an entry from the live merge cover with no active
 * enter-method session. publishEntrance uses it, nearby feed matching and the current session to
 * choose the entry type and retain flag.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.feed.LiveInfeedSkylightEntranceSetting
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

object SkylightEntranceHelper {
    @JvmStatic
    fun isMergeCoverEntry(config: EnterRoomConfig): Boolean {
        val info = config.mRoomsData
        // True only for live_merge with live_cover, and only while the provider is disabled or has
        // no active session.
        if (!("live_merge" == info.enterFromMerge && "live_cover" == info.enterMethod)) return false
        val instance = EnterMethodProvider.get()
        if (instance.enabled) {
            val session = instance.session
            if (session != null && session.active) return false
        }
        return true
    }

    @JvmStatic
    fun publishEntrance(i: Int, config: EnterRoomConfig) {
        var entryType: Int
        var exposeRetain: Boolean
        // For i == 0 exposeRetain is false on every path. The entry type is i for a merge cover
        // entry or an inactive nearby feed. Otherwise it is the session's type, or -1 with no
        // session or a disabled provider. A session of type 3 gives SkylightEntranceInfo(3, false,
        // 0).
        if (i == 0) {
            if (isMergeCoverEntry(config)) {
                entryType = i
                exposeRetain = false
            } else {
                val info = config.mRoomsData
                // 附近 feed 且没有活跃会话时沿用传入的 entryType
                var nearbyInactive = false
                if (LiveInfeedSkylightEntranceSetting.matchNearbyFeed(info.enterFromMerge, info.enterMethod)) {
                    nearbyInactive = true
                    val instance = EnterMethodProvider.get()
                    if (instance.enabled) {
                        val session = instance.session
                        if (session != null && session.active) {
                            nearbyInactive = false
                        }
                    }
                }
                if (nearbyInactive) {
                    entryType = i
                    exposeRetain = false
                } else {
                    val instance = EnterMethodProvider.get()
                    if (instance.enabled) {
                        val session = instance.session
                        if (session != null) {
                            entryType = session.entryType
                            exposeRetain = false
                        } else {
                            entryType = -1
                            exposeRetain = false
                        }
                    } else {
                        entryType = -1
                        exposeRetain = false
                    }
                }
            }
        } else {
            // Other values keep i and retain exposure unless the entry is a merge cover one.
            entryType = i
            exposeRetain = !isMergeCoverEntry(config)
        }
        val info = SkylightEntranceInfo(entryType, exposeRetain, i)
        val global = DataChannelGlobal.INSTANCE
        // Stored on the exchange data when present, then posted as SkylightEntranceEvent in every
        // case.
        val dataChannel = global.get(DataChannelKey::class.java) as ExchangeEventData?
        if (dataChannel != null) dataChannel.skylightEntrance = info
        global.put(SkylightEntranceEvent::class.java, info)
    }
}
