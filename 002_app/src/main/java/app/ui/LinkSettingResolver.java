/*
 * Reads a setting by key from SettingsManager and returns it as a string.
 */
package app.ui;

import com.bytedance.android.live_settings.SettingsManager;

public final class LinkSettingResolver implements SettingResolver {
    @Override
    public final String resolve(SettingSpec spec) {
        Object value = SettingsManager.INSTANCE.getSettingValue(spec.key);
        String text = value != null ? value.toString() : null;
        // Uses the default only when the stored value is null.
        return text != null ? text : spec.defaultValue;
    }
}
