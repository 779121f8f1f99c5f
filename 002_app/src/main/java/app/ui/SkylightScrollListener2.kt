/*
 * Dismisses an anchored popup as soon as a scroll moves the watched view away from its recorded
 * window position.
 */
package app.ui

import android.graphics.PointF
import android.view.View
import android.view.ViewTreeObserver
import com.ss.android.ugc.aweme.skylight.SkylightCellLongClickAbilityImpl
import kotlin.jvm.internal.Ref

class SkylightScrollListener2(
    val ability: SkylightCellLongClickAbilityImpl,
    val view: View,
    val startLoc: PointF,
    val its: Ref.ObjectRef<PopupDialog>
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        //if view location is same as anchor location, not dismiss popup
        if (PointF(location[0].toFloat(), location[1].toFloat()) == this.startLoc) return
        // Any shift, even one pixel on one axis, dismisses the popup held in the shared reference.
        its.element.dismiss()
    }
}
