/*
 * Reads the boolean setting is_effect_profile_cache_enabled again on every call.
 */
package app.ui;

public final class CacheProfileSwitch {
    public static final boolean isEffectProfileCacheEnabled() {
        return SettingsManager2.getInstance().getBooleanValue(31744, "is_effect_profile_cache_enabled", true, false);
    }
}
