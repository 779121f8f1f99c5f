/*
 * Builds a full-size ConstraintLayout in code with two FrameLayout slots, ij7 and k7u. Both are
 * pinned to the root's bottom-start corner and both start hidden, so they share the same area when
 * shown. inflate adds the children, applies the root's params, then attaches to group only when
 * group is non-null and attach is true.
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

import helper.ViewHelper;

import online.lihon.tiktok.R;

public class story_layout_immersive_left_area implements ViewFactory {
  @Override
  public final View inflate(Context context, ViewGroup group, boolean attach) {
    Resources resources = context.getResources();
    ViewGroup root = new ConstraintLayout(context);
    Class<ViewGroup.MarginLayoutParams> rootParamsType = ViewGroup.MarginLayoutParams.class;
    ViewGroup.MarginLayoutParams params = ViewHelper.createLayoutParams(-1, -1, group);
    if (rootParamsType.isInstance(params)) {
      // Sets a 10dp bottom margin on the root itself, only if ViewHelper returned margin-capable
      // params; at density 3 that is 30px.
      params.bottomMargin = (int) TypedValue.applyDimension(1, 10.0F, resources.getDisplayMetrics());
    }

    View panel = new FrameLayout(context);
    panel.setId(R.id.ij7);
    // 8 matches View.GONE, so the panel takes no space until its visibility is changed.
    ViewUtils.setVisibility(8, panel);
    Class<ViewGroup.MarginLayoutParams> panelParamsType = ViewGroup.MarginLayoutParams.class;
    // Width is MATCH_PARENT with 8dp kept clear at the start and 72dp at the end; height is a
    // fixed 256dp, converted from dp like every size here.
    ConstraintLayoutParams panelParams = new ConstraintLayoutParams(-1, (int) TypedValue.applyDimension(1, 256.0F, resources.getDisplayMetrics()));
    if (panelParamsType.isInstance(panelParams)) {
      panelParams.setMarginStart((int) TypedValue.applyDimension(1, 8.0F, resources.getDisplayMetrics()));
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(panelParams)) {
      panelParams.setMarginEnd((int) TypedValue.applyDimension(1, 72.0F, resources.getDisplayMetrics()));
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(panelParams)) {
      panelParams.bottomMargin = (int) TypedValue.applyDimension(1, 8.0F, resources.getDisplayMetrics());
    }
    if (ConstraintLayoutParams.class.isInstance(panelParams)) {
      panelParams.startToStart = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(panelParams)) {
      panelParams.bottomToBottom = 0;
    }
    ViewHelper.prepare(panel);
    if (panel.getParent() == null) {
      root.addView(panel, panelParams);
    }

    View bottomView = new FrameLayout(context);
    bottomView.setId(R.id.k7u);
    // Also GONE from the start. Its 12dp start and bottom margins place it slightly inside the
    // panel's 8dp ones at the same corner.
    ViewUtils.setVisibility(8, bottomView);
    Class<ViewGroup.MarginLayoutParams> bottomParamsType = ViewGroup.MarginLayoutParams.class;
    ConstraintLayoutParams bottomParams = new ConstraintLayoutParams(-1, -2);
    if (bottomParamsType.isInstance(bottomParams)) {
      bottomParams.bottomMargin = (int) TypedValue.applyDimension(1, 12.0F, resources.getDisplayMetrics());
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(bottomParams)) {
      bottomParams.setMarginStart((int) TypedValue.applyDimension(1, 12.0F, resources.getDisplayMetrics()));
    }
    if (ConstraintLayoutParams.class.isInstance(bottomParams)) {
      bottomParams.startToStart = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(bottomParams)) {
      bottomParams.bottomToBottom = 0;
    }
    ViewHelper.prepare(bottomView);
    if (bottomView.getParent() == null) {
      root.addView(bottomView, bottomParams);
    }

    ViewHelper.prepare(root);
    ViewUtils.applyLayoutParams(root, params);
    if (group != null && attach) {
      group.addView(root);
    }

    return root;
  }
}
