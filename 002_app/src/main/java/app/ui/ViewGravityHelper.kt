/*
 * Pins a view to the bottom-end corner of its frame by setting gravity on its layout params and
 * applying them again.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout

internal object ViewGravityHelper {
    private val keyOne = LazyFactory.create { "one" }
    private val keyTwo = LazyFactory.create { "two" }
    private val keyThree = LazyFactory.create { "three" }
    private val keyFour = LazyFactory.create { "four" }

    fun setBottomEndGravity(view: View?) {
        // A null view, or params that are not FrameLayout.LayoutParams, leave the view unchanged.
        val lp = view?.getLayoutParams()
        (lp as? FrameLayout.LayoutParams)?.also {
            it.gravity = android.view.Gravity.BOTTOM or android.view.Gravity.END
            ViewUtils.applyLayoutParams(view, it)
        }
    }
}
