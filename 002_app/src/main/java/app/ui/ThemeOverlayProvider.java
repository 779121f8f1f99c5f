/*
 * Contract for resolving an int theme overlay for a given Android Context.
 */
package app.ui;

import android.content.Context;

public interface ThemeOverlayProvider {
    int getThemeOverlay(Context context);
}
