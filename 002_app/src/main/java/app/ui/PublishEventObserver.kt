/*
 * Forwards publish lifecycle callbacks to StoryRevealServiceImpl so it recomputes its active
 * reveal state, passing a reason string per event. Each handler runs its work inside runCatching
 * on the service, so an exception never reaches the publisher. onFinish first clears the tracked
 * publishedStoryId and possibly unlockRefreshPending, and onStart may call onRevealPublished
 * before recomputing. onError, onProgress and onCancel do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.story.reveal.StoryRevealServiceImpl

/** 发布相关事件触发 reveal 状态重新计算。 */
class PublishEventObserver(val storyRevealService: StoryRevealServiceImpl) : PublishEventListener {
    override fun onTotalFinish() {
        storyRevealService.runCatching {
            recomputeActiveState("publish_total_finish")
        }.onFailure {
            "observePublishEvents onTotalFinish failed: ${it.message}"
        }
    }

    override fun onDelete(taskId: String?) {
        storyRevealService.runCatching {
            recomputeActiveState("publish_delete")
        }.onFailure {
            "observePublishEvents onDelete failed: ${it.message}"
        }
    }

    override fun onFinish(eventType: String?, task: DraftTask?) {
        storyRevealService.runCatching {
            // A null task throws here; runCatching absorbs it, so the recompute below is also
            // skipped for that call.
            if (task!!.draft.creationId == publishedStoryId) {
                publishedStoryId = null
                val progressStatus = task.progress.status
                // Only a non-SUCCESS finish of the tracked story clears unlockRefreshPending; a
                // successful finish leaves it as it was.
                if (progressStatus != StoryUploadState.SUCCESS) {
                    unlockRefreshPending = false
                }
            }
            recomputeActiveState("publish_finish")
        }.onFailure {
            "observePublishEvents onFinish failed: ${it.message}"
        }
    }

    override fun onError(task: ProgressData?, errorCode: String?) {}

    override fun onProgress(progress: Float) {}

    override fun onStart(task: PublishRequest?, taskId: String?) {
        storyRevealService.runCatching {
            if (taskId != null) {
                val awemeType = storyManager.getTask(taskId)?.progress?.aweme?.awemeType
                // Only tasks with aweme type 46 trigger onRevealPublished; the recompute still
                // runs for any other task or a null taskId.
                if (awemeType == 46) {
                    onRevealPublished()
                }
            }

            recomputeActiveState("publish_start")
        }.onFailure {
            "observePublishEvents onStart failed: ${it.message}"
        }
    }

    override fun onCancel(taskId: String?) {
    }
}
