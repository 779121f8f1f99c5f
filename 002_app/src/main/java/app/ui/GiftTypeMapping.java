/*
 * Sets GIFT to 1 and MUSIC_GIFT to 2 by ordinal, leaving 0 for any other constant. A missing
 * constant is caught, so the table still loads.
 */
package app.ui;

/**
 * Maps GiftType2 constants to switch case indices.
 */
public final class GiftTypeMapping {
    public static final int[] $SwitchMap$app$ui$GiftType2;

    static {
        int[] ordinals = new int[GiftType2.values().length];
        try {
            ordinals[GiftType2.GIFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GiftType2.MUSIC_GIFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GiftType2 = ordinals;
    }
}
