/*
 * On each pre-draw pass, this waits until the view's top margin equals the target and the view has
 * a height. It then has the guide adjust its container height, marks the guide shown and detaches
 * itself.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.hangout.component.newuserguide.view.HangoutNewUserGuideAssem

/**
 * 新手引导
 * onPreDraw监听
 */
class GuideLayoutPreDrawListener(val view: View, val targetTopMargin: Int,val assem: HangoutNewUserGuideAssem) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // 布局完成后添加到容器布局中才生效，前者确保添加完成的尺寸才是准确的
        val lp = view.layoutParams as? FrameLayout.LayoutParams
        if (lp?.topMargin == targetTopMargin && view.height > 0) {
            assem.adjustContainerHeight(view)
            assem.viewModel.setState { copy(isShow = true) }
            ViewUtils.removeOnPreDrawListener(assem.contentView.viewTreeObserver, this)
            assem.preDrawListener = null
        }
        // Returning true lets every draw proceed, including the passes before the layout settles.
        return true
    }
}
