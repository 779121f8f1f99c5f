/*
 * Binds a board cell whose text can be shown as a count followed by a small inline icon. It then
 * sets gravity from the cell's own alignment code, a text color from a theme attribute and the
 * cell's text style.
 */
package com.bytedance.android.livesdk.billboard.ui.cell

import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.BoardCellTypeE
import app.ui.ColorUtils
import app.ui.LazyFactory
import app.ui.ResourceUtils
import app.ui.StringUtils
import app.ui.ViewUtils
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class TextTrailingImageCell : BillboardPowerCell<BoardCellTypeE>() {
    val textViewLazy = LazyFactory.create { itemView.findViewById<TextView>(R.id.f_i) }

    override fun onBindItemView(item: BoardCellTypeE) {
        super.onBindItemView(item)

        val cell = item.cell
        val paramsData = cell.paramsData
        // Without params data the text is shown as a count followed by an icon
        if ((paramsData?.get(0) ?: 1.toByte()) == 1.toByte()) {
            // Text that does not parse as an integer counts as 0, and that 0 both picks the plural
            // form and fills in the number.
            val count = StringUtils.toIntOrNull(cell.text) ?: 0
            val text = ResourceUtils.getQuantityString(R.string.g7c, count, count.toString(), "icon")
            // The literal "icon" passed into the formatted string marks where the drawable goes.
            // If it sits at index 5, the span covers 5 to 9. If it is absent, start is -1, setSpan
            // throws, and the catch below keeps the plain text.
            val start = text.indexOf("icon")
            val end = "icon".length + 0 + start
            val spannableStringBuilder = SpannableStringBuilder(text)
            ResourceUtils.getResources().getDrawable(R.drawable.eqv)?.let {
                // ImageSpan draws with the drawable's bounds, so the bounds are set to a 12dp
                // square first.
                val size = ResourceUtils.dpToPx(12f).toInt()
                it.setBounds(0, 0, size, size)
                val imageSpan = ImageSpan(it)
                try {
                    spannableStringBuilder.setSpan(imageSpan, start, end, 33)
                } catch (e: Throwable) {
                    // The text is shown without the icon
                }
            }
            (textViewLazy.value as TextView).text = spannableStringBuilder
        }

        (textViewLazy.value as TextView).gravity = when (item.cell.alignment) {
            1 -> Gravity.END
            2 -> Gravity.CENTER
            else -> Gravity.START
        } or Gravity.CENTER_VERTICAL

        (textViewLazy.value as TextView).setTextColor(
                ColorUtils.getAttrColor(R.attr.f3u, context)
        )

        applyTextStyle(textViewLazy.value as TuxTextView, item.cell.textStyle)
    }

    override fun onCreateItemView(parent: ViewGroup): View =
        ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.g87, parent, false)

}
