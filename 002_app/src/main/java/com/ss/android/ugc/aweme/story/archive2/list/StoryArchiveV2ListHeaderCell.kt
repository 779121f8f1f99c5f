/*
 * Cell for StoryTailMarker items, one of the cell types the archive list assem registers.
 */
package com.ss.android.ugc.aweme.story.archive2.list

import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import app.ui.StoryTailMarker
import online.lihon.tiktok.R

class StoryArchiveV2ListHeaderCell : PowerCell<StoryTailMarker>() {

    override fun onCreateItemView(parent: ViewGroup): View {
        // Only inflates the layout; this class adds no binding of item data.
        return inflateItemView(parent, R.layout.fhs)
    }
}
