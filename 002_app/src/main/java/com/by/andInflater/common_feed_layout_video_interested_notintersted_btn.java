/*
 * Builds in code a full-width FrameLayout that starts hidden and holds two 36 dip high action
 * buttons, one on the start edge and one on the end edge. Both buttons get the const_secondary
 * variant. Views use the caller's context directly with no theme wrapper, so they take the
 * caller's theme. Each button is prepared and added only if it has no parent. The root gets its
 * params last and is attached to the caller's parent only on request.
 */
package com.by.andInflater;

import app.ui.ActionButton2;
import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import hin.ButtonAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

public class common_feed_layout_video_interested_notintersted_btn implements
    ViewFactory {
  @Override
  public final View createView(Context context, ViewGroup parent,
      boolean attachToParent) {
    Resources res = context.getResources();
    do {
      FrameLayout _root = new FrameLayout(context);
      _root.setId(R.id.uu5);
      // 8 is View.GONE, so the row takes no space until it is shown elsewhere.
      ViewUtils.setVisibility(8,_root);
      // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
      ViewGroup.MarginLayoutParams _rootLayoutParams = ViewHelper.createLayoutParams(-1, -2, parent);
      ActionButton2 _not_interested_btn = new ActionButton2(context);
      _not_interested_btn.setId(R.id.cz_);
      // Zero dip converts to 0 px at any density; 36 dip of height is, e.g., 72 px at density 2.
      FrameLayout.LayoutParams _not_interested_btnLayoutParams = new FrameLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()));
      // 8388611 is Gravity.START; the FrameLayout branch is the one that matches these params.
      if (LinearLayout.LayoutParams.class.isInstance(_not_interested_btnLayoutParams)) {
        ((LinearLayout.LayoutParams) (Object) _not_interested_btnLayoutParams).gravity = 8388611;
      }
      if (FrameLayout.LayoutParams.class.isInstance(_not_interested_btnLayoutParams)) {
        ((FrameLayout.LayoutParams) _not_interested_btnLayoutParams).gravity = 8388611;
      }
      if (GravityFrameLayout.LayoutParams.class.isInstance(_not_interested_btnLayoutParams)) {
        ((GravityFrameLayout.LayoutParams) (Object) _not_interested_btnLayoutParams).gravity = 8388611;
      }
      // The variant is bound before prepareView and attachment.
      new ButtonAttrBinder().bind("app:tux_buttonVariant", new AttrValue.StringValue("const_secondary"), _not_interested_btn);
      ViewHelper.prepareView(_not_interested_btn);
      // ViewGroup.addView throws for a child that already has a parent, hence the check.
      if (_not_interested_btn.getParent() == null) {
        _root.addView(_not_interested_btn, _not_interested_btnLayoutParams);
      }
      ActionButton2 _interested_btn = new ActionButton2(context);
      _interested_btn.setId(R.id.cxv);
      FrameLayout.LayoutParams _interested_btnLayoutParams = new FrameLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()));
      // 8388613 is Gravity.END, putting this button on the trailing edge opposite the first.
      if (LinearLayout.LayoutParams.class.isInstance(_interested_btnLayoutParams)) {
        ((LinearLayout.LayoutParams) (Object) _interested_btnLayoutParams).gravity = 8388613;
      }
      if (FrameLayout.LayoutParams.class.isInstance(_interested_btnLayoutParams)) {
        ((FrameLayout.LayoutParams) _interested_btnLayoutParams).gravity = 8388613;
      }
      if (GravityFrameLayout.LayoutParams.class.isInstance(_interested_btnLayoutParams)) {
        ((GravityFrameLayout.LayoutParams) (Object) _interested_btnLayoutParams).gravity = 8388613;
      }
      new ButtonAttrBinder().bind("app:tux_buttonVariant", new AttrValue.StringValue("const_secondary"), _interested_btn);
      ViewHelper.prepareView(_interested_btn);
      if (_interested_btn.getParent() == null) {
        _root.addView(_interested_btn, _interested_btnLayoutParams);
      }
      ViewHelper.prepareView(_root);
      {
        ViewUtils.applyLayoutParams(_root, _rootLayoutParams);
        // Single-argument addView reuses the params applied just above.
        if (parent != null && attachToParent) {
          parent.addView(_root);
        }
      }
      return _root;
    } while (false);
  }
}
