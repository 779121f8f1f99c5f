/*
 * Binds a board title cell. It picks a text size and line limit so the title fits, then shows or
 * hides the optional icon by asking the host Tux service to load it by name. The fit test in the
 * companion measures the text against a fixed width that shrinks when the cell has an icon.
 */
package com.bytedance.android.livesdk.billboard.ui.cell

import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.ui.BoardCellTypeF
import app.ui.LazyFactory
import app.ui.MathUtils
import app.ui.ServiceManager
import app.ui.SizeUtils
import app.ui.ViewUtils
import com.bytedance.android.livesdkapi.host.IHostTux
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R
import webcast.data.host_board.BoardCell

class TitleCell : BillboardPowerCell<BoardCellTypeF>() {
    val iconViewLazy = LazyFactory.create { itemView.findViewById<TuxIconView>(R.id.p6) }
    val titleViewLazy = LazyFactory.create { itemView.findViewById<TuxTextView>(R.id.c9w) }

    val titleView: TuxTextView
        get() = titleViewLazy.value as TuxTextView

    override fun onBindItemView(item: BoardCellTypeF) {
        super.onBindItemView(item)

        val cell = item.cell

        // Size 12 is tried before 11, so 11 is only used when 12 would overflow. For example, a
        // title that measures 290 px at 12 and 265 px at 11, with 270 px of room, gets size 11 on
        // one line. If neither size fits, the title stays at 12 with two lines and an end
        // ellipsis.
        if (fitsInOneLine(titleView, cell, 12f)) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            titleView.maxLines = 1
            titleView.ellipsize = null
        } else if (fitsInOneLine(titleView, cell, 11f)) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            titleView.maxLines = 1
            titleView.ellipsize = null
        } else {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            titleView.maxLines = 2
            titleView.ellipsize = TextUtils.TruncateAt.END
        }

        titleView.text = cell.text

        val tuxIconName = item.cell.icon?.tuxIconName
        // A missing icon gives visibility 8 and ends the bind. An empty name skips loading and
        // leaves the icon's visibility unchanged.
        if (tuxIconName == null) {
            ViewUtils.setVisibility(iconViewLazy.value as TuxIconView, 8)
            return
        }
        if (tuxIconName.isNotEmpty()) {
            // A false result gives visibility 8 and a true result gives 0. Any exception from the
            // service lookup or the load also ends at 8.
            val result = runCatching {
                if (!ServiceManager.getService(IHostTux::class.java)
                        .loadTuxIcon(iconViewLazy.value as TuxIconView, tuxIconName, itemView.context, false)
                ) {
                    ViewUtils.setVisibility(iconViewLazy.value as TuxIconView, 8)
                } else {
                    ViewUtils.setVisibility(iconViewLazy.value as TuxIconView, 0)
                }
            }
            if (result.exceptionOrNull() != null) {
                ViewUtils.setVisibility(iconViewLazy.value as TuxIconView, 8)
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View =
        ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.g88, parent, false)

    companion object {
        // Checks whether the title fits in a single line at the given text size
        @JvmStatic
        fun fitsInOneLine(view: TuxTextView, cell: BoardCell, candidateTextSize: Float): Boolean {
            // The base width, converted by SizeUtils, is 82 with an icon and 101 without, and the
            // view's horizontal padding is subtracted from it. The candidate text size is rounded
            // to whole pixels on a copy of the paint, so the view's own paint keeps its size.
            val expectedWidthPx = MathUtils.roundToInt(SizeUtils.toPx(if (cell.icon != null) 82 else 101))
            val textPaint = TextPaint(view.paint)
            textPaint.textSize = MathUtils.roundToInt(SizeUtils.toPx(candidateTextSize)).toFloat()
            return textPaint.measureText(cell.text) <= expectedWidthPx - view.paddingLeft - view.paddingRight
        }
    }
}
