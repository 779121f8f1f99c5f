/*
 * Holds the per-tab SingleTabCounter list for the social tabs and answers count, total and
 * guide-dot queries from it. It finds the bottom and friends tab layouts through the current
 * activity. counterList is a copy-on-write list whose counters are edited in place, and
 * snapshotCounters copies them into snapshotList.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.interfaces.IBottomTabLayoutAbility
import com.ss.android.ugc.aweme.friendstab.model.SingleTabCounter
import com.ss.android.ugc.aweme.friendstab.protocol.ISocialTabProtocol
import com.ss.android.ugc.aweme.friendstab.tab.StateOwner
import com.ss.android.ugc.aweme.repostfeed.experiment.RepostFeedConfig
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

class TabCounterStore {

    companion object {

        @JvmStatic
        fun setCountForTag(store: TabCounterStore, tag: String, count: Int) {
            // An unknown tag is ignored, and the counter is written only when the count differs.
            val counter = store.counterList.firstOrNull { it.tag == tag } ?: return
            if (count != counter.numberCount) {
                counter.numberCount = count
            }
        }

        @JvmStatic
        fun getFriendsFeedTabs(): List<ISocialTabProtocol> {
            return (StateOwner.getCurrentActivity()?.let {
                // Empty when there is no current activity or no social tab ability.
                LayoutAbilities.getSocial2TabProtocolAbility(ILayoutAbilityHolder.of(it, null))?.getVisibleTabProtocols()
            } ?: ArrayList())
        }
    }

    var tabTagInterface: IBottomTabLayoutAbility? = null
    val enabled: Boolean = true

    val counterList = CopyOnWriteArrayList<SingleTabCounter>()

    val snapshotList = CopyOnWriteArrayList<SingleTabCounter>()

    fun getTotalCount(): Int {
        val config: RepostFeedConfig? = FeedPersonalizationManager.getRepostFeedConfig()
        // When bit 1 of bottomReminder is set, REPOST_FEED is left out of the total. Example:
        // FRIENDS_TAB 3 and REPOST_FEED 2 give 3 with bottomReminder 1 and 5 with bottomReminder
        // 2.
        return if (config != null && (config.bottomReminder and 1) == 1) {
            counterList
                .filterNot { it.tag == "REPOST_FEED" }
                .sumOf { it.numberCount }
        } else {
            counterList.sumOf { it.numberCount }
        }
    }

    /**
     * The first ability found is cached in tabTagInterface and reused; nothing is cached while no
     * activity exists.
     */
    fun getTabTagInterface(): IBottomTabLayoutAbility? =
        tabTagInterface ?: StateOwner.getCurrentActivity()?.let {
            LayoutAbilities.getBottomTabLayoutAbility(ILayoutAbilityHolder.of(it, null))?.also { self ->
                tabTagInterface = self
            }
        }

    fun getFriendsTabTag(): String {
        // Returns "" when the bottom tab layout is missing or hidden, or when no friends tab id is
        // found.
        return getTabTagInterface()?.takeIf { it.isTabLayoutVisible() }?.let { bottomTabLayout ->
            // 获取当前Tag
            StateOwner.getCurrentActivity()?.let {
                LayoutAbilities.getFriendsTabLayoutAbility(ILayoutAbilityHolder.of(it, null))?.getSelectedTabId()
            }
        } ?: ""
    }

    fun getCountForTag(tag: String): Int {
        return counterList.firstOrNull { it.tag == tag }?.numberCount ?: 0
    }

    fun snapshotCounters() {
        snapshotList.clear()
        counterList.forEach {
            snapshotList.add(
                it.copy(
                    tag = it.tag,
                    numberCount = it.numberCount,
                    showGuideRedDot = it.showGuideRedDot,
                ),
            )
        }
    }

    fun shouldShowGuideDot(tag: String): Boolean {
        if (!enabled) {
            return false
        }
        val currentTabView =
            StateOwner.getCurrentActivity()?.let {
                LayoutAbilities.getFriendsTabLayoutAbility(ILayoutAbilityHolder.of(it, null))?.getTabView(tag)
            }
        // True when the tab view already shows a guide dot or the has_shown_guide_dot preference
        // is still unset.
        return currentTabView?.hasGuideDot() == true ||
            !MMKVUtils.prefs.getBoolean("has_shown_guide_dot", false)
    }

    fun clearFriendsDot() {
        // With an empty selected tag, only a counter tagged "" would be zeroed, but the clear
        // event is still dispatched when enabled.
        val selectedTab = getFriendsTabTag()
        counterList.find { it.tag == selectedTab }?.apply {
            this.numberCount = 0
            this.showGuideRedDot = false
        }
        if (RedDotEventConfig.isEnabled()) {
            EventDispatcher3.dispatchClear(selectedTab)
        }
    }
}
