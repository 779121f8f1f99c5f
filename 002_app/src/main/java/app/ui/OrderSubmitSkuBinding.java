/*
 * Binds a ConstraintLayout section holding a title, a spacer, right-side info, a LinearLayout
 * container for SKU rows, price text and footer text. bind looks up each required child by ID in a
 * fixed order and returns a binding only if all of them are found. Otherwise it throws, naming the
 * first missing ID. The constructor just stores the views, and getRoot returns the root.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

/**
 * View binding for a ConstraintLayout-rooted SKU section.
 */
public final class OrderSubmitSkuBinding implements RootViewHolder {

    public final ConstraintLayout root;

    public final TuxTextView titleLabel;

    public final Space spaceView;

    public final TuxTextView rightInfo;

    /** Container for the SKU rows. */
    public final LinearLayout skuInfoContainer;

    public final TuxTextView priceText;

    public final TuxTextView footerText;

    public OrderSubmitSkuBinding(
            ConstraintLayout root,
            TuxTextView titleLabel,
            Space spaceView,
            TuxTextView rightInfo,
            LinearLayout skuInfoContainer,
            TuxTextView priceText,
            TuxTextView footerText) {
        this.root               = root;
        this.titleLabel         = titleLabel;
        this.spaceView          = spaceView;
        this.rightInfo          = rightInfo;
        this.skuInfoContainer   = skuInfoContainer;
        this.priceText          = priceText;
        this.footerText         = footerText;
    }

    @Override
    public final View getRoot() { return root; }

    /**
     * Binds the given root view; throws if a required child view is missing.
     */
    public static OrderSubmitSkuBinding bind(View rootView) {
        // id always holds the ID currently being looked up, so when a lookup fails the message
        // below names exactly that view. For example, if R.id.fcb is the first missing child, id
        // is R.id.fcb when the nested checks fall through.
        int id = R.id.fbt;
        // This first child is only checked for presence and is not stored in the binding.
        if (ViewFinder.findChildViewById(R.id.fbt, rootView) != null) {
            // rootView is cast without a type check, so a root that is not a ConstraintLayout
            // throws ClassCastException instead of the missing-view error.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.fc5;
            TuxTextView titleLabel = (TuxTextView) ViewFinder.findChildViewById(R.id.fc5, rootView);
            if (titleLabel != null) {
                id = R.id.fc6;
                Space spaceView = (Space) ViewFinder.findChildViewById(R.id.fc6, rootView);
                if (spaceView != null) {
                    id = R.id.fcb;
                    TuxTextView rightInfo = (TuxTextView) ViewFinder.findChildViewById(R.id.fcb, rootView);
                    if (rightInfo != null) {
                        id = R.id.fcd;
                        LinearLayout skuContainer =
                                (LinearLayout) ViewFinder.findChildViewById(R.id.fcd, rootView);
                        if (skuContainer != null) {
                            id = R.id.fd9;
                            TuxTextView priceText = (TuxTextView) ViewFinder.findChildViewById(R.id.fd9, rootView);
                            if (priceText != null) {
                                id = R.id.fdc;
                                TuxTextView footerText =
                                        (TuxTextView) ViewFinder.findChildViewById(R.id.fdc, rootView);
                                if (footerText != null) {
                                    return new OrderSubmitSkuBinding(
                                            root,
                                            titleLabel, spaceView, rightInfo,
                                            skuContainer, priceText, footerText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the remembered ID
        // into its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
