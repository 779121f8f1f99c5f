/*
 * Maps each LoadState ordinal to a case number: Loading to 1, Success to 2 and Fail to 3. A switch
 * can index the array by ordinal, and slots left at 0 match no case.
 */
package app.ui;

// Switch lookup table from LoadState ordinals to case indices.
public final class LoadStateOrdinals {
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
