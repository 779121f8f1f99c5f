/*
 * Reuses the story video cell configuration, applying it only to cells whose type is the
 * live-share story cell type.
 */
package com.ss.android.ugc.aweme.story.feed.common.sub.photo

import app.ui.BannerContext
import com.ss.android.ugc.aweme.story.feed.common.sub.video.StoryVideoCellConfig

class LiveShareStoryCellConfig : StoryVideoCellConfig() {
    override fun isApplicable(ae: BannerContext): Boolean = ae.getCellType() == LiveShareStoryViewHolder.CELL_TYPE
}
