package app.ui;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The override ignores the index entirely, even an out-of-range one.
 */
public final class FixedChildLayout extends LinearLayout {
    public FixedChildLayout(Context context) {
        super(context);
    }

    // Children are never removed by index.
    @Override
    public void removeViewAt(int index) {
    }
}
