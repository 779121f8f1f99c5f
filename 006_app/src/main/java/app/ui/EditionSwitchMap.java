/*
 * Maps each ProfileRecordEdition ordinal to a dense case number for switch statements:
 * V1_EFFECT_VIDEO to 1, V2_NATIVE_VIDEO to 2 and V3_PHOTO_AUDIO to 3. Any other slot stays 0.
 */
package app.ui;

public final class EditionSwitchMap {

    public static final int[] $SwitchMap$app$ui$ProfileRecordEdition =
            new int[ProfileRecordEdition.values().length];

    static {
        // NoSuchFieldError is swallowed, so a constant that is absent at run time leaves its slot
        // at 0, which matches no case.
        try {
            $SwitchMap$app$ui$ProfileRecordEdition[ProfileRecordEdition.V1_EFFECT_VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$app$ui$ProfileRecordEdition[ProfileRecordEdition.V2_NATIVE_VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$app$ui$ProfileRecordEdition[ProfileRecordEdition.V3_PHOTO_AUDIO.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
    }
}
