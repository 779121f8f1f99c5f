/*
 * Sets up a story feed bottom slot that inflates R.layout.fk1, turns its R.id.dcw button into an
 * avatar button and subscribes the cell's VideoViewModel value to SettingsStateSourceImpl10 when
 * the view is created. Preparation runs inside the "story_layout_standard_button" setting
 * callback, the bind hooks do nothing, and both visibility checks ignore their argument and return
 * slotConfig.defaultVisible.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.thought

import android.view.View
import app.ui.BadgeView24
import app.ui.ButtonType4
import app.ui.ButtonView2
import app.ui.CellViewModels
import app.ui.LazyFactory
import app.ui.LazyModeConfig
import app.ui.PlatformUtils3
import app.ui.SertableViewHelper
import app.ui.SettingsStateSourceImpl10
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import online.lihon.tiktok.R

class StoryTryAvatarButtonComponent : BaseCellSlotComponent() {
    @JvmField
    var FakeVariable: String? = null

    /**
     * Read once at construction, and declared before rightLazy and fallbackLazy, so it is already
     * set when their initializers test its sign.
     */
    @JvmField
    val language: Int = LazyModeConfig.mode

    // The lazy holders only exist when the mode is negative.
    @JvmField
    val rightLazy = if (language < 0) LazyFactory.of { FakeVariable } else null

    @JvmField
    val fallbackLazy = if (language < 0) LazyFactory.of { FakeVariable } else null

    @JvmField
    val videoViewModel = CellViewModels.obtain(this, VideoViewModel::class, BadgeView24)

    override fun onPrepare() {
        // The base preparation runs inside the layout setting callback.
        PlatformUtils3.runWithSetting(this, "story_layout_standard_button", true) {
            // Base preparation is reached only through this callback, so it happens only if
            // runWithSetting invokes the block.
            super.onPrepare()
        }
    }

    override fun getLayoutId(): Int = R.layout.fk1

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        SertableViewHelper.subscribe(this, videoViewModel.value, SettingsStateSourceImpl10, null, { }, 6)
        val buttonView = view.findViewById<ButtonView2>(R.id.dcw)
        ButtonView2.setButtonType(buttonView, ButtonType4.AVATAR)
        ViewUtils.setClickListener(buttonView) { }
    }

    override fun bindContent() {}

    override fun unbindContent() {}

    override fun onBind(data: Any?) {}

    override fun isVisibleForItem(item: Any?): Boolean = slotConfig.defaultVisible

    override fun isVisibleForParams(params: VideoItemParams): Boolean = slotConfig.defaultVisible
}
