/*
 * Resizes a sheet dialog's container width and the dialog's height from the size resolver on each
 * breakpoint change.
 */
package app.ui

import android.view.View
import com.bytedance.tux.sheet.BaseSheet
import online.lihon.tiktok.R

class SheetWidthUpdater(private val sheet: BaseSheet) : BreakPointListener {
    override fun onBreakPointChanged(update: BreakPointUpdate) {
        // as? also yields null when the dialog is absent, so sheets without a SheetDialog are
        // skipped.
        val dialog = sheet.dialog as? SheetDialog ?: return
        val container = dialog.findViewById<View?>(R.id.g1i) ?: return
        val size = NoticeConfig2.INSTANCE.sizeResolver().sheetSize(update.pageSize)
        val lp = container.layoutParams ?: throw NullPointerException(
            "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams"
        )
        lp.width = size.width
        ViewUtils.setLayoutParams(container, lp)
        dialog.updateSize(true, size.height)
    }
}
