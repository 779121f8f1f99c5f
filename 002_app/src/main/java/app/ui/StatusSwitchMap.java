/*
 * Maps each listed SubmitBlockReason ordinal to a case number from 1 to 5, in the order listed;
 * any other ordinal stays 0. Each assignment catches NoSuchFieldError, so a constant absent at
 * runtime leaves its slot at 0 instead of failing class initialization.
 */
package app.ui;

// Switch-case indices for SubmitBlockReason
public final class StatusSwitchMap {
    public static final int[] $SwitchMap$app$ui$SubmitBlockReason;

    static {
        // Sized by values().length so that every ordinal has a slot, including ones not mapped
        // below.
        int[] mapping = new int[SubmitBlockReason.values().length];
        try {
            mapping[SubmitBlockReason.NO_ADDRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SubmitBlockReason.INVALID_ADDRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SubmitBlockReason.NO_PAYMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SubmitBlockReason.INVALID_PAYMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SubmitBlockReason.LACK_POD_CUSTOMIZE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SubmitBlockReason = mapping;
    }
}
