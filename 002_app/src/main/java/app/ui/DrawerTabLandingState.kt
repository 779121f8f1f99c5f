/*
 * Decides whether the live drawer should jump to a landing tab for the current room, and remembers
 * whether a tab type occurs in a given tab list. shouldEnableLandingTab reads the room from
 * DataChannelGlobal and compares the room's drawerTabPosition with the current tab type, using
 * containsTabType for the membership check. containsTabType keeps its answers in tabTypeCache
 * until a list that is not equal to lastTabList is passed in. lastTabLandingRoom and
 * lastRoomDrawerTabPosition are public vars that are read here but not written in this file.
 */
package app.ui

import com.bytedance.android.livesdk.drawerfeed.tab.DrawerTabsItem
import com.bytedance.android.livesdk.setting.LiveDrawerTabLandingCustomSetting
import com.bytedance.android.livesdk.setting.LiveDrawerTabLandingSupportTypeSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector

class DrawerTabLandingState {
    var lastTabList: List<DrawerTabsItem>? = null
    val tabTypeCache = LinkedHashMap<String, Boolean>()
    var lastTabLandingRoom: Long? = null
    var lastRoomDrawerTabPosition: String? = null

    /**
     * A null or empty type is always false. Answers are memoized per type: asking for "a" and then
     * "b" against the same list stores two entries, and passing a list that compares unequal to
     * lastTabList clears both entries before scanning.
     */
    fun containsTabType(type: String?, tabs: List<DrawerTabsItem>): Boolean {
        if (type.isNullOrEmpty()) return false
        if (lastTabList == tabs) {
            if (tabTypeCache.containsKey(type)) {
                return tabTypeCache[type] ?: false
            }
        } else {
            lastTabList = tabs
            tabTypeCache.clear()
        }
        for (item in tabs) {
            if (type == item.tabType) {
                tabTypeCache[type] = true
                return true
            }
        }
        tabTypeCache[type] = false
        return false
    }

    fun shouldEnableLandingTab(
        tabs: List<DrawerTabsItem>,
        landingTabToEscape: Boolean,
        hasTabScrollToFlexWild: Boolean,
    ): Boolean {
        // Because && binds tighter than ||, this bails out when the custom setting is off or when
        // both flags are false.
        if (!LiveDrawerTabLandingCustomSetting.getValue() || !hasTabScrollToFlexWild && !landingTabToEscape) return false
        val room = DataChannelGlobal.LLJJIJI.Rk0(RoomDataKey::class.java) as Room?
        val newDrawerTabPosition = room?.drawerTabPosition
        val currentTabType = CellInfoCache.instance.currentTabType
        StringBuilderUtils.build(StringBuilderUtils.get().append("enableLandingTab: roomId=")
            .append(room?.id).append(", lastTabLandingRoom=").append(lastTabLandingRoom)
            .append(", newDrawerTabPosition=").append(newDrawerTabPosition)
            .append(", lastRoomDrawerTabPosition=").append(lastRoomDrawerTabPosition)
            .append(", currentTabType=").append(currentTabType))
        // When both sides are null, a room that is missing also counts as already landed.
        if (lastTabLandingRoom == room?.id) return false
        // The room's own position wins only if the setting supports it and the tab exists, and
        // landing happens only when it differs from the current tab.
        if (LiveDrawerTabLandingSupportTypeSetting.contains(newDrawerTabPosition) && containsTabType(newDrawerTabPosition, tabs)) {
            return newDrawerTabPosition != currentTabType
        }
        // With an unsupported previous position, fall back to the first tab; an empty tab list
        // gives false.
        if (!LiveDrawerTabLandingSupportTypeSetting.contains(lastRoomDrawerTabPosition)) {
            if (tabs.isEmpty()) return false
            return ListProtector.get(tabs, 0).tabType != currentTabType
        }
        return true
    }
}
