/*
 * View holder for one checkout card layout: it keeps references to the card's root, text fields,
 * image, tag row, dividers, quantity input and progress view so binding code can update them
 * without searching again.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;

public final class CheckoutCardBinding implements ViewBinding {
    public final QuantityInputView actionButton;
    public final TuxTextView badgeView;
    public final View dividerView;
    public final View footerDivider;
    public final TuxTextView footerText;
    public final TuxTextView hintText;
    public final ImageView imageView;
    public final TuxTextView originalPriceView;
    public final TuxTextView priceView;
    public final View progressView;
    public final ConstraintLayout rootLayout;
    public final TuxTextView statusText;
    public final LinearLayout tagsContainer;
    public final TuxTextView titleView;
    public final TuxTextView subtitleView;

    /**
     * Parameters are positional and differ from field order: root, title, subtitle, divider,
     * image, price, original price, badge, tags, footer divider, footer text, quantity input,
     * hint, status, progress. Many share the TuxTextView type, so swapping two still compiles but
     * binds the wrong view.
     */
    public CheckoutCardBinding(
        ConstraintLayout constraintLayout,
        TuxTextView tuxTextView,
        TuxTextView tuxTextView2,
        View view,
        ImageView imageView,
        TuxTextView tuxTextView3,
        TuxTextView tuxTextView4,
        TuxTextView tuxTextView5,
        LinearLayout linearLayout,
        View view2,
        TuxTextView tuxTextView6,
        QuantityInputView quantityInputView,
        TuxTextView tuxTextView7,
        TuxTextView tuxTextView8,
        View view3
    ) {
        this.rootLayout = constraintLayout;
        this.titleView = tuxTextView;
        this.subtitleView = tuxTextView2;
        this.dividerView = view;
        this.imageView = imageView;
        this.priceView = tuxTextView3;
        this.originalPriceView = tuxTextView4;
        this.badgeView = tuxTextView5;
        this.tagsContainer = linearLayout;
        this.footerDivider = view2;
        this.footerText = tuxTextView6;
        this.actionButton = quantityInputView;
        this.hintText = tuxTextView7;
        this.statusText = tuxTextView8;
        this.progressView = view3;
    }

    /**
     * The root is the ConstraintLayout passed first to the constructor.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
