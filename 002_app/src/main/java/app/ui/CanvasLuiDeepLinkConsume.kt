/*
 * Decides whether a chat's deep link should open the canvas LUI panel and, if so, posts a
 * DeepLinkOpenTask onto the fragment's view so the panel opens later on the UI thread. The
 * panel-type flag on the shared params marks the link as pending. It is cleared here only when the
 * conversation id is missing, and it stays set on the other early returns so a later call can
 * retry. resolveCanvasConversationId and copyExtra are shared with the open task.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams

fun logDeepLink(message: String) {
    // Only builds the log line; nothing is written.
    "[DeepLinkConsume] $message"
}

fun consumeCanvasLuiDeepLinkIfNeeded(fragment: Fragment, chatContext: ChatContext?, host: String) {
    chatContext?.params?.let { params ->
        if (params.defaultOpenPanelType != "canvas_lui") {
            return
        }

        // A missing id cannot appear on retry, so the flag is cleared and later calls stop at the
        // first check.
        if (resolveCanvasConversationId(params) == null) {
            logDeepLink("skip: missing canvasConversationId host=$host")
            params.defaultOpenPanelType = null
            return
        }

        val canvasService = AiCanvasServiceHolder.getCanvasService()
        if (canvasService == null) {
            logDeepLink("skip: canvas service null host=$host (keep for retry)")
            return
        }
        if (!canvasService.isAvailable()) {
            logDeepLink("skip: canvas unavailable host=$host (keep for retry)")
            return
        }

        val rootView = fragment.view
        if (rootView == null) {
            logDeepLink("skip: fragment view null host=$host (keep for retry)")
            return
        }

        val hostToken = CanvasSceneRef(host)
        // Because the open is deferred, DeepLinkOpenTask checks the fragment state and the flag
        // again before acting.
        rootView.post(
            DeepLinkOpenTask(
                fragment = fragment,
                host = host,
                params = params,
                canvasService = canvasService,
                hostToken = hostToken,
            ),
        )
    }
}

/**
 * Prefers a non-blank canvasConversationId field, then a non-blank extra. For example, a field of
 * " " with extra "c1" yields "c1", and blank in both yields null.
 */
fun resolveCanvasConversationId(params: EnterChatParams): String? {
    params.canvasConversationId?.takeIf { it.isNotBlank() }?.let { return it }
    val fromExtra = params.extras["canvas_conversation_id"] as String?
    if (!fromExtra.isNullOrBlank()) return fromExtra
    return null
}

/**
 * Copies a value only when it is non-blank, so a blank source value never creates or overwrites a
 * target entry.
 */
fun copyExtra(key: String, target: ParamMap2<String, Any?>, source: Map<String, Any?>) {
    val value = source[key] as String?
    if (!value.isNullOrBlank()) {
        target[key] = value
    }
}
