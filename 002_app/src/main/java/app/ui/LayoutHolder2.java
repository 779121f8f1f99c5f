/*
 * ViewBinding holder that keeps the root LinearLayout and a WaterfallRecyclerView for callers to
 * reach directly.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

public final class LayoutHolder2 implements ViewBinding {
    public final LinearLayout rootLayout;
    public final WaterfallRecyclerView recyclerView;

    public LayoutHolder2(LinearLayout rootLayout, LinearLayout contentLayout, WaterfallRecyclerView waterfallRecyclerView, TuxTextView tuxTextView) {
        this.rootLayout = rootLayout;
        this.recyclerView = waterfallRecyclerView;
    }

    @Override
    public final View getRoot() {
        // Returns the same LinearLayout that was passed in as rootLayout.
        return this.rootLayout;
    }
}
