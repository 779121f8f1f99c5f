/*
 * Holds the panel state for story note quick DMs and sends the related events. The state starts at
 * ConfigBuilder(0), and StoryNoteComponent sets ConfigBuilder(1) when it wires quick-DM clicks.
 * The panel-opening call in sendQuickDmEvent receives the current panelState and a callback that
 * resets the state to ConfigBuilder(0). reportBubbleShow is a stateless helper that builds
 * bubble-show parameters and tracks them.
 */
package com.ss.android.ugc.aweme.story.feed.common.sub.note

import app.ui.BannerContext
import app.ui.CollectionCheck
import app.ui.ConfigBuilder
import app.ui.DmSender
import app.ui.EventHelper
import app.ui.EventParams3
import app.ui.EventTracker2
import app.ui.FollowStatusHelper
import app.ui.FragmentUtils5
import app.ui.ImmersiveFeedHelper
import app.ui.QuickDmClickType
import app.ui.StoryBubbleView
import app.ui.StoryNoteEventUtils
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.im.service.service.QuickDMEventParam

class StoryNoteConsumptionViewModel : AssemViewModel<ConfigBuilder>() {
    /**
     * Handed to the quick-DM panel in sendQuickDmEvent.
     */
    val eventHelper = EventHelper(this)

    override fun defaultState(): ConfigBuilder = ConfigBuilder(0)

    companion object {
        // Logs eventName with enter_from, a fixed enter_method of "immersive_feed_bubble", the
        // bubble style and the mention data; with no bubble view, both mention values are passed
        // as null.
        @JvmStatic
        fun reportBubbleShow(
            eventName: String,
            enterFrom: String?,
            bubbleView: StoryBubbleView?,
            strongBubbleStyle: Int?,
        ) {
            EventParams3().apply {
                appendParam("enter_from", enterFrom)
                appendParam("enter_method", "immersive_feed_bubble")
                StoryNoteEventUtils.appendBubbleStyle(this, strongBubbleStyle)
                var mentionUids: String? = null
                val mentionVisible: Boolean?
                if (bubbleView != null) {
                    mentionVisible = bubbleView.isMentionVisible()
                    mentionUids = bubbleView.getMentionUidsString()
                } else {
                    mentionVisible = null
                }
                StoryNoteEventUtils.appendMentionParams(mentionUids, this, mentionVisible)
            }.also {
                EventTracker2.onEventV3(
                    eventName, it.paramMap
                )
            }
        }

        @JvmStatic
        fun sendQuickDmEvent(
            veh: StoryNoteConsumptionViewModel,
            aweme: Aweme,
            ae: BannerContext,
            source: String,
        ) {
            // Stops unless the fragment exists and is added.
            val fragment = ae.fragmentHolder?.fragment?.takeIf { it.isAdded } ?: return
            val isImmersiveFeed = ImmersiveFeedHelper.isImmersiveFeed(ae.fragmentHolder?.fragment)
            val pageInfo = ae.fragmentHolder?.fragment?.let { FragmentUtils5.getPageInfo(it) }
            val isFriendsPage = pageInfo != null && CollectionCheck.isFriendsPage(pageInfo)
            // Builds the event parameters from the source, "feed", the aweme and author ids, the
            // follow status as a string and a CLICK type. It adds the immersive and friends-page
            // flags computed above; isFriendsPage is false when no page info is found.
            val param = QuickDMEventParam(
                source,
                "feed",
                aweme.aid,
                aweme.authorUid,
                FollowStatusHelper.getFollowStatus(aweme.author).toString(),
                QuickDmClickType.CLICK,
                "1",
                null,
                false,
                isImmersiveFeed,
                null,
                isFriendsPage,
            )
            // Returns before opening the panel when the fragment has no activity; the activity
            // argument below repeats that check through ?: return.
            if (fragment.activity == null) return
            DmSender.showQuickDmPanel(
                ae.fragmentHolder?.fragment?.activity ?: return,
                ae.fragmentHolder?.fragment?.view,
                ae.fragmentHolder?.fragment?.childFragmentManager,
                param,
                aweme,
                aweme.author,
                ae.pageParams?.param?.eventType,
                source,
                veh.getState_2().panelState,
                false,
                veh.eventHelper,
                { veh.setState { ConfigBuilder(0) } },
                null,
                null,
                null,
                null,
                false,
                false,
                false,
                null,
                null
            )
        }
    }

}
