/*
 * Registers two service-manager init settings in a lazily filled model map; no method here fills
 * scopes, so that field stays empty unless a caller adds to it.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public final class LiveServiceManagerSettings {

    /**
     * Capacity 2 gives a table of 2 with threshold 1, so the second put doubles it to 4.
     */
    public final HashMap<String, LiveSettingModel> models = new HashMap<>(2);
    public final HashMap<String, ScopeValue> scopes = new HashMap<>(2);

    public final HashMap<String, LiveSettingModel> buildModels() {
        if (models.size() > 0) {
            return models;
        }
        
        LiveSettingModel liveSettingModel;
        liveSettingModel = new LiveSettingModel("live_service_manager_init_opt_for_host_service","boolean", new JsonPrimitive(false));
        liveSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.settings.LiveServiceManagerInitOptForHostService", liveSettingModel);
        
        // Both models are boolean and call setCacheNoUpdate(true); they differ in key and value,
        // this one true and the other false.
        liveSettingModel = new LiveSettingModel("live_service_manager_init_opt_for_live_service","boolean", new JsonPrimitive(true));
        liveSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.settings.LiveServiceManagerInitOptForLiveService", liveSettingModel);
        
        return models;
    }
}
