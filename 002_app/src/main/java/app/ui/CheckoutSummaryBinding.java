/*
 * Holds the views of a checkout summary row rooted in a ConstraintLayout: a content layout, a
 * divider, an icon, an info panel with a spacer, four text views for title, subtitle, price and
 * total, and a footer. getRoot returns the root to RootViewHolder callers.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

public final class CheckoutSummaryBinding implements RootViewHolder {
    public final ConstraintLayout root;
    public final LinearLayout contentLayout;
    public final View divider;
    public final TuxIconView icon;
    public final ConstraintLayout infoPanel;
    public final View spacer;
    public final TuxTextView titleText;
    public final TuxTextView subtitleText;
    public final TuxTextView priceText;
    public final TuxTextView totalText;
    public final LinearLayout footer;

    /**
     * Arguments map to fields strictly by position. Because titleText, subtitleText, priceText and
     * totalText share one type, swapping two of them still compiles but binds the wrong view, and
     * the same holds for the two ConstraintLayouts and the two LinearLayouts.
     */
    public CheckoutSummaryBinding(ConstraintLayout root, LinearLayout contentLayout, View divider,
                                  TuxIconView icon, ConstraintLayout infoPanel, View spacer,
                                  TuxTextView titleText, TuxTextView subtitleText,
                                  TuxTextView priceText, TuxTextView totalText,
                                  LinearLayout footer) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.icon = icon;
        this.infoPanel = infoPanel;
        this.spacer = spacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.footer = footer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
