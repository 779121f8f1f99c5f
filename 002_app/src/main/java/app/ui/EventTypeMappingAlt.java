/*
 * Builds a second ordinal table for switching on EventType, with ACTION as case 1 and EVENT as
 * case 2. Any slot not set, including one whose constant fails with NoSuchFieldError, keeps the
 * default 0.
 */
package app.ui;

public final class EventTypeMappingAlt {
    // Switch table over EventType ordinals.
    public static final int[] $SwitchMap$app$ui$EventType;

    static {
        int[] table = new int[EventType.values().length];
        try {
            table[EventType.ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            table[EventType.EVENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$EventType = table;
    }
}
