/*
 * Resolves a conversation's scene type and parent short id, then writes both into the task
 * manager's building metadata only while the session token passed in is still current. A scene
 * failure falls back to "unknown" and a parent failure falls back to the given parent id; each
 * failure is logged and reported to the perf tracker.
 */
package app.ui

import java.util.concurrent.CancellationException

import kotlin.text.isBlank

suspend fun resolveMetadata(
    token: Long,
    taskManager: ActionDispatcher,
    conversationId: String,
    parentConversationShortId: String,
) {
    val sceneType = try {
        ConversationRepository.resolveScene(conversationId)
    } catch (e: CancellationException) {
        throw e
    } catch (error: Throwable) {
        MessageDrivenTaskSource.logMessage("resolve scene failed canvas=$conversationId error=$error")
        CanvasPerfTracker.maybeReport(
            failReason = CanvasFailureReason.SCENE_RESOLVE_FAILED,
            error = error,
        )
        "unknown"
    }
    // Stops between the two lookups once the session has moved on, which skips the message store
    // lookup.
    if (MessageDrivenTaskSource.sessionGuard.current() != token) return
    val resolvedParent = try {
        // With a blank parent, the parent is looked up from the stored message; a missing store,
        // message or parent yields an empty string.
        if (parentConversationShortId.isBlank()) {
            ServiceRegistry.get(ImMessageStore)
                ?.findMessage(conversationId)
                ?.let(CanvasSceneIdResolver::resolveParent)
                ?: ""
        } else {
            parentConversationShortId
        }
    } catch (e: CancellationException) {
        throw e
    } catch (error: Throwable) {
        MessageDrivenTaskSource.logMessage("resolve parent failed canvas=$conversationId error=$error")
        CanvasPerfTracker.maybeReport(
            failReason = CanvasFailureReason.PARENT_RESOLVE_FAILED,
            error = error,
        )

        parentConversationShortId
    }

    // changed receives the update's own result, while updated is the guard's result, so the log
    // runs only when the guarded block did.
    var changed = false
    val updated = MessageDrivenTaskSource.sessionGuard.runIfCurrent(token) {
        changed = taskManager.building.updateConversationMetadataIfPresent(
            conversationId = conversationId,
            parentConversationShortId = resolvedParent,
            sceneType = sceneType,
        )
    }
    if (updated) {
        MessageDrivenTaskSource.logInfo(
            "[Message] conversation resolved canvas=$conversationId parent=$resolvedParent " +
                "scene=$sceneType changed=$changed",
        )
    }
}
