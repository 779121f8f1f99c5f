/*
 * Tip dialog metadata with a title and content read from a JSON object. Each stays empty when its
 * key is missing or null, or when the input is not an object.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class TipDialogData extends ChunkMetaInfo {
    public String title = "";
    public String content = "";

    public TipDialogData(JsonElement element) {
        if (!(element instanceof JsonObject)) {
            return;
        }
        JsonObject json = (JsonObject) element;

        String title = JsonUtils.getString(json, "title");
        if (title != null) {
            this.title = title;
        }

        String content = JsonUtils.getString(json, "content");
        if (content != null) {
            this.content = content;
        }

        JsonUtils.getString(json, "button");
    }
}
