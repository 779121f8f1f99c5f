/*
 * Shows one fixed icon in a list cell: the layout is inflated, the icon view is found once after
 * creation, and each bind loads the same image into it, center-cropped.
 */
package com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.powerlist

import app.ui.ImageLoader
import app.ui.ListItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R

class CourseTopIconCell : PowerCell() {
    @JvmField
    var iconView: TuxIconView? = null

    override fun onCreateItemView(parent: ViewGroup): View =
        inflateItemView(parent, R.layout.dh7)

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        iconView = itemView.findViewById(R.id.fdl)
    }

    override fun onBindItemView(item: ListItem) {
        super.onBindItemView(item)
        // The item is ignored here, so every bound row shows the same picture; the lookup in
        // onItemViewCreated must run first so iconView is set.
        ImageLoader.loadImage(
            iconView,
            "tiktok_live_subscription_demand_1",
            "ttlive_pcs_course_management_top_icon.png",
            ImageView.ScaleType.CENTER_CROP,
            null
        )
    }
}
