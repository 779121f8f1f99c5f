/*
 * Immutable display data for one selector tab: label, icons, accessibility text, view id and
 * flags.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.bytedance.tux.drawable.TuxIconDrawable;

public final class SelectorTabItem {
    public final String text;
    public final Drawable icon;
    /**
     * Accessibility text for the tab.
     */
    public final String contentDescription;
    /**
     * Identifier for the tab's view.
     */
    public final String viewId;
    /**
     * Typed as a plain Drawable although the constructor takes a TuxIconDrawable, so callers
     * reading it see only Drawable methods.
     */
    public final Drawable tuxIcon;
    /**
     * Whether the tab is shown as selected.
     */
    public final boolean selected;
    /**
     * Whether the tab is shown at all.
     */
    public final boolean visible;

    public SelectorTabItem(String text, Drawable icon, String contentDescription, String viewId, TuxIconDrawable tuxIcon, boolean selected, boolean visible) {
        this.text = text;
        this.icon = icon;
        this.contentDescription = contentDescription;
        this.viewId = viewId;
        this.tuxIcon = tuxIcon;
        this.selected = selected;
        this.visible = visible;
    }
}
