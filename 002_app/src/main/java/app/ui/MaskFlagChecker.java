/*
 * True when bits 1 and 8 are set and bit 16 is clear: 9 passes, 25 fails.
 */
package app.ui;

public final class MaskFlagChecker {
    public static boolean isMaskedVisible(int value) {
        return (value & 9) == 9 && (value & 16) == 0;
    }
}
