/*
 * Returns the typeface of a new FontStyle after setting its text size to 22.
 */
package app.ui;

import android.graphics.Typeface;

@RegisteredComponent
public final class TypefaceFactory2 {
    public static Typeface createTypeface() {
        FontStyle fontStyle = new FontStyle();
        fontStyle.setTextSize(22);
        return fontStyle.getTypeface();
    }
}
