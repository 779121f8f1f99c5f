/*
 * Maps LoadState ordinals to case numbers, with Loading as 1, Success as 2 and Fail as 3. A
 * missing constant only leaves its slot at 0.
 */
package app.ui;

// Switch lookup table from LoadState ordinals to case indices.
public final class LoadStateOrdinalsAlt {
    public static final int[] $SwitchMap$app$ui$LoadState;

    static {
        int[] ordinals = new int[LoadState.values().length];
        try {
            ordinals[LoadState.Loading.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LoadState.Success.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LoadState.Fail.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$LoadState = ordinals;
    }
}
