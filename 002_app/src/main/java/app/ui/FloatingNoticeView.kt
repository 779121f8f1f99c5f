/*
 * Bottom-sheet notice placed directly inside a caller-supplied ViewGroup. The constructor inflates
 * the layout, binds the config to the sheet and hooks sheet-state and global-layout listeners.
 * attachToParent then adds the notice full width at the parent's bottom, replacing any earlier
 * tagged notice. dispatchTouchEvent filters touches per gesture, and hideDelayed hides the sheet
 * before running deferred work.
 */
package app.ui

import Y.ARunnableS133S0100000_37_I1
import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.AwS540S0100000_37_I1
import online.lihon.tiktok.R

class FloatingNoticeView(
    private val parentGroup: ViewGroup,
    val noticeConfig: BannerConfig3,
    context: Context
) : BaseNoticeView(context, null, 0) {

    val sheetLayout: SheetDismissHolder
    var dismissed = false
    var sheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    var cachedHeight = 0
    var pendingHeight: Int? = null
    /**
     * Set on each ACTION_DOWN and reused for the rest of that gesture.
     */
    var touchInside = true

    init {
        ViewUtils.inflate(R.layout.h3, ViewUtils.inflater(context), this)
        // The constraint in attachToParent connects this id, so it must be set before the view is
        // added.
        id = R.id.tux_floating_notice_bottom_sheet_view_id
        sheetLayout = findViewById(R.id.q4k)
        sheetLayout.setDismiss(
            AwS540S0100000_37_I1(
                this,
                1587
            )
        )
        sheetLayout.bind(noticeConfig)
        // BottomSheetBehavior.from throws unless the sheet's layout params carry a
        // BottomSheetBehavior.
        sheetBehavior = BottomSheetBehavior.from<LinearLayout>(sheetLayout)
        sheetBehavior!!.addBottomSheetCallback(
            SheetStateCallback2(
                this
            )
        )
        ViewUtils.addGlobalLayoutListener(viewTreeObserver, LayoutListener7(this, 9))
    }

    fun hideDelayed() {
        // This method never sets dismissed itself.
        if (dismissed) return
        sheetLayout.setShowing(false)
        // Let the sheet animate out before the view is removed.
        ViewUtils.postDelayed(
            500L,
            BPEAHandler(Looper.getMainLooper()),
            ARunnableS133S0100000_37_I1(
                this,
                161
            )
        )
    }

    fun attachToParent() {
        // Repeated calls replace, rather than stack, notices in the same parent.
        val existing = parentGroup.findViewWithTag<View>(FloatingNoticeView::class.java)
        if (existing != null) {
            ViewUtils.removeView(existing, parentGroup)
        }
        // Every branch gives full width and, where set, wrap-content height anchored to the
        // bottom: addRule(12) and gravity 80 are the bottom-alignment constants.
        val params: ViewGroup.LayoutParams = when (parentGroup) {
            is RelativeLayout -> RelativeLayout.LayoutParams(-1, -2).apply { addRule(12) }
            is LinearLayout -> LinearLayout.LayoutParams(-1, -2).apply { gravity = 80 }
            is FrameLayout -> FrameLayout.LayoutParams(-1, -2).apply { gravity = 80 }
            is MutableView -> {
                BehaviorLayoutParams2(-1).apply {
                    bottomPercent = PercentLayoutHelper.parse(context, "100%", "layout_bottom")
                }
            }

            is ConstraintLayout -> ConstrainParams3(-1, -2)
            else -> ViewGroup.LayoutParams(-1, -2)
        }
        // Tagged before adding so the next call can find and remove it.
        tag = FloatingNoticeView::class.java
        parentGroup.addView(this, params)
        if (parentGroup is ConstraintLayout) {
            // Pin the notice's bottom to the parent's bottom.
            val constraints = ConstraintSetBuilder()
            // Cloned after addView so the new child is in the set.
            constraints.clone(parentGroup)
            constraints.connect(R.id.tux_floating_notice_bottom_sheet_view_id, 4, 0, 4)
            constraints.applyTo(parentGroup)
        }
    }

    /**
     * Returning false for a gesture that began outside the sheet leaves it unconsumed, so the
     * parent can route it to views beneath.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            val rawX = ev.rawX.toInt()
            val rawY = ev.rawY.toInt()
            if (ev.action == 0) {
                touchInside = sheetLayout.isInside(rawX, rawY)
            }
        }
        // Gestures that start outside the sheet are not handled.
        return if (touchInside) super.dispatchTouchEvent(ev) else false
    }

    fun getParentGroup(): ViewGroup = parentGroup
}
