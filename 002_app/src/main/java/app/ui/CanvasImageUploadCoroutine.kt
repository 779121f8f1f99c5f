/*
 * Uploads one local file as encrypted private media and suspends until the continuation handed to
 * PublishRequest2 is resumed. A random key ties the registered listener to this one publish call,
 * and the key is logged before the upload starts.
 */
package app.ui

import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.UUID

suspend fun uploadReference(sourcePath: String): String? = suspendCancellableCoroutine { continuation ->
    val publishManager = services.media.getPublishManager()
    val scene = Scene.PRIVATE_MEDIA
    val requestKey = UUID.randomUUID().toString()
    val listener = PublishRequest2(publishManager, requestKey, continuation)
    publishManager.setPublishModel(listener, requestKey)
    // If the caller is cancelled before a result arrives, the listener is removed under the same
    // key it was registered with.
    continuation.invokeOnCancellation {
        publishManager.unSetPublishModel(requestKey, listener)
    }
    CanvasLogger.log(
        tag = "CanvasRemixSticker",
        message = buildString {
            append("publishPhoto start: key=")
            append(CanvasLogUtils.describeString(requestKey))
            append(", localPath=")
            append(CanvasLogUtils.describeString(sourcePath))
            append(", scene=")
            append(scene.scene)
            append(", encrypted=true")
        },
    )
    // Called only after the listener is registered, so any result reported for this key already
    // has a listener waiting for it.
    publishManager.publishDmMessage(
        requestKey,
        sourcePath,
        false,
        scene.scene,
        true,
        true,
        true,
        false,
        emptyMap(),
        { _, _, _, _ -> }
    )
}
