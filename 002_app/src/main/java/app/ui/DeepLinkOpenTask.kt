/*
 * Runs from the fragment view's queue to open the canvas LUI panel for a deep link posted by
 * consumeCanvasLuiDeepLinkIfNeeded. It checks again that the fragment is usable and the panel flag
 * is still set. It then consumes the flag, the conversation id and the entrance extra from the
 * shared EnterChatParams so the link opens once. Tracking extras are taken from the params, filled
 * with defaults derived from enterFromForMob, and handed with the entrance to the canvas service
 * inside the composer config.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.im.ai.canvas.api.IIMAiCanvasService
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.sdk.chat.canvas.withGeneratingCapsule

class DeepLinkOpenTask(
    private val fragment: Fragment,
    private val host: String,
    private val params: EnterChatParams,
    private val canvasService: IIMAiCanvasService,
    private val hostToken: CanvasSceneRef,
) : Runnable {
    override fun run() {
        try {
            openLuiPanel()
        } catch (t: Throwable) {
            // Throwables the filter accepts are dropped, and any other is rethrown.
            if (!ExceptionFilter.shouldSwallow(t)) {
                throw t
            }
        }
    }

    fun openLuiPanel() {
        // A detached or state-saved fragment returns before params are touched, so the flag
        // survives for a later attempt.
        if (!fragment.isAdded || fragment.isStateSaved) {
            logDeepLink("skip: fragment not ready host=$host (keep for retry)")
            return
        }

        // Stops a second posted task once an earlier one has already cleared the flag.
        if (params.defaultOpenPanelType != "canvas_lui") {
            return
        }

        val canvasConversationId = resolveCanvasConversationId(params) ?: return
        // An absent or unknown canvas_entrance name falls back to NEW_SPARK.
        val canvasEntrance = CanvasEntrance.values().firstOrNull {
            it.name == params.extras["canvas_entrance"]
        } ?: CanvasEntrance.NEW_SPARK

        // These are cleared before openLui, so the link stays consumed even if opening throws.
        params.defaultOpenPanelType = null
        params.canvasConversationId = null
        params.extras = params.extras - "canvas_entrance"

        val fromMap = ParamMap2<String, Any?>().apply {
            copyExtra("entrance_page", this, params.extras)
            copyExtra("entrance", this, params.extras)
            copyExtra("task_status", this, params.extras)
            // Defaults fill only keys the extras did not supply. For example, enterFromForMob
            // "inner_push" with empty extras gives entrance_page inner_push, entrance
            // inner_push_complete and task_status generated.
            if (!containsKey("entrance_page")) {
                when (params.enterFromForMob) {
                    "inner_push" -> put("entrance_page", "inner_push")
                    "notification_page" -> put("entrance_page", "notification_page")
                    else -> {}
                }
            }
            if (!containsKey("entrance") &&
                params.enterFromForMob == "inner_push"
            ) {
                put("entrance", "inner_push_complete")
            }
            // task_status is derived from entrance only when it was not already supplied, and any
            // other entrance value leaves it absent.
            when (get("entrance")) {
                "inner_push_complete" -> {
                    if (!containsKey("task_status")) {
                        put(
                            "task_status",
                            "generated",
                        )
                    }
                }
                "inner_push_fail" -> {
                    if (!containsKey("task_status")) {
                        put(
                            "task_status",
                            "failed",
                        )
                    }
                }
            }
        }

        val entranceExtras = MapUtils.toMap(fromMap)

        val paneConfig = withGeneratingCapsule(
            ComposerConfig(
                enableTextInput = canvasEntrance != CanvasEntrance.STORY,
                trackExtras = entranceExtras,
            ),
            fragment,
        )
        canvasService.openLui(
            fragment = fragment,
            host = hostToken,
            entrance = canvasEntrance,
            canvasConversationId = canvasConversationId,
            config = paneConfig,
        )
        logDeepLink("openLui host=$host canvas=$canvasConversationId")
    }
}
