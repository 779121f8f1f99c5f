/*
 * Builds a wrap-content ConstraintLayout whose children are anchored from the bottom up by id. The
 * vertical LinearLayout R.id.lia sits on the 4dp spacer R.id.clr, which sits on R.id.is2, which
 * sits on R.id.iin, which sits on R.id.iky, pinned to the parent bottom. R.id.imx is pinned to the
 * same bottom edge and shares that spot with R.id.iky. Each view names the id of the view below it
 * before that view is added, so the chain relies on ConstraintLayout resolving constraint ids at
 * layout time rather than at add time.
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
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

// Builds the immersive bottom area: views stacked bottom-up, each above the next one.
public class story_layout_immersive_bottom_area implements ViewFactory {

  @Override
  public final View createView(Context context, ViewGroup parent, boolean inflateOrRender) {
    Resources resources = context.getResources();
    ViewGroup view = new ConstraintLayout(context);
    // MATCH_PARENT width and WRAP_CONTENT height, so the root is as tall as the stack it holds.
    ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-1, -2, parent);

    LinearLayout view_of_column = new LinearLayout(context);
    view_of_column.setId(R.id.lia);
    // Orientation 1 is LinearLayout.VERTICAL, so children added to the column stack top to bottom.
    view_of_column.setOrientation(1);
    ConstraintLayoutParams layoutParams_of_column = new ConstraintLayoutParams(-1, -2);
    // Only a bottom constraint is set: the column's bottom meets the top of R.id.clr, which is
    // added after it.
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_column)) {
      ((ConstraintLayoutParams) layoutParams_of_column).bottomToTop =
          R.id.clr;
    }

    ViewHelper.prepareView(view_of_column);

    if (view_of_column.getParent() == null) {
      view.addView(view_of_column, layoutParams_of_column);
    }

    View view_of_spacer = new View(context);
    view_of_spacer.setId(R.id.clr);
    // A fixed 4dp gap; at density 2.75 this is 11px.
    ConstraintLayoutParams layoutParams_of_spacer = new ConstraintLayoutParams(-1, (int)
        TypedValue.applyDimension(1, 4.0f, resources.getDisplayMetrics()));
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_spacer)) {
      ((ConstraintLayoutParams) layoutParams_of_spacer).bottomToTop =
          R.id.is2;
    }

    ViewHelper.prepareView(view_of_spacer);

    if (view_of_spacer.getParent() == null) {
      view.addView(view_of_spacer, layoutParams_of_spacer);
    }

    View view_of_upper_frame = new FrameLayout(context);
    view_of_upper_frame.setId(R.id.is2);
    ConstraintLayoutParams layoutParams_of_upper_frame = new ConstraintLayoutParams(-1, -2);
    // Each frame's bottom meets the top of the next id down: R.id.is2 sits on R.id.iin here, and
    // R.id.iin on R.id.iky next.
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_upper_frame)) {
      ((ConstraintLayoutParams) layoutParams_of_upper_frame).bottomToTop =
          R.id.iin;
    }

    ViewHelper.prepareView(view_of_upper_frame);

    if (view_of_upper_frame.getParent() == null) {
      view.addView(view_of_upper_frame, layoutParams_of_upper_frame);
    }

    View view_of_middle_frame = new FrameLayout(context);
    view_of_middle_frame.setId(R.id.iin);
    ConstraintLayoutParams layoutParams_of_middle_frame = new ConstraintLayoutParams(-1, -2);
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_middle_frame)) {
      ((ConstraintLayoutParams) layoutParams_of_middle_frame).bottomToTop =
          R.id.iky;
    }

    ViewHelper.prepareView(view_of_middle_frame);

    if (view_of_middle_frame.getParent() == null) {
      view.addView(view_of_middle_frame, layoutParams_of_middle_frame);
    }

    View view_of_bottom_frame = new FrameLayout(context);
    view_of_bottom_frame.setId(R.id.iky);
    ConstraintLayoutParams layoutParams_of_bottom_frame = new ConstraintLayoutParams(-1, -2);
    // The base of the chain: R.id.iky is pinned to the parent's bottom edge, so every view above
    // it is placed from here.
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_bottom_frame)) {
      ((ConstraintLayoutParams) layoutParams_of_bottom_frame).bottomToBottom = 0;
    }

    ViewHelper.prepareView(view_of_bottom_frame);

    if (view_of_bottom_frame.getParent() == null) {
      view.addView(view_of_bottom_frame, layoutParams_of_bottom_frame);
    }

    View view_of_bottom_overlay = new FrameLayout(context);
    view_of_bottom_overlay.setId(R.id.imx);
    // Pinned to the same bottom edge as R.id.iky and added after it, so the two overlap and this
    // one draws on top in child order.
    ConstraintLayoutParams layoutParams_of_bottom_overlay = new ConstraintLayoutParams(-1, -2);
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_bottom_overlay)) {
      ((ConstraintLayoutParams) layoutParams_of_bottom_overlay).bottomToBottom = 0;
    }

    ViewHelper.prepareView(view_of_bottom_overlay);

    if (view_of_bottom_overlay.getParent() == null) {
      view.addView(view_of_bottom_overlay, layoutParams_of_bottom_overlay);
    }

    // Prepared and given its params only after all six children have been added.
    ViewHelper.prepareView(view);
    ViewUtils.applyLayoutParams(view, layoutParams);

    // Attached only when parent is non-null and inflateOrRender is true; otherwise the root is
    // returned detached.
    if (parent != null && inflateOrRender) {
      parent.addView(view);
    }
    return view;
  }
}
