/*
 * Marks each bound story item by calling setHasFriendsTag with true. The layout comes from a fixed
 * resource, inflated inside a traced block, and availability follows the slot's config flag.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p0

import app.ui.AssemButtonHelper

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.setHasFriendsTag
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent

import online.lihon.tiktok.R

class StoryAudienceTagComponent : BaseCellSlotComponent() {

    override fun isAvailable(vd: VideoItemParams): Boolean = slotConfig.available

    override fun initLayout() {
        AssemButtonHelper.runTraced(this, "story_layout_audience_tag_view", true) {
            super.initLayout()
        }
    }

    override fun onPrepare() {}

    override fun bindContent() {}

    override fun isAvailable(videoItemParams: Any): Boolean = slotConfig.available

    override fun getLayoutId(): Int = R.layout.fj0

    override fun onBind(videoItemParams: Any) {
        // The call runs on every bind with no condition, and the aweme is passed even when it is
        // null.
        setHasFriendsTag((videoItemParams as VideoItemParams).aweme, true)
    }
}
