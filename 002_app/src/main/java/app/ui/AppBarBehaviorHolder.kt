/*
 * Holds the swipe layout, app bar and recycler view of one header and looks up the app bar's
 * AdvancedStopAtOffsetAppBarBehavior from its layout params. The lazyFlag value read at
 * construction picks one of two lookup paths for getBehavior. A negative flag reads lazyBehavior.
 * Any other flag fills the behavior field on the first successful lookup and reuses it.
 * scrollListener is given this holder while it is still being constructed.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ui.view.AdvancedStopAtOffsetAppBarBehavior

class AppBarBehaviorHolder(
    swipeLayout: SwipeInterceptLayout,
    appBarLayout: StopAtOffsetLayout,
    recyclerView: FadeTarget,
) {

    @JvmField
    var behavior: AdvancedStopAtOffsetAppBarBehavior? = null

    var stateHelper: FlingFinishCallback? = null

    var lastOffset: Int = 0

    // A negative flag resolves the behavior through a lazy value instead of the cached field.
    val lazyFlag: Int = FeatureFlags52.lazyFlag

    val swipeLayout: SwipeInterceptLayout = swipeLayout

    val appBarLayout: AppBarLayoutHost = appBarLayout

    val recyclerView: RecyclerView = recyclerView

    val lazyBehavior: LazyValue? = if (lazyFlag < 0) {
        LazyFactory.lazy {
            (appBarLayout.layoutParams as? BehaviorLayoutParams)
                ?.behavior as? AdvancedStopAtOffsetAppBarBehavior
        }
    } else {
        null
    }

    val scrollListener: HeaderOffsetListener = HeaderOffsetListener(this)

    val lazyLayout: LazyValue = LazyFactory.lazy { appBarLayout.layoutParams as? RecyclerView.LayoutParams }

    fun getBehavior(): AdvancedStopAtOffsetAppBarBehavior? {
        if (lazyFlag < 0) {
            // lazyBehavior is non-null here because it was built under the same negative lazyFlag
            // check that led to this branch.
            return lazyBehavior!!.value as AdvancedStopAtOffsetAppBarBehavior?
        }
        var current = behavior
        // A null result is not cached, so the lookup runs again on the next call until the layout
        // params carry a matching behavior.
        if (current == null) {
            current = (appBarLayout.layoutParams as? BehaviorLayoutParams)
                ?.behavior as? AdvancedStopAtOffsetAppBarBehavior
            behavior = current
        }
        return current
    }
}
