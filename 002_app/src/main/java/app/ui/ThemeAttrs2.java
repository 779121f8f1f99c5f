/*
 * Picks the sheet theme attribute: R.attr.zr when the alternate-theme flag is on, otherwise
 * R.attr.bm.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ThemeAttrs2 {
    public static final int DEFAULT = 0;

    public static int resolveSheetAttr() {
        if ((Boolean) SheetThemeConfig.altTheme.getValue()) {
            return R.attr.zr;
        }
        return R.attr.bm;
    }
}
