/*
 * An immutable set of text and layout style values. The full constructor takes one argument per
 * field plus a bit mask that swaps chosen arguments for defaults.
 */
package app.ui;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public final class TextStyleConfig {
    public final int iconRes;
    public final int marginStart;
    public final int marginEnd;
    public final int marginBottom;
    public final int paddingTop;
    public final int paddingBottom;
    public final int reservedValue;
    public final int paddingStart;
    public final int paddingEnd;
    public final int textColor;
    public final int textSize;
    public final int lineSpacing;
    public final Drawable drawable;
    public final int recallFlag;
    public final Typeface typeface;
    public final int topMargin;
    public final int gravity;
    public final float alpha;
    public final int maxLines;
    public final int cornerRadius;
    public final int strokeWidth;
    public final int strokeColor;
    public final int elevation;

    public TextStyleConfig() {
        // 33554431 is 2^25 - 1, so every checked bit is set. All int fields become -1, alpha
        // -1.0f, typeface and drawable null, and recallFlag 1.
        this(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 0, 0, 0.0f, 0, 0, 0, 0, 0, 33554431);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default (-1, or null for the typeface).
    public TextStyleConfig(int iconRes, int marginStart, int marginEnd, int marginBottom, int paddingTop, int paddingBottom, int paddingStart, int paddingEnd, int textColor, int textSize, int lineSpacing, Typeface typeface, int topMargin, int gravity, float alpha, int maxLines, int cornerRadius, int strokeWidth, int strokeColor, int elevation, int defaultsMask) {
        // Bits start at 2 for iconRes; bits 1, 4096 and 16384 are never tested. For example, mask
        // 6 sets iconRes and marginStart to -1 and keeps every other argument.
        this.iconRes = (defaultsMask & 2) != 0 ? -1 : iconRes;
        this.marginStart = (defaultsMask & 4) != 0 ? -1 : marginStart;
        this.marginEnd = (defaultsMask & 8) != 0 ? -1 : marginEnd;
        this.marginBottom = (defaultsMask & 16) != 0 ? -1 : marginBottom;
        this.paddingTop = (defaultsMask & 32) != 0 ? -1 : paddingTop;
        this.paddingBottom = (defaultsMask & 64) != 0 ? -1 : paddingBottom;
        // No argument feeds reservedValue; it is 0 unless bit 128 makes it -1.
        this.reservedValue = (defaultsMask & 128) != 0 ? -1 : 0;
        this.paddingStart = (defaultsMask & 256) != 0 ? -1 : paddingStart;
        this.paddingEnd = (defaultsMask & 512) != 0 ? -1 : paddingEnd;
        this.textColor = (defaultsMask & 1024) != 0 ? -1 : textColor;
        this.textSize = (defaultsMask & 2048) != 0 ? -1 : textSize;
        this.lineSpacing = (defaultsMask & 8192) != 0 ? -1 : lineSpacing;
        // drawable has no constructor argument, so it is null in every instance.
        this.drawable = null;
        // recallFlag reverses the usual pattern: bit 32768 sets it to 1, otherwise it is 0, and no
        // argument feeds it.
        this.recallFlag = (defaultsMask & 32768) != 0 ? 1 : 0;
        this.typeface = (defaultsMask & 65536) != 0 ? null : typeface;
        this.topMargin = (defaultsMask & 131072) != 0 ? -1 : topMargin;
        this.gravity = (defaultsMask & 262144) != 0 ? -1 : gravity;
        // The alpha default is -1.0f, a float, unlike the int -1 used for the other fields.
        this.alpha = (defaultsMask & 524288) != 0 ? -1.0f : alpha;
        this.maxLines = (defaultsMask & 1048576) != 0 ? -1 : maxLines;
        this.cornerRadius = (defaultsMask & 2097152) != 0 ? -1 : cornerRadius;
        this.strokeWidth = (defaultsMask & 4194304) != 0 ? -1 : strokeWidth;
        this.strokeColor = (defaultsMask & 8388608) != 0 ? -1 : strokeColor;
        this.elevation = (defaultsMask & 16777216) != 0 ? -1 : elevation;
    }
}
