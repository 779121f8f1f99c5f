/*
 * Builds a ConstraintLayout row in code holding two FrameLayout slots, inz capped at 250dp wide
 * and ii7 after it, packed toward the start edge. inflate sets each child's constraints, adds the
 * children, then applies the root's params and attaches the root to group only when asked; the
 * root is returned either way.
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

public class story_layout_immersive_bottom_info implements ViewFactory {
  @Override
  public final View inflate(Context context, ViewGroup group, boolean attach) {
    Resources resources = context.getResources();
    ViewGroup root = new ConstraintLayout(context);
    Class<ConstraintLayoutParams> rootParamsType = ConstraintLayoutParams.class;
    // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. ViewHelper picks the params type for this group,
    // so the two constraints are set only if it returns ConstraintLayoutParams.
    ViewGroup.MarginLayoutParams params = ViewHelper.createLayoutParams(-1, -2, group);
    if (rootParamsType.isInstance(params)) {
      ((ConstraintLayoutParams) params).startToStart = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(params)) {
      ((ConstraintLayoutParams) params).bottomToBottom = 0;
    }

    View startContainer = new FrameLayout(context);
    startContainer.setId(R.id.inz);
    Class<ViewGroup.MarginLayoutParams> startParamsType = ViewGroup.MarginLayoutParams.class;
    ConstraintLayoutParams startParams = new ConstraintLayoutParams(-2, -2);
    if (startParamsType.isInstance(startParams)) {
      // Unit 1 is dp, and the int cast truncates: at density 2.625 the 8dp margin is 21px and the
      // 250dp cap is 656.25, stored as 656.
      startParams.setMarginEnd((int) TypedValue.applyDimension(1, 8.0F, resources.getDisplayMetrics()));
    }
    if (ConstraintLayoutParams.class.isInstance(startParams)) {
      startParams.matchConstraintMaxWidth = (int) TypedValue.applyDimension(1, 250.0F, resources.getDisplayMetrics());
    }
    if (ConstraintLayoutParams.class.isInstance(startParams)) {
      startParams.startToStart = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(startParams)) {
      startParams.topToTop = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(startParams)) {
      startParams.bottomToBottom = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(startParams)) {
      // This link and ii7's startToEnd on inz form a horizontal chain. Style 2 is packed and bias
      // 0 pins the pair to the start, so spare width ends up after ii7.
      startParams.endToStart = R.id.ii7;
    }
    if (ConstraintLayoutParams.class.isInstance(startParams)) {
      startParams.horizontalChainStyle = 2;
    }
    if (ConstraintLayoutParams.class.isInstance(startParams)) {
      startParams.horizontalBias = 0.0F;
    }
    ViewHelper.prepare(startContainer);
    // addView throws if the child already has a parent, so the add is skipped in that case.
    if (startContainer.getParent() == null) {
      root.addView(startContainer, startParams);
    }

    View endContainer = new FrameLayout(context);
    endContainer.setId(R.id.ii7);
    Class<ConstraintLayoutParams> endParamsType = ConstraintLayoutParams.class;
    ConstraintLayoutParams endParams = new ConstraintLayoutParams(-2, -2);
    if (endParamsType.isInstance(endParams)) {
      endParams.startToEnd = R.id.inz;
    }
    if (ConstraintLayoutParams.class.isInstance(endParams)) {
      endParams.topToTop = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(endParams)) {
      endParams.endToEnd = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(endParams)) {
      // Keeps ii7's WRAP_CONTENT width within its constraints, so long content shrinks it instead
      // of pushing it past the parent's end.
      endParams.constrainedWidth = true;
    }
    ViewHelper.prepare(endContainer);
    if (endContainer.getParent() == null) {
      root.addView(endContainer, endParams);
    }

    ViewHelper.prepare(root);
    ViewUtils.applyLayoutParams(root, params);
    if (group != null && attach) {
      group.addView(root);
    }

    return root;
  }
}
