/*
 * Retries sending a photo message as a send step. It builds publish params from the attachment and
 * fills the message's upload event builder with reporting fields. It then either uploads the file
 * directly, or hands it to the publish manager and suspends until RetryPublishPhotoCallback
 * resumes it. The direct path is used only for synthesised messages with prepublish enabled and a
 * non-empty path. Both paths report through the same RetryCallbacks handlers and set the monitor
 * status to SYNTHESISED or DEFAULT according to the synthesised flag.
 */
package app.ui

import com.ss.android.ugc.aweme.creation.publish.IMediaPublishManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.performance.MediaUploadPerformanceMonitor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

internal class RetryPublishPhotoStep @JvmOverloads constructor(
    private val message: ChatMessage,
    private val attachment: Attachment,
    val monitorParams: SendMessageMonitorInitParams,
    val conversation: ChatConversation,
    val callbacks: RetryCallbacks,
    val synthesised: Boolean = false,
) : SendStep("camera-retry-publish-photo") {

    override suspend fun execute(renderer: ChatListRenderer): StoryResult {
        Logger.info("im-media-sending-step", "start execute RetryPublishPhotoStep")
        // Only the exact string "1" counts as coming from the main post; a missing key gives
        // false.
        val isFromMainPost = attachment.ext["key_is_from_main_post"] == "1"
        // A Ref, so that the callback's handlers can swap in updated params that later callbacks
        // then read.
        val paramsRef = Ref.ObjectRef<StickerPublishParams>()
        paramsRef.element = StickerPublishParams(
            path = attachment.localPath,
            width = attachment.originalWidth,
            height = attachment.originalHeight,
            duration = attachment.length,
            isFromMainPost = isFromMainPost,
            synthesized = synthesised
        )

        // Without the manager there is nothing to publish, so the step ends as done rather than
        // failing.
        val publishManager = pluggableSpiForReal(IMediaPublishManager::class.java)
            ?: return StoryDone

        // Set up upload event builder
        val uploadBuilder = MediaUploadPerformanceMonitor.createEventBuilder(message.uuid) as UploadEventBuilder2
        // Each nullable string setter leaves its attribute unset when the value is null or empty.
        uploadBuilder.setEnterMethod(PlayerReporter.getEnterMethod(message, monitorParams.enterMethod))
        uploadBuilder.setEffectHandlerType(PlayerReporter.getEffectHandlerType(message))
        uploadBuilder.setEffectHandlerTypeActive(PlayerReporter.getEffectHandlerTypeActive(message))
        uploadBuilder.setPropId(PlayerReporter.getPropId(message))
        uploadBuilder.setContentSource(PlayerReporter.getContentSource(message))
        uploadBuilder.setEdited(PlayerReporter.isEdited(message, monitorParams.isEdited))

        // Standalone upload path for synthesised messages
        val path = paramsRef.element.path
        // Example: synthesised true, a prepublish setting of 1 and the path "/a.jpg" take the
        // standalone upload. An empty path falls through to publishDmMessage.
        if (synthesised && PrepublishConfig.enabled && !path.isNullOrEmpty()) {
            return uploadStandalone(renderer, publishManager, paramsRef.element, path)
        }

        // The flag from CreativeToolsGate is passed along with the publish request, and the
        // trailing lambda forwards each published sticker to the renderer.
        publishManager.publishDmMessage(
            message.uuid,
            paramsRef.element.path,
            paramsRef.element.isFromMainPost,
            StickerScene.PRIVATE_MEDIA.scene,
            true,
            false,
            synthesised,
            CreativeToolsGate.isCreativeToolsUnavailable(),
            MapUtils.emptyParams(),
        ) { sticker -> renderer.onStickerPublished(sticker) }

        // Suspend until the manager calls back with success or failure
        return suspendCancellableCoroutine { cont ->
            publishManager.setPublishModel(
                RetryPublishPhotoCallback(this@RetryPublishPhotoStep, renderer, paramsRef, cont),
                message.uuid,
            )
        }
    }

    suspend fun uploadStandalone(
        renderer: ChatListRenderer,
        publishManager: IMediaPublishManager,
        initialParams: StickerPublishParams,
        path: String,
    ): StoryResult {
        Logger.info("im-media-sending-step", "RetryPublishPhotoStep standalone upload (synthesised)")
        // Without a chat message the result cannot be applied, so the step ends as done before any
        // upload starts.
        val bag = renderer.chatMessage ?: return StoryDone
        // A local copy that the result handler may replace. It is not written back to the step's
        // paramsRef.
        var params = initialParams

        // Passed to the handlers in place of RetryPublishPhotoCallback, since this path registers
        // no manager callback.
        val sticky = StandalonePublishCallback()
        // The Result is folded in one of two ways. Success runs the result handler and yields
        // StoryDone. Failure runs the failure handler and yields StoryAbort with code -1053 and
        // the exception's message.
        return publishManager.uploadDmImage(
            message.uuid, path, StickerScene.PRIVATE_MEDIA.scene, true,
        ).fold(
            onSuccess = { result ->
                callbacks.resultHandler.invoke(
                    conversation.session(), bag, params, result,
                    sticky, monitorParams.copy(status = if (synthesised) SendStatus.SYNTHESISED else SendStatus.DEFAULT),
                ) { params = it }
                StoryDone
            },
            onFailure = { error ->
                callbacks.failureHandler.invoke(
                    conversation.session(), bag, sticky,
                    monitorParams.copy(status = if (synthesised) SendStatus.SYNTHESISED else SendStatus.DEFAULT),
                )
                StoryAbort(
                    SdkError(-1053, "photo retry standalone upload failed: ${error.message}", null, null)
                )
            },
        )
    }
}
