/*
 * Picks the theme for the package page dialog from the context's dark or light mode and wraps the
 * context with it.
 */
package app.ui;

import android.content.Context;

import online.lihon.tiktok.R;

/**
 * Theme helper for sub package page dialog.
 */
public final class SubPackageDialogThemes {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Wraps the context with R.style.lb or R.style.lc, chosen by ThemeUtils.isDarkTheme.
     */
    public static ThemedContext createThemedDialog(Context context) {
        // The theme is chosen each time from the given context, so a mode change is picked up on
        // the next call.
        int themeResId = ThemeUtils.isDarkTheme(context) ? R.style.lb : R.style.lc;
        return new ThemedContext(context, themeResId);
    }

}
