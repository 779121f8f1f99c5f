package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

/**
 * Banner live settings. The model map is filled on first call and returned as it is afterwards.
 */
public final class BannerSettings {
   public final HashMap<String, ScopeValue> scopes = new HashMap<>(1);
   public final HashMap<String, LiveSettingModel> models = new HashMap<>(1);

   /** Setting class name to its key, type and default value. */
   public final HashMap<String, LiveSettingModel> getModels() {
      // Same empty-map fill rule as the other settings classes. The single model is keyed by class
      // name, and Boolean.TRUE gives the same JsonPrimitive as true.
      if (this.models.size() > 0) {
         return this.models;
      } else {
         LiveSettingModel model = new LiveSettingModel("live_banner_optimize", "boolean", new JsonPrimitive(Boolean.TRUE));
         this.models.put("com.bytedance.android.livesdk.chatroom.viewmodule.LiveBannerOptimizeSetting", model);
         return this.models;
      }
   }
}
