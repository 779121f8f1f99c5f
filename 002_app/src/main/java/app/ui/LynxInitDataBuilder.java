/*
 * Builds the JSON payload {initial_data: {...}} holding the given data string, the module
 * position, any extra map entries and a structure-option flag.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterStructureOpt;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class LynxInitDataBuilder {
    public static final JSONObject buildInitialData(int moduleIndex, String lynxData, Map<String, ? extends Object> dataMap) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        jSONObject2.put("lynx_data", lynxData);
        // The position is zero-based: a module index of 1 becomes 0.
        jSONObject2.put("module_position", moduleIndex - 1);
        if (dataMap != null) {
            // Map entries are written after the fixed keys, so a map key named lynx_data or
            // module_position replaces those values. The flag written below comes last and always
            // wins.
            for (Map.Entry<String, ? extends Object> entry : dataMap.entrySet()) {
                jSONObject2.put(entry.getKey(), entry.getValue());
            }
        }
        jSONObject2.put("live_center_structure_opt",
                ViewUtils3.isTrue(Boolean.valueOf(LiveCenterStructureOpt.INSTANCE.isEnable())) ? 1 : 0);
        jSONObject.put("initial_data", jSONObject2);
        return jSONObject;
    }
}
