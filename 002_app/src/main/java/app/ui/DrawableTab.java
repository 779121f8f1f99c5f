/*
 * Immutable description of one tab: its index, a label resource id, an icon Drawable and a string
 * tag.
 */
package app.ui;

import android.graphics.drawable.Drawable;

public final class DrawableTab {
    public final int tabIndex;
    public final int labelRes;
    public final Drawable icon;
    public final String tag;

    public DrawableTab(int tabIndex, int labelRes, Drawable icon, String tag) {
        this.tabIndex = tabIndex;
        this.labelRes = labelRes;
        this.tag = tag;
        this.icon = icon;
    }
}
