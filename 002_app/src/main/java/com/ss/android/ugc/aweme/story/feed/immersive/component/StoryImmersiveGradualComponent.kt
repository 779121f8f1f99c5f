/*
 * Configures the two overlay views in a story cell and controls whether the bottom one is visible.
 * It gives the top view a drawable background and a fixed 136 dp height, and starts the bottom
 * view as GONE. When its parent is set, the component registers itself as the CellGradualAbility
 * on the host that AbilityLocator finds, and it unregisters from that same host before it is
 * destroyed.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component

import android.view.View
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.ScreenUtils
import app.ui.ViewHelper
import app.ui.ViewUtils
import app.ui.hide
import app.ui.show
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.gradual.CellGradualAbility
import online.lihon.tiktok.R

class StoryImmersiveGradualComponent : BaseCellContentComponent(), CellGradualAbility {

    var topView: View? = null
    var bottomView: View? = null
    /**
     * This is read first in onParentSet, and the cached host is reused in onBeforeDestroy, so
     * unregistering targets the host it registered with; a null host skips both.
     */
    val gradualLazy: Lazy<AbilityHost?> = lazy { AbilityLocator.findHost(this) }

    /**
     * Only the bottom view follows this flag; the top view's visibility is never changed here.
     */
    override fun setGradualVisible(visible: Boolean) {
        if (visible) {
            bottomView?.show()
        } else {
            bottomView?.hide()
        }
    }

    override fun onBeforeDestroy() {
        gradualLazy.value?.let { AbilityLocator.unregister(it, CellGradualAbility::class.java, null) }
    }

    override fun onParentSet() {
        super.onParentSet()
        gradualLazy.value?.let { AbilityLocator.register(it, this, CellGradualAbility::class.java, null, null) }
    }

    override fun onGradualStateChanged(state: Boolean) {}

    override fun onBind(data: Any?) {}

    override fun onViewCreated(view: View) {
        topView = view.findViewById(R.id.gradual_top)
        bottomView = view.findViewById(R.id.gradual_bottom)
        topView?.run {
            setBackgroundResource(R.drawable.bcp)
            ViewUtils.setLayoutParams(this, layoutParams.apply {
                // This converts 136 dp for the cell's context, for example 408 px at density 3,
                // and truncates any fraction.
                height = ScreenUtils.dp2px(136f, getCellContext()).toInt()
            })
        }
        ViewHelper.resetView(bottomView)
        // The bottom view stays hidden until setGradualVisible(true) is called.
        bottomView?.let { ViewUtils.setVisibility(View.GONE, it) }
    }

    /**
     * This always reports false, and onGradualStateChanged and onGradualReset below do nothing.
     */
    override fun shouldHandleGradual(): Boolean = false

    override fun onGradualReset() {}
}
