/*
 * A story feed cell slot component that inflates a fixed layout, shows itself only when its slot
 * config is visible, and leaves prepare, bind and content binding empty. Once its view exists it
 * passes the view to a helper. It can also look up a photo ability: it gets the pager's current
 * cell, searches that cell's scope, then the parent cell's scope.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.right.center

import android.view.View
import com.ss.android.ugc.aweme.feed.collection.collection.ability.FeedCollectionViewPagerAbility
import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.story.feed.common.sub.photo.component.StoryPhotoAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import kotlin.jvm.internal.AwS529S0100000_26_I1
import online.lihon.tiktok.R
import shared.AbilityLocator
import app.ui.AssemButtonHelper
import app.ui.ContainerUtils
import app.ui.LazyFactory3
import shared.ViewUtils
import app.listeners.AxS661S0100000_26_I1

class StoryRevealOptOutComponent : BaseCellSlotComponent<VideoItemParams>() {
    val pagerAbility = LazyFactory3.of(AwS529S0100000_26_I1(this, 1016))

    override fun getLayoutRes(): Int {
        return R.layout.fjw
    }

    override fun initLayout() {
        AssemButtonHelper.runLayoutInit(this, "story_layout_reveal_opt_out", true) {
            super.initLayout()
        }
    }

    /**
     * Visibility ignores the item params and depends only on the slot config.
     */
    override fun canShow(params: VideoItemParams): Boolean = slotConfig.visible

    override fun onPrepare() {
    }

    override fun bindContent() {
    }

    override fun onBind(item: VideoItemParams) {
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        ViewUtils.runOnView(AxS661S0100000_26_I1(this, 10), view)
    }

    // Looks up the photo ability of the current cell, falling back to its parent cell.
    fun getPhotoAbility(): StoryPhotoAbility? {
        // A missing pager ability or current cell returns null instead of throwing.
        val pagerAbility = pagerAbility.value as FeedCollectionViewPagerAbility? ?: return null
        val cell = pagerAbility.getCurrentCell() ?: return null
        // The parent cell is searched when this cell is not a CommonCellAbility, has no scope, or
        // holds no StoryPhotoAbility.
        return ((cell as? CommonCellAbility)?.getCellScope()?.let {
            ContainerUtils.getAbilityHost(it)
        }?.let {
            AbilityLocator.findAbility(it, StoryPhotoAbility::class.java, null)
        } ?: (cell.getParentCell() as? CommonCellAbility)?.getCellScope()?.let {
            ContainerUtils.getAbilityHost(it)
        }?.let {
            AbilityLocator.findAbility(it, StoryPhotoAbility::class.java, null)
        }) as StoryPhotoAbility?
    }
}
