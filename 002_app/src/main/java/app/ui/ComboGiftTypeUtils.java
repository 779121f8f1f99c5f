/*
 * Tests for MULTI_HOST_SMALL by identity; null gives false.
 */
package app.ui;

public final class ComboGiftTypeUtils {
    public static boolean isMultiHostSmall(ComboGiftType type) {
        return type == ComboGiftType.MULTI_HOST_SMALL;
    }
}
