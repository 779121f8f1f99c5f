package app.ui

import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlin.jvm.internal.AwS31S0001000_31_I1

// Reports the title bar's bottom edge to the title bar state once it has been laid out.
class TitleBarLayoutListener(val fragment: CutVideoFragment2) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val model = fragment.titleBarViewModel
        val layoutParams = fragment.mView.layoutParams
        var topMargin = 0
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            topMargin = layoutParams.topMargin
        }
        // A top margin of 98 px and a height of 120 px give a bottom of 218 px.
        val titleBarBottom = topMargin + fragment.mView.height
        model!!.setState(AwS31S0001000_31_I1(titleBarBottom, 4))
        // Removed after the first call, so later layout changes are not reported.
        ViewUtils.removeOnGlobalLayoutListener(fragment.mView.viewTreeObserver, this)
    }
}
