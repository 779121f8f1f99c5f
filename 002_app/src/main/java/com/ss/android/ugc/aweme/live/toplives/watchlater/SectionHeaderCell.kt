/*
 * A list cell that shows a section title. Each bind maps the item's section type to a string
 * resource and sets it on the title view, which is looked up once and then reused.
 */
package com.ss.android.ugc.aweme.live.toplives.watchlater

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.SectionItem2
import app.ui.SectionType2
import app.ui.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R

class SectionHeaderCell : PowerCell<SectionItem2>() {
    val titleView = lazy { itemView.findViewById<TextView>(R.id.title) }

    override fun onCreateItemView(parent: ViewGroup): View {
        val context = parent.context
        return ViewUtils.inflate(
            ViewUtils.inflaterFrom(context),
            R.layout.h4f,
            parent,
            false
        )
    }

    override fun onBindItemView(item: SectionItem2) {
        super.onBindItemView(item)

        // Because this when is used as a value, it must cover every SectionType2 case, so adding a
        // section type needs a new branch here before the code compiles.
        val stringResId = when (item.sectionType) {
            SectionType2.RECENTLY_WATCHED -> 2131859127
            SectionType2.RECENTLY_MISSED -> 2131859126
        }

        titleView.value.setText(stringResId)
    }
}
