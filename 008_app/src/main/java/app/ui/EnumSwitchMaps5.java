/*
 * Each table is sized to its enum's constant count and maps a constant's ordinal to a case number
 * counting from 1, so a switch can branch on small fixed integers; constants not listed keep slot
 * 0.
 */
package app.ui;

// Ordinal lookup tables for switches over MediaType, QualityLevel and AlgorithmModel.
public final class EnumSwitchMaps5 {

    public static final int[] $SwitchMap$app$ui$MediaType;
    public static final int[] $SwitchMap$app$ui$QualityLevel;
    public static final int[] $SwitchMap$app$ui$AlgorithmModel;

    static {
        int[] mediaTypes = new int[MediaType.values().length];
        // Each store sits in its own try, so a constant absent at run time, which raises
        // NoSuchFieldError, leaves only its slot at 0 instead of aborting the whole initializer.
        try {
            mediaTypes[MediaType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mediaTypes[MediaType.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MediaType = mediaTypes;
        int[] qualityLevels = new int[QualityLevel.values().length];
        try {
            qualityLevels[QualityLevel.LOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            qualityLevels[QualityLevel.NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            qualityLevels[QualityLevel.HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$QualityLevel = qualityLevels;
        // Numbering restarts at 1 for each enum: NODE_HUB_C1500 is 1 through TT_SIM at 4, just as
        // LOW, NORMAL and HIGH took 1 to 3.
        int[] algorithmModels = new int[AlgorithmModel.values().length];
        try {
            algorithmModels[AlgorithmModel.NODE_HUB_C1500.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            algorithmModels[AlgorithmModel.TT_PORN_CLASSIFIER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            algorithmModels[AlgorithmModel.TT_AFTER_EFFECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            algorithmModels[AlgorithmModel.TT_SIM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$AlgorithmModel = algorithmModels;
    }
}
