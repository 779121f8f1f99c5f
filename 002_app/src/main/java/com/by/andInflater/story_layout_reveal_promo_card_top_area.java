/*
 * Builds a full-width ConstraintLayout whose height wraps two children: a title slot pinned to the
 * top and a card placed below it. The card is its own ConstraintLayout holding a link container at
 * its end edge, centred vertically. The container is added to the card before the card is added to
 * root. Each view gets ViewHelper.onViewCreated just before it is added, so the container gets the
 * hook before the card and root gets it last. The root is attached only when viewGroup is non-null
 * and attachToRoot is true.
 */
package com.by.andInflater;

import ui.ConstraintLayoutParams;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import inflater.ViewHelper;

import online.lihon.tiktok.R;

public class story_layout_reveal_promo_card_top_area implements ViewFactory {

    public story_layout_reveal_promo_card_top_area() {
    }

    @Override
    public final View createView(Context context, ViewGroup viewGroup, boolean attachToRoot) {
        Resources res = context.getResources();
        ConstraintLayout root = new ConstraintLayout(context);
        ViewGroup.MarginLayoutParams root_layoutParams = ViewHelper.createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, viewGroup);
        FrameLayout title_viewview = new FrameLayout(context);
        title_viewview.setId(R.id.iou);
        // Only the top is constrained. With a match-parent width the title spans the root without
        // any horizontal constraints.
        ViewGroup.LayoutParams title_view_layoutParams = new ConstraintLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // constraint target 0 is the parent
        if (ConstraintLayoutParams.class.isInstance(title_view_layoutParams)) {
            ((ConstraintLayoutParams) title_view_layoutParams).topToTop = 0;
        }
        ViewHelper.onViewCreated(title_viewview);
        if (title_viewview.getParent() == null) {
            root.addView(title_viewview, title_view_layoutParams);
        }
        ConstraintLayout small_promo_cardview = new ConstraintLayout(context);
        small_promo_cardview.setId(R.id.e3q);
        ViewGroup.LayoutParams small_promo_card_layoutParams = new ConstraintLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This leaves a 5dp gap below the title, for example 10px at density 2.0.
        if (ViewGroup.MarginLayoutParams.class.isInstance(small_promo_card_layoutParams)) {
            ((ViewGroup.MarginLayoutParams) small_promo_card_layoutParams).topMargin = (int) TypedValue.applyDimension(1, 5.0f, res.getDisplayMetrics());
        }
        // This places the card's top under the title. The card has no bottom constraint, so the
        // root's wrapped height ends at the card's bottom.
        if (ConstraintLayoutParams.class.isInstance(small_promo_card_layoutParams)) {
            ((ConstraintLayoutParams) small_promo_card_layoutParams).topToBottom = R.id.iou;
        }
        FrameLayout content_link_container_viewview = new FrameLayout(context);
        content_link_container_viewview.setId(R.id.ioz);
        ViewGroup.LayoutParams content_link_container_view_layoutParams = new ConstraintLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (ViewGroup.MarginLayoutParams.class.isInstance(content_link_container_view_layoutParams)) {
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) content_link_container_view_layoutParams;
            margin.setMarginEnd((int) TypedValue.applyDimension(1, 8.0f, res.getDisplayMetrics()));
        }
        // The container is pinned to both the top and bottom of the card, so it sits centred
        // vertically. Its end is pinned too but its start is not, so it hugs the card's end edge,
        // 8dp in.
        if (ConstraintLayoutParams.class.isInstance(content_link_container_view_layoutParams)) {
            ((ConstraintLayoutParams) content_link_container_view_layoutParams).topToTop = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(content_link_container_view_layoutParams)) {
            ((ConstraintLayoutParams) content_link_container_view_layoutParams).bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(content_link_container_view_layoutParams)) {
            ((ConstraintLayoutParams) content_link_container_view_layoutParams).endToEnd = 0;
        }
        ViewHelper.onViewCreated(content_link_container_viewview);
        // The container is added to the card, not to root, so its parent constraints refer to the
        // card's edges.
        if (content_link_container_viewview.getParent() == null) {
            small_promo_cardview.addView(content_link_container_viewview, content_link_container_view_layoutParams);
        }
        // The card gets its hook only once its child is inside it, and it is added to root only
        // after that.
        ViewHelper.onViewCreated(small_promo_cardview);
        if (small_promo_cardview.getParent() == null) {
            root.addView(small_promo_cardview, small_promo_card_layoutParams);
        }
        ViewHelper.onViewCreated(root);
        ViewUtils.applyLayoutParams(root, root_layoutParams);
        if (viewGroup != null && attachToRoot) {
            viewGroup.addView(root);
        }
        return root;
    }

}
