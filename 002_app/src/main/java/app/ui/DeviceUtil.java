/*
 * Device-specific checks built on the lowercase Build.MODEL string and on settings read through a
 * SettingsProvider taken from an ability. A string setting is read either as raw text or as a
 * truthy flag. A collection setting is treated as a list of device models that the current model
 * must appear in. Missing settings fall back to an empty string or false.
 */
package app.ui;

import android.os.Build;

import com.lynx.animax.ability.BaseAbility;
import com.lynx.animax.util.AnimaXLog;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public final class DeviceUtil {
    /**
     * Lowercased once at class load, so any model list compared against it must hold lowercase
     * entries.
     */
    public static final String deviceModel = Build.MODEL.toLowerCase();
    public static int deviceFlag0 = -1;
    /**
     * True only when the lowercased model equals one of the two listed entries exactly.
     */
    public static final boolean isListedModel = Arrays.asList("m6 note", "m721c").contains(deviceModel);
    public static boolean deviceFlag1 = false;
    public static boolean deviceFlag2 = false;

    public static boolean deviceFlag3 = false;


    public static boolean deviceFlag4 = false;

    public static boolean deviceFlag5 = false;

    public static boolean deviceFlag6 = false;

    /**
     * Accepts "1" or "true" in any letter case; null, empty, "0", "yes" and any other text give
     * false.
     */
    public static boolean isTruthy(String value) {
        return value != null && !value.isEmpty() && ("1".equals(value) || "true".equalsIgnoreCase(value));
    }

    /**
     * Returns the empty string when the provider or the entry is missing or the entry is not of
     * STRING type; it has no catch, so exceptions from the lookup reach the caller.
     */
    public static String getStringSetting(BaseAbility ability, String key) {
        SettingsProvider settingsService = ability.LIZJ.LIZ(SettingsProvider.class);
        String result = "";
        if (settingsService != null) {
            SettingEntry setting = settingsService.getSetting(key);
            if (setting != null) {
                boolean isString = setting.type == SettingType.STRING;
                if (isString) {
                    result = setting.stringValue;
                }
            }
        }
        return result;
    }

    /**
     * A STRING setting is read as a flag through isTruthy. A COLLECTION setting is true only if it
     * contains the current lowercase model, for example ["m721c"] on a device whose model is
     * "M721C". Any other type gives false.
     */
    public static boolean isInSettingList(BaseAbility ability, String key) {
        SettingsProvider settingsService = ability.LIZJ.LIZ(SettingsProvider.class);
        if (settingsService == null) {
            return false;
        }
        try {
            SettingEntry setting = settingsService.getSetting(key);
            if (setting == null) {
                return false;
            }
            boolean isStringType = setting.type == SettingType.STRING;
            if (isStringType) {
                String value = setting.type == SettingType.STRING ? setting.stringValue : "";
                return isTruthy(value);
            }
            boolean isListType = setting.type == SettingType.COLLECTION;
            if (isListType) {
                Collection<String> list = setting.type == SettingType.COLLECTION ? setting.listValue : Collections.emptyList();
                String model = deviceModel;
                return !list.isEmpty() && model != null && !model.isEmpty() && list.contains(model);
            }
            return false;
        } catch (Throwable error) {
            AnimaXLog.LIZ("DeviceUtil", StringBuilderUtils.release(StringBuilderUtils.obtain().append("isInSettingList fail, message").append(error.getMessage())));
            return false;
        }
    }
}
