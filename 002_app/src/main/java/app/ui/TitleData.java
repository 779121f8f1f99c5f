/*
 * Title metadata read from a JSON object. The title stays empty when the input is not an object or
 * the key is missing or null.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class TitleData extends ChunkMetaInfo {
    public String title = "";

    public TitleData(JsonElement element) {
        if (!(element instanceof JsonObject)) {
            return;
        }
        JsonObject json = (JsonObject) element;

        String title = JsonUtils.getString(json, "title");
        if (title != null) {
            this.title = title;
        }
    }
}
