/*
 * Switch lookup table mapping BusinessKey.EC to case 1 and LOCAL_SERVICE to case 2; any other key
 * stays 0 and reaches the default branch.
 */
package app.ui;

public final class SourceTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$BusinessKey;

    static {
        int[] mapping = new int[BusinessKey.values().length];
        try {
            mapping[BusinessKey.EC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BusinessKey.LOCAL_SERVICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BusinessKey = mapping;
    }
}
