/*
 * Builds a wrap-content ConstraintLayout with two children. The first is a full-width FrameLayout
 * R.id.iou pinned to the top. The second, 5dp under it, is a nested ConstraintLayout R.id.e3q,
 * inside which a wrap-content FrameLayout R.id.ioz is centered vertically against the end edge
 * with an 8dp end margin. The inner frame is added to R.id.e3q before R.id.e3q is added to the
 * root, and the root's own params are applied after all children.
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

import inflate.ViewHelper;

import online.lihon.tiktok.R;

// Builds the top area of the upload guide card: a header frame and a row below it with an end-aligned frame.
public class story_layout_guide_upload_card_top_area implements ViewFactory {

  @Override
  public final View createView(Context context, ViewGroup parent, boolean inflateOrRender) {
    Resources resources = context.getResources();
    ViewGroup view = new ConstraintLayout(context);
    // Width MATCH_PARENT and height WRAP_CONTENT, so the area is as tall as the header, the 5dp
    // gap and the row together.
    ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-1, -2, parent);

    View view_of_header = new FrameLayout(context);
    view_of_header.setId(R.id.iou);
    // Only the top edge is constrained; the MATCH_PARENT width still makes the frame span the
    // root.
    ConstraintLayoutParams layoutParams_of_header = new ConstraintLayoutParams(-1, -2);
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_header)) {
      ((ConstraintLayoutParams) layoutParams_of_header).topToTop = 0;
    }

    ViewHelper.prepareView(view_of_header);

    if (view_of_header.getParent() == null) {
      view.addView(view_of_header, layoutParams_of_header);
    }

    ConstraintLayout view_of_content = new ConstraintLayout(context);
    view_of_content.setId(R.id.e3q);
    ConstraintLayoutParams layoutParams_of_content = new ConstraintLayoutParams(-1, -2);
    // 5dp becomes 5 times the display density, truncated: at density 2.75 that is 13.75, so 13px.
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams_of_content)) {
      ((ViewGroup.MarginLayoutParams) layoutParams_of_content).topMargin = (int)
          TypedValue.applyDimension(1, 5.0f, resources.getDisplayMetrics());
    }
    // Places the row directly below R.id.iou, with the 5dp top margin as the gap.
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_content)) {
      ((ConstraintLayoutParams) layoutParams_of_content).topToBottom =
          R.id.iou;
    }

    View view_of_trailing = new FrameLayout(context);
    view_of_trailing.setId(R.id.ioz);
    ConstraintLayoutParams layoutParams_of_trailing = new ConstraintLayoutParams(-2, -2);
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams_of_trailing)) {
      ((ViewGroup.MarginLayoutParams) layoutParams_of_trailing).setMarginEnd((int)
          TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics()));
    }
    // Top and bottom both tied to the parent center the frame vertically within the row, and the
    // end constraint puts it on the end side, 8dp in.
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_trailing)) {
      ((ConstraintLayoutParams) layoutParams_of_trailing).topToTop = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_trailing)) {
      ((ConstraintLayoutParams) layoutParams_of_trailing).bottomToBottom = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_trailing)) {
      ((ConstraintLayoutParams) layoutParams_of_trailing).endToEnd = 0;
    }

    ViewHelper.prepareView(view_of_trailing);

    // The frame goes into the nested row, not the root, so its parent constraints refer to
    // R.id.e3q.
    if (view_of_trailing.getParent() == null) {
      view_of_content.addView(view_of_trailing, layoutParams_of_trailing);
    }

    ViewHelper.prepareView(view_of_content);

    if (view_of_content.getParent() == null) {
      view.addView(view_of_content, layoutParams_of_content);
    }

    // Prepared and given its params only after the whole subtree is assembled.
    ViewHelper.prepareView(view);
    ViewUtils.applyLayoutParams(view, layoutParams);

    if (parent != null && inflateOrRender) {
      parent.addView(view);
    }
    return view;
  }
}
