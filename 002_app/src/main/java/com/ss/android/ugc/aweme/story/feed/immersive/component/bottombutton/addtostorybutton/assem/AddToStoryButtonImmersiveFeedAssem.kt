/*
 * Puts an add-to-story button into an immersive feed cell slot. It registers its layout through
 * AssemButtonHelper and keeps the ActionButton passed in through the ActionButtonHost setter. It
 * binds each VideoItemParams with AddToStoryButtonHelper and, once the view exists, points the
 * button's view provider at the item view.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.addtostorybutton.assem

import android.view.View
import app.ui.ActionButton
import app.ui.ActionButtonHost
import app.ui.AddToStoryButtonHelper
import app.ui.AssemButtonHelper
import app.ui.LazyProvider
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import online.lihon.tiktok.R

class AddToStoryButtonImmersiveFeedAssem : BaseCellSlotComponent(), ActionButtonHost {

    @JvmField
    var actionButton: ActionButton? = null

    init {
        LazyProvider.create { this }
    }

    /**
     * Both shouldShow overloads return only the slot's visibility flag and ignore the item.
     */
    override fun shouldShow(params: VideoItemParams?) = slotState.visible

    override fun initLayout() {
        AssemButtonHelper.register(
            this, "common_feed_layout_add_to_story_button_immersive_feed", true,
            {
                // The base layout setup is passed to the helper as a callback instead of being
                // called directly here.
                super.initLayout()
            }
        )
    }

    override fun getActionButton() = actionButton

    override fun shouldShow(data: Any?) = slotState.visible

    override fun setActionButton(button: ActionButton?) {
        actionButton = button
    }

    override fun onButtonRecycled() {
        // do nothing
    }

    override fun getContentResId() = R.layout.b9s

    override fun onBind(data: Any?) {
        // The cast is unconditional, so any data other than VideoItemParams throws.
        AddToStoryButtonHelper.bind(this, data as VideoItemParams)
    }

    override fun bindContent() {
        // do nothing
    }

    override fun onViewCreated(itemView: View) {
        super.onViewCreated(itemView)
        // The view is attached before the provider is set; if no ActionButton has been set yet,
        // the provider step is skipped.
        AddToStoryButtonHelper.attachView(this, itemView)
        actionButton?.setViewProvider {
            itemView
        }
    }

    override fun onPrepare() {}
}
