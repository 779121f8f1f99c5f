/*
 * Provides the quit slot in the right top area of the immersive story cell. Layout loading goes
 * through AssemButtonHelper under the name story_layout_immersive_quit, and a click dispatcher is
 * attached to the root once the view exists.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.right.second

import android.view.View
import app.CellHolder
import app.ViewUtils
import app.ui.AssemButtonHelper
import app.ui.click.ClickDispatcher2
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import kotlin.jvm.internal.AwS529S0100000_26_I1
import online.lihon.tiktok.R

class StoryImmersiveQuitComponent : BaseCellSlotComponent() {

    var cellHolder: CellHolder? = null

    override fun loadSlotLayout() {
        AssemButtonHelper.loadLayout(
            this,
            "story_layout_immersive_quit",
            true,
            AwS529S0100000_26_I1(this, 1021)
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fjm
    }

    override fun onBind(data: Any?) {
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Runs after the base onViewCreated, so base setup is done before the listener covers the
        // whole slot view.
        ViewUtils.setClickListener(ClickDispatcher2(this, 31, 42), view)
    }

    /**
     * This private wrapper lets the static companion function reach the superclass method, which
     * code outside the class cannot call through super.
     */
    private fun superLoadSlotLayout() {
        super.loadSlotLayout()
    }

    companion object {
        // Lets the layout callback fall back to the default slot layout loading.
        @JvmStatic
        fun callSuperLoadSlotLayout(component: StoryImmersiveQuitComponent) {
            component.superLoadSlotLayout()
        }
    }
}
