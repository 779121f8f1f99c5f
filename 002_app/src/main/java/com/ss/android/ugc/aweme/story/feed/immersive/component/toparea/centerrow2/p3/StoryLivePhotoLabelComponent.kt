/*
 * Shows a fixed live-photo label in a story slot. The root content view is itself the label, and
 * it is resolved lazily. Each bind rewrites the same string resource into it.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p3

import android.widget.TextView
import app.ui.AssemButtonHelper
import common.LazyFactory
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import online.lihon.tiktok.R

class StoryLivePhotoLabelComponent : BaseCellSlotComponent<VideoItemParams>() {
    /**
     * The first access must come after contentView exists. The cast assumes the layout's root is a
     * TextView.
     */
    val labelView = LazyFactory.lazy {
        val re = contentView as TextView
        re
    }

    override fun initLayout() {
        AssemButtonHelper.bindLayout(this, "story_layout_live_photo_label", true) { dataContainerView ->
            super.initLayout()
        }
    }

    override fun bindContent() = Unit

    override fun onPrepare() = Unit

    override fun onBind(viewData: VideoItemParams) {
        // The string comes from the container view's resources and does not depend on viewData.
        labelView.value.text = getContainerView().context.resources.getString(R.string.h2_)
    }

    override fun getLayoutResId(): Int = R.layout.fjq

    override fun shouldShow(viewData: VideoItemParams): Boolean {
        return slotConfig.visible
    }
}
