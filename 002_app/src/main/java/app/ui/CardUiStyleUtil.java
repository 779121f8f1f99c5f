/*
 * Treats any card style code at or above the preview default's raw value as a preview style.
 */
package app.ui;

public final class CardUiStyleUtil {
    public static boolean isPreviewStyle(int style) {
        return style >= CardUiStyle.PREVIEW_DEFAULT.getRawValue();
    }
}
