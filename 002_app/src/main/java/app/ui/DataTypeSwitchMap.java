/*
 * Builds a lookup from each DataType ordinal to a case number from 1 to 8 for switch statements.
 */
package app.ui;

public final class DataTypeSwitchMap {

    public static final int[] $SwitchMap$app$ui$DataType;

    static {
        // Sized by values(), so every constant has a slot; constants not listed below, such as
        // OTHER, keep 0.
        int[] mapping = new int[DataType.values().length];
        try {
            // Each assignment sits in its own try so a NoSuchFieldError for one constant leaves
            // that slot 0 without stopping the rest.
            mapping[DataType.NULL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DataType.STRING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DataType.NUMBER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DataType.BOOLEAN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DataType.OBJECT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DataType.ARRAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DataType.MAP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DataType.LIST.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$DataType = mapping;
    }
}
