/*
 * Presents the gift goal banner. shouldShow returns false when a link is active for the current
 * user, when the user is anonymous, or when there is no gift or sort key. It also returns false
 * when no goal matches the gift, or when the gift-list banner priority does not beat the gift's
 * own banner. createView fills the layout from the gift list's liveGoalBanner and shows the stored
 * progress for the room. It then subscribes to goal changes, tied to the fragment from the
 * request's leaf. A feature flag chooses whether that subscription goes through
 * GiftGoalManager.observeGoal or the global data channel.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdkapi.depend.event.LiveCurrentGoalGlobalData
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.jvm.internal.AwS101S0400000_22_I1
import kotlin.jvm.internal.AwS418S0200000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS587S0100000_22_I1
import online.lihon.tiktok.R

class GiftGoalBanner(view: View) : BannerPresenterBase<GiftBannerView2>(view, R.id.jdw, R.id.jbu, GiftBannerView2::class.java) {

    override val bannerType: BannerType5 = BannerType5.GOAL

    override fun shouldShow(request: BannerRequest): Boolean {
        val gift = request.giftItem
        val currentUser = CurrentUserProvider.currentUser()
        // A missing current user is checked with id 0.
        if (GameManager.isLinkActive(currentUser?.id ?: 0L)) {
            return false
        }
        if (CurrentUserProvider.isAnonymous()) {
            return false
        }
        if (gift == null) {
            return false
        }
        val sortKey = gift.getSortKey() ?: return false
        // The banner is rejected when no goal matches the gift's sort key.
        if (GiftGoalManager.getGoals().goals.values.none { it.matchesGift(sortKey) }) {
            return false
        }
        val bannerPriority = request.giftListResult?.giftsInfo?.liveGoalBanner?.bannerPriority
        val item = request.giftItem
        // If the item is not a GiftExtendedMessage or has no panel banner, this is null. In that
        // case the goal banner shows whenever its own priority exists. For example, goal 1 against
        // gift 2 shows, while 2 against 2 hides.
        val otherBannerPriority = (item as? GiftExtendedMessage)?.gift?.giftPanelBanner?.bannerPriority
        // The goal banner is shown only when its priority value is lower than the gift's own banner.
        return bannerPriority != null && (otherBannerPriority == null || bannerPriority < otherBannerPriority)
    }

    override fun createView(
        request: BannerRequest,
        bindInfo: BannerBindInfo,
        options: BannerBindOptions
    ): View? {
        val view = getView() ?: return null

        val liveGoalBanner = request.giftListResult?.giftsInfo?.liveGoalBanner
        view.setupLayout(liveGoalBanner)

        val roomId = request.roomId

        val holder = request.leaf?.fragmentHolder
        val fragment = holder?.getFragment()

        // Expanded only for a GiftPanelLeaf with showFlag set, and only when the selected gift
        // differs from the previous one.
        val isExpanded = request.leaf is GiftPanelLeaf && (request.leaf as GiftPanelLeaf).showFlag && request.giftItem != request.previousItem

        val callback = AwS418S0200000_22_I1(request, bindInfo, 41)

        // Without a fragment, the layout is still set up, but no progress is shown and nothing is
        // observed.
        if (fragment != null) {
            val currentProgress = GiftGoalManager.getProgress(roomId)
            // If no progress is stored yet, the count stays unset until an update arrives.
            if (currentProgress != null) {
                view.showProgress(currentProgress.current, currentProgress.target, isExpanded)
            }

            if (FeatureFlags.isGoalManagerEnabled()) {
                GiftGoalManager.observeGoal(
                    fragment,
                    roomId,
                    AwS587S0100000_22_I1(view, 104),
                    AwS525S0100000_22_I1(callback, 662),
                    GiftPanelTab.GIFT_GOAL_PANEL
                )
            } else {
                val onChanged = AwS587S0100000_22_I1(view, 105)
                val onExpand = AwS525S0100000_22_I1(callback, 663)
                LiveLogger.log("LiveGoalUtils", "listenProgressChange")
                // Runs before observeWithOwner, so each bind for the same fragment starts from a
                // cleared set of observers.
                DataChannelGlobal.instance.removeObservers(fragment)
                DataChannelGlobal.instance.observeWithOwner(
                    fragment,
                    fragment,
                    LiveCurrentGoalGlobalData::class.java,
                    AwS101S0400000_22_I1(fragment, roomId, onExpand, onChanged, 12)
                )
            }
        }

        return view
    }
}
