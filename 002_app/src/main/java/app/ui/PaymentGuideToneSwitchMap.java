/*
 * Lookup table from ButtonStyle4 ordinals to switch case numbers: PRIMARY gives 1, SECONDARY 2,
 * TERTIARY 3, and any other constant 0.
 */
package app.ui;

public final class PaymentGuideToneSwitchMap {
    public static final int[] $SwitchMap$app$ui$ButtonStyle4;

    static {
        int[] is = new int[ButtonStyle4.values().length];
        // Each try guards one constant, so the table still loads if that constant is absent at
        // runtime.
        try {
            is[ButtonStyle4.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[ButtonStyle4.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[ButtonStyle4.TERTIARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ButtonStyle4 = is;
    }
}
