/*
 * Replies to one Pitaya message action with the device's notification permission state, and
 * returns null for any other action or failure.
 */
package com.ss.android.ugc.aweme.unifiedauth.intelligent

import app.ui.NotificationPermissionUtils
import app.ui.StringResolver
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.pitaya.api.PTYMessageHandler
import org.json.JSONObject

// Answers Pitaya's query on whether push notifications are enabled.
internal class PushPermissionMessageHandler : PTYMessageHandler {
    override fun onMessage(message: JSONObject?): JSONObject? {
        IntelligentPopupHelper.log { "popup_notification_permission_entry" }
        try {
            // A missing or different action skips this branch and ends in the null reply.
            if (JSONObjectProtectorUtils.getString(message, "action") == "is_push_permission_on") {
                // The reply nests the flag, for example {"result":{"push":true}}.
                return JSONObject().apply {
                    put("result", JSONObject().apply {
                        put("push", NotificationPermissionUtils.isNotificationEnabled(StringResolver.context))
                    })
                }
            }
        } catch (e: Exception) {
            // Exceptions from reading the message or building the reply are logged, not rethrown,
            // so the caller gets null.
            IntelligentPopupHelper.log { "onMessage failed: $e" }
        }

        return null
    }
}
