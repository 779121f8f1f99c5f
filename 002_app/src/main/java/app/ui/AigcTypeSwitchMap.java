/*
 * Builds two ordinal-indexed tables for switching over AigcGenerationKind and
 * AIGCGenerationParamType. Kinds T2I, I2I, T2V, I2V, FL2V, V2V and NONE get cases 1 to 7 in that
 * order, and param types T2I_TYPE through V2V_TYPE get 1 to 6. Unlike AigcParamTypeSwitchMap,
 * T2V_TYPE has an entry here, so I2V_TYPE maps to 4 rather than 3.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType;

// Ordinal lookup tables for switches over AigcGenerationKind and AIGCGenerationParamType.
public final class AigcTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$AigcGenerationKind;
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$creative$model$editorpro$aigc$AIGCGenerationParamType;

    static {
        // Each array has one slot per enum constant, indexed by ordinal, and a slot left unset
        // reads 0.
        int[] kindMap = new int[AigcGenerationKind.values().length];
        // Each assignment sits in its own try, so a NoSuchFieldError for one constant leaves only
        // that slot at 0 and the other slots are still filled.
        try {
            kindMap[AigcGenerationKind.T2I.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[AigcGenerationKind.I2I.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[AigcGenerationKind.T2V.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[AigcGenerationKind.I2V.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[AigcGenerationKind.FL2V.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[AigcGenerationKind.V2V.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[AigcGenerationKind.NONE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$AigcGenerationKind = kindMap;
        // The param types follow the same pattern, but there is no NONE entry, so only six cases
        // are set.
        int[] paramTypeMap = new int[AIGCGenerationParamType.values().length];
        try {
            paramTypeMap[AIGCGenerationParamType.T2I_TYPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            paramTypeMap[AIGCGenerationParamType.I2I_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            paramTypeMap[AIGCGenerationParamType.T2V_TYPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            paramTypeMap[AIGCGenerationParamType.I2V_TYPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            paramTypeMap[AIGCGenerationParamType.FL2V_TYPE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            paramTypeMap[AIGCGenerationParamType.V2V_TYPE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$creative$model$editorpro$aigc$AIGCGenerationParamType = paramTypeMap;
    }
}
