/*
 * Builds the LogLevel ordinal lookup that NleLogPrinter switches on: verbose 1, debug 2, info 3,
 * warning 4, error 5. A level not listed keeps 0.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.LogLevel;

public final class LogLevelSwitchMapB {
    public static final int[] $SwitchMap$com$bytedance$ies$nle$editor_jni$LogLevel;

    static {
        int[] map = new int[LogLevel.values().length];
        // Catching NoSuchFieldError lets the table load even if the runtime enum lacks this
        // constant; that slot then stays 0.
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
