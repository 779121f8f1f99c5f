/*
 * Table giving cases 1 to 4 to T2I_TYPE, I2I_TYPE, I2V_TYPE and FL2V_TYPE, looked up by ordinal.
 * Every other param type reads 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType;

// Ordinal lookup table for a switch over AIGCGenerationParamType.
public final class AigcParamTypeSwitchMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$creative$model$editorpro$aigc$AIGCGenerationParamType;

    static {
        // The array is sized from values(), so every ordinal indexes in range. Each entry is
        // guarded, so a constant absent at runtime leaves its slot 0 instead of failing class
        // setup.
        int[] paramTypeMap = new int[AIGCGenerationParamType.values().length];
        try {
            paramTypeMap[AIGCGenerationParamType.T2I_TYPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            paramTypeMap[AIGCGenerationParamType.I2I_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            paramTypeMap[AIGCGenerationParamType.I2V_TYPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            paramTypeMap[AIGCGenerationParamType.FL2V_TYPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$creative$model$editorpro$aigc$AIGCGenerationParamType = paramTypeMap;
    }
}
