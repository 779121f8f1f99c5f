package common

import com.ss.android.ugc.aweme.kids.homepage.ui.KidsMainActivity
import online.lihon.tiktok.R

/** Switches the kids home to the chosen tab: hides the shown page, shows the chosen one, and moves the feed's play state with it. */
class KidsTabSelectListener(private val activity: KidsMainActivity) {
    fun onTabSelected(tab: String) {
        val previous = activity.currentTab
        if (previous == tab) return
        val manager = activity.fragmentManagerCached
        val fragment = activity.getTabFragment(tab)
        manager.beginTransaction().apply {
            manager.findFragmentByTag(previous)?.let { hide(it) }
            if (fragment.isAdded) show(fragment) else add(R.id.ay6, fragment, tab)
        }.commitNow()
        (activity.getRecommendFragment() as? RecommendFeedController)?.run {
            if (previous == "homepage_hot") onHostPause(false)
            if (tab == "homepage_hot") onHostResume(false)
        }
        activity.currentTab = tab
        activity.applyStatusBarStyle()
    }
}
