/*
 * Handles a click on the friends-feed entry by looking up the friends feed fragment through the
 * activity behind the stored context. With the V3 setting on, it reports the click and marks it
 * pending. Otherwise it refreshes the feed in one of two ways, depending on the red-dot count. On
 * the first click that reaches the end, it also starts warm-up work and may hand the player an
 * item to preload; the firstClick field makes that block run once per listener.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.common.jato.JatoXL
import com.bytedance.hox.Hox
import com.ss.android.ugc.aweme.feed.ui.FeedFragment
import com.ss.android.ugc.aweme.friendstab.api.FriendsFeedResponse
import com.ss.android.ugc.feed.platform.fragment.IFeedFragmentAbility
import com.ss.android.ugc.feed.platform.fragment.IFriendsFeedFragmentAbility
import com.ss.android.ugc.feed.platform.panel.presenter.IFeedFetchDataAbility

class FriendsFeedClickListener(@JvmField val context: Context) : View.OnClickListener {

    @JvmField
    var firstClick = true

    /**
     * Returns null when no activity can be resolved from the context or when the fragment tagged
     * "FRIENDS_FEED" is not a FeedFragment.
     */
    fun findFriendsFeedFragment(): FeedFragment? {
        val activity = ActivityResolver.findActivity(context) ?: return null
        return Hox.Companion.from(activity).findFragmentByTag("FRIENDS_FEED") as? FeedFragment
    }

    override fun onClick(v: View?) {
        val friendsFeedFragment = findFriendsFeedFragment()
        // False when the fragment or its fetch-data ability is missing.
        val isLoading =
            friendsFeedFragment?.let {
                AbilityLocator.locate(AbilityHosts.hostOf(it, null), IFeedFetchDataAbility::class.java, null)
            }?.isLoading() == true
        if (FeedSettings.isFriendsV3Enabled()) {
            ClickTracker.report("click")
            ClickState.pendingClick = true
            // A click during loading stays pending and returns before firstClick is cleared, so
            // the warm-up block below waits for a later click.
            if (isLoading) {
                return
            }
        }

        if (!FeedSettings.isFriendsV3Enabled()) {
            val count = AppHolder2.get().redDotInterface()?.dotCount ?: 0
            // With no red dots, the feed is refreshed through the fragment ability; nothing
            // happens when that ability is not the friends-feed variant.
            if (count <= 0) {
                findFriendsFeedFragment()
                    ?.let {
                        AbilityLocator.locate(AbilityHosts.hostOf(it, null), IFeedFragmentAbility::class.java, null)
                            as? IFriendsFeedFragmentAbility
                    }
                    ?.refreshFeed()
            } else {
                findFriendsFeedFragment()?.run {
                    if (this is RefreshableFragment) {
                        refresh()
                    }
                    setNeedRefresh(false)
                }
            }
        }
        if (firstClick) {
            if (!GidCleaner.cleaned) {
                FeedSettings.prepare()
                JatoXL.setPriority(android.os.Process.myTid(), -20)
                FeedWarmUp.start(FriendsTabWarmUpScene)
                FeedSchedule.scheduleHigh(2000L)
                FeedSchedule.scheduleLow(2000L)
                PlayerHolder.getPlayer().release()
                if (FeatureFlags.preloadAwemeEnabled.value) {
                    val player = PlayerHolder.getPlayer()
                    val response: FriendsFeedResponse? =
                        if ("top" == FriendsFeedEntrance.FYP_GUIDE_CARD.scene && !FriendsFeedCache.guideCardConsumed) {
                            FriendsFeedCache.guideCardResponse
                        } else {
                            FriendsFeedCache.redDotResponse
                        }
                    // Preloads the first item's aweme, or passes null when the response or its
                    // list is missing.
                    player.setPreloadAweme(
                        response?.friendFeedData?.let { FeedListUtils.firstOrNull(it) }?.aweme,
                    )
                }
            }
        }
        // Cleared even when the warm-up block was skipped because GidCleaner.cleaned is set.
        firstClick = false
    }
}
