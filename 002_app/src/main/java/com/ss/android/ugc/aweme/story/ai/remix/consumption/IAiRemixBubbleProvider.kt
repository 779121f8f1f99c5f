package com.ss.android.ugc.aweme.story.ai.remix.consumption

import android.widget.FrameLayout
import android.widget.RelativeLayout
import common.HostActivity
import app.ui.RemixGuideController
import kotlin.jvm.internal.AwS560S0100000_26_I1

/**
 * AI Remix 气泡引导接口
 */
interface IAiRemixBubbleProvider {
    
    /**
     * 创建 AI Remix 引导气泡
     */
    fun createBubble(
        layout: FrameLayout,
        screenSpace: RelativeLayout,
        host: HostActivity,
        guide: AwS560S0100000_26_I1
    ): RemixGuideController?
}
