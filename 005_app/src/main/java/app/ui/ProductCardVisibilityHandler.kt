/*
 * Fades the product card container's alpha when its visibility flag changes, keeping the state in
 * cardShown on the assem. The first call only records the state; later calls with a changed value
 * cancel any running fade and start a new one, stored in fadeAnimator.
 */
package app.ui

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.product.ProductCardAssem

class ProductCardVisibilityHandler(private val assem: ProductCardAssem) : Function2<UIAssem, Boolean, Unit> {

    override fun invoke(uiAssem: UIAssem, visible: Boolean) {
        val container = assem.getContainerView() ?: return
        if (assem.cardShown == visible) return

        // A null cardShown means no state was recorded yet, so no animation runs.
        val hasInitialState = assem.cardShown !== null
        assem.cardShown = visible

        if (hasInitialState) {
            assem.fadeAnimator?.cancel()
            assem.fadeAnimator = null

            if (!visible) {
                setVisibilityCompat(0, container)
            }

            val animator = ObjectAnimator.ofFloat(
                container,
                View.ALPHA,
                container.alpha,
                if (visible) 0f else 1f
            )
            animator.duration = if (visible) 50L else 250L
            animator.interpolator = if (visible) {
                LinearInterpolator()
            } else {
                InterpolatorFactory.defaultInterpolator()
            }
            animator.addListener(CardAnimatorListener(assem, visible, container))

            assem.fadeAnimator = animator
            animator.startCompat()
        }
    }

}
