/*
 * Lazily fills settingModels with one LiveSettingModel for the "live_like_degrade" key, with a
 * config type name and an empty-string JSON default. The map is stored under a setting class name,
 * and later calls return the same map.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public final class LiveLikeDegradeSettingMap {

	public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(1);
	public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(1);


	// Filled on the first call, keyed by the setting class name.
	public final HashMap<String, LiveSettingModel> getSettingModels() {
		// A non-empty map returns at once, so clearing it makes the next call rebuild the entry.
		if (settingModels.size() > 0) {
			return settingModels;
		}
		LiveSettingModel live_like_degrade = new LiveSettingModel("live_like_degrade", "LiveLikeDegrade", new JsonPrimitive(""));

		settingModels.put("com.bytedance.android.livesdk.livesetting.performance.degrade.LiveLikeDegradeSettings", live_like_degrade);
		return settingModels;
	}

}
