/*
 * Drives a fixed-position toolbar entry for the anchor playbook feature; it sets no icon or text,
 * and canShow returns false. onAttach caches the data channel, may show a red dot and a tooltip
 * bubble, and sends a show event. onClick sends a click event, hides the red dot and hands the
 * channel to MultiGuestTrigger. Both events carry the flags from buildEntranceParams, which uses
 * the channel cached by onAttach.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.uikit.reddot.hideRedDot
import com.bytedance.android.live.uikit.reddot.showRedDot
import com.bytedance.android.livesdk.comp.api.logger.service.ILoggerService
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestIconInCoHostOptSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

class PlaybookEntranceIconPresenter : ItemActions {
    /**
     * Set only in onAttach; until then, events are sent without a channel and buildEntranceParams
     * skips its channel report.
     */
    private var dataChannel: DataChannel? = null
    override val durationMs: Long
        get() = 500
    override val iconRes: Int?
        get() = null
    override val layoutMode: ToolbarPosition
        get() = ToolbarPosition.FIXED
    override val textRes: Int?
        get() = null

    override fun canShow(): Boolean {
        return false
    }

    override fun onAttach(componentView: ToolbarContext, holder: ToolbarHolder) {
        dataChannel = componentView.dataChannel
        // FeatureFlags79 gates both showing this red dot here and hiding it in onClick.
        if (FeatureFlags79.isEnabled()) {
            holder.findViewById<View>(R.id.ze7)
                .showRedDot(null, null, RedDotType.RED_DOT_PLAY_AND_TOOL_ENTRANCE, null)
        }
        // The tooltip needs the setting, a non-null itemView and the toggle; checking itemView
        // here guards the non-null assertion below.
        if (LiveSdkMultiGuestIconInCoHostOptSetting.isEnable() && holder.itemView != null && FeatureToggles2.playbookMovedTipEnabled.value()) {
            TooltipManager.show(
                BubbleTask(
                    BubbleBuilder(holder.itemView!!).apply {
                        setTextRes(2131856216)
                        gravity = 48
                        durationMs = 5000L
                        cancelable = true
                        onShow = TipShowCallback.INSTANCE
                        onDismiss = TipDismissCallback.INSTANCE
                        onClick = TipClickCallback.INSTANCE
                    }
                ), GuideType.ANCHOR_MULTIGUEST_PLAYBOOK_MOVED_TIPS, dataChannel
            )
        }
        // A missing logger or reporter silently skips the show event.
        ServiceLocator7.get(ILoggerService::class.java).findLogger("livesdk_anchor_playbook_entrance_show")?.let { logger ->
            logger.createReporter(dataChannel)?.let { reporter ->
                reporter.params.addParam("multi_live_merge", "enter_from")
                reporter.extras.putAll(buildEntranceParams("livesdk_anchor_playbook_entrance_show"))
                reporter.send()
            }
        }
    }

    override fun onBind(componentView: ToolbarContext, view: ButtonView) {
    }

    override fun onClick(view: View) {
        EventFactory.create("livesdk_anchor_playbook_entrance_click").apply {
            withChannel(dataChannel)
            addParam("multi_live_merge", "enter_from")
            // The click event also sends index "3", which the show event does not.
            addParam("3", "index")
            addParams(buildEntranceParams("livesdk_anchor_playbook_entrance_click"))
            send()
        }

        if (FeatureFlags79.isEnabled()) {
            RedDotType.RED_DOT_PLAY_AND_TOOL_ENTRANCE.hideRedDot()
        }
        dataChannel?.let { dataChannel ->
            MultiGuestTrigger.collectEvents(dataChannel, "multi_live_merge") {}
        }
    }

    override fun onHide() {
    }

    override fun onRefresh() {
    }

    override fun onShow() {
    }

    override fun onViewTouched(view: View): Boolean {
        return false
    }

    /**
     * Builds the "0"/"1" flags shared by both events, and when in live also reports the map
     * through the channel, so each call has that side effect. For example, in playback mode
     * is_in_live is "0" even if the room is live, yet the channel report still runs because it
     * checks only isInLive.
     */
    fun buildEntranceParams(eventName: String) = mutableMapOf<String, String>().apply {
        put(
            "is_in_live", if (ViewUtils4.isPlaybackMode() || !RoomIdProvider.isInLive()) {
                "0"
            } else {
                "1"
            }
        )
        // is_in_playbook is "1" whenever the playbook service returns a playbook for a null
        // argument.
        put(
            "is_in_playbook", if (ServiceLocator18.getPlaybookService().getPlaybook(null) == null) {
                "0"
            } else {
                "1"
            }
        )

        if (RoomIdProvider.isInLive()) {
            dataChannel?.let { dataChannel ->
                ChannelEventReporter.report(dataChannel, eventName, this)
            }

        }
    }
}
