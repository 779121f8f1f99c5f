/*
 * Bridges the publish manager's callbacks into the suspended RetryPublishPhotoStep. Progress and
 * success updates go to the step's handlers, which may replace the shared publish params through
 * paramsRef. Completion and failure report to their handlers and then resume the continuation:
 * StoryDone on completion or when the renderer has no chat message, and StoryAbort on failure. The
 * isActive checks stop a later callback from resuming the continuation a second time.
 */
package app.ui

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

internal class RetryPublishPhotoCallback(
    private val step: RetryPublishPhotoStep,
    private val renderer: ChatListRenderer,
    private val paramsRef: Ref.ObjectRef<StickerPublishParams>,
    private val continuation: CancellableContinuation<StoryResult>,
) : PublishCallback {

    override fun onProgress(progress: Int) {}

    override fun onProgressUpdate(s: String) {
        // Synthesised sends skip progress reporting, and the update is dropped when there is no
        // chat message.
        if (step.synthesised) return
        step.callbacks.progressHandler.invoke(
            step.conversation.session(), renderer.chatMessage ?: return, s, paramsRef.element
        ) { paramsRef.element = it }
    }

    override fun onFaceProcessed(g: FaceProcessResult) {}

    override fun onError(error: UploadError) {
        onUploadFailed(error.reason)
    }

    fun onUploadFailed(s: String) {
        step.callbacks.failureHandler.invoke(
            step.conversation.session(),
            renderer.chatMessage ?: run {
                // With no message to update, the step ends as done rather than aborting, and the
                // failure handler is skipped.
                if (continuation.isActive) continuation.resume(StoryDone)
                return
            },
            this,
            step.monitorParams.copy(status = if (step.synthesised) SendStatus.SYNTHESISED else SendStatus.DEFAULT),
        )
        // The abort carries code -1053 and the reason, for example "photo retry upload failed:
        // timeout".
        if (continuation.isActive) {
            continuation.resume(
                StoryAbort(
                    SdkError(-1053, "photo retry upload failed: $s", null, null)
                )
            )
        }
    }

    override fun onSuccess(mediaInfo: MediaInfo) {
        if (step.synthesised) return
        step.callbacks.successHandler.invoke(
            step.conversation.session(), renderer.chatMessage ?: return, mediaInfo, paramsRef.element
        ) { paramsRef.element = it }
    }

    override fun onComplete(result: UploadImageResult) {
        step.callbacks.resultHandler.invoke(
            step.conversation.session(),
            renderer.chatMessage ?: run {
                if (continuation.isActive) continuation.resume(StoryDone)
                return
            },
            paramsRef.element, result, this,
            step.monitorParams.copy(status = if (step.synthesised) SendStatus.SYNTHESISED else SendStatus.DEFAULT),
        ) { paramsRef.element = it }
        // The result handler runs first, so its params update is in place before the step resumes.
        if (continuation.isActive) continuation.resume(StoryDone)
    }
}
