/*
 * Shows a calendar slot that has no day: it only inflates a fixed layout and binds no data.
 */
package com.ss.android.ugc.aweme.story.archive2.calendar

import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import app.ui.EmptyDayItem
import online.lihon.tiktok.R

class StoryArchiveV2EmptyDayCell : PowerCell<EmptyDayItem>() {
    override fun onCreateItemView(parent: ViewGroup): View = inflateItemView(parent, R.layout.fho)
}
