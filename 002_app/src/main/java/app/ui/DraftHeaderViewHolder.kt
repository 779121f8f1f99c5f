/*
 * Holds a header row in the draft list. bind accepts only DraftHeaderItem data, forces the row to
 * full width and posts bindRunnable to the item view. postDelayedRefresh schedules
 * scheduledRunnable 100 ms later. Both methods remove any pending copy of a runnable before
 * posting it, so at most one of each stays queued.
 */
package app.ui

import Y.RowRunnable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AwS520S0100000_17_I1

class DraftHeaderViewHolder(view: View) : DraftBaseViewHolder<BannerItemInfo>(view) {
  var headerItem: DraftHeaderItem? = null
  val lazyChild = LazyFactory.create(AwS520S0100000_17_I1(view, 568))

  val bindRunnable = RowRunnable(this, 245)

  val scheduledRunnable = RowRunnable(this, 246)

  fun postDelayedRefresh() {
    // Because the pending copy is removed first, a burst of calls collapses into a single run 100
    // ms after the last call.
    HandlerHook.viewRemoveCallbacks(itemView, scheduledRunnable)
    HandlerHook.viewPostDelay(itemView, scheduledRunnable, 100L)
  }

  override fun bind(baseData: BannerItemInfo?, position: Int) {
    val item = baseData as? DraftHeaderItem ?: return
    headerItem = item

    // A rebind cancels any delayed refresh still pending from the previous item.
    HandlerHook.viewRemoveCallbacks(itemView, scheduledRunnable)

    // Missing params, or params that are not RecyclerView ones, are replaced with MATCH_PARENT by
    // WRAP_CONTENT.
    val layoutParams = (itemView.layoutParams as? RecyclerView.LayoutParams)
      ?: RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )

    if (layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
      layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
      itemView.applyLayoutParams(layoutParams)
    }

    HandlerHook.viewRemoveCallbacks(itemView, bindRunnable)
    HandlerHook.viewPost(itemView, bindRunnable)
  }

  companion object {
    @JvmField
    val ITEM_WIDTH_PX = DimenUtils.toIntPx(DpConverter.dpToPx(120))
  }
}
