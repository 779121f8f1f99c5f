/*
 * Converts a live message to JSON and posts it to the event center as an ec_content_message_event
 * event.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.ugc.live.sdk.message.data.IMessage;

import org.json.JSONObject;

public final class MessageEventReporter {

    public static final void reportMessage(IMessage iMessage) {
        try {
            JSONObject jSONObject = new JSONObject(JsonUtils3.toJson(iMessage));
            // The payload puts the message's method name under message_type and its JSON under
            // data. Any failure, in serialization or in the service lookup, is swallowed.
            ServiceManager.get().getService(IEventCenter.class).postEvent("ec_content_message_event", ViewUtils.jsonToString(new JSONObject().put("message_type", iMessage.getMethodName()).put("data", jSONObject)));
        } catch (Throwable unused) {
        }
    }
}
