/*
 * Lazily builds the lookup tables for four super-fan settings, all scoped REVENUE. getScopeValues
 * maps each setting key to that scope, and getSettingModels maps a class-name string to a
 * LiveSettingModel with the same setting key, a type name and a default. Each getter fills its own
 * public map only when it finds it empty, then keeps returning that instance. None of the four
 * models is flagged with setCacheNoUpdate.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public final class SuperFanSettings {


    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(4);

    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(4);

    public final HashMap<String, ScopeValue> getScopeValues() {
        if (this.scopeValues.size() > 0) {
            return this.scopeValues;
        }

        this.scopeValues.put("live_super_fan_free_trail_setting", ScopeValue.REVENUE);
        this.scopeValues.put("live_super_fan_emote_new_tip", ScopeValue.REVENUE);
        this.scopeValues.put("live_super_fan_official_site_ecl_country_list", ScopeValue.REVENUE);
        this.scopeValues.put("live_super_fan_package_prefetch_setting", ScopeValue.REVENUE);
        return this.scopeValues;
    }

    /**
     * A caller that adds any entry before the first call suppresses all four defaults, because a
     * non-empty map is treated as already built.
     */
    public final HashMap<String, LiveSettingModel> getSettingModels() {
        if (this.settingModels.size() > 0) {
            return this.settingModels;
        }

        this.settingModels.put(
                "com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialogv2.SuperFanTrailSetting",
                new LiveSettingModel("live_super_fan_free_trail_setting", "int", new JsonPrimitive(0))
        );

        this.settingModels.put(
                "com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanEmoteNewTipSetting",
                new LiveSettingModel("live_super_fan_emote_new_tip", "boolean", new JsonPrimitive(false))
        );

        // The type name is a config class name, but the default is a JSON string primitive, so the
        // stored default does not carry that structure.
        this.settingModels.put(
                "com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanOfficialSiteEclCountrySetting",
                new LiveSettingModel("live_super_fan_official_site_ecl_country_list", "SuperFanOfficialSiteConfig", new JsonPrimitive(""))
        );

        this.settingModels.put(
                "com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanPackagePrefetchSetting",
                new LiveSettingModel("live_super_fan_package_prefetch_setting", "boolean", new JsonPrimitive(true))
        );

        return this.settingModels;
    }

}
