/*
 * Refreshes the animation panel's view model on tap, ignoring repeat taps while the click record
 * for the view is set.
 */
package app.ui

import android.view.View
import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationPanelFragment

class AnimationPanelRefreshClickListener(
    private val view: View,
    private val fragment: AnimationPanelFragment
): View.OnClickListener {

    override fun onClick(view: View?) {
        val code = this.view.hashCode()
        // Records are keyed by the view's hashCode in a shared map, so a true entry blocks this
        // tap.
        if (BehaviourRegistry.clickRecords.get(code) != null && BehaviourRegistry.clickRecords[code]!!) return
        BehaviourRegistry.clickRecords[code] = true
        ViewUtils.runDelayed(800, this.view.handler, ClickDebounceTask3(code))
        fragment.viewModel.refresh()
    }
}
