/*
 * Shows the template search history as a vertical list. The view is inflated under the current
 * theme. Once the activity is created, the list gets a linear layout and the shared adapter with
 * its callbacks, and the panel observes its state from STARTED onward.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1
import kotlin.jvm.internal.AwS599S0100000_34_I1
import online.lihon.tiktok.R

class TemplateSearchHistoryPanel : BaseFragment2<SearchHistoryState, TemplateSearchCallbacks2>() {
  val adapter = SearchHistoryAdapter()

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // If the view or list is missing, no adapter or callbacks are attached, but the state is still
    // observed.
    mView?.findViewById<RecyclerView>(R.id.ypl)?.apply {
      layoutManager = LinearLayoutManager(context)
      // With nested scrolling off, the list doesn't pass scroll deltas to a nesting parent.
      isNestedScrollingEnabled = false
      overScrollMode = View.OVER_SCROLL_NEVER
      adapter =
              this@TemplateSearchHistoryPanel.adapter.apply {
                expandCallback = AwS599S0100000_34_I1(this@TemplateSearchHistoryPanel, 49)
                itemClickCallback = AwS599S0100000_34_I1(this@TemplateSearchHistoryPanel, 50)
                clearCallback = AwS537S0100000_34_I1(this@TemplateSearchHistoryPanel, 812)
      }
    }
    observeState(getStateFlow(), SearchHistorySelector.INSTANCE, Lifecycle.State.STARTED,
      AwS568S0100000_34_I1(this, 230))
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
    // The theme is set before inflation so the inflated views use it.
    setTheme(TemplateSearchHistoryThemes.current.getThemeResId())
    return ViewProxy.inflate(inflater, R.layout.g00, container, false) as ViewGroup
  }
}
