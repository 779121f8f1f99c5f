/*
 * Static lookup from a Severity ordinal to case numbers 1 to 4 for Critical, High, Medium and Low,
 * in that order. Any other ordinal maps to 0. Each entry catches NoSuchFieldError, so a constant
 * absent at run time leaves only its own slot at 0.
 */
package app.ui;

// Maps Severity ordinals to switch case indices.
public final class SeverityOrdinalMap {
    public static final int[] $SwitchMap$X$Severity;

    static {
        int[] ordinals = new int[Severity.values().length];
        try {
            ordinals[Severity.Critical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Severity.High.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Severity.Medium.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Severity.Low.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$Severity = ordinals;
    }
}
