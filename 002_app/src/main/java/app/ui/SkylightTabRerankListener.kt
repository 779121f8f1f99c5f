/*
 * Reacts to top-level tab changes when reorder and tab-change rerank are enabled. Entering
 * FRIENDS_TAB, or HOME with a sub-tab that matches the itemCount mode, posts a rerank. Leaving
 * that tab sends REFRESH to the skylight list view model.
 */
package app.ui

import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel
import com.ss.android.ugc.aweme.business.story.assem.FeedSkylightRerankAssem

class SkylightTabRerankListener(private val assem: FeedSkylightRerankAssem) :
  TabChangeListener2 {

  override fun onTabChanged(newTab: String?, oldTab: String?) {
    val config =
      ReorderConfig.config
    if (!config.enableReorder || !config.enableTabChangeRerank) return

    val cur = newTab ?: return
    val prev = oldTab

    // trigger rerank when entering the tab that matches the rerank mode
    if (assem.itemCount == 0 && cur == "FRIENDS_TAB") {
      assem.postRerank()
    } else if (assem.itemCount == 0 && cur == "HOME") {
      // For HOME, the home tab ability's current sub-tab decides, and a null ability posts
      // nothing.
      val homeTab = assem.homeTabAbility
      if (homeTab?.currentTabName() == "FRIENDS_FEED") assem.postRerank()
    } else if (assem.itemCount == 1 && cur == "HOME") {
      val homeTab = assem.homeTabAbility
      if (homeTab?.currentTabName() == "For You") assem.postRerank()
    } else if (assem.itemCount == 2 && cur == "HOME") {
      val homeTab = assem.homeTabAbility
      if (homeTab?.currentTabName() == "Following") assem.postRerank()
    }

    // Without a home tab ability, nothing refreshes, even when the previous tab was FRIENDS_TAB.
    val homeTab = assem.homeTabAbility ?: return

    // For example, with itemCount 0 a previous FRIENDS_TAB refreshes, while a previous HOME
    // refreshes only if the sub-tab read now is FRIENDS_FEED.
    val isRefresh =
      (prev == "FRIENDS_TAB" || (prev == "HOME" &&
          homeTab.currentTabName() == "FRIENDS_FEED")) && (assem.itemCount == 0)

    val isRefresh1 =
      (prev == "HOME" && homeTab.currentTabName() == "For You") && (assem.itemCount == 1)

    val isRefresh2 =
      (prev == "HOME" && homeTab.currentTabName() == "Following") && (assem.itemCount == 2)

    if (isRefresh || isRefresh1 || isRefresh2) {
      val vm = (assem.viewModelHolder as Lazy<*>).value as FeedSkylightListViewModel
      vm.onUiEvent(RefreshEvent.REFRESH)
    }
  }
}
