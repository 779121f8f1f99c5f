/*
 * Hosts a subscriber-only tag drawn by Compose with the fixed SubOnlyTagContent.content. onBind
 * does nothing. onPrepare and bindContent each run an action built from this component and a
 * different number. Availability follows the slot's config flag.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p0

import app.ui.AssemButtonHelper
import app.ui.ComposeHost
import app.ui.SubOnlyTagContent
import app.ui.ViewCompositionStrategy2

import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent

import kotlin.jvm.internal.AwS543S0100000_40_I1

import online.lihon.tiktok.R

class SubOnlyStoryTagComponent : BaseCellSlotComponent() {

    override fun initLayout() {
        AssemButtonHelper.runTraced(this, "story_layout_sub_only_story_tag_view", true) {
            super.initLayout()
        }
    }

    override fun onPrepare() {
        runAction(AwS543S0100000_40_I1(this, 2081))
    }

    override fun bindContent() {
        runAction(AwS543S0100000_40_I1(this, 2083))
    }

    override fun isAvailable(vd: VideoItemParams): Boolean = slotConfig.available

    override fun isAvailable(videoItemParams: Any): Boolean = slotConfig.available

    override fun onBind(videoItemParams: Any) {}

    override fun getLayoutId(): Int = R.layout.fk4

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // The Compose view is added only when the container has no children, so repeated view
        // creation keeps a single tag.
        view.findViewById<ViewGroup>(R.id.xlq)?.let { container ->
            if (container.childCount == 0) {
                container.addView(
                    ComposeView(container.context, null, 6).apply {
                        ComposeHost.setContent(
                            this,
                            ViewCompositionStrategy2.Auto,
                            SubOnlyTagContent.content,
                        )
                    },
                )
            }
        }
    }
}
