/*
 * Keeps a showing anchor popup in step with scrolling: if the anchor view has left the window,
 * mState is cleared; otherwise the popup is repositioned.
 */
package app.ui

import android.view.ViewTreeObserver
import com.bytedance.pipo.stellar.base.fragment.StellarViewAssem

class AnchorScrollListener(val viewAssem: StellarViewAssem) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        // Scrolling is ignored unless a popup exists and is showing.
        if (viewAssem.anchorPopup?.isShowing != true) return
        val anchorView = viewAssem.anchorView ?: return
        // AnchorView 已脱离窗口时更新状态，否则更新弹窗位置
        if (!anchorView.isAttachedToWindow) {
            viewAssem.viewModel.setState { copy(mState = null) }
            return
        }
        viewAssem.anchorPopup?.updatePosition()
    }
}
