/*
 * Lookup tables from enum ordinals to small case numbers for EntranceType and LiveMode, built once
 * when the class loads. ENTRANCE1 and VIDEO map to 1 and ENTRANCE2 and SCREEN_RECORD map to 2.
 * Every other constant stays 0.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;

public final class LiveModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$EntranceType;
    public static final int[] $SwitchMap$com$bytedance$android$livesdkapi$depend$model$live$LiveMode;

    static {
        int[] entranceMap = new int[EntranceType.values().length];
        // Each write sits in its own try, so a constant absent from the runtime enum raises
        // NoSuchFieldError and is skipped instead of failing class initialisation.
        try {
            entranceMap[EntranceType.ENTRANCE1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            entranceMap[EntranceType.ENTRANCE2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$EntranceType = entranceMap;
        int[] liveModeMap = new int[LiveMode.values().length];
        try {
            liveModeMap[LiveMode.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            liveModeMap[LiveMode.SCREEN_RECORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bytedance$android$livesdkapi$depend$model$live$LiveMode = liveModeMap;
    }
}
