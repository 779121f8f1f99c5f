/*
 * Opens an inbox top-cell story. It asks the skylight widget ability to dispatch an open, and can
 * register the avatar and a visible bubble for a morph transition whose token goes on the route.
 * It then updates the top-cell tracker, opens the route, and notifies the skylight bridge and the
 * track service.
 */
package app.ui

import android.view.View
import com.bytedance.router.SmartRoute
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.InboxAbilityCenter
import com.ss.android.ugc.aweme.story.inbox.view.StoryInboxCell
import kotlin.jvm.functions.Function2

/**
 * TopCell: fills in the route that opens the inbox story.
 */
class OpenInboxStoryAction(
    val cell: StoryInboxCell
) : Function2<SmartRoute, String, Unit> {

    override fun invoke(route: SmartRoute, enterFrom: String) {
        // Failures while finding the fragment or the ability are swallowed, so the route is still
        // opened.
        runCatching {
            val fragment = cell.itemView.findFragment()
            val ability = fragment?.let {
                AbilityCenter.get(AbilityStores.of(it, null), InboxAbilityCenter.IInboxSkylightWidgetAbility::class.java, null)
            }
            ability?.dispatchOpen()
        }

        /**
         * Animation logic
         */
        if (FeatureFlags.isStoryInboxTopListAnimationEnabled("STORY_ENTRANCE_INBOX_TOP_LIST") &&
            AnimationConfig.isStoryInboxTopListAnimationEnabled("STORY_ENTRANCE_INBOX_TOP_LIST")) {
            // The bubble only takes part in the transition while it is shown
            val bubbleView = cell.contentView.root.takeIf {
                // A bubble that is hidden or mostly faded (alpha 0.5 or less) is passed as null.
                it.visibility == View.VISIBLE && it.alpha > 0.5f
            }
            val originAvatar = cell.avatarView.getRealAvatarView()
            val carrier = originAvatar ?: cell.avatarView.avatar
            // isReveal is true only when the tag that the avatar update handler stores on the cell
            // equals enterFrom.
            val isReveal = cell.avatarSourceTag == enterFrom
            // The token parameter and morph tracking are added only when saving the sender info
            // yields a token.
            AvatarCoordinator.saveSenderInfo(cell.avatarView.avatar, carrier, bubbleView, enterFrom)?.let { token ->
                route.withParam("story_avatar_morph_token", token)
                val aweme = cell.item?.storyCollection
                InboxMorphProfile.tryTrack(token, aweme, enterFrom, cell.avatarView.avatar, isReveal)
            }
        }
        val isHighlight = AvatarHighlighter.highlightStoryInboxAvatar(cell.avatarView)
        // The tracker fields are set before the helper reads them. With no helper, the highlight
        // state is not recorded.
        ImServices.get().storyStateHelper?.let { helper ->
            val tracker = cell.topCellTracker
            tracker.isHighlight = isHighlight
            tracker.storyId = enterFrom
            helper.updateStoryStateWithAnimStatus(tracker, false, MainScopes.get())
        }

        route.withParam("story_cover_transition", true)
        StoryRouteHelper.openRoute(route, cell.currentActivity, "STORY_ENTRANCE_INBOX_TOP_LIST")
        route.withParam("id", enterFrom)

        cell.enterMethod?.let {
            route.withParam("enter_method", it)
        }

        // Marks this entry as a centralized-avatar one
        if (enterFrom == "reveal_story") {
            route.withParam("feed_param_extra", hashMapOf("is_centralized_avatar" to "1"))
        }

        cell.skylightBridge.onItemOpened(cell.item)

        AppServices.getStoryMainTrackService()?.reportEntry("notification_page")
    }
}
