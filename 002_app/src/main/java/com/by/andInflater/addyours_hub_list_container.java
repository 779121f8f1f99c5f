/*
 * Builds, in code, a full-size ConstraintLayout with a list view and a status view stacked on it.
 * The list fills the parent below an 8dp top margin; the status view, added second, is tied to all
 * four parent edges and starts hidden. The root gets MATCH_PARENT params built from viewGroup,
 * applied after both children are in, and is attached only when viewGroup is non-null and z is
 * true.
 */
package com.by.andInflater;

import ui.ConstraintLayoutParams;
import app.ui.ViewFactory;
import ui.StatusView;
import ui.BulletinRecyclerView;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import binder.SizeAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import value.AttrValue;

public class addyours_hub_list_container implements ViewFactory {
    @Override
    public final View create(Context context, ViewGroup viewGroup, boolean z) {
        Resources resources = context.getResources();

        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        ViewGroup.MarginLayoutParams marginParams = ViewHelper.createMarginParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                viewGroup);

        // The list gets only a size and a top margin, no constraint rules.
        View bulletinRecyclerView = new BulletinRecyclerView(context, null);
        bulletinRecyclerView.setId(R.id.sn9);
        ViewGroup.MarginLayoutParams constraLayoutParams = new ConstraintLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        if (ViewGroup.MarginLayoutParams.class.isInstance(constraLayoutParams)) {
            // The check always passes for the params just built; 8dp becomes 16 px at density 2.0.
            constraLayoutParams.topMargin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8.0f,
                    resources.getDisplayMetrics());
        }

        ViewHelper.prepareView(bulletinRecyclerView);
        if (bulletinRecyclerView.getParent() == null) {
            constraintLayout.addView(bulletinRecyclerView,
                    constraLayoutParams);
        }

        StatusView statusView = new StatusView(context);
        statusView.setId(R.id.x73);
        ViewUtils.setStatusVisibility(statusView, 8);
        // A width of 0dp converts to 0 px at any density, and in ConstraintLayout a zero size
        // means match constraints, so with start and end tied to the parent the status view spans
        // the full width.
        ConstraintLayoutParams constraLayoutParams2 = new ConstraintLayoutParams(
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        0.0f,
                        resources.getDisplayMetrics()),
                ViewGroup.LayoutParams.MATCH_PARENT);

        if (ConstraintLayoutParams.class.isInstance(constraLayoutParams2)) {
            // 0 matches ConstraintLayout's PARENT_ID, so each of these four rules ties one edge to
            // the matching parent edge.
            constraLayoutParams2.bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraLayoutParams2)) {
            constraLayoutParams2.endToEnd = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraLayoutParams2)) {
            constraLayoutParams2.startToStart = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraLayoutParams2)) {
            constraLayoutParams2.topToTop = 0;
        }

        new SizeAttrBinder();
        // The string "fixed_height" is handed to SizeAttrBinder for the status view.
        SizeAttrBinder.bindAttr(new AttrValue.StringValue("fixed_height"), statusView);

        ViewHelper.prepareView(statusView);
        // Being added after the list, the status view draws above it in the default child drawing
        // order.
        if (statusView.getParent() == null) {
            constraintLayout.addView(statusView, constraLayoutParams2);
        }
        // The root is prepared last, then given marginParams and optionally attached.
        ViewHelper.prepareView(constraintLayout);
        ViewUtils.applyLayoutParams(constraintLayout, marginParams);
        if (viewGroup != null && z) {
            viewGroup.addView(constraintLayout);
        }
        return constraintLayout;
    }
}
