/*
 * Draws the month header of the archive calendar. Binding formats the item's date with a
 * BDDateFormat pattern in the default locale and puts it in the header text. It then rebuilds the
 * row of weekday labels from weekdayLabels, a list read from string resources when the cell is
 * built. Labels appear in list order and share the row width equally.
 */
package com.ss.android.ugc.aweme.story.archive2.calendar

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.bddatefmt.BDDateFormat
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import app.ui.ListItem2
import app.ui.MonthHeaderItem
import common.ViewUtils
import java.util.Locale
import online.lihon.tiktok.R

/**
 * 表头
 */

class StoryArchiveV2MonthHeaderCell : PowerCell<ListItem2>() {

    // Weekday labels shown above the day grid
    @JvmField
    val weekdayLabels: List<String?> = listOf(
        context?.getString(2131834784),
        context?.getString(2131834782),
        context?.getString(2131834786),
        context?.getString(2131834787),
        context?.getString(2131834785),
        context?.getString(2131834781),
        context?.getString(2131834783),
    )

    override fun onBindItemView(item: ListItem2) {
        // Binding anything but a MonthHeaderItem throws ClassCastException here; after the cast
        // the item is smart-cast.
        item as MonthHeaderItem
        super.onBindItemView(item)
        val headerTextView = itemView.findViewById<TextView>(R.id.tv_header_text)

        val monthDayFormat = BDDateFormat("LL-D")
        val monthDayLabel = monthDayFormat.LIZIZ(item.date, Locale.getDefault())
        headerTextView.text = monthDayLabel

        val linearLayout = itemView.findViewById<LinearLayout>(R.id.o4w)
        // Cells are rebound on reuse, so the old labels must go first; without this every bind
        // would add another set of labels to the row.
        ViewUtils.removeAllChildren(linearLayout)

        // Add day of week labels
        weekdayLabels.forEach { dayOfWeek ->
            val tuxTextView = TuxTextView(linearLayout.context).apply {
                // Zero width with weight 1 gives each label an equal share of the row, one seventh
                // each for the seven labels.
                ViewUtils.applyLayoutParams(this, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f))
                text = dayOfWeek
                gravity = Gravity.CENTER
                setTuxFont(62)
                setTextColorRes(R.attr.a03)
            }
            linearLayout.addView(tuxTextView)
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return inflateItemView(parent, R.layout.fhx)
    }
}
