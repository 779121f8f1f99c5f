/*
 * Maps LogLevel ordinals to the case numbers verbose 1, debug 2, info 3, warning 4 and error 5.
 * Slots for other constants remain 0.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.LogLevel;

public final class LogLevelSwitchMapE {
    public static final int[] $SwitchMap$com$bytedance$ies$nle$editor_jni$LogLevel;

    static {
        int[] map = new int[LogLevel.values().length];
        // Each constant is looked up in its own guard, so one missing constant does not skip the
        // entries after it.
        try {
            map[LogLevel.LEVEL_VERBOSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LogLevel.LEVEL_DEBUG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LogLevel.LEVEL_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LogLevel.LEVEL_WARNING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LogLevel.LEVEL_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$bytedance$ies$nle$editor_jni$LogLevel = map;
    }
}
