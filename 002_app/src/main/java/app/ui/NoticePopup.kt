/*
 * Popup-window variant of the bottom-sheet notice, tied to an anchor view. The constructor sizes
 * the popup, inflates and binds the sheet, and registers state, layout, dismiss and touch
 * listeners. On pads or large screens, observeBreakPoints subscribes to horizontal breakpoint
 * changes. dismissSafely unsubscribes and closes at once, while dismiss defers closing.
 */
package app.ui

import Y.ARunnableS133S0100000_37_I1
import Y.ATListenerS360S0200000_37_I1
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS540S0100000_37_I1
import online.lihon.tiktok.R

class NoticePopup(
    private val context: Context,
    private val anchorView: View,
    private val sheetConfig: BannerConfig3
) :
    BasePopupWindow() {
    var popupWidth = 0
    private var contentView: View
    var sheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    /**
     * Non-null only while subscribed; observeBreakPoints and dismissSafely use it as the
     * subscribed flag.
     */
    var breakPointObserver: Observer<BreakPointUpdate>? = null
    var cachedWidth: Int? = null
    var active = true

    companion object {
        @JvmField
        var instanceRef: WeakReference<NoticePopup>? = null
        @JvmField
        var anchorViewRef: WeakReference<View>? = null
    }

    init {
        val llu = NoticeConfig2.INSTANCE
        // Phones, or large screens with NOTICE disabled, get -1 (match parent). Otherwise the
        // breakpoints for both orientations are refreshed for the host activity before the
        // resolver maps its page size to a width.
        val width = if (llu.isPad() || llu.isLargeScreen()) {
            if (llu.isEnabled(NoticeType2.NOTICE)) {
                val ao = ContextUtils.activityOf(context)
                BreakPointManager.refresh(
                    BreakPointRequest(if (ao != null) ao else null).apply {
                        orientation = ChangeFlags3.HORIZONTAL
                    }
                )
                BreakPointManager.refresh(
                    BreakPointRequest(if (ao != null) ao else null).apply {
                        orientation = ChangeFlags3.VERTICAL
                    }
                )
                llu.sizeResolver().popupWidth(BreakPointManager.pageSizeOf(ao))
            } else -1
        } else -1
        setWidth(width)
        setHeight(-2)
        setClippingEnabled(false)
        contentView = ViewUtils.inflate(R.layout.h2, ViewUtils.inflater(context), null)
        setContentView(contentView)
        val sheetLayout =
            contentView.findViewById<SheetDismissHolder>(R.id.q4k)
        sheetLayout.setDismiss(
            AwS540S0100000_37_I1(
                this,
                1588
            )
        )
        sheetLayout.bind(sheetConfig)
        sheetBehavior = BottomSheetBehavior.from<LinearLayout>(sheetLayout)
        sheetBehavior!!.addBottomSheetCallback(
            PopupStateCallback(
                this
            )
        )
        ViewUtils.addGlobalLayoutListener(contentView.viewTreeObserver, LayoutListener7(this, 8))
        setOnDismissListener(PopupDismissListener6(this))
        setTouchInterceptor(ATListenerS360S0200000_37_I1(this, sheetLayout, 2))
    }

    fun observeBreakPoints() {
        // Makes repeated calls register at most one observer.
        if (breakPointObserver != null) return
        val llu = NoticeConfig2.INSTANCE
        // Same device and NOTICE gating as the constructor, so phones never subscribe.
        if (!llu.isPad() && !llu.isLargeScreen()) return
        if (!llu.isEnabled(NoticeType2.NOTICE)) return
        // Only horizontal changes are watched, keyed on the anchor view rather than the activity.
        breakPointObserver = BreakPointManager.observe(
            BreakPointObserver(
                this
            ),
            BreakPointRequest(anchorView).apply {
                orientation = ChangeFlags3.HORIZONTAL
            },
            false
        )
    }

    fun dismissSafely() {
        try {
            // The observer is removed and cleared before closing so a later observeBreakPoints can
            // subscribe again. super.dismiss bypasses the delayed sheet animation in dismiss. Any
            // exception here is caught and dropped.
            breakPointObserver?.let { BreakPointManager.removeObserver(it) }
            breakPointObserver = null
            super.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun dismiss() {
        // super.dismiss is not called here; closing is left to the task posted to the main looper
        // for 500 ms later.
        contentView.findViewById<SheetDismissHolder>(R.id.q4k).setShowing(false)
        // Let the sheet animate out before the popup is dismissed.
        ViewUtils.postDelayed(
            500L,
            BPEAHandler(Looper.getMainLooper()),
            ARunnableS133S0100000_37_I1(
                this,
                163
            )
        )
    }
}
