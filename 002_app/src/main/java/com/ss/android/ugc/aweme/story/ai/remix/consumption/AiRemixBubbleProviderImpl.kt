/*
 * Supplies the AI Remix guide bubble: when the experiment config's enable flag is on, a
 * RemixGuideController is built from the given layouts, host and guide.
 */
package com.ss.android.ugc.aweme.story.ai.remix.consumption

import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.ui.ExperimentConfig
import common.HostActivity
import app.ui.RemixGuideController
import kotlin.jvm.internal.AwS560S0100000_26_I1

/**
 * AI Remix 气泡引导实现，开关关闭时返回 null
 */
class AiRemixBubbleProviderImpl : IAiRemixBubbleProvider {
    
    override fun createBubble(
        layout: FrameLayout,
        screenSpace: RelativeLayout,
        host: HostActivity,
        guide: AwS560S0100000_26_I1
    ): RemixGuideController? {
        if (ExperimentConfig.getConfig().enable) {
            return RemixGuideController(
                layout, screenSpace, host, guide
            )
        }
        // With the flag off no controller exists, so callers must handle null.
        return null
    }
}
