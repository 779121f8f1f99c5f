/*
 * Builds a lookup table from each EffectCreatorMobile constant's ordinal to a case number from 1
 * to 7, sized to the enum's constant count at run time.
 */
package app.ui;

public final class EditModeSwitchMap3 {
    public static final int[] $SwitchMap$app$ui$EffectCreatorMobile;

    static {
        // Slots start at 0, so a constant not listed below maps to no case. A constant missing at
        // run time throws NoSuchFieldError before its write, and that error is caught so its slot
        // also stays 0. For example, if FACE_FUSION were absent, the value 3 is never written.
        int[] editType = new int[EffectCreatorMobile.values().length];
        try {
            editType[EffectCreatorMobile.ICON_EDIT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            // Intentionally ignored.
        }
        try {
            editType[EffectCreatorMobile.TOOLS_EDIT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
            // Intentionally ignored.
        }
        try {
            editType[EffectCreatorMobile.FACE_FUSION.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
            // Intentionally ignored.
        }
        try {
            editType[EffectCreatorMobile.AI_MAKEUP.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
            // Intentionally ignored.
        }
        try {
            editType[EffectCreatorMobile.AI_EFFECT_REFERENCE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
            // Intentionally ignored.
        }
        try {
            editType[EffectCreatorMobile.MALE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
            // Intentionally ignored.
        }
        try {
            editType[EffectCreatorMobile.FEMALE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
            // Intentionally ignored.
        }
        // The table is assigned to the public field only after every entry has been tried.
        $SwitchMap$app$ui$EffectCreatorMobile = editType;
    }
}
