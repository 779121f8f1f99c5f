/*
 * Footer cell for a paged list: it shows a spinning loading view while more items load. When the
 * end is reached it hides that view, shows a toast and an end text, and marks loading as finished.
 * The host's RecyclerView and load-more listener come from the control's footer info. When
 * assemOpti is negative they are read through lazies; otherwise they are cached in fields on first
 * lookup. onEndReached builds one FooterState per cell and afterwards only sets its finish flag.
 */
package com.ss.android.ugc.profile.business.ur.following.ui.viewholder.assem

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ControlDelegate
import app.FeatureFlags
import app.ui.FooterState
import app.ui.LoadMoreListener
import app.ui.LoadingView
import app.ui.PowerListView
import app.StringResolver
import app.ToastBuilder
import app.ViewUtils
import com.bytedance.ies.powerlist.footer.PowerLoadingCell
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class FollowItemFooterCell : PowerLoadingCell() {

  private var footerHelper: FooterState? = null
  private var recyclerView: PowerListView? = null
  private var loadMoreListener: LoadMoreListener? = null

  // A negative value resolves the list and listener through lazies; otherwise they are cached on first use
  private val assemOpti = FeatureFlags.USE_ASSEM_OPTI

  val control: IFollowItemFooterControl? by ControlDelegate(this)

  private val recyclerLazy: Lazy<RecyclerView?>? =
    if (assemOpti < 0) lazy { control?.getFooterInfo()?.recyclerView } else null

  private val listStateLazy: Lazy<LoadMoreListener?>? =
    if (assemOpti < 0) lazy { control?.getFooterInfo()?.loadMoreListener } else null

  private val loadingViewLazy = lazy { itemView.findViewById<LoadingView>(R.id.loadingView) }

  private val textViewLazy = lazy { itemView.findViewById<TuxTextView>(R.id.textView) }

  override fun onCreateItemView(parent: ViewGroup): View {
    return ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), R.layout.cell_follow_item_footer, parent, false)
  }

  override fun showFooter() {
    val loadingView = loadingViewLazy.value
    ViewUtils.setVisibility(loadingView, View.VISIBLE)
    loadingView.startLoadingImage()
  }

  override fun hideFooter() {
    // The loading animation is stopped before the view is hidden so it does not keep running while
    // gone.
    val loadingView = loadingViewLazy.value
    loadingView.stopLoadingImage()
    ViewUtils.setVisibility(loadingView, View.GONE)
  }

  override fun onEndReached() {
    ViewUtils.setVisibility(loadingViewLazy.value, View.GONE)
    // A negative flag means the lazy was built at construction, so the !! holds. Otherwise the
    // field is a cache, but a null lookup is also stored and is retried on the next call.
    val innerRecyclerView: RecyclerView? = if (assemOpti < 0) {
      recyclerLazy!!.value
    } else {
      recyclerView ?: (control?.getFooterInfo()?.recyclerView).also {
        recyclerView = it
      }
    }

    // Without a list there is no view for the toast or for FooterState, so only the loading view
    // is hidden.
    if (innerRecyclerView == null) {
      return
    }

    ToastBuilder(innerRecyclerView).apply {
      setText(2131837786)
      show()
    }

    textViewLazy.value.apply {
      ViewUtils.setViewVisibility(this, View.VISIBLE)
      text = StringResolver.getString(2131846967)
    }

    // The FooterState is made once and reused on later end-reached calls, keeping whichever
    // listener was found first.
    if (footerHelper == null) {
      val toUseFooterHelper: LoadMoreListener?
      if (assemOpti < 0) {
        toUseFooterHelper = listStateLazy!!.value
      } else {
        toUseFooterHelper = loadMoreListener ?: (control?.getFooterInfo()?.loadMoreListener).also {
          loadMoreListener = it
        }
      }
      footerHelper = FooterState(
        innerRecyclerView,
        toUseFooterHelper
      )
    }

    // Sets the finished flag each time the end is reached, including the first time right after
    // the FooterState is built.
    footerHelper?.isLoadMoreFinish = true
  }
}
