/*
 * Immutable entry of two int resource ids, a click listener and a tag; ItemClickForwarder calls
 * its listener.
 */
package app.ui;

import android.view.View;

public final class ToolbarItem5 {
    public final int descriptionRes;
    public final View.OnClickListener listener;
    public final String tag;
    public final int titleRes;

    public ToolbarItem5(int i, int i2, View.OnClickListener listener, String tag) {
        this.titleRes = i;
        this.descriptionRes = i2;
        this.tag = tag;
        this.listener = listener;
    }
}
