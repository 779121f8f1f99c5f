/*
 * Builds a lookup from LogLevel ordinals to switch case numbers: info 1, debug 2, error 3, warning
 * 4. Any other level, such as verbose, stays 0.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.LogLevel;

public final class LogLevelSwitchMapA {
    public static final int[] $SwitchMap$com$bytedance$ies$nle$editor_jni$LogLevel;

    static {
        int[] map = new int[LogLevel.values().length];
        // Each store sits in its own NoSuchFieldError guard. If the runtime LogLevel enum lacks
        // that constant, its slot stays 0 and class initialization still succeeds.
        try {
            map[LogLevel.LEVEL_INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LogLevel.LEVEL_DEBUG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LogLevel.LEVEL_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LogLevel.LEVEL_WARNING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$bytedance$ies$nle$editor_jni$LogLevel = map;
    }
}
