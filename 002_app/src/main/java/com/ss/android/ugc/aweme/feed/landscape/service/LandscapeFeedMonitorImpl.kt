package com.ss.android.ugc.aweme.feed.landscape.service

import android.os.Looper
import app.ui.AutoCutJob
import app.ui.LandscapeMonitorExecutor
import app.ui.LandscapeMonitorSession
import app.ui.LandscapeMonitorSwitch
import app.ui.RecordStageTask
import app.ui.RecordTransitionTask
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.service.ILandscapeFeedMonitor
import kotlin.jvm.internal.AFwS160S0000000_35_I1
import kotlin.jvm.internal.AwS147S0101000_35_I1
import kotlin.jvm.internal.AwS161S1100000_35_I1
import kotlin.jvm.internal.AwS34S1101000_35_I1
import kotlin.jvm.internal.AwS431S0200000_35_I1
import kotlin.jvm.internal.AwS538S0100000_35_I1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class LandscapeFeedMonitorImpl : ILandscapeFeedMonitor {
    companion object {
        // Set once the single-shot first-enter event has been posted.
        @JvmField
        var firstEnterReported: Boolean = false
        @JvmField
        var firstExitReported: Boolean = false

        // Ordered stages of a landscape feed launch and their positions.
        @JvmField
        val LAUNCH_STAGES: List<String> = listOf("landscape_feed_click_entrance", "landscape_feed_container_layer_start_construct", "landscape_feed_view_pager_set_data", "landscape_feed_container_layer_finish_construct", "landscape_feed_interaction_layer_start_construct", "landscape_feed_interaction_layer_finish_construct", "landscape_feed_launch_video_first_frame_rendered", "landscape_feed_launch_animation_finish")
        @JvmField
        val LAUNCH_STAGE_INDEX: Map<String, Int> = mapOf("landscape_feed_click_entrance" to 0, "landscape_feed_container_layer_start_construct" to 1, "landscape_feed_view_pager_set_data" to 2, "landscape_feed_container_layer_finish_construct" to 3, "landscape_feed_interaction_layer_start_construct" to 4, "landscape_feed_interaction_layer_finish_construct" to 5, "landscape_feed_launch_video_first_frame_rendered" to 6, "landscape_feed_launch_animation_finish" to 7)
        @JvmField
        val SCROLL_STAGES: List<String> = listOf("landscape_feed_scroll_to_view_fully_in_screen", "landscape_feed_scroll_to_video_first_frame_rendered")
        @JvmField
        val SCROLL_STAGE_INDEX: Map<String, Int> = mapOf("landscape_feed_scroll_to_view_fully_in_screen" to 0, "landscape_feed_scroll_to_video_first_frame_rendered" to 1)
        @JvmField
        val EXIT_STAGES: List<String> = listOf("landscape_feed_start_exit", "landscape_feed_end_exit")
        @JvmField
        val EXIT_STAGE_INDEX: Map<String, Int> = mapOf("landscape_feed_start_exit" to 0, "landscape_feed_end_exit" to 1)
        @JvmField
        val sessions: MutableMap<String, LandscapeMonitorSession> = LinkedHashMap()
        @JvmField
        val autoCutJobs: MutableMap<String, AutoCutJob> = LinkedHashMap()
        // Keyed records of a timestamp and the params captured with it.
        @JvmField
        val startRecords = HashMap<Int, Pair<Long, Map<String, String>>>()
        @JvmField
        val endRecords = HashMap<Int, Pair<Long, Map<String, String>>>()
        @JvmField
        val monitorScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
        @JvmField
        val REFACTOR_OFF_PARAMS: Map<String, String> = mapOf("isRefactorOff" to "1")
        @JvmField
        val mainHandler = BPEAHandler(Looper.getMainLooper())
    }

    override fun clearPending() {
        if (!LandscapeMonitorSwitch.isEnabled()) return

        LandscapeMonitorExecutor.execute(AFwS160S0000000_35_I1.`get$arr$`(264))
    }

    override fun onEnter(params: Map<String, String>?) {
        if (!LandscapeMonitorSwitch.isEnabled()) return

        LandscapeMonitorExecutor.execute(AwS431S0200000_35_I1(this, params, 36))
    }

    override fun onExit(params: Map<String, String>?) {
        if (!LandscapeMonitorSwitch.isEnabled()) return

        LandscapeMonitorExecutor.execute(AwS431S0200000_35_I1(this, params, 37))
    }

    override fun onScrollStart(params: Map<String, String>?) {
        if (!LandscapeMonitorSwitch.isEnabled()) return

        LandscapeMonitorExecutor.execute(AwS538S0100000_35_I1(params, 430))
    }

    override fun onScrollEnd(params: Map<String, String>?) {
        if (!LandscapeMonitorSwitch.isEnabled()) return

        LandscapeMonitorExecutor.execute(AwS538S0100000_35_I1(params, 429))
    }

    override fun onFirstEnter(params: Map<String, String>?) {
        if (LandscapeMonitorSwitch.isEnabled() && !firstEnterReported) {
            firstEnterReported = true
            LandscapeMonitorExecutor.execute(AwS538S0100000_35_I1(params, 428))
        }
    }

    override fun onPanelShow(params: Map<String, String>?) {
        if (!LandscapeMonitorSwitch.isEnabled()) return

        LandscapeMonitorExecutor.execute(AwS538S0100000_35_I1(params, 431))
    }

    override fun onPanelHide(params: Map<String, String>?) {
        if (!LandscapeMonitorSwitch.isEnabled()) return

        LandscapeMonitorExecutor.execute(AwS538S0100000_35_I1(params, 433))
    }

    override fun onInteraction(params: Map<String, String>?) {
        if (!LandscapeMonitorSwitch.isEnabled()) return

        LandscapeMonitorExecutor.execute(AwS538S0100000_35_I1(params, 432))
    }

    override fun endStage(id: Int, stage: String?) {
        LandscapeMonitorExecutor.execute(AwS34S1101000_35_I1(this, stage, id, 0))
    }

    override fun startRecord(id: Int, params: Map<String, String>?) {
        LandscapeMonitorExecutor.execute(AwS147S0101000_35_I1(id, params, 4))
    }

    override fun reportStage(stage: String?, params: Map<String, String>?) {
        if (!LandscapeMonitorSwitch.isEnabled()) return

        LandscapeMonitorExecutor.execute(AwS161S1100000_35_I1(params, stage, 3))
    }

    override fun recordStage(id: Int, stage: String?, params: Map<String, String>?) {
        LandscapeMonitorExecutor.execute(RecordStageTask(id, params, this, stage))
    }

    override fun recordTransition(first: String?, second: String?, third: String?, params: Map<String, String>?) {
        if (!LandscapeMonitorSwitch.isEnabled()) return

        LandscapeMonitorExecutor.execute(RecordTransitionTask(this, second, first, third, params))
    }
}
