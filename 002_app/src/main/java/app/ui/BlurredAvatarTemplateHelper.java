/*
 * Reads the blurred avatar template flag from LiveAbLabelSetting when inverse is true, or from the
 * remote settings store when it is false. In both cases only the value 1 counts as enabled, and a
 * null remote value is off.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting;

public final class BlurredAvatarTemplateHelper {
    public static final int DEFAULT_VALUE = 0;

    public static boolean isBlurredAvatarTemplateEnabled(boolean inverse) {
        if (inverse) {
            String param = "multi_guest_blurred_avatar_template_version";
            int value = LiveAbLabelSetting.INSTANCE.getIntValue(param);
            return value == 1;
        }
        String key = "multi_guest_blurred_avatar_template_version";
        Integer remoteValue = SettingsStore4.getInt(key);
        return remoteValue != null && remoteValue == 1;
    }
}
