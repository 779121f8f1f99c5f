/*
 * Maps ContentType ordinals to case numbers at class load, MAPPED_VALUE to 1 and RAW_CONTENT to 2;
 * other constants stay 0.
 */
package app.ui;

public final class ContentTypeMapping {
    // Ordinal-to-case table for switches over ContentType.
    public static final int[] $SwitchMap$app$ui$ContentType;

    static {
        int[] mapping = new int[ContentType.values().length];
        try {
            mapping[ContentType.MAPPED_VALUE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentType.RAW_CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ContentType = mapping;
    }
}
