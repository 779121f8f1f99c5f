/*
 * Resolves a color as a theme attribute first; if that yields null, it reads it with
 * context.getColor.
 */
package app.ui;

import android.content.Context;

public final class ColorResolver7 {
    public static final int resolveColor(int resId, Context context) {
        Integer color = AttrResolver.resolveColorAttr(resId, context);
        return color != null ? color : context.getColor(resId);
    }
}
