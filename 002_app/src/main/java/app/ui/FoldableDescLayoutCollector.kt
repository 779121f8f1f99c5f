/*
 * Streams window layout info for this activity from WindowLayoutTracker and passes each emission
 * to the description assem through DispatchingCollector. Any Throwable during collection is
 * caught, so the end trace marker is still recorded.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.desc.VideoDescAssem
import Y.DispatchingCollector

suspend fun BaseActivity.startFoldableDescWindowLayoutInfoCollector(assem: VideoDescAssem) {
    TraceLogger.begin("VideoDescAssem@83ef.startFoldableDescWindowLayoutInfoCollector\$1")
    try {
        val tracker = WindowLayoutTracker.obtain(this)
        FlowUtils.flow(WindowLayoutInfoFlowBlock(tracker, this, null))
            .collect(DispatchingCollector(assem, 74))
    } catch (e: Throwable) {
        // failures while collecting layout info are ignored
    }
    TraceLogger.end("VideoDescAssem@83ef.startFoldableDescWindowLayoutInfoCollector\$1")
}
