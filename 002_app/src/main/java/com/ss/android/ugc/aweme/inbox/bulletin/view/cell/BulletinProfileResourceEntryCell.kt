/*
 * Draws one resource entry row with its icon and name. Tapping the row opens the entry's schema as
 * an ACTION_VIEW intent, and the top divider is hidden on the first row.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBizResourceEntry
import common.AccessibilityHelper
import common.IconImageLoader
import common.ViewUtils
import online.lihon.tiktok.R

class BulletinProfileResourceEntryCell : PowerCell<BulletinBizResourceEntry>() {

    val dividerView by lazy { itemView.findViewById<View>(R.id.divider) }
    val iconView by lazy { itemView.findViewById<TuxIconView>(R.id.icon) }
    val nameView by lazy { itemView.findViewById<TextView>(R.id.name) }

    override fun getLayoutId(): Int = R.layout.bulletin_profile_resource_entry_cell

    override fun onBindItemView(item: BulletinBizResourceEntry) {
        super.onBindItemView(item)
        IconImageLoader.load(iconView, item.iconUrlModel, null)
        nameView.text = item.name
        // The listener captures this bind's item, so a tap opens the schema of the entry that was
        // bound last.
        ViewUtils.setClickListener(View.OnClickListener {
            itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.schema)))
        }, itemView)
        // Position 0 hides the divider, so dividers appear only between rows. For example,
        // position 2 shows it.
        ViewUtils.setVisibility(if (bindingAdapterPosition > 0) View.VISIBLE else View.GONE, dividerView)
    }


    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // Set once per created view, so accessibility services announce the row as a button.
        AccessibilityHelper.setNodeInfo(itemView) { it.className = Button::class.java.name }
    }

}
