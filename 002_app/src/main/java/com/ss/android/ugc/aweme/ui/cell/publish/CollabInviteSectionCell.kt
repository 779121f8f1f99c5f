/*
 * Shows one section header in the collab invite list: the row view is built once, then each bind
 * sets its title from the header's key.
 */
package com.ss.android.ugc.aweme.ui.cell.publish

import X.ActivityResolver
import X.LazyFactory
import X.MentionSectionHeader
import X.ViewPreloader
import X.ViewUtils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.ies.powerlist.PowerCell

import kotlin.jvm.internal.AwS528S0100000_25_I1

import online.lihon.tiktok.R

class CollabInviteSectionCell : PowerCell<MentionSectionHeader>() {

    val titleViewLazy = LazyFactory.create(AwS528S0100000_25_I1(this, 1807))

    /**
     * Uses a view preloaded for the host activity when one is available; otherwise inflates the
     * same layout into parent without attaching it, as list cells require.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        val activity = ActivityResolver.find(parent.context)
        if (activity != null) {
            val view = ViewPreloader.obtain(R.layout.agz, activity)
            if (view != null) {
                return view
            }
        }
        return ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), R.layout.agz, parent, false)
    }

    override fun onBindItemView(item: MentionSectionHeader) {
        val titleView = titleViewLazy.value as TextView

        // A key outside the four listed sets an empty title, so a reused row never keeps an
        // earlier section's text.
        titleView.setText(
            when (item.key) {
                "all_user" -> itemView.context.getString(2131827037)
                "recent" -> itemView.context.getString(R.string.l4n)
                "friends" -> itemView.context.getString(R.string.l3y)
                "following" -> itemView.context.getString(R.string.kbs)
                else -> ""
            }
        )
    }
}
