/*
 * Holds text layout dimensions as mutable static ints. Each starts at 0 until assigned, and all
 * readers share the same values.
 */
package app.ui;

public final class TextLayoutConstants {
    public static int cornerRadius;
    public static int defaultPadding;
    public static int lineHeight;
    public static int maxWidth;
    public static int minWidth;
    public static int paddingHorizontal;
    public static int paddingVertical;
    public static int shadowRadius;
    public static int spacing;
    public static int strokeWidth;
}
