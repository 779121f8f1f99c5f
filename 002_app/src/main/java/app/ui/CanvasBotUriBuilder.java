/*
 * Builds a canvas bot URI string from a fixed base by appending four query parameters.
 */
package app.ui;

import com.bytedance.mt.protector.impl.UriProtector;

public final class CanvasBotUriBuilder {
    public static final int DEFAULT_FLAGS = 0;

    public static String buildBotUri(String cid, String canvasConversationId,
            String enterFrom, String entrance) {
        // Parameters are appended in this order: cid, canvas_conversation_id, enter_from,
        // entrance, each taken from the matching argument.
        return UriProtector.parse("aweme://im/canvas_bot").buildUpon().appendQueryParameter("cid", cid).appendQueryParameter("canvas_conversation_id", canvasConversationId).appendQueryParameter("enter_from", enterFrom).appendQueryParameter("entrance", entrance).build().toString();
    }
}
