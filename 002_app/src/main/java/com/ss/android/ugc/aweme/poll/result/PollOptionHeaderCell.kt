package com.ss.android.ugc.aweme.poll.result

import app.ui.ListItem
import app.ui.PollOptionHeaderItem
import android.widget.TextView
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R

/**
 * Binds a header item's title and preformatted vote-count string into two TextViews.
 */
class PollOptionHeaderCell : PowerCell() {

    override fun getLayoutId() = R.layout.cnb

    val titleView by lazy { itemView.findViewById<TextView>(R.id.poll_option_header_title) }
    val countView by lazy { itemView.findViewById<TextView>(R.id.poll_option_header_count) }

    override fun onBindItemView(item: ListItem) {
        // Unchecked cast: a different item type throws.
        val item = item as PollOptionHeaderItem
        titleView.text = item.title
        countView.text = item.count
    }

}
