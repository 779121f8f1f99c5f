/*
 * Returns true only when the int setting dm_push_prompt_compatibility is above zero.
 */
package app.ui;

public final class DmPushPromptSwitch {
    public static boolean isDmPushPromptCompatible() {
        return SettingsManager2.getInstance().getIntValue(31744, 0, "dm_push_prompt_compatibility", true) > 0;
    }
}
