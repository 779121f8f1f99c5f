/*
 * Cell for the archive list's empty item, registered by StoryArchiveV2ListAssem alongside the
 * other cell types.
 */
package com.ss.android.ugc.aweme.story.archive2.list

import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import app.ui.StoryArchiveV2ListEmptyItem
import online.lihon.tiktok.R

class StoryArchiveV2ListEmptyCell : PowerCell<StoryArchiveV2ListEmptyItem>() {

    override fun onCreateItemView(parent: ViewGroup): View {
        // Only inflates the layout; this class adds no binding of item data.
        return inflateItemView(parent, R.layout.fhq)
    }
}
