/*
 * Routes a resent message by type and scene. AI canvas image messages of type 1802 open the camera
 * only under certain attachment conditions and are otherwise sent directly. A fixed set of media
 * types always opens the camera, and all other messages go to the message repository.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.feature.camera.DMCameraFeature

/**
 * Marks [ChatMessage2] with the resend flag and hands it either to the camera
 * feature or to the message service.
 */
public object MessageDispatcher {

    @JvmStatic
    public fun dispatch(conversation: ChatMessageEvent2, message: ChatMessage2) {
        message.addLocalExt("key_resend", "1")
        val isAiReturnableType = message.msgType == 1802
        val isAiImage = message.scene == "canvas_ai_image" || message.scene == "canvas_ai_image_story"
        if (isAiReturnableType && isAiImage) {
            // True when the attachment at index 0 has a local path, or, in the story scene, when
            // any attachment lacks a URI; null attachments count as false.
            val shouldOpenCamera = message.attachments?.any { attachment ->
                val needCropCover = attachment.index == 0 && !attachment.localPath.isNullOrBlank()
                needCropCover || (message.scene == "canvas_ai_image_story" && attachment.uri.isNullOrBlank())
            } == true
            if (shouldOpenCamera) {
                DMCameraFeature.getInstance()?.openCamera(conversation, message)
                return
            }
            // Negative attachment indices are clamped to 0 before sending.
            message.attachments = message.attachments?.map {
                if (it.index < 0) it.copy(index = 0) else it
            }
            ServiceLocator16.getService<MessageRepository>(MessageRepository.DEFAULT)
                ?.sendMessage(conversation, message, null)
            return
        }
        // A 1802 message reaches this point only outside the two AI image scenes.
        if (message.msgType in listOf(1802, 1803, 1813, 1818)) {
            DMCameraFeature.getInstance()?.openCamera(conversation, message)
            return
        }
        ServiceLocator16.getService<MessageRepository>(MessageRepository.DEFAULT)
            ?.sendMessage(conversation, message, null)
    }
}
