/*
 * Supplies the nearby tab of the live page at position 1 under the name "nearby". It builds the
 * LiveTab shown for the tab and creates a LiveNearbyPageFragment wired to a SkylightController. It
 * also decides from several settings whether a given entrance shows this tab.
 */
package app.ui

import com.bytedance.android.feed.api.ILiveFeedApiService
import com.bytedance.android.livesdk.feed.skylight.CommonSkylightDataManager
import com.bytedance.android.livesdk.livesetting.feed.LiveInfeedSkylightEntranceSetting
import com.bytedance.android.livesdk.livesetting.feed.LiveInfeedTopliveTabEntranceSetting
import com.bytedance.android.livesdk.livesetting.feed.LiveNearbyTabSetting
import com.bytedance.android.livesdk.livesetting.linkmic.TopLiveTabsSetting
import com.ss.android.ugc.aweme.live.root.tab.nearby.LiveNearbyPageFragment
import com.ss.android.ugc.aweme.live.root.tab.room.skylight.SkylightController
import webcast.api.feed.LiveTab

class NearbyTab2 : PageFactory2 {
    override fun position(): Int = 1
    override fun name(): String = "nearby"

    override fun getTab(): LiveTab {
        // Without the feed service, a default tab of type 3 is returned, named by the remote
        // string or "Nearby". With it, the feed is notified first and the skylight tab is used,
        // falling back to the same default.
        val intent = ServiceLocator.get<ILiveFeedApiService>(ILiveFeedApiService::class.java) as ILiveFeedApiService? ?: return LiveTab().apply {
            type = 3
            name = MultiTopLiveHelper.getRemoteStringRes("ttlive_topLive_nearbyTab_tabDefault") ?: "Nearby"
            content = ""
        }
        intent.notifyFeedChanged()
        return CommonSkylightDataManager.getSkylightTab() ?: LiveTab().apply {
            type = 3
            name = MultiTopLiveHelper.getRemoteStringRes("ttlive_topLive_nearbyTab_tabDefault") ?: "Nearby"
            content = ""
        }
    }

    override fun createFragment(host: LiveRoomPage<*>?, container: TabPageHost, controller: LivePlayerController?): PageStateListener {
        // The fragment and its SkylightController reference each other. When host is null, the
        // controller gets a null host and no lifecycle owner.
        val fragment = LiveNearbyPageFragment().also {
            it.livePlayController = controller
            it.liveCardWidgetsFactory = container
            it.liveScrollToRoomFactory = host
        }
        val skylightController = SkylightController(host, host?.getLifecycleOwner(), controller, fragment)
        fragment.liveNearbySkylightController = skylightController
        skylightController.isLiveLinkPkPush = true
        skylightController.btmPageProvider = BtmPageProvider(controller)
        return fragment
    }

    /**
     * All three conditions must hold: both entrance settings match, the nearby setting is on, and
     * the top-live tab list has an entry with id "nearby".
     */
    override fun matchesEntrance(entrance: String?, channel: String?): Boolean {
        val matched = LiveInfeedSkylightEntranceSetting.matchEntrance(entrance, channel) &&
                LiveInfeedTopliveTabEntranceSetting.matchEntrance(entrance, channel)
        val enable = LiveNearbyTabSetting.enable()
        val hasNearbyTab = TopLiveTabsSetting.getTopLiveTabs().any { it.id == "nearby" }
        return matched && enable && hasNearbyTab
    }
}
