/*
 * Binds a plain text board cell and picks its horizontal alignment from the shape of the whole
 * board. onBindItemView sets the text and turns the code from resolveAlignment into gravity. It
 * then applies the font, a theme color and the cell's text style. For a title, a divider and one
 * text, the alignment depends on how many lines that text would take in a narrow fixed width.
 */
package com.bytedance.android.livesdk.billboard.ui.cell

import android.text.Layout
import android.text.StaticLayout
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.ui.BoardCellTypeD
import app.ui.ColorUtils
import app.ui.DensityUtils
import app.ui.LazyFactory
import app.ui.ListUtils
import app.ui.MathUtils
import app.ui.ViewUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R
import webcast.data.host_board.BoardCell

class TextCell : BillboardPowerCell<BoardCellTypeD>() {
    val textViewLazy = LazyFactory.create { itemView.findViewById<TuxTextView>(R.id.a4z) }

    val textView: TuxTextView
        get() = textViewLazy.value as TuxTextView

    // Returns 0 (start), 1 (end) or 2 (center)
    override fun resolveAlignment(item: BoardCellTypeD): Int {
        // The rule runs as follows. The board must start with a title, then a divider, and have
        // only text cells after them. If so, one text is centered unless it needs more than
        // MAX_LINES lines, three or more texts are start-aligned, and zero or two texts keep the
        // cell's own alignment. Any other board also keeps the cell's alignment.
        val cells = item.board.cellList
        var alignment = 2
        if (cells.size >= 2 &&
            ListProtector.get(cells, 0).type == "title" &&
            ListProtector.get(cells, 1).type == "divider_line"
        ) {
            // Only a title, a divider and plain text cells get the special alignment
            if (!ListUtils.drop(cells, 2).all { (it as BoardCell).type == "text" }) {
                return item.cell.alignment
            }
            val textCellCount = cells.size - 2
            if (textCellCount == 1) {
                // At density 2, 117 dp gives 234 px. Board padding of 8 dp on the left and right
                // removes 32 px, which leaves 202 px before any cell padding. Each side is rounded
                // on its own before it is subtracted.
                var contentHorizontalLayoutConstraintPx = MathUtils.roundToInt(DensityUtils.dpToPx(CONTENT_WIDTH_DP))
                item.board.padding?.let { padding ->
                    contentHorizontalLayoutConstraintPx -= MathUtils.roundToInt(DensityUtils.dpToPx(padding.paddingLeft)) +
                            MathUtils.roundToInt(DensityUtils.dpToPx(padding.paddingRight))
                }
                item.cell.padding?.let { padding ->
                    contentHorizontalLayoutConstraintPx -= MathUtils.roundToInt(DensityUtils.dpToPx(padding.paddingLeft)) +
                            MathUtils.roundToInt(DensityUtils.dpToPx(padding.paddingRight))
                }
                val paint = textView.paint
                // If the paddings use up the whole width, no measuring is done and the text stays
                // centered.
                if (contentHorizontalLayoutConstraintPx > 0) {
                    val text = item.cell.text
                    // Long single texts are start-aligned instead of centered
                    if (StaticLayout.Builder
                                .obtain(text, 0, text.length, paint,
                                        contentHorizontalLayoutConstraintPx)
                                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                                .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
                                .setIncludePad(textView.includeFontPadding)
                                .build()
                                .lineCount > MAX_LINES
                    ) {
                        alignment = 0
                    }
                }
                return alignment
            }
            if (textCellCount >= 3) {
                return 0
            }
        }
        return item.cell.alignment
    }

    override fun onBindItemView(item: BoardCellTypeD) {
        super.onBindItemView(item)
        textView.text = item.cell.text

        // resolveAlignment runs before setTuxFont and applyTextStyle below. Its line count
        // therefore uses the paint as the inflated layout or an earlier bind left it.
        textView.gravity = when (resolveAlignment(item)) {
            1 -> Gravity.END
            2 -> Gravity.CENTER
            else -> Gravity.START
        } or Gravity.CENTER_VERTICAL

        textView.setTuxFont(81)
        textView.setTextColor(
                ColorUtils.getAttrColor(R.attr.f3u, context)
        )

        applyTextStyle(textView, item.cell.textStyle)
    }

    private companion object {
        const val CONTENT_WIDTH_DP = 117
        const val MAX_LINES = 4
    }

    override fun onCreateItemView(parent: ViewGroup): View =
        ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.g86, parent, false)
}
