/*
 * Handles taps on the video description and picks one outcome in priority order. If an ad has
 * replaced the description area, the tap is reported and the comments scroll. Otherwise a promoted
 * item that is not a text-more ad takes the promote click. Failing those, entering post mode is
 * tried, then friends-tab detail navigation, and only then does the description expand or
 * collapse.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.descAreaInfo
import com.ss.android.ugc.aweme.feed.model.isTextMoreAd
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.detail.FriendsV3CellDetailNavigateAbility
import com.ss.android.ugc.aweme.model.PostModeEntranceMechanism

class DescClickListener(
    private val delegate: NewVideoDescDelegate,
    private val mechanism: PostModeEntranceMechanism)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        if (delegate.getAdDescAreaReplaceService()?.isDescAreaReplaced() == true) {
            val videoItem = delegate.videoDescVM.item as? VideoItemParams
            val aweme = videoItem?.aweme ?: return

            // Stays 0 when the item has no descAreaInfo or that info has a null jumpType.
            var jumpType = 0
            val textControl = aweme.descAreaInfo
            if (textControl != null) {
                jumpType = textControl.jumpType ?: 0
            }

            // The click is reported before the comment scroll, and the return keeps the tap from
            // also toggling the description.
            delegate.getAdDescAreaReplaceService()?.onDescAreaClick(aweme, true)
            delegate.getVideoCommentAbility()?.scrollToComment(jumpType)
            return
        } else {
            // When no promote service is available, the tap goes straight on to the post mode and
            // toggle steps below.
            pluggableSpi(ICommercePromoteService::class.java)?.let {
                if (it.isPromoteAweme((delegate.videoDescVM.item as? VideoItemParams)?.aweme)) {
                    // A missing item or aweme still counts as a promote click rather than falling
                    // through.
                    val videoItem = (delegate.videoDescVM.item ?: run {
                        delegate.videoDescVM.onPromoteClick()
                        return
                    }) as? VideoItemParams
                    val aweme = videoItem?.aweme ?: run {
                        delegate.videoDescVM.onPromoteClick()
                        return
                    }
                    // Text-more ads skip the promote click and get the normal description handling
                    // below.
                    if (!aweme.isTextMoreAd) {
                        delegate.videoDescVM.onPromoteClick()
                        return
                    }
                }
            }
        }

        // A true result means post mode consumed the tap.
        if (delegate.getPostModeHelper().tryEnterPostMode(delegate.boundAweme, mechanism, null, null)) {
            return
        }
        // Holds the state the tap asks for, the negation of the current one. Collapsed now gives
        // true with an empty log tag; expanded now gives false with "click_descr".
        val isExpanded = !delegate.isDescExpanded()
        val logTag = if(isExpanded) "" else "click_descr"
        // Because isDescExpanded() must be true, isExpanded is false, so the last clause holds
        // only when canExpand is false.
        if (delegate.isInFriendsTab() && delegate.moreButton.visibility != View.VISIBLE
            && delegate.foldedContent == null && delegate.isDescExpanded()
            && isExpanded != !delegate.videoDescVM.canExpand) {
            // Opens the friends cell detail page instead of toggling the description
            val ability: FriendsV3CellDetailNavigateAbility?
            if (delegate.cellPosition < 0) {
                // A negative cellPosition uses the lazy ability and leaves the cached field
                // untouched.
                ability = delegate.friendsNavigateAbilityLazy.value
            } else {
                val cached = delegate.friendsNavigateAbility
                if (cached != null) {
                    cached.navigateToDetail()
                    return
                }
                // The lookup result is cached below, so later taps skip it; a null result is
                // cached too, and the lookup runs again on the next tap.
                ability = AbilityUtils.findAbility(AbilityUtils.getAbilityOwner(delegate.assem),
                    FriendsV3CellDetailNavigateAbility::class.java, null)
                delegate.friendsNavigateAbility = ability
            }
            ability?.navigateToDetail()
            return
        }
        delegate.toggleDesc(isExpanded, logTag, mechanism)
    }
}
