/*
 * Hides the For You search box whenever the session switches to any tab other than "For You",
 * including a null tab.
 */
package app.ui

import com.ss.android.ugc.aweme.search.entry.searchbox.viewmodel.SearchBoxFYPViewModel

class SearchBoxTabListener(
  val viewModel: SearchBoxFYPViewModel,
) : SessionStatusCallback {
  override fun onTabChanged(previousTab: String?, currentTab: String?) {
    if (currentTab != "For You") {
      viewModel.hideSearchBox(ScrollTarget4.CHANGE_NEXT_PAGE, null, false)
    }
  }
}
