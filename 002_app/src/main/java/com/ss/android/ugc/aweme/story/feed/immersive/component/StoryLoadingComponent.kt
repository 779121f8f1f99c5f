/*
 * Slot component for story loading that inflates its layout through the preloader and subscribes
 * to the shared VideoViewModel's loading state. Its line progress bar is found lazily and reset
 * both on demand and before destroy.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component

import android.view.View
import X.AssemViewModelDelegates
import X.LayoutPreloader
import X.MainThreadExecutor
import X.VideoLoadingStateProperty
import X.VideoViewModelFactory
import X.selectSubscribe
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.widget.LineProgressBar
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import online.lihon.tiktok.R

/**
 * Story 模式下的 Loading 组件。
 */
class StoryLoadingComponent : BaseCellSlotComponent() {

    private val viewModel: VideoViewModel by AssemViewModelDelegates.obtain(
        this,
        VideoViewModel::class,
        VideoViewModelFactory
    )
    /**
     * Found once and cached, including a null result. If contentView is missing or has no such
     * view on first use, every later reset does nothing.
     */
    private val lineProgressLazy by lazy(LazyThreadSafetyMode.NONE) {
        contentView?.findViewById<LineProgressBar>(R.id.pc3)
    }

    override fun onBind(data: Any?) = Unit

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        selectSubscribe(viewModel, VideoLoadingStateProperty) { }
    }

    override fun onBeforeDestroy() {
        // Posted instead of run inline, so the reset happens on the main thread after the current
        // teardown step.
        MainThreadExecutor.post {
            lineProgressLazy?.reset()
        }
    }

    override fun initLayout() {
        // The base layout setup runs inside the preloader callback under this key, not directly.
        LayoutPreloader.preload(this, "story_layout_loading", true) {
            super.initLayout()
        }
    }

    override fun resetProgress() {
        lineProgressLazy?.reset()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fjr
    }
}
