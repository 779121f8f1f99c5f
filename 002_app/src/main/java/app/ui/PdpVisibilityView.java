/*
 * Frame that starts gone and switches between gone and visible through hide and show, using two
 * flags so repeated calls in the same state do nothing.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

public final class PdpVisibilityView extends FrameLayout {
    public boolean hidden;
    public LayoutKey listener;
    public boolean shown;
    public Integer visibility;

    public PdpVisibilityView(Context context) {
        super(context, null, 0);
        // 8 and 0 match View.GONE and View.VISIBLE; both flags start false, so the first hide or
        // show call always applies.
        ViewUtils.setVisibility(8, this);
    }

    public final void hide() {
        if (!this.hidden) {
            this.hidden = true;
            this.shown = false;
            ViewUtils.setVisibility(8, this);
        }
    }

    public final void show() {
        if (!this.shown) {
            this.shown = true;
            this.hidden = false;
            ViewUtils.setVisibility(0, this);
        }
    }
}
