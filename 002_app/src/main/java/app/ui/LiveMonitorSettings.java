/*
 * Registers four monitoring and performance settings, all under ScopeValue.PERFORMANCE, into a
 * scope map keyed by setting key and a model map keyed by class-name string. Each map is filled on
 * the first call to its build method and returned unchanged after that.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public final class LiveMonitorSettings {

    /**
     * Capacity 4 gives a table of 4 with threshold 3, so the fourth put resizes it to 8 once.
     */
    public final HashMap<String, LiveSettingModel> models = new HashMap<>(4);
    public final HashMap<String, ScopeValue> scopes = new HashMap<>(4);

    public final HashMap<String, ScopeValue> buildScopes() {
        if (scopes.size() > 0) {
            return scopes;
        }
        
        scopes.put("live_slardar_monitor_sample_opt", ScopeValue.PERFORMANCE);
        scopes.put("live_opt_player_fluency_exp", ScopeValue.PERFORMANCE);
        scopes.put("live_slardar_log_sample_report", ScopeValue.PERFORMANCE);
        scopes.put("livesdk_delay_init_task_time", ScopeValue.PERFORMANCE);
        
        return scopes;
    }
    
    public final HashMap<String, LiveSettingModel> buildModels() {
        if (models.size() > 0) {
            return models;
        }
        
        LiveSettingModel liveSettingModel;
        // Three of the four models call setCacheNoUpdate(true); only live_opt_player_fluency_exp
        // leaves it uncalled.
        liveSettingModel = new LiveSettingModel("live_slardar_monitor_sample_opt","MonitorSampleData", new JsonPrimitive(""));
        liveSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.livesdk.livesetting.other.LiveMonitorSampleSetting", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("live_opt_player_fluency_exp","int", new JsonPrimitive(0));
        models.put("com.bytedance.android.livesdk.livesetting.other.LiveOptPlayerFluencyExp", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("live_slardar_log_sample_report","SlardarSample", new JsonPrimitive(""));
        liveSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.livesdk.livesetting.other.SlardarSampleSetting", liveSettingModel);
        
        // Unlike the two config-typed entries, which get an empty-string JsonPrimitive, this int
        // entry carries 30; the int entry above uses the same literal form with 0.
        liveSettingModel = new LiveSettingModel("livesdk_delay_init_task_time","int", new JsonPrimitive(30));
        liveSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.livesdk.livesetting.performance.LiveSDKDelayInitTaskTimeSetting", liveSettingModel);
        
        return models;
    }
}
