/*
 * Turns horizontal scrolling of an order-aggregation list into a "more" or "less" exposure
 * binding. The kind given at construction picks the cell type. Kind 0 uses
 * USCombineAggregationOrderCell.itemPosition, kind 1 uses USAggregationOrderCell.dragOffset, and
 * any other kind falls through to ScrollListenerBase. onScrolled adds each dx to the chosen cell's
 * counter, and onScrollStateChanged reads that counter when scrolling stops. The cell therefore
 * holds the state shared between the two callbacks.
 */
package Y

import app.ui.AggregationOrderInfo
import common.ExposureConfig
import common.ScreenUtils
import app.ui.ScrollListenerBase
import common.ViewBinder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.aggregation.USAggregationOrderCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.aggregation.USCombineAggregationOrderCell
import kotlin.jvm.internal.AwS112S1100000_16_I1
import online.lihon.tiktok.R

open class AggregationOrderScrollListener(
  var cell: Any?,
  var view: Any?,
  var target: Any?,
  val kind: Int,
) : ScrollListenerBase() {
  final override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    when(kind) {
      0 -> handleCombineScrollState(recyclerView, newState)
      1 -> handleAggregationScrollState(recyclerView, newState)
      else -> {
        super.onScrollStateChanged(recyclerView, newState)
      }
    }
  }

  final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    when (kind){
      0 -> handleCombineScrolled(recyclerView, dx, dy)
      1 -> handleAggregationScrolled(recyclerView, dx, dy)
      else -> super.onScrolled(recyclerView, dx, dy)
    }
  }

  fun handleCombineScrollState(recyclerView: RecyclerView, newState: Int) {
    // Any non-idle state zeroes the counter in the else branch. At idle, the counter holds only
    // the dx summed since the latest drag or settle transition, and it is not cleared after idle.
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      // The sign gives the direction. For example, with a threshold under 150, a sum of -150 binds
      // "less" and +150 binds "more". Sums at or under the threshold bind nothing.
      if ( Math.abs((cell as USCombineAggregationOrderCell).itemPosition) > ScreenUtils.threshold) {
        val itemPosition = (cell as USCombineAggregationOrderCell).itemPosition
        if (itemPosition < 0) {
          val view1 = view as RecyclerView
          val target = target as AggregationOrderInfo?
          val exposureConfig = ExposureConfig()
          // Kind 0 binds the RecyclerView held in view itself.
          ViewBinder.bind(view1, exposureConfig, AwS112S1100000_16_I1("less", target, 57))
        } else if (itemPosition > 0) {
          val view1 = view as RecyclerView
          val target = target as AggregationOrderInfo?
          val exposureConfig = ExposureConfig()
          ViewBinder.bind(view1, exposureConfig, AwS112S1100000_16_I1("more", target, 57))
        }


      }
    } else {
      (cell as USCombineAggregationOrderCell).itemPosition = 0
    }
  }

  fun handleAggregationScrollState(recyclerView: RecyclerView, newState: Int) {
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      // The combine path's rule is applied here to dragOffset.
      if (Math.abs((cell as USAggregationOrderCell).dragOffset) > ScreenUtils.threshold) {
        val dragOffset = (cell as USAggregationOrderCell).dragOffset
        if (dragOffset < 0) {
          // Kind 1 treats view as a container and binds its image-list child, not the container.
          val view1 = (view as View).findViewById<View>(R.id.us_order_submit_aggregation_order_image_list)
          val target = target as AggregationOrderInfo?
          val exposureConfig = ExposureConfig()
          ViewBinder.bind(view1, exposureConfig, AwS112S1100000_16_I1("less", target, 58))
        } else if (dragOffset > 0) {
          val iv = (view as View).findViewById<View>(R.id.us_order_submit_aggregation_order_image_list)
          val target = target as AggregationOrderInfo?
          val exposureConfig = ExposureConfig()
          ViewBinder.bind(iv, exposureConfig, AwS112S1100000_16_I1("more", target, 58))
        }
      }
    } else {
      (cell as USAggregationOrderCell).dragOffset = 0
    }
  }

  /**
   * dy is ignored, so only horizontal movement counts. A negative dx lowers the sum toward "less".
   */
  fun handleCombineScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    (cell as USCombineAggregationOrderCell).itemPosition += dx
  }

  fun handleAggregationScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      (cell as USAggregationOrderCell).dragOffset += dx
  }
}
