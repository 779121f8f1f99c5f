/*
 * Builds in code a full-width button row that starts hidden. One FrameLayout holds three 36 dip
 * high buttons: an action button on the start edge, and on the end edge a RelationButton plus a
 * second action button that starts hidden. All views share a theme wrapper over R.style.hi. Each
 * button is configured, styled through ButtonAttrBinder where applied, prepared, and added only if
 * it has no parent. The root receives its params last and joins the caller's parent only when
 * attachToParent is set.
 */
package com.by.andInflater;

import app.ui.ActionButton2;
import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton;

import hin.ButtonAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

public class common_feed_layout_video_follow_notinterested_btn implements
    ViewFactory {
  @Override
  public final View createView(Context context, ViewGroup parent,
      boolean attachToParent) {
    Resources res = context.getResources();
    do {
      ContextThemeWrapper _wrapper = new ContextThemeWrapper(context, R.style.hi);
      FrameLayout _root = new FrameLayout(_wrapper);
      _root.setId(R.id.uu5);
      // 8 is View.GONE, so the row takes no layout space until other code makes it visible.
      ViewUtils.setVisibility(8,_root);

      // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height, sized against a
      // parent that may be null.
      ViewGroup.MarginLayoutParams _rootLayoutParams = ViewHelper.createLayoutParams(-1, -2, parent);
      ActionButton2 _action_btn = new ActionButton2(_wrapper);
      _action_btn.setId(R.id.cz_);
      // Zero dip converts to 0 px at any density. The height of 36 dip becomes, e.g., 36 × 3 = 108
      // px at density 3.
      FrameLayout.LayoutParams _action_btnLayoutParams = new FrameLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()));
      // The params are built directly as FrameLayout.LayoutParams, so the FrameLayout branch sets
      // the gravity. 8388611 is Gravity.START, placing this button on the leading edge.
      if (LinearLayout.LayoutParams.class.isInstance(_action_btnLayoutParams)) {
        ((LinearLayout.LayoutParams) (Object) _action_btnLayoutParams).gravity = 8388611;
      }
      if (FrameLayout.LayoutParams.class.isInstance(_action_btnLayoutParams)) {
        ((FrameLayout.LayoutParams) _action_btnLayoutParams).gravity = 8388611;
      }
      if (GravityFrameLayout.LayoutParams.class.isInstance(_action_btnLayoutParams)) {
        ((GravityFrameLayout.LayoutParams) (Object) _action_btnLayoutParams).gravity = 8388611;
      }
      // The const_secondary variant is bound before prepareView and attachment, so the button is
      // styled before it enters the tree.
      new ButtonAttrBinder().bind("app:tux_buttonVariant", new AttrValue.StringValue("const_secondary"), _action_btn);
      ViewHelper.prepareView(_action_btn);
      if (_action_btn.getParent() == null) {
        _root.addView(_action_btn, _action_btnLayoutParams);
      }
      // Typed only as View, so just its id and params are set here, with no variant binding.
      View _follow_btn = new RelationButton(_wrapper);
      _follow_btn.setId(R.id.cx7);
      FrameLayout.LayoutParams _follow_btnLayoutParams = new FrameLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()));
      // 8388613 is Gravity.END. This button and the next share the trailing edge and overlap
      // inside the frame.
      if (LinearLayout.LayoutParams.class.isInstance(_follow_btnLayoutParams)) {
        ((LinearLayout.LayoutParams) (Object) _follow_btnLayoutParams).gravity = 8388613;
      }
      if (FrameLayout.LayoutParams.class.isInstance(_follow_btnLayoutParams)) {
        ((FrameLayout.LayoutParams) _follow_btnLayoutParams).gravity = 8388613;
      }
      if (GravityFrameLayout.LayoutParams.class.isInstance(_follow_btnLayoutParams)) {
        ((GravityFrameLayout.LayoutParams) (Object) _follow_btnLayoutParams).gravity = 8388613;
      }
      ViewHelper.prepareView(_follow_btn);
      if (_follow_btn.getParent() == null) {
        _root.addView(_follow_btn, _follow_btnLayoutParams);
      }
      // The label comes from a string resource id, and the button starts GONE, so it does not
      // cover the RelationButton at the same edge until shown.
      ActionButton2 _not_interested_or_unfollow_btn = new ActionButton2(_wrapper);
      _not_interested_or_unfollow_btn.setId(R.id.vt0);
      _not_interested_or_unfollow_btn.setText(2131825006);
      ViewUtils.setVisibility(8,_not_interested_or_unfollow_btn);
      FrameLayout.LayoutParams _not_interested_or_unfollow_btnLayoutParams = new FrameLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()));
      if (LinearLayout.LayoutParams.class.isInstance(_not_interested_or_unfollow_btnLayoutParams)) {
        ((LinearLayout.LayoutParams) (Object) _not_interested_or_unfollow_btnLayoutParams).gravity = 8388613;
      }
      if (FrameLayout.LayoutParams.class.isInstance(_not_interested_or_unfollow_btnLayoutParams)) {
        ((FrameLayout.LayoutParams) _not_interested_or_unfollow_btnLayoutParams).gravity = 8388613;
      }
      if (GravityFrameLayout.LayoutParams.class.isInstance(_not_interested_or_unfollow_btnLayoutParams)) {
        ((GravityFrameLayout.LayoutParams) (Object) _not_interested_or_unfollow_btnLayoutParams).gravity = 8388613;
      }
      new ButtonAttrBinder().bind("app:tux_buttonVariant", new AttrValue.StringValue("const_secondary"), _not_interested_or_unfollow_btn);
      ViewHelper.prepareView(_not_interested_or_unfollow_btn);
      if (_not_interested_or_unfollow_btn.getParent() == null) {
        _root.addView(_not_interested_or_unfollow_btn, _not_interested_or_unfollow_btnLayoutParams);
      }
      ViewHelper.prepareView(_root);
      {
        // The params are applied even when the root is not attached, and single-argument addView
        // below reuses them.
        ViewUtils.applyLayoutParams(_root, _rootLayoutParams);
        if (parent != null && attachToParent) {
          parent.addView(_root);
        }
      }
      return _root;
    } while (false);
  }
}
