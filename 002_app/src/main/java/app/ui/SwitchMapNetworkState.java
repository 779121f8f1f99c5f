/*
 * Table from ConnectionState ordinal to case number: NOT_AVAILABLE gives 1, FAKE gives 2, every
 * other state 0; a missing constant's error is swallowed.
 */
package app.ui;

public final class SwitchMapNetworkState {
    public static final int[] $SwitchMap$app$ui$ConnectionState;

    static {
        int[] map = new int[ConnectionState.values().length];
        try {
            map[ConnectionState.NOT_AVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ConnectionState.FAKE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ConnectionState = map;
    }
}
