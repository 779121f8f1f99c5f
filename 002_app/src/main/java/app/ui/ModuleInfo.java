/*
 * Holds a module name and string parameters and renders them as JSON or a debug string.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class ModuleInfo {
    public final String name;
    public final Map<String, String> params;

    public ModuleInfo(String name, Map<String, String> params) {
        this.name = name;
        this.params = params;
    }

    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            // The active key is written first, so a parameter also named active replaces it.
            jSONObject.put("active", 1);
            Map<String, String> map = this.params;
            // Null or empty params leave only the active entry; a put failure ends copying and the
            // partial object is still returned.
            if (map != null && map.size() > 0) {
                for (Map.Entry<String, String> entry : this.params.entrySet()) {
                    jSONObject.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception ignored) {
        }
        return jSONObject;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("Module: ").append(this.name).append(" : ").append(String.valueOf(this.params)));
    }
}
