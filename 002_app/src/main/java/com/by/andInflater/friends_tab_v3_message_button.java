/*
 * Builds a horizontal LinearLayout that wraps one 22dp icon, centered, and returns it as the
 * button's root. The root is the accessibility element: it is marked important for accessibility,
 * while the icon carries a content description from a string resource and cannot take focus. Root
 * params are taken from parent first and applied after the icon is added. The root joins parent
 * only when parent is non-null and attach is true.
 */
package com.by.andInflater;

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

import com.bytedance.tux.icon.TuxIconView;

import binder.IconAttrBinder;

import views.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

/**
 * Builds the friends_tab_v3_message_button layout in code instead of inflating XML.
 */
public class friends_tab_v3_message_button implements ViewFactory {
  @Override
  public final View create(Context ctx, ViewGroup parent, boolean attach) {
    ViewGroup root;

    Resources res = ctx.getResources();

    LinearLayout rootLayout = new LinearLayout(ctx);
    rootLayout.setId(R.id.p0a);
    // Gravity 1 is CENTER_HORIZONTAL, importantForAccessibility 1 is YES, and orientation 0 is
    // HORIZONTAL. With clipChildren false, the icon can draw beyond the root's bounds.
    rootLayout.setGravity(1);
    rootLayout.setImportantForAccessibility(1);
    rootLayout.setClipChildren(false);
    rootLayout.setOrientation(0);

    root = rootLayout;

    final ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-2, -2, parent);

    TuxIconView iconView = new TuxIconView(ctx);
    iconView.setId(R.id.ozf);
    iconView.setContentDescription(ctx.getResources().getString(2131838273));
    // Turning off both kinds of focus keeps the icon from taking focus apart from the root.
    iconView.setFocusable(false);
    iconView.setFocusableInTouchMode(false);

    final TuxIconView icon = iconView;
    // The icon is a fixed 22dp square, e.g. 66px at density 3.0, rather than wrapping its
    // drawable.
    final ViewGroup.LayoutParams layoutParams2 = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(1, 22.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 22.0f, res.getDisplayMetrics()));

    new IconAttrBinder();
    IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130774425", "raw"), icon);
    IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100652", "attr"), icon);

    // Gravity 17 (CENTER) is stored in the LinearLayout params, so the icon is centered across the
    // row.
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams2)) {
      ((LinearLayout.LayoutParams) layoutParams2).gravity = 17;
    }
    if (FrameLayout.LayoutParams.class.isInstance(layoutParams2)) {
      ((FrameLayout.LayoutParams) layoutParams2).gravity = 17;
    }
    if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams2)) {
      ((GravityFrameLayout.LayoutParams) layoutParams2).gravity = 17;
    }

    ViewHelper.prepareView(icon);
    // The icon is added only if it has no parent, because addView throws for a child that already
    // has one.
    if (icon.getParent() == null) {
      root.addView(icon, layoutParams2);
    }

    ViewHelper.prepareView(root);
    ViewUtils.applyLayoutParams(root, layoutParams);

    View view3 = root;
    if (parent != null && attach) {
      parent.addView(view3);
    }

    return view3;
  }
}
