/*
 * Shows the header row for a group of drafts. Today and this-week groups get a localized label,
 * and any other group shows its key as it is.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import online.lihon.tiktok.R

class TimeGroupViewHolder(val view: View) : BaseViewHolder<BannerItemInfo>(view) {
    /**
     * Items that are not headers are left as they are.
     */
    override fun bindItem(item: BannerItemInfo?, position: Int) {
        if (item is TimeGroupHeaderItem) {
            // Headers always fill the width and have a fixed height of 38 dp.
            val lp = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.px(38.dp))
            ViewUtils.applyLayoutParams(view, lp)
            val text = view.findViewById<TextView>(R.id.z3n)
            val ctx = view.context
            val s: String = when (item.groupKey) {
                TimeGroup.TODAY.groupName -> ctx.getString(2131833225)
                TimeGroup.THIS_WEEK.groupName -> ctx.getString(2131833224)
                else -> item.groupKey
            }
            text.text = s
        }
    }
}
