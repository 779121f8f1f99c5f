/*
 * Resizes a panel's container to the width the size resolver gives for each new page size.
 */
package app.ui

import android.view.View
import com.bytedance.tux.sheet.intro.TuxPanel
import online.lihon.tiktok.R

class PanelWidthUpdater(
    private val panel: TuxPanel,
    private val rootView: View
) : BreakPointListener {
    override fun onBreakPointChanged(update: BreakPointUpdate) {
        // A missing container means nothing to resize, but a container with no layout params yet
        // throws. Only the width changes; the height is kept.
        val container = rootView.findViewById<View?>(R.id.uuy) ?: return
        val width = NoticeConfig2.INSTANCE.sizeResolver().panelWidth(update.pageSize)
        val lp = container.layoutParams ?: throw NullPointerException(
            "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams"
        )
        lp.width = width
        ViewUtils.setLayoutParams(container, lp)
    }
}
