/*
 * Sends the inner_push_click event after turning the raw payload string into a ChatPayload
 * constant, along with the permission flag.
 */
package com.ss.android.ugc.tools.aichateditor.mob

import app.ui.ChatPayload
import app.ui.MobEventSender
import app.ui.PushClickAction
import com.ss.android.ugc.tools.aichateditor.api.mob.IAIChatEditorExternalMobService

// push_click：mob 事件
class AIChatEditorExternalMobServiceImpl : IAIChatEditorExternalMobService {
    override fun sendPushClick(payloadValue: String?, hasPermission: Boolean) {
        // Matches on each constant's value, so a null or unknown string gives a null payload, and
        // the event is still sent.
        val payload = ChatPayload.values().firstOrNull { it.value == payloadValue }
        MobEventSender.send(
            "inner_push_click",
            PushClickAction(
                hasPermission = hasPermission,
                payload = payload,
            ),
        )
    }
}
