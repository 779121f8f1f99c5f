/*
 * Base class for upload status display: text, icon, spinner, glow and style attribute. By default
 * formatText returns the text resource.
 */
package app.ui;

import android.content.Context;

import online.lihon.tiktok.R;

public abstract class UploadState {
    public final boolean filled;
    public final boolean glow;
    public final int iconRes;
    public final boolean showSpinner;
    public final int styleAttr;
    public final int textRes;

    // Set bits of i4 mark the arguments that take their default value.
    public UploadState(int i, boolean z, int i2, boolean z2, boolean z3, int i3, int i4) {
        // Bits 2, 4, 8 and 16 reset the boolean and icon arguments to false or 0. Bit 64 picks the
        // style attribute by dark mode. textRes always comes from i.
        z = (i4 & 2) != 0 ? false : z;
        i2 = (i4 & 4) != 0 ? 0 : i2;
        z2 = (i4 & 8) != 0 ? false : z2;
        z3 = (i4 & 16) != 0 ? false : z3;
        i3 = (i4 & 64) != 0 ? DarkModeChecker2.isDarkMode() ? R.attr.ej : R.attr.eg : i3;
        this.textRes = i;
        this.filled = z;
        this.iconRes = i2;
        this.showSpinner = z2;
        this.glow = z3;
        this.styleAttr = i3;
    }

    public String formatText(float f, Context context) {
        return context.getResources().getString(this.textRes);
    }
}
