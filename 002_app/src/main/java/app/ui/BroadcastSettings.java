/*
 * Builds, on demand, two lookup tables for fifteen live settings. One maps each setting key to the
 * scope it belongs to. The other maps a setting class name to a LiveSettingModel carrying that
 * key, a type name and a default value. The key passed to each model's constructor is the same
 * string used in the scope table, which is how the two tables line up. Each getter fills only its
 * own map, only while that map is empty, and then hands back the same instance, so the getters may
 * be called in either order.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

/**
 * Broadcast, other and performance live settings. Both maps are filled on first call
 * and returned as they are afterwards.
 */
public final class BroadcastSettings {
   /**
    * Both maps are public and final, so callers share these exact instances; anything they put in
    * or remove persists across later getter calls.
    */
   public final HashMap<String, ScopeValue> scopes = new HashMap<>(15);
   public final HashMap<String, LiveSettingModel> models = new HashMap<>(15);

   /** Setting key to scope. */
   public final HashMap<String, ScopeValue> getScopes() {
      // The emptiness test is the only guard against refilling: a map with at least one entry,
      // even one a caller added, is returned untouched, while a cleared map is refilled with all
      // fifteen defaults.
      if (this.scopes.size() > 0) {
         return this.scopes;
      } else {
         this.scopes.put("live_bg_music_default_volume_v2", ScopeValue.BROADCAST);
         this.scopes.put("live_bg_music_default_volume", ScopeValue.BROADCAST);
         this.scopes.put("live_forbbiden_detail_page", ScopeValue.BROADCAST);
         this.scopes.put("live_broadcast_cleaner_record_max_size", ScopeValue.BROADCAST);
         this.scopes.put("live_broadcast_cleaner_record_forbid", ScopeValue.BROADCAST);
         this.scopes.put("live_nearby_label_experiment_version", ScopeValue.BROADCAST);
         // Scope is chosen per key, not per class: this key gets LINKMIC, while the six keys
         // before it get BROADCAST.
         this.scopes.put("tiktok_live_location_bubble", ScopeValue.LINKMIC);
         this.scopes.put("live_file_monitor_sample", ScopeValue.OTHER);
         this.scopes.put("live_broadcast_livelog_opt", ScopeValue.PERFORMANCE);
         // Scope does not follow the model's package: the i18n models from here down all sit under
         // performance class names, yet the first four keys get OTHER and the last two get
         // PERFORMANCE.
         this.scopes.put("live_i18n_center_init_opt", ScopeValue.OTHER);
         this.scopes.put("live_i18n_center_init_opt_v2", ScopeValue.OTHER);
         this.scopes.put("live_i18n_init_task_schedule", ScopeValue.OTHER);
         this.scopes.put("live_i18n_init_opt_hot_keys_default", ScopeValue.OTHER);
         this.scopes.put("live_i18n_update_max_length", ScopeValue.PERFORMANCE);
         this.scopes.put("live_i18n_update_retry", ScopeValue.PERFORMANCE);
         return this.scopes;
      }
   }

   /** Setting class name to its key, type and default value. */
   public final HashMap<String, LiveSettingModel> getModels() {
      if (this.models.size() > 0) {
         return this.models;
      } else {
         // Scalar settings pass a Java primitive type name and a JsonPrimitive of that type, here
         // the float 0.15, and 0.3 for the next key.
         LiveSettingModel model = new LiveSettingModel("live_bg_music_default_volume_v2", "float", new JsonPrimitive(0.150000F));
         this.models.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveBGMDefaultVolumeSetting", model);
         model = new LiveSettingModel("live_bg_music_default_volume", "float", new JsonPrimitive(0.300000F));
         this.models.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveBgMusicDefaultVolumeSetting", model);
         // This String-typed key defaults to an empty string. The same empty JsonPrimitive is the
         // default for the structured types further down, whose type name is a config class or
         // JSONObject rather than a primitive.
         model = new LiveSettingModel("live_forbbiden_detail_page", "java.lang.String", new JsonPrimitive(""));
         this.models.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveForbbidenDetailPageSetting", model);
         model = new LiveSettingModel("live_broadcast_cleaner_record_max_size", "int", new JsonPrimitive(Integer.valueOf(100)));
         // The flag must be set after the local is reassigned so it lands on this key's model, not
         // the previous one; since put keeps this same reference, the stored entry carries the
         // flag.
         model.setCacheNoUpdate(true);
         this.models.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveHostCleanerRecordMaxSize", model);
         model = new LiveSettingModel("live_broadcast_cleaner_record_forbid", "boolean", new JsonPrimitive(false));
         model.setCacheNoUpdate(true);
         this.models.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveHostCleanerRecordForbid", model);
         model = new LiveSettingModel("live_nearby_label_experiment_version", "java.lang.String", new JsonPrimitive("v1"));
         this.models.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveNearbyLabelExperimentVersionSetting", model);
         model = new LiveSettingModel("tiktok_live_location_bubble", "BubbleConfig", new JsonPrimitive(""));
         model.setCacheNoUpdate(true);
         this.models.put("com.bytedance.android.livesdk.livesetting.broadcast.TiktokLiveLocationBubbleSetting", model);
         model = new LiveSettingModel("live_file_monitor_sample", "JSONObject", new JsonPrimitive(""));
         model.setCacheNoUpdate(true);
         this.models.put("com.bytedance.android.livesdk.livesetting.other.LiveFileMonitorSampleSetting", model);
         model = new LiveSettingModel("live_broadcast_livelog_opt", "int", new JsonPrimitive(Integer.valueOf(0)));
         this.models.put("com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastLiveLogOpt", model);
         model = new LiveSettingModel("live_i18n_center_init_opt", "I18nInitOptConfig", new JsonPrimitive(""));
         model.setCacheNoUpdate(true);
         this.models.put("com.bytedance.android.livesdk.livesetting.performance.LiveI18nCenterInitOptSetting", model);
         model = new LiveSettingModel("live_i18n_center_init_opt_v2", "I18nInitOptConfig", new JsonPrimitive(""));
         model.setCacheNoUpdate(true);
         this.models.put("com.bytedance.android.livesdk.livesetting.performance.LiveI18nCenterInitOptSettingV2", model);
         model = new LiveSettingModel("live_i18n_init_task_schedule", "LiveI18nCenterTaskScheduleConfig", new JsonPrimitive(""));
         model.setCacheNoUpdate(true);
         this.models.put("com.bytedance.android.livesdk.livesetting.performance.LiveI18nCenterTaskScheduleExp", model);
         model = new LiveSettingModel("live_i18n_init_opt_hot_keys_default", "I18nInitOptHotKeysDefault", new JsonPrimitive(""));
         model.setCacheNoUpdate(true);
         this.models.put("com.bytedance.android.livesdk.livesetting.performance.LiveI18nHotKeysDefaultSetting", model);
         model = new LiveSettingModel("live_i18n_update_max_length", "I18nUpdateMaxLengthConfig", new JsonPrimitive(""));
         model.setCacheNoUpdate(true);
         this.models.put("com.bytedance.android.livesdk.livesetting.performance.LiveI18nUpdateMaxLengthSetting", model);
         model = new LiveSettingModel("live_i18n_update_retry", "I18nUpdateRetryConfig", new JsonPrimitive(""));
         model.setCacheNoUpdate(true);
         this.models.put("com.bytedance.android.livesdk.livesetting.performance.LiveI18nUpdateRetrySetting", model);
         // Both maps now hold fifteen entries, and every model key also appears in the scope
         // table.
         return this.models;
      }
   }
}
