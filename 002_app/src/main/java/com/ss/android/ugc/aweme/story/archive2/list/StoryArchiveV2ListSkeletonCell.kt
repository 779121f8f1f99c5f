/*
 * Cell for StoryPlaceholderItem entries, registered together with the other archive list cells.
 */
package com.ss.android.ugc.aweme.story.archive2.list

import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import app.ui.StoryPlaceholderItem
import online.lihon.tiktok.R

class StoryArchiveV2ListSkeletonCell : PowerCell<StoryPlaceholderItem>() {

    override fun onCreateItemView(parent: ViewGroup): View {
        // Only inflates the layout; this class adds no per-item binding.
        return inflateItemView(parent, R.layout.fht)
    }
}
