/*
 * Shows ad text in a story slot as a rounded, theme-coloured chip. A setting read at construction
 * decides how the content view is looked up. A negative value uses a lazy holder, and any other
 * value caches the view by hand on first use. Both paths yield null if the root is not a
 * TuxTextView.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow3

import android.view.View
import app.ui.AssemButtonHelper
import app.ui.AwemeAdUtils
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.GradientDrawableBuilder
import common.LazyFactory
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import online.lihon.tiktok.R

class StoryAdSettingComponent : BaseCellSlotComponent<VideoItemParams>() {

    /**
     * This is read once per instance, so a later change to the setting does not affect an existing
     * component.
     */
    val settingFlag = FeatureFlags52.settingMode

    /**
     * The lazy holder exists only for negative values. For zero and above it is null.
     */
    val lazySettingView = if (settingFlag < 0) LazyFactory.lazy { contentView as? TuxTextView } else null
    var settingView: TuxTextView? = null

    override fun initLayout() {
        AssemButtonHelper.bindLayout(this, "story_ad_setting", true) { dataContainerView ->
            super.initLayout()
        }
    }

    override fun bindContent() = Unit

    // A negative flag resolves the view lazily; otherwise the content view is cached by hand.
    val settingTextView: TuxTextView?
        get() = if (settingFlag < 0) {
            lazySettingView?.value
        } else {
            settingView ?: (contentView as? TuxTextView).also { settingView = it }
        }

    override fun onViewCreated(view: View) {
        settingTextView?.apply {
            background = GradientDrawableBuilder().apply {
                colorAttr = R.attr.bt
                // The background is a 4 dp rounded shape filled from theme attribute bt.
                radius = DpConverter.dp(4)
            }.build(view.context)
        }
    }

    override fun onBind(viewData: VideoItemParams) {
        settingTextView?.apply {
            // The label text is taken from the bound item's ad data on every bind.
            text = AwemeAdUtils.getAdText(viewData.aweme)
        }
    }

    override fun onPrepare() = Unit

    override fun getLayoutResId(): Int = R.layout.fhi

    override fun shouldShow(viewData: VideoItemParams): Boolean {
        return slotConfig.visible
    }
}
