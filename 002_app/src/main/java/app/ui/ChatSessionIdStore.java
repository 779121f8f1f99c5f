/*
 * Stores a chat session id in a capabilities.json file inside a given directory, under
 * AIGE_extra.chat_session_id, and keeps any other keys already in the file.
 */
package app.ui;

import java.io.File;

import kotlin.Unit;

import org.json.JSONObject;

public final class ChatSessionIdStore {
    public static final ChatSessionIdStore INSTANCE = new ChatSessionIdStore();

    public static void saveChatSessionId(LocalFile localFile, String str) {
        // An empty id, or a path that is not a directory, is ignored and the file is left
        // untouched.
        if (str.length() != 0 && localFile.isDirectory()) {
            try {
                File file = new LocalFile(localFile, "capabilities.json");
                JSONObject json = file.exists() ? new JSONObject(FileReader.readText(file)) : new JSONObject();
                JSONObject aIGEExtra = json.optJSONObject("AIGE_extra");
                if (aIGEExtra == null) {
                    aIGEExtra = new JSONObject();
                }
                aIGEExtra.put("chat_session_id", str);
                json.put("AIGE_extra", aIGEExtra);
                FileReader.writeText(file, ViewUtils.toJsonString(json));
                ResultBox.constructor_impl(Unit.INSTANCE);
                return;
            } catch (Throwable th) {
                ResultBox.constructor_impl(new ResultFailure(th));
            }
        }
    }
}
