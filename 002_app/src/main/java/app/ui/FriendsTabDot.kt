/*
 * Reads and changes the FRIENDS_TAB number and mini dot on the current activity's home-tab state,
 * and keeps the tracker's dot flags in step while the tracker experiment is on. Every call goes
 * through getHomeTabModel, so with no current activity counts read as 0 and changes do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.tab.StateOwner
import com.ss.android.ugc.aweme.homepage.ui.view.tab.HomeTabViewModel

class FriendsTabDot(tagName: String) : DotCountSource {
    var tabTag: String = "friends"

    val countMap: MutableMap<String, Int> = mutableMapOf()

    /**
     * clear red dot number if set, otherwise clear red dot
     */
    fun resetDot() {
        val booleanState = getHomeTabModel()
        if (booleanState != null) {
            // A shown number takes priority: it is zeroed and the mini dot is left as it is. The
            // dot is cleared only when no number is shown.
            if (booleanState.getNumberCount("FRIENDS_TAB") > 0) {
                booleanState.setNumberCount(0, "FRIENDS_TAB")
            } else if (isFriendsTabDot()) {
                booleanState.clearDot("FRIENDS_TAB")
                if (TrackerExperiment.isEnabled()) {
                    TrackerHelper.setDotShown(false)
                }
            }
        }
    }

    /**
     * clear red dot
     */
    fun clearDot() {
        val booleanState = getHomeTabModel()
        if (booleanState != null && isFriendsTabDot()) {
            booleanState.clearDot("FRIENDS_TAB")
            if (TrackerExperiment.isEnabled()) {
                TrackerHelper.setDotShown(false)
            }
        }
    }

    /**
     * get red dot on/off, return true when red dot on.
     */
    fun hasDot(): Boolean {
        return getDotCount() > 0
    }

    /**
     * Show mini dot on friends tab if no red dot number is shown.
     */
    fun hasDotAndShow() {
        // A positive number takes the place of the mini dot, so the mini dot is shown only at
        // count 0 and only while an activity exists.
        if (getDotCount() > 0) {
            return
        }
        if (StateOwner.getCurrentActivity() != null) {
            getHomeTabModel()?.showMiniDot("FRIENDS_TAB")
            if (TrackerExperiment.isEnabled()) {
                TrackerHelper.setDotShown(true)
            }
        }
    }

    /**
     * get red dot number
     */
    override fun getDotCount(): Int {
        return getHomeTabModel()?.getNumberCount("FRIENDS_TAB") ?: 0
    }

    fun setDotCount(count: Int) {
        getHomeTabModel()?.setNumberCount(count, "FRIENDS_TAB")
        if (TrackerExperiment.isEnabled()) {
            // The experiment is checked again under the TrackerHelper lock, and only an unreported
            // bottom_tab session is updated. A positive count sets "number"; zero keeps "dot" if
            // it was "dot" and otherwise sets "none".
            synchronized(TrackerHelper) {
                if (TrackerExperiment.isEnabled()) {
                    val session = TrackerHelper.currentSession
                    if (session != null && !session.reported && session.source == "bottom_tab") {
                        TrackerHelper.dotType =
                            if (count > 0) {
                                "number"
                            } else if (TrackerHelper.dotType == "dot") {
                                "dot"
                            } else {
                                "none"
                            }
                    }
                }
            }
        }

        // countMap is rebuilt on every call from the provider's per-tag counts and stays empty
        // when the provider returns null.
        countMap.clear()
        TabProviderHolder.counterProvider
            .getSingleTabCounters()
            ?.forEach {
                countMap[it.tag] = it.numberCount
            }
    }

    companion object {
        @JvmStatic
        fun isFriendsTabDot(): Boolean = getHomeTabModel()?.hasDot("FRIENDS_TAB") ?: false

        @JvmStatic
        fun getHomeTabModel(): BooleanState? {
            return StateOwner.getCurrentActivity()?.let {
                HomeTabViewModel
                    .of(it)
                    .tabLayoutBooleanState
            }
        }
    }
}
