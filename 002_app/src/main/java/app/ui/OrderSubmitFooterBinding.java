/*
 * Holds the root LinearLayout and three TuxTextView children of a footer row so callers can reach
 * them without repeated lookups. getRoot returns the LinearLayout passed to the constructor, and
 * every field is final and set once there.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

/**
 * View binding for a row of three text views in a LinearLayout.
 */
public final class OrderSubmitFooterBinding implements RootViewHolder {

    public final LinearLayout root;

    public final TuxTextView leftLabel;

    public final TuxTextView drawableBadge;

    public final TuxTextView rightTotal;

    @Override
    public final View getRoot() {
        return root;
    }

    public OrderSubmitFooterBinding(
            LinearLayout root,
            TuxTextView leftLabel,
            TuxTextView drawableBadge,
            TuxTextView rightTotal) {
        this.root          = root;
        this.leftLabel     = leftLabel;
        this.drawableBadge = drawableBadge;
        this.rightTotal    = rightTotal;
    }
}
