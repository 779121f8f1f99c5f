/*
 * Reads one boolean feature switch from SettingsManager on every call.
 */
package app.ui;

public final class ResourceCacheOptKt {

    public static final boolean isWuzhuiResourceCacheOptEnabled() {
        return SettingsManager.getInstance().getBoolean(31744, "enable_studio_template_wuzhui_resource_cache_opt", true, false);
    }
}
