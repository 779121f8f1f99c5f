/*
 * Runs once, on the first layout of the hint row after bindTracking registers it. It trims the row
 * to what fits on screen, marks the banner's layout as done and logs a show event with the hints
 * that remain.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

// After the first layout, keeps only the hints up to the last visible one and logs the show.
class BannerLayoutListener(
    val bannerView: AiAgentBannerView,
    val powerList: PowerListView,
    val logger: AdLogger7,
    val paramsHook: ((ParamBuilder2) -> Unit)?
): View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Set even when there are no children, so later bindTracking calls log directly.
        bannerView.layoutPending = true
        if (powerList.childCount > 0) {
            // -1 when the manager is not linear or nothing is visible, which makes subList(0, 0)
            // empty; a last visible position of 3 keeps items 0 to 3.
            val position =
                (powerList.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
                    ?: -1
            val immutableHintList = powerList.state.getItems().subList(0, position + 1)
            powerList.state.submitList(immutableHintList, null)
            logger.logAd(
                AdEventType2.SHOW,
                AdLogLambda2(immutableHintList, bannerView, paramsHook, 2)
            )
        }
        // Removing itself keeps later layouts from trimming or logging again.
        powerList.removeOnLayoutChangeListener(this)
    }
}
