/*
 * Handles taps on the entrance icon and reports when it is shown. onEntranceClick stops early
 * unless it has a feed param, an aweme, a feed panel platform ability and a player ability. It
 * then saves the playback position or photo index, may report the click, and opens the target
 * either directly or through the router service, ending with an optional toast. onEntranceShow
 * only reports a show event; it keeps none of EntranceIconBinder's per-item dedupe, so every call
 * reports.
 */
package app.ui

import android.content.Context
import com.bytedance.ext_power_list.AssemReusedContainer
import com.ss.android.ugc.aweme.ability.IPhotoModeAbility
import com.ss.android.ugc.aweme.feed.adapter.VideoBaseCell
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tako.router.ITakoRouterService
import com.ss.android.ugc.feed.platform.cell.shrink.VideoShrinkAbility
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import java.util.LinkedHashMap

object EntranceIconHelper {

    @JvmStatic
    fun onEntranceClick(host: AbilityHost, context: Context, feedParam: FeedParam?, aweme: Aweme?) {
        // Each early return comes before any position is saved or any page is opened, so a tap
        // with a missing piece does nothing.
        if (feedParam == null) return
        if (aweme == null) return
        val platformAbility = AbilityLocator.bind(host, IFeedPanelPlatformAbility::class.java, null) ?: return
        val playerAbility: IPlayerComponentAbility = platformAbility.getPlayerAbility() ?: return

        val settingsService = SettingsService.instance

        // Remember where the user left the video or photo set
        if (settingsService.isVideoAweme(aweme)) {
            val key = aweme.getAid()
            settingsService.saveVideoPosition(playerAbility.playerManager.currentPosition, key)
        } else if (settingsService.isPhotoModeAweme(aweme)) {
            val key = aweme.getAid()
            val photoModeAbility = AbilityLocator.bind(host, IPhotoModeAbility::class.java, null)
            // -1 is saved as the index when the host has no photo mode ability.
            val position = photoModeAbility?.getCurrentIndex() ?: -1
            settingsService.savePhotoIndex(position, key)
        }


        // Only the click report depends on this gate; the navigation below runs either way.
        if (ExperimentGate25.isEnabled()) {
            val extras: HashMap<String, Any> = LinkedHashMap()
            extras["aweme_type"] = aweme.awemeType

            val enterFrom = settingsService.getEnterFromHelper().getEnterFrom(feedParam)
            val aid = aweme.getAid()
            val searchId = feedParam.searchId
            TakoReporter.mobTikbotEntranceClick(
                enterFrom,
                "icon",
                aid,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                extras,
                searchId,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        }

        val enterFrom = settingsService.getEnterFromHelper().getEnterFrom(feedParam)
        // The direct route is tried first with the "click_icon" source. Only when it is refused
        // does the code choose a page mode and go through the router service.
        if (settingsService.canOpenDirectly(context, feedParam, enterFrom, "click_icon")) {
            settingsService.openDirectly(
                context,
                null,
                enterFrom,
                "click_icon",
                false,
                null,
                "full_screen",
                null,
                "directly",
                aweme
            )
        } else {
            val pageMode = if (ScreenUtils12.isSevenSplitScreen(context)) PageMode.SEVEN_SPLIT_SCREEN else PageMode.FULL_SCREEN

            val viewPagerAbility: IViewPagerComponentAbility? = platformAbility.getViewPagerAbility()
            val currentCell = viewPagerAbility?.getCurrentCell()
            // The current pager cell's shrink ability is preferred. When that cell is not a
            // VideoBaseCell or has no such ability, the host's own ability is used, and that one
            // may still be null.
            val holder: AssemReusedContainer? = if (currentCell is VideoBaseCell) currentCell else null
            val videoCardShrinkAbility = holder?.let { AbilityLocator.bind(AbilityOwnerResolver.fromContainer(it), VideoShrinkAbility::class.java, null) }
            val shrinkAbility = videoCardShrinkAbility ?: AbilityLocator.bind(host, VideoShrinkAbility::class.java, null)

            (pluggableSpi(ITakoRouterService::class.java) as ITakoRouterService?)?.let {
                val progressTracker = playerAbility.getPlayProgressTracker()
                // progress is null when the player has no progress tracker.
                val progress = progressTracker?.getProgress(aweme.getAid())

                val cardSource = ShrinkCardSource(shrinkAbility)
                val cardWrapper = ShrinkCardWrapper(cardSource)
                // The card wrapper and shrink listener are passed only in seven split screen mode.
                // In full screen both arguments are null, so the router receives no shrink
                // objects.
                val cardWrapperArg = if (pageMode != PageMode.SEVEN_SPLIT_SCREEN) null else cardWrapper
                val listenerSource = ShrinkListenerSource(shrinkAbility)
                val cardListener = AnyShrinkListener(listenerSource)

                it.openTakoPage(
                    context,
                    aweme,
                    feedParam,
                    "click_icon",
                    progress,
                    null,
                    null,
                    pageMode,
                    cardWrapperArg,
                    if (pageMode != PageMode.SEVEN_SPLIT_SCREEN) null else cardListener,
                    null,
                    null,
                    null
                )
            }
        }

        // The toast follows either route whenever EntranceFlag is enabled.
        if (EntranceFlag.isEnabled()) EntranceToast(context).show(0)
    }

    @JvmStatic
    fun onEntranceShow(aweme: Aweme, feedParam: FeedParam?) {
        val settingsService = SettingsService.instance

        val extras: HashMap<String, Any> = LinkedHashMap()
        extras["aweme_type"] = aweme.awemeType

        val enterFrom = settingsService.getEnterFromHelper().getEnterFrom(feedParam)
        val aid = aweme.getAid()
        val searchId = feedParam?.searchId
        TakoReporter.mobTikbotEntranceShow(
            enterFrom,
            "icon",
            aid,
            searchId,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            extras,
            false
        )
    }
}
