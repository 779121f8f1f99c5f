/*
 * Builds the top area in code as a ConstraintLayout with three rows: a full-width header slot
 * (iou), an info bar (e3q) 5dp below it, and a slot (hyj) 8dp below the bar. The info bar is
 * itself a ConstraintLayout with a 32dp icon slot at its start and a vertical text column. The
 * column fills the gap up to the first of four action slots, which line up back from the bar's end
 * and are centred on the icon. Every container is filled with its children before being added to
 * its own parent, and the root's params are applied last.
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

import helper.ViewHelper;

import online.lihon.tiktok.R;

public class story_layout_immersive_top_area implements ViewFactory {
  @Override
  public final View inflate(Context context, ViewGroup group, boolean attach) {
    Resources resources = context.getResources();
    ViewGroup root = new ConstraintLayout(context);
    // Full width with WRAP_CONTENT height, so the root grows with the stacked rows below.
    ViewGroup.MarginLayoutParams params = ViewHelper.createLayoutParams(-1, -2, group);

    View headerView = new FrameLayout(context);
    headerView.setId(R.id.iou);
    Class<ConstraintLayoutParams> headerParamsType = ConstraintLayoutParams.class;
    ConstraintLayoutParams headerParams = new ConstraintLayoutParams(-1, -2);
    if (headerParamsType.isInstance(headerParams)) {
      // Only a top constraint is set; the MATCH_PARENT width spreads the header across the root.
      headerParams.topToTop = 0;
    }
    ViewHelper.prepare(headerView);
    if (headerView.getParent() == null) {
      root.addView(headerView, headerParams);
    }

    ConstraintLayout infoBar = new ConstraintLayout(context);
    infoBar.setId(R.id.e3q);
    Class<ViewGroup.MarginLayoutParams> infoBarParamsType = ViewGroup.MarginLayoutParams.class;
    ConstraintLayoutParams infoBarParams = new ConstraintLayoutParams(-1, -2);
    if (infoBarParamsType.isInstance(infoBarParams)) {
      infoBarParams.topMargin = (int) TypedValue.applyDimension(1, 5.0F, resources.getDisplayMetrics());
    }
    if (ConstraintLayoutParams.class.isInstance(infoBarParams)) {
      // Anchors the bar's top to the header's bottom, so the 5dp margin is the gap between them
      // and a taller header pushes both the bar and hyj down.
      infoBarParams.topToBottom = R.id.iou;
    }

    View iconView = new FrameLayout(context);
    iconView.setId(R.id.n8y);
    Class<ViewGroup.MarginLayoutParams> iconParamsType = ViewGroup.MarginLayoutParams.class;
    // The icon is the bar's vertical anchor: the four action slots tie their top and bottom to
    // n8y, so changing its size or margins moves them too. At density 3 it is 96px square with a
    // 36px start margin.
    ConstraintLayoutParams iconParams = new ConstraintLayoutParams((int) TypedValue.applyDimension(1, 32.0F, resources.getDisplayMetrics()),
        (int) TypedValue.applyDimension(1, 32.0F, resources.getDisplayMetrics()));
    if (iconParamsType.isInstance(iconParams)) {
      iconParams.setMarginStart((int) TypedValue.applyDimension(1, 12.0F, resources.getDisplayMetrics()));
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(iconParams)) {
      iconParams.topMargin = (int) TypedValue.applyDimension(1, 5.0F, resources.getDisplayMetrics());
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(iconParams)) {
      iconParams.bottomMargin = (int) TypedValue.applyDimension(1, 5.0F, resources.getDisplayMetrics());
    }
    if (ConstraintLayoutParams.class.isInstance(iconParams)) {
      iconParams.topToTop = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(iconParams)) {
      iconParams.startToStart = 0;
    }
    ViewHelper.prepare(iconView);
    if (iconView.getParent() == null) {
      // Children of infoBar are added to infoBar, not root, so their 0 constraints refer to the
      // bar's edges.
      infoBar.addView(iconView, iconParams);
    }

    LinearLayout textColumn = new LinearLayout(context);
    textColumn.setId(R.id.due);
    // Orientation 1 is VERTICAL, stacking is3, uw_ and uwa top to bottom.
    textColumn.setOrientation(1);
    Class<ConstraintLayoutParams> textColumnParamsType = ConstraintLayoutParams.class;
    // Width 0 (0dp converts to 0) is MATCH_CONSTRAINT in ConstraintLayout, so the column stretches
    // between the icon's end and the start of uo_ instead of sizing to its rows. uo_ is added
    // later, which works because constraints are resolved by id at layout time.
    ConstraintLayoutParams textColumnParams = new ConstraintLayoutParams((int) TypedValue.applyDimension(1, 0.0F, resources.getDisplayMetrics()), -2);
    if (textColumnParamsType.isInstance(textColumnParams)) {
      textColumnParams.startToEnd = R.id.n8y;
    }
    if (ConstraintLayoutParams.class.isInstance(textColumnParams)) {
      textColumnParams.endToStart = R.id.uo_;
    }
    if (ConstraintLayoutParams.class.isInstance(textColumnParams)) {
      textColumnParams.topToTop = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(textColumnParams)) {
      textColumnParams.bottomToBottom = 0;
    }

    View firstRowView = new FrameLayout(context);
    firstRowView.setId(R.id.is3);
    Class<ViewGroup.MarginLayoutParams> firstRowParamsType = ViewGroup.MarginLayoutParams.class;
    // The row params are LinearLayout.LayoutParams because the parent is a LinearLayout; the
    // variable is only typed as MarginLayoutParams.
    ViewGroup.MarginLayoutParams firstRowParams = new LinearLayout.LayoutParams(-1, -2);
    if (firstRowParamsType.isInstance(firstRowParams)) {
      firstRowParams.setMarginStart((int) TypedValue.applyDimension(1, 8.0F, resources.getDisplayMetrics()));
    }
    ViewHelper.prepare(firstRowView);
    if (firstRowView.getParent() == null) {
      textColumn.addView(firstRowView, firstRowParams);
    }

    LinearLayout middleRow = new LinearLayout(context);
    middleRow.setId(R.id.uw_);
    // Orientation 0 is HORIZONTAL. uw_ has no margins, unlike the rows around it, which are
    // indented 8dp.
    middleRow.setOrientation(0);
    LinearLayout.LayoutParams middleRowParams = new LinearLayout.LayoutParams(-1, -2);
    ViewHelper.prepare(middleRow);
    if (middleRow.getParent() == null) {
      textColumn.addView(middleRow, middleRowParams);
    }

    View lastRowView = new FrameLayout(context);
    lastRowView.setId(R.id.uwa);
    Class<ViewGroup.MarginLayoutParams> lastRowParamsType = ViewGroup.MarginLayoutParams.class;
    ViewGroup.MarginLayoutParams lastRowParams = new LinearLayout.LayoutParams(-1, -2);
    if (lastRowParamsType.isInstance(lastRowParams)) {
      // A 2dp gap separates this row from uw_ above; the 8dp start indent matches is3.
      lastRowParams.topMargin = (int) TypedValue.applyDimension(1, 2.0F, resources.getDisplayMetrics());
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(lastRowParams)) {
      lastRowParams.setMarginStart((int) TypedValue.applyDimension(1, 8.0F, resources.getDisplayMetrics()));
    }
    ViewHelper.prepare(lastRowView);
    if (lastRowView.getParent() == null) {
      textColumn.addView(lastRowView, lastRowParams);
    }

    // The column is added to the bar only after its three rows, the same order used for every
    // container here.
    ViewHelper.prepare(textColumn);
    if (textColumn.getParent() == null) {
      infoBar.addView(textColumn, textColumnParams);
    }

    View firstAction = new FrameLayout(context);
    firstAction.setId(R.id.uo_);
    Class<ConstraintLayoutParams> firstActionParamsType = ConstraintLayoutParams.class;
    ConstraintLayoutParams firstActionParams = new ConstraintLayoutParams(-2, -2);
    if (firstActionParamsType.isInstance(firstActionParams)) {
      // Tying both top and bottom to n8y centres the slot vertically on the icon rather than on
      // the bar.
      firstActionParams.topToTop = R.id.n8y;
    }
    if (ConstraintLayoutParams.class.isInstance(firstActionParams)) {
      firstActionParams.bottomToBottom = R.id.n8y;
    }
    if (ConstraintLayoutParams.class.isInstance(firstActionParams)) {
      // Places this slot just before uoa. The slots link end-to-start from ioz back to uo_ with no
      // start constraints, so they line up toward the start from the bar's end.
      firstActionParams.endToStart = R.id.uoa;
    }
    ViewHelper.prepare(firstAction);
    if (firstAction.getParent() == null) {
      infoBar.addView(firstAction, firstActionParams);
    }

    View secondAction = new FrameLayout(context);
    secondAction.setId(R.id.uoa);
    Class<ConstraintLayoutParams> secondActionParamsType = ConstraintLayoutParams.class;
    ConstraintLayoutParams secondActionParams = new ConstraintLayoutParams(-2, -2);
    if (secondActionParamsType.isInstance(secondActionParams)) {
      secondActionParams.topToTop = R.id.n8y;
    }
    if (ConstraintLayoutParams.class.isInstance(secondActionParams)) {
      secondActionParams.bottomToBottom = R.id.n8y;
    }
    if (ConstraintLayoutParams.class.isInstance(secondActionParams)) {
      secondActionParams.endToStart = R.id.unu;
    }
    ViewHelper.prepare(secondAction);
    if (secondAction.getParent() == null) {
      infoBar.addView(secondAction, secondActionParams);
    }

    View thirdAction = new FrameLayout(context);
    thirdAction.setId(R.id.unu);
    Class<ConstraintLayoutParams> thirdActionParamsType = ConstraintLayoutParams.class;
    ConstraintLayoutParams thirdActionParams = new ConstraintLayoutParams(-2, -2);
    if (thirdActionParamsType.isInstance(thirdActionParams)) {
      thirdActionParams.topToTop = R.id.n8y;
    }
    if (ConstraintLayoutParams.class.isInstance(thirdActionParams)) {
      thirdActionParams.bottomToBottom = R.id.n8y;
    }
    if (ConstraintLayoutParams.class.isInstance(thirdActionParams)) {
      thirdActionParams.endToStart = R.id.ioz;
    }
    ViewHelper.prepare(thirdAction);
    if (thirdAction.getParent() == null) {
      infoBar.addView(thirdAction, thirdActionParams);
    }

    View endAction = new FrameLayout(context);
    endAction.setId(R.id.ioz);
    Class<ViewGroup.MarginLayoutParams> endActionParamsType = ViewGroup.MarginLayoutParams.class;
    ConstraintLayoutParams endActionParams = new ConstraintLayoutParams(-2, -2);
    // ioz is the only action slot tied to the bar's edge (endToEnd 0) and carries the 8dp end
    // margin; the other action slots take their positions from it.
    if (endActionParamsType.isInstance(endActionParams)) {
      endActionParams.setMarginEnd((int) TypedValue.applyDimension(1, 8.0F, resources.getDisplayMetrics()));
    }
    if (ConstraintLayoutParams.class.isInstance(endActionParams)) {
      endActionParams.topToTop = R.id.n8y;
    }
    if (ConstraintLayoutParams.class.isInstance(endActionParams)) {
      endActionParams.bottomToBottom = R.id.n8y;
    }
    if (ConstraintLayoutParams.class.isInstance(endActionParams)) {
      endActionParams.endToEnd = 0;
    }
    ViewHelper.prepare(endAction);
    if (endAction.getParent() == null) {
      infoBar.addView(endAction, endActionParams);
    }

    ViewHelper.prepare(infoBar);
    if (infoBar.getParent() == null) {
      root.addView(infoBar, infoBarParams);
    }

    View belowView = new FrameLayout(context);
    belowView.setId(R.id.hyj);
    Class<ViewGroup.MarginLayoutParams> belowParamsType = ViewGroup.MarginLayoutParams.class;
    ConstraintLayoutParams belowParams = new ConstraintLayoutParams(-2, -2);
    if (belowParamsType.isInstance(belowParams)) {
      belowParams.topMargin = (int) TypedValue.applyDimension(1, 8.0F, resources.getDisplayMetrics());
    }
    if (ConstraintLayoutParams.class.isInstance(belowParams)) {
      belowParams.startToStart = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(belowParams)) {
      // hyj sits 8dp below the whole info bar, is WRAP_CONTENT, and is anchored only at start and
      // top.
      belowParams.topToBottom = R.id.e3q;
    }
    ViewHelper.prepare(belowView);
    if (belowView.getParent() == null) {
      root.addView(belowView, belowParams);
    }

    ViewHelper.prepare(root);
    // The root's params are applied after all rows are added; the root is attached to group only
    // when group is non-null and attach is true.
    ViewUtils.applyLayoutParams(root, params);
    if (group != null && attach) {
      group.addView(root);
    }

    return root;
  }
}
