/*
 * Builds a full-size ConstraintLayout holding two children that each fill it: a list view flagged
 * with View.GONE, then a status view. The status view is added second, so it draws above the list
 * whenever both are visible. Both children use MATCH_PARENT params with no constraints set here.
 * The root is returned, and attached to parent only when a parent is given and attachToParent is
 * true.
 */
package com.by.andInflater;

import ui.ConstraintLayoutParams;
import app.ui.ViewFactory;
import ui.ViewUtils;
import ui.StatusView;
import app.ui.PowerListView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

public class story_assem_story_arch_list implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
        context.getResources();

        ConstraintLayout root_layout_constraint = new ConstraintLayout(context);
        root_layout_constraint.setId(R.id.bcl);
        ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-1, -1, parent);
        View boe_power_list_view = new PowerListView(context, null);
        boe_power_list_view.setId(R.id.xdo);
        // The list is passed View.GONE through ViewUtils.setVisibilityFlag before it is added.
        ViewUtils.setVisibilityFlag(View.GONE, boe_power_list_view);
        ConstraintLayoutParams listParams = new ConstraintLayoutParams(-1, -1);
        ViewHelper.prepareView(boe_power_list_view);
        if (boe_power_list_view.getParent() == null) {
            root_layout_constraint.addView(boe_power_list_view, listParams);
        }
        // Added after the list, so in draw order it lies on top of it.
        View boe_status_view = new StatusView(context);
        boe_status_view.setId(R.id.x73);
        ConstraintLayoutParams statusParams = new ConstraintLayoutParams(-1, -1);
        ViewHelper.prepareView(boe_status_view);
        if (boe_status_view.getParent() == null) {
            root_layout_constraint.addView(boe_status_view, statusParams);
        }

        ViewHelper.prepareView(root_layout_constraint);
        ViewUtils.applyLayoutParams(root_layout_constraint, layoutParams);
        // When attachToParent is false, the caller gets the root unattached and must add it.
        if (parent != null && attachToParent) {
            parent.addView(root_layout_constraint);
        }
        return root_layout_constraint;
    }
}
