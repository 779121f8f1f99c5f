/*
 * Builds, in code, a ConstraintLayout holding three children: a 108dp avatar pinned to the top
 * center, a FrameLayout below it that holds a centered single-line username, and a tip text below
 * that which starts out GONE. Each child gets its id, attributes and layout params, goes through
 * ViewHelper.prepareView, and is then added. The root is prepared last, given its params for the
 * parent, and attached only when a parent is given and inflateOrRender is true. The vertical order
 * comes from id references: the username container hangs from R.id.bnk, and the tip hangs from
 * R.id.tv_username_container.
 */
package com.by.andInflater;

import ui.ConstraintLayoutParams;
import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.avatar.AvatarComponentView;

import avatar.AvatarAttrs;

import attrs.FontAttrBinder;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

// Builds the story guide card with one avatar, a username below it and a hidden tip.
public class story_layout_guide_card_single_avatar implements ViewFactory {

  @Override
  public final View createView(Context context, ViewGroup parent, boolean inflateOrRender) {
    Resources resources = context.getResources();
    ViewGroup view = new ConstraintLayout(context);
    // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT. parent is passed to
    // ViewHelper.createLayoutParams, and the result is held here and applied to the root only
    // after every child has been added.
    ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-1, -2, parent);

    AvatarComponentView view_of_avatar = new AvatarComponentView(context);
    view_of_avatar.setId(R.id.bnk);
    // TypedValue unit 1 is COMPLEX_UNIT_DIP, so 108dp becomes 108 times the display density,
    // truncated by the int cast. At density 2.75 that is exactly 297px; at 2.625 it is 283.5, cut
    // to 283.
    ConstraintLayoutParams layoutParams_of_avatar = new ConstraintLayoutParams(
        (int) TypedValue.applyDimension(1, 108.0f, resources.getDisplayMetrics()),
        (int) TypedValue.applyDimension(1, 108.0f, resources.getDisplayMetrics()));
    // A constraint target of 0 is the parent. End-to-end plus start-to-start centers the avatar
    // horizontally, and top-to-top pins it to the top edge.
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_avatar)) {
      ((ConstraintLayoutParams) layoutParams_of_avatar).endToEnd = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_avatar)) {
      ((ConstraintLayoutParams) layoutParams_of_avatar).startToStart = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_avatar)) {
      ((ConstraintLayoutParams) layoutParams_of_avatar).topToTop = 0;
    }

    new AvatarAttrs();
    // Applies the size96 avatar attribute through AvatarAttrs before the view is prepared and
    // attached.
    AvatarAttrs.apply(
    new AttrValue.StringValue("size96"), view_of_avatar);
    ViewHelper.prepareView(view_of_avatar);

    // ViewGroup.addView throws IllegalStateException for a child that already has a parent, so the
    // add happens only while the view has none. The same guard is repeated for every child below.
    if (view_of_avatar.getParent() == null) {
      view.addView(view_of_avatar, layoutParams_of_avatar);
    }

    FrameLayout view_of_tv_username_container = new FrameLayout(context);
    view_of_tv_username_container.setId(R.id.tv_username_container);
    // Width 0 in a ConstraintLayout is MATCH_CONSTRAINT. With start and end both tied to the
    // parent, the container spans the parent minus the 48dp margin on each side.
    ConstraintLayoutParams layoutParams_of_tv_username_container = new ConstraintLayoutParams(
        (int) TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()),
        -2);
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams_of_tv_username_container)) {
      ((ViewGroup.MarginLayoutParams) layoutParams_of_tv_username_container).setMarginStart((int)
          TypedValue.applyDimension(1, 48.0f, resources.getDisplayMetrics()));
    }
    // A 10dp gap below the avatar while the avatar is shown.
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams_of_tv_username_container)) {
      ((ViewGroup.MarginLayoutParams) layoutParams_of_tv_username_container).topMargin = (int)
          TypedValue.applyDimension(1, 10.0f, resources.getDisplayMetrics());
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams_of_tv_username_container)) {
      ((ViewGroup.MarginLayoutParams) layoutParams_of_tv_username_container).setMarginEnd((int)
          TypedValue.applyDimension(1, 48.0f, resources.getDisplayMetrics()));
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_tv_username_container)) {
      ((ConstraintLayoutParams) layoutParams_of_tv_username_container).endToEnd = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_tv_username_container)) {
      ((ConstraintLayoutParams) layoutParams_of_tv_username_container).startToStart = 0;
    }
    // Places the container under the view with id R.id.bnk. goneTopMargin below replaces the 10dp
    // top margin with 16dp whenever that view is GONE.
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_tv_username_container)) {
      ((ConstraintLayoutParams) layoutParams_of_tv_username_container).topToBottom =
          R.id.bnk;
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_tv_username_container)) {
      ((ConstraintLayoutParams) layoutParams_of_tv_username_container).goneTopMargin = (int)
          TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics());
    }

    TuxTextView view_of_tv_username = new TuxTextView(context);
    view_of_tv_username.setId(R.id.tv_username);
    // Together with setMaxLines(1), an over-long name is cut off with an ellipsis at its end.
    // Gravity 17 is Gravity.CENTER.
    view_of_tv_username.setEllipsize(TextUtils.TruncateAt.END);
    view_of_tv_username.setGravity(17);
    view_of_tv_username.setMaxLines(1);
    // Reads the color for R.attr.er from the current theme. getColor falls back to 0, a fully
    // transparent color, if the theme does not resolve it. recycle returns the TypedArray for
    // reuse, so it must come after the read.
    TypedArray usernameColors = context.getTheme().obtainStyledAttributes(
        new int[]{R.attr.er});
    (view_of_tv_username).setTextColor(usernameColors.getColor(0, 0));
    usernameColors.recycle();
    // The name wraps its content inside the full-width container, and center layout gravity places
    // it in the middle. Each check writes gravity only if the params object is of that type.
    FrameLayout.LayoutParams layoutParams_of_tv_username = new FrameLayout.LayoutParams(-2, -2);
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams_of_tv_username)) {
      ((LinearLayout.LayoutParams) (Object) layoutParams_of_tv_username).gravity = 17;
    }
    if (FrameLayout.LayoutParams.class.isInstance(layoutParams_of_tv_username)) {
      ((FrameLayout.LayoutParams) layoutParams_of_tv_username).gravity = 17;
    }
    if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams_of_tv_username)) {
      ((GravityFrameLayout.LayoutParams) (Object) layoutParams_of_tv_username).gravity = 17;
    }

    new FontAttrBinder();
    // The H1_Bold font style and a 17dp minimum text size are bound through FontAttrBinder as
    // value and unit strings rather than resolved numbers.
    FontAttrBinder.bind(
    "app:tux_font", new AttrValue.StringValue("H1_Bold"), view_of_tv_username);
    FontAttrBinder.bind("app:tux_minTextSize",
                        new AttrValue.DimensionValue("17", "dp"), view_of_tv_username);

    ViewHelper.prepareView(view_of_tv_username);

    if (view_of_tv_username.getParent() == null) {
      view_of_tv_username_container.addView(view_of_tv_username, layoutParams_of_tv_username);
    }

    // The container is prepared only once the username is inside it, and joins the root only after
    // that, so the subtree is complete when it enters the tree.
    ViewHelper.prepareView(view_of_tv_username_container);

    if (view_of_tv_username_container.getParent() == null) {
      view.addView(view_of_tv_username_container, layoutParams_of_tv_username_container);
    }

    TuxTextView view_of_tv_tip = new TuxTextView(context);
    view_of_tv_tip.setId(R.id.tv_tip);
    (view_of_tv_tip).setText(2131825231);
    // Same theme color lookup as for the username, here for R.attr.et, with the same 0 fallback
    // and recycle after the read.
    TypedArray tipColors = context.getTheme().obtainStyledAttributes(
        new int[]{R.attr.et});
    (view_of_tv_tip).setTextColor(tipColors.getColor(0, 0));
    tipColors.recycle();
    // Visibility 8 is View.GONE, so the tip takes no space. The root's wrap-content height ends
    // below the username container until the tip is shown.
    ViewUtils.setVisibilityOf(8, view_of_tv_tip);
    view_of_tv_tip.setGravity(17);
    // The tip may wrap to two lines before the rest is ellipsized at the end.
    view_of_tv_tip.setMaxLines(2);
    view_of_tv_tip.setEllipsize(TextUtils.TruncateAt.END);
    // Zero width again means MATCH_CONSTRAINT: the tip spans between 32dp start and end margins
    // from the parent and sits 2dp below R.id.tv_username_container.
    ConstraintLayoutParams layoutParams_of_tv_tip = new ConstraintLayoutParams(
        (int) TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()),
        -2
    );
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams_of_tv_tip)) {
      ((ViewGroup.MarginLayoutParams) layoutParams_of_tv_tip).topMargin = (int)
          TypedValue.applyDimension(1, 2.0f, resources.getDisplayMetrics());
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_tv_tip)) {
      ((ConstraintLayoutParams) layoutParams_of_tv_tip).endToEnd = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_tv_tip)) {
      ((ConstraintLayoutParams) layoutParams_of_tv_tip).startToStart = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_tv_tip)) {
      ((ConstraintLayoutParams) layoutParams_of_tv_tip).topToBottom =
          R.id.tv_username_container;
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams_of_tv_tip)) {
      ((ViewGroup.MarginLayoutParams) layoutParams_of_tv_tip).setMarginStart((int)
          TypedValue.applyDimension(1, 32.0f, resources.getDisplayMetrics()));
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams_of_tv_tip)) {
      ((ViewGroup.MarginLayoutParams) layoutParams_of_tv_tip).setMarginEnd((int)
          TypedValue.applyDimension(1, 32.0f, resources.getDisplayMetrics()));
    }

    new FontAttrBinder();
    // Binds the H4_Semibold font style, so the tip is styled differently from the H1_Bold
    // username.
    FontAttrBinder.bind(
    "app:tux_font", new AttrValue.StringValue("H4_Semibold"), view_of_tv_tip);
    ViewHelper.prepareView(view_of_tv_tip);

    if (view_of_tv_tip.getParent() == null) {
      view.addView(view_of_tv_tip, layoutParams_of_tv_tip);
    }

    // The root is prepared only after all three children are in place, and the params created at
    // the start are applied only then.
    ViewHelper.prepareView(view);
    ViewUtils.applyLayoutParams(view, layoutParams);

    // Without a parent, or with inflateOrRender false, the root is returned detached but already
    // carrying params built for the parent.
    if (parent != null && inflateOrRender) {
      parent.addView(view);
    }
    return view;
  }
}
