/*
 * Shows a fixed text label in a story feed slot. Its layout is bound through AssemButtonHelper,
 * with the parent's initLayout running inside that callback. The text is set once when the view is
 * created, and binding the data changes nothing.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p2

import android.view.View
import android.widget.TextView
import app.ui.AssemButtonHelper
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import online.lihon.tiktok.R

class StoryABRollTopAreaComponent : BaseCellSlotComponent<VideoItemParams>() {

    override fun initLayout() {
        AssemButtonHelper.bindLayout(this, "story_layout_ab_roll_try_it_view", true) { dataContainerView ->
            super.initLayout()
        }
    }

    override fun bindContent() = Unit

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The text does not depend on the bound item, so it is set here once rather than in
        // onBind.
        contentView.findViewById<TextView>(R.id.a01).apply {
            text = context.getString(R.string.ixu)
        }
    }

    override fun onBind(viewData: VideoItemParams) = Unit

    override fun onPrepare() = Unit

    override fun getLayoutResId(): Int = R.layout.fix

    /**
     * Visibility comes only from the slot configuration, never from the video item.
     */
    override fun shouldShow(viewData: VideoItemParams): Boolean {
        return slotConfig.visible
    }
}
