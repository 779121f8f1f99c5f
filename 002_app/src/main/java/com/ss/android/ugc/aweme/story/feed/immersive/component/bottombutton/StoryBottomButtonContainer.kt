package com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton

import android.view.View
import android.view.ViewGroup
import app.ui.FeatureFlags9
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PriorityHolder
import app.ui.SlotBuilder
import app.ui.StoryHighlightUtils
import app.ui.StorySlotBuilder
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.story.feed.immersive.component.competition.biz.standard.CompeteContainer
import kotlin.jvm.internal.AFwS149S0000000_26_I1

class StoryBottomButtonContainer : CompeteContainer(0) {
    val flagValue: Int = FeatureFlags9.mode
    val factoryLazy: LazyValue<SlotBuilder?>? = if (flagValue < 0) {
        LazyFactory.of(AFwS149S0000000_26_I1.`get$arr$`(368))
    } else null

    override fun getContainerKey(): String {
        return "bottom_story_button_container"
    }

    override fun bindPriority(holder: PriorityHolder) {
        holder.viewMap.put("bottom_story_button_container", getComponentView() as? ViewGroup)
    }

    override fun onPrepare() {
        ViewUtils.setVisibility(View.VISIBLE, getComponentView())
    }

    override fun bindContent() {
        ViewUtils.setVisibility(View.GONE, getComponentView())
    }

    override fun isAvailable(params: VideoItemParams) = !StoryHighlightUtils.isHighlightItem(
        params,
        getHierarchyData()
    )

    var builder: StorySlotBuilder? = null

    override fun getSlotBuilder(): SlotBuilder? {
        if (flagValue < 0) {
            return this.factoryLazy!!.getValue()
        }
        var b = builder
        if (b == null) {
            val tmp = StorySlotBuilder()
            builder = tmp
            b = tmp
        }
        return b
    }
}
