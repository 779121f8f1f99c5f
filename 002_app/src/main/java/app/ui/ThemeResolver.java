/*
 * Picks a theme from the night bits of the UI mode and wraps a context with it.
 */
package app.ui;

import android.content.Context;

import online.lihon.tiktok.R;

public final class ThemeResolver {

  public static final int defaultTheme = 0;

  public static int resolveTheme(Context context) {
    int uiMode = context.getResources().getConfiguration().uiMode & 0x30;
    // Only night mode yes (0x20) gives z6; undefined, not-night or any other value gives zf.
    if (uiMode == 0
        || uiMode == 0x10
        || uiMode != 0x20) {
      return R.style.zf;
    }
    return R.style.z6;
  }

  public static ThemedContext createThemedContext(Context context) {
    return new ThemedContext(context, resolveTheme(context));
  }
}
