/*
 * Correction metadata read from a JSON object. Each field keeps its empty-string or no-correction
 * default when its key is missing or null.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class CorrectionData extends ChunkMetaInfo {
    public String uncorrectedText = "";
    public String replaceText = "";
    public String correctKeyword = "";
    public int correctLevel = CorrectionLevel.LEVEL_NO.getValue();

    public CorrectionData(JsonElement element) {
        // Input that is not an object, null included, leaves every field at its default rather
        // than failing.
        if (!(element instanceof JsonObject)) {
            return;
        }
        JsonObject json = (JsonObject) element;

        String uncorrectedText = JsonUtils.getString(json, "uncorrected_text");
        if (uncorrectedText != null) {
            this.uncorrectedText = uncorrectedText;
        }

        String replaceText = JsonUtils.getString(json, "replace_text");
        if (replaceText != null) {
            this.replaceText = replaceText;
        }

        String correctKeyword = JsonUtils.getString(json, "correct_keyword");
        if (correctKeyword != null) {
            this.correctKeyword = correctKeyword;
        }

        // The level is read as a Long and narrowed with intValue, so values outside the int range
        // wrap around.
        Long correctLevel = JsonUtils.getLong(json, "correct_level");
        if (correctLevel != null) {
            this.correctLevel = correctLevel.intValue();
        }
    }
}
