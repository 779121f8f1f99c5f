/*
 * Handles a time-out for the top bar's next action. It launches the action job, always waits a
 * full minute, and leaves the job alone if it has finished or been cancelled by then. Otherwise it
 * cancels the job, reports tracking when a session started but never completed, and dismisses the
 * tracking info. It then reports the record's result and shows a toast before clearing the record.
 * The trace section is closed on both paths.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Video2StickerTopBarNextActionJob(private val topBarComponent: Video2StickerTopBarComponent) {

    suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("Video2StickerTopBarComponent@3d2c.nextAction\$1")
        val job = scope.launch { Video2StickerTopBarActionJob(topBarComponent).invoke() }
        // Give the next action one minute before treating it as timed out
        delay(60000L)
        if (!job.isCompleted && !job.isCancelled) {
            job.cancel(null)
            val recording = topBarComponent.trackingRecord
            // Tracking is reported only when a record exists, it has a session id other than -1,
            // and no completion time is set.
            if (recording != null && recording.sessionId != -1L && recording.completedAt == 0L) {
                val awemeId = topBarComponent.video2StickerModel.originVideoInfo.awemeId
                val owner = topBarComponent.video2StickerModel.originVideoInfo.userId
                val hasAudio = Video2StickerUtils.hasAudio(topBarComponent.video2StickerModel)
                val hasText = topBarComponent.video2StickerTextApi.getTextSegments().isNotEmpty()
                val duration = Video2StickerUtils.durationOf(topBarComponent.video2StickerModel)
                CropReporter.reportTracking(hasText, duration, hasAudio, awemeId, owner, false)
            }
            ViewUtils.dismiss(topBarComponent.trackingInfo)
            val record = topBarComponent.trackingRecord
            if (record != null) {
                // Result 1 means not completed and 2 means completed. A record that has both a
                // completion time and a failure time throws IllegalArgumentException here.
                var resultType = 1
                if (record.completedAt != 0L) {
                    if (record.failedAt != 0L) {
                        throw IllegalArgumentException()
                    }
                    resultType = 2
                }
                record.report("", 2, resultType, false, 0)
            }
            val activity = topBarComponent.getActivity()
            val builder = CreativeToastBuilder()
            builder.message((topBarComponent.getActivity() as Context).getString(R.string.c6f))
            ToastHelper10.show(activity, 1033, builder)
            // Clearing the record makes later checks on trackingRecord see null.
            topBarComponent.trackingRecord = null
            TraceLogger.end("Video2StickerTopBarComponent@3d2c.nextAction\$1")
            return
        }
        TraceLogger.end("Video2StickerTopBarComponent@3d2c.nextAction\$1")
    }
}
