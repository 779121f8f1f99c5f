/*
 * Builds two static tables indexed by ordinal. One maps CameoFrameworkMode NEW_FRAMEWORK,
 * OLD_FRAMEWORK and NONE to 1, 2 and 3. The other maps CameoGenerateTaskType AUDIO to 1, and
 * unlisted constants read 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.common.CameoGenerateTaskType;

public final class CameoDualSwitchMap {
    public static final int[] $SwitchMap$app$ui$CameoFrameworkMode;
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$theater$common$CameoGenerateTaskType;

    static {
        int[] frameworkModes = new int[CameoFrameworkMode.values().length];
        // Each assignment has its own try, so a constant missing at run time leaves only its own
        // slot at 0 and does not abort class initialization.
        try {
            frameworkModes[CameoFrameworkMode.NEW_FRAMEWORK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            frameworkModes[CameoFrameworkMode.OLD_FRAMEWORK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            frameworkModes[CameoFrameworkMode.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CameoFrameworkMode = frameworkModes;
        int[] taskTypes = new int[CameoGenerateTaskType.values().length];
        try {
            taskTypes[CameoGenerateTaskType.AUDIO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$theater$common$CameoGenerateTaskType = taskTypes;
    }
}
