/*
 * Listens for video-publish states from the publish service and forwards each one into the
 * ShortVideoContext's stateTransformerHub. run only registers the listener on bizMetric; each
 * later callback maps a recognized state to a new state object and passes it to transform along
 * with the context. If registering throws, the error is rethrown unless
 * ExceptionFilter.shouldSwallow says to drop it.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.task

import app.ui.ExceptionFilter
import app.ui.PreloadTask
import app.ui.ServiceLocator
import app.ui.Task
import app.ui.TaskType
import app.ui.TraceLogger
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

class CreationAppExitBizMetricTask(val context: ShortVideoContext): PreloadTask(), Task {
    init {
        setTaskName { "CreationAppExitUploadMetricsTask" }
    }

    override val taskType: TaskType
        get() = TaskType.P2

    override fun run() {
        TraceLogger.beginSection("CreationAppExitBizMetricTask@13a8.run")
        try {
        ServiceLocator.instance().publishService.bizMetric.addListener {
            // Events that are not a VideoPublishState return early; a state subtype not listed
            // below falls into the empty else branch.
            if (it !is VideoPublishState) return@addListener
            when (it) {
                is Init -> {
                    context.stateTransformerHub.transform(context,VideoPublishInit())
                }
                is VideoPublishPending -> {
                    context.stateTransformerHub.transform(context,VideoPublishPending())
                }
                is VideoPublishCreated -> {
                    // Created is the only case that copies data from the event: its vid and
                    // publishType.
                    context.stateTransformerHub.transform(
                        context,
                        VideoPublishCreated(it.vid, it.publishType)
                    )
                }
                is VideoPublishStarted -> {
                    context.stateTransformerHub.transform(
                        context,
                        VideoPublishStarted()
                    )
                }
                is VideoPublishFinished -> {
                    context.stateTransformerHub.transform(
                        context,
                        VideoPublishFinished()
                    )
                }
                else -> {}
            }
        }
        } catch (e: Throwable) {
            // When the error is rethrown, endSection below is never reached.
            if(!ExceptionFilter.shouldSwallow(e)) {
                throw e
            }
        }
        TraceLogger.endSection("CreationAppExitBizMetricTask@13a8.run")
    }

    override fun isDelayed(): Boolean {
        return false
    }

    override fun runsImmediately(): Boolean {
        // Returning false makes RecordTaskManager queue this task when the priority experiment is
        // off.
        return false
    }

}
