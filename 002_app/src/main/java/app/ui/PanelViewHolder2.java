/*
 * Holds a single View reference, set once in the constructor.
 */
package app.ui;

import android.view.View;

public final class PanelViewHolder2 {
    public final View view;

    public PanelViewHolder2(View view) {
        this.view = view;
    }
}
