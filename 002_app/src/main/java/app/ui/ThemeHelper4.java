/*
 * Tells whether the theme attribute R.attr.g5g resolves to 0 (LIGHT_MODE) in the given context.
 */
package app.ui;

import android.content.Context;

import online.lihon.tiktok.R;

public final class ThemeHelper4 {
    public static final int LIGHT_MODE = 0;

    public static final boolean isLightTheme(Context context) {
        // A null context or an unresolved attribute means not light.
        if (context != null) {
            Integer value = AttrResolver.getInt(R.attr.g5g, context);
            if (value != null) {
                if (value.intValue() == LIGHT_MODE) {
                    return true;
                }
            }
        }
        return false;
    }
}
