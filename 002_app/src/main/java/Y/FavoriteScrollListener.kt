/*
 * Drives a favorites tab's header and range callbacks from a RecyclerView's scrolling, with
 * behaviour picked by kind. For kind 0, onScrolled compares the vertical scroll offset with
 * scrollThreshold. It animates the fragment's header in once the offset reaches the threshold and
 * out once it drops below, and the headerShown flag makes each transition run once per crossing.
 * For kind 1, host is a PageController, and both state changes and scroll deltas go to its
 * optional rangeListener along with scrollThreshold. In all other cases the base class handles the
 * callback.
 */
package Y

import common.AnimationConfig
import app.ui.AnimationProperty
import app.ui.AnimationType
import app.ui.BezierInterpolator
import app.ui.FloatRange
import app.ui.FloatValue
import app.ui.FromToValues
import app.ui.ListUtils
import common.PageController
import app.ui.ScrollListenerBase
import common.SearchTracker
import app.ui.SpringAnimator
import common.ViewUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.favorites.business.video.FavoriteVideoTabRootFragment

open class FavoriteScrollListener(
  var scrollThreshold: Int,
  var host: Any?,
  val kind: Int,
) : ScrollListenerBase() {
 final override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
  // 1 - kind is 0 only when kind is 1, so only kind 1 forwards state changes. Kind 0 and every
  // other kind reach the base class.
  when (1 - kind) {
   0 -> handleFavoriteScrollState(recyclerView, newState)
   else -> {
    super.onScrollStateChanged(recyclerView, newState)
   }
  }
 }

 final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
  when (kind) {
   0 -> handleFavoriteScrolled(recyclerView)
   1 -> handleRangeScrolled(recyclerView, dy)
   else -> super.onScrolled(recyclerView, dx, dy)
  }
 }

 fun handleFavoriteScrollState(recyclerView: RecyclerView, newState: Int) {
  val listener = (host as PageController).rangeListener
  listener?.onRangeRemoved(recyclerView, scrollThreshold, newState)
 }

 fun handleFavoriteScrolled(recyclerView: RecyclerView) {
  // An offset equal to scrollThreshold counts as past it. With a threshold of 300, an offset of
  // 300 shows the header and 299 hides it.
  if (recyclerView.computeVerticalScrollOffset() >= scrollThreshold) {
   if (!(host as FavoriteVideoTabRootFragment).headerShown) {
    // Show the header
    val fragment = host as FavoriteVideoTabRootFragment
    // The flag is set before the null checks. A missing header container or context still marks
    // the header as shown, so later scroll events do not retry.
    fragment.headerShown = true

    val headerView: ViewGroup? = fragment.headerContainer
    if (headerView != null) {
     val context = fragment.context
     if (context != null) {
      // Start from the hidden position
      val measuredHeight = FavoriteVideoTabRootFragment.measureHeaderHeight(headerView)
      ViewUtils.setTranslationY(measuredHeight, headerView)
      ViewUtils.setTranslation(0.0f, headerView)

      // Cancel a running header animation
      val animator = fragment.headerAnimator
      if (animator != null) {
        animator.cancel()
      }

      val springConfig = fragment.springConfig
      val alphaProperty = AnimationProperty(
        "alpha",
        FloatRange(0.0F, 1.0f)
      )

      val translationProperty = AnimationProperty(
        "translationY",
        FromToValues(measuredHeight, 0.0F)
      )

      // The spring config runs alpha from 0 to 1 and translationY from the measured height to 0.
      // The bezier config attached below has the same start and end values, with 200L as its
      // timing argument.
      val springAnimator = SpringAnimator(
        context, headerView,
        AnimationConfig(
          AnimationType.SPRING, springConfig,
          ListUtils.listOf(alphaProperty, translationProperty)
        ), false
      )

      val finish = springAnimator.createConfig(AnimationConfig(
        AnimationType.BEZIER, BezierInterpolator(
          FloatValue(0.33F),
          FloatValue(0.86F),
          FloatValue(0.2F),
          FloatValue(1.0F),
          200L
        ),
        ListUtils.listOf(
          AnimationProperty("alpha", FloatRange(0.0F, 1.0f)),
          AnimationProperty("translationY", FromToValues(measuredHeight, 0.0F))
        )
      ))
      springAnimator.bezierConfig = finish

      springAnimator.start(true)

      // The animator is stored so the next show or hide can cancel it before starting its own.
      fragment.headerAnimator = springAnimator
     }
    }
    // Tabs are refreshed even when the header could not be animated.
    fragment.refreshTabs()

    // Report the search box while search results are shown
    val model = fragment.searchModel ?: return
    if((model.hasResultLiveData.value) == true &&  model.isSearching) {
      val selectedIndex = model.selectedIndex.takeIf { it >= 0 } ?: return
      val tracker = SearchTracker
      val keyword = model.searchKeyword
      val previousKeyword = model.previousKeyword
      val searchId = model.searchId ?: ""

      tracker.track(selectedIndex, keyword, previousKeyword, "search_box", searchId)
    }
   }
  } else if ((host as FavoriteVideoTabRootFragment).headerShown) {
   // Hide the header
   val fragment = host as FavoriteVideoTabRootFragment
   // Hiding mirrors showing, with alpha going from 1 to 0 and translationY from 0 to the measured
   // height. Unlike showing, it does not preset the header's translation first.
   fragment.headerShown = false
   val headerView: ViewGroup? = fragment.headerContainer
   if (headerView != null) {
    val context = fragment.context
    if (context != null) {
     val measuredHeight = FavoriteVideoTabRootFragment.measureHeaderHeight(headerView)
     // Cancel a running header animation
     val animator = fragment.headerAnimator
     if (animator != null) {
      animator.cancel()
     }

     val springConfig = fragment.springConfig
     val alphaProperty = AnimationProperty(
      "alpha",
      FloatRange(1.0F, 0.0F)
     )

     val translationProperty = AnimationProperty(
      "translationY",
      FromToValues(0.0F, measuredHeight)
     )

     val springAnimator = SpringAnimator(
      context, headerView,
      AnimationConfig(
       AnimationType.SPRING, springConfig,
       ListUtils.listOf(alphaProperty, translationProperty)
      ), false
     )

     val finish = springAnimator.createConfig(AnimationConfig(
      AnimationType.BEZIER, BezierInterpolator(
       FloatValue(0.33F),
       FloatValue(0.86F),
       FloatValue(0.2F),
       FloatValue(1.0F),
       200L
      ),
      ListUtils.listOf(
       AnimationProperty("alpha", FloatRange(1.0F, 0.0F)),
       AnimationProperty("translationY", FromToValues(0.0F, measuredHeight))
      )
     ))
     springAnimator.bezierConfig = finish

     springAnimator.start(true)

     fragment.headerAnimator = springAnimator
    }
   }

   fragment.refreshTabs()
  }
 }

 fun handleRangeScrolled(recyclerView: RecyclerView, dy: Int) {
  val listener = (host as PageController).rangeListener
  // Passes the vertical delta dy, not the scroll offset, along with scrollThreshold.
  listener?.onRangeAdded(recyclerView, scrollThreshold, dy)
 }
}
