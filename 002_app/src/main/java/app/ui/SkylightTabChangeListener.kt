/*
 * When reorder and tab-change rerank are both enabled, asks the assem to rerank on entering the
 * tab that matches its mode, and sends REFRESH to the skylight list view model on leaving that
 * tab.
 */
package app.ui

import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel
import com.ss.android.ugc.aweme.business.story.assem.FeedSkylightRerankAssem

class SkylightTabChangeListener(private val assem: FeedSkylightRerankAssem) :
  TabChangeListener2 {

  override fun onTabChanged(newTab: String?, oldTab: String?) {
    val config =
      ReorderConfig.config
    if (!config.enableReorder || !config.enableTabChangeRerank) return

    val cur = newTab ?: return
    val isTabMatchNew = isTabMatch(assem, cur)
    val isTabMatchOld = isTabMatch(assem, oldTab)

    if (isTabMatchNew) {
      assem.postRerank()
    }

    if (isTabMatchOld) {
      val vm = (assem.viewModelHolder as Lazy<*>).value as FeedSkylightListViewModel
      vm.onUiEvent(RefreshEvent.REFRESH)
    }
  }

  companion object {
    @JvmStatic
    fun isTabMatch(
      assem: FeedSkylightRerankAssem,
      tab: String?,
    ): Boolean {
      if (tab == null) return false
      // itemCount selects the mode: 0 matches FRIENDS_FEED, 1 matches For You, 2 matches
      // Following, and any other count matches no tab.
      return when (assem.itemCount) {
        0 -> tab == "FRIENDS_FEED"
        1 -> tab == "For You"
        2 -> tab == "Following"
        else -> false
      }
    }
  }
}
