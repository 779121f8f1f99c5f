/*
 * Shows a visibility tag for a story through a Compose view whose content reads privateState. That
 * state is true only for a non-null, private aweme, and three paths keep it current: onBind,
 * onViewCreated, and EventBus events for the same aid. The component registers with EventBus in
 * onViewCreated and unregisters in onBeforeDestroy, so events arrive only while its view exists.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p0

import app.ui.AssemButtonHelper
import app.ui.AwemeHolder
import app.ui.ComposeHost
import app.ui.ComposableBlock
import app.ui.EventBusRegistry
import app.ui.EventSubscriber
import app.ui.StateFactory
import app.ui.ViewCompositionStrategy2

import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isPrivate
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent

import kotlin.jvm.internal.AwS583S0100000_18_I1

import online.lihon.tiktok.R

import org.greenrobot.eventbus.ThreadMode

class StoryVisibilityTagComponent : BaseCellSlotComponent() {

    /**
     * Starts as false, so nothing shows as private before the first sync.
     */
    @JvmField
    val privateState = StateFactory.createState(false)

    override fun onBeforeDestroy() {
        EventBusRegistry.unregister(this)
    }

    override fun initLayout() {
        AssemButtonHelper.runTraced(this, "story_layout_visibility_tag_view", true) {
            super.initLayout()
        }
    }

    override fun isAvailable(vd: VideoItemParams): Boolean = slotConfig.available

    override fun isAvailable(videoItemParams: Any): Boolean = slotConfig.available

    override fun onBind(videoItemParams: Any) {
        val aweme = (videoItemParams as VideoItemParams).aweme
        privateState.setValue(aweme != null && aweme.isPrivate())
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // 同步私密状态并初始化 Compose
        val aweme = (apiComponent?.item as VideoItemParams).aweme
        // Synced here as well as in onBind, so the Compose content starts from the current item
        // rather than the default false.
        privateState.setValue(aweme != null && aweme.isPrivate())

        view.findViewById<ViewGroup>(R.id.visibility_story_tag_container)?.let { tagContainer ->
            if (tagContainer.childCount == 0) {
                tagContainer.addView(
                    ComposeView(tagContainer.context, null, 6).apply {
                        ComposeHost.setContent(
                            this,
                            ViewCompositionStrategy2.Auto,
                            ComposableBlock(
                                true,
                                1122713663,
                                AwS583S0100000_18_I1(this@StoryVisibilityTagComponent, 140),
                            ),
                        )
                    },
                )
            }
        }

        // 注册 EventBus
        EventBusRegistry.register(this)
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onPrivateModelEvent(event: AwemeHolder) {
        val aweme = event.aweme ?: return
        // Events are matched by aid, and events about other items are ignored.
        if (aweme.aid != (apiComponent?.item as VideoItemParams).aweme?.aid) return

        // Delivered on the main thread, so the state update happens where the Compose content
        // reads it.
        privateState.setValue(aweme.isPrivate())
    }

    override fun onPrepare() {}

    override fun bindContent() {}

    override fun getLayoutId(): Int = R.layout.fkg
}
