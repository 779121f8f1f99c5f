/*
 * Builds one 44 by 44 dp TuxIconView as the whole layout, with no container and no children. The
 * icon resource, its 28 dp drawn size and its tint are all set through one IconAttrBinder before
 * ViewHelper.commitAttributes runs. The outer size params are applied after the commit.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import ui.ViewUtils;

import android.util.TypedValue;

import com.bytedance.tux.icon.TuxIconView;

import binder.IconAttrBinder;

import pipController.ViewHelper;

import values.AttrValue;

public class story_layout_share implements ViewFactory {
  @Override
  public final android.view.View createView(android.content.Context context, android.view.ViewGroup parent, boolean attachToParent) {
    android.content.res.Resources resources = context.getResources();
    TuxIconView tuxIconView = new TuxIconView(context);
    // The 44 dp size is converted with a truncating cast: at density 2.625 the result is 115.5,
    // which becomes 115 px.
    android.view.ViewGroup.MarginLayoutParams selfParams = ViewHelper.createLayoutParams(
                                      (int)TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        44.0f,
                                        resources.getDisplayMetrics()),
                                      (int)TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        44.0f,
                                        resources.getDisplayMetrics()),
                                      parent);
    IconAttrBinder iconBinder = new IconAttrBinder();
    AttrValue.ResourceValue pack_improve = new AttrValue.ResourceValue("2130772478", "raw");
    iconBinder.bind("app:tux_icon", pack_improve, tuxIconView);

    // Dimensions reach the binder as a number string plus a unit string, not as converted pixels.
    AttrValue.DimensionValue dimensionValue = new AttrValue.DimensionValue("28", "dp");
    iconBinder.bind("app:tux_iconHeight", dimensionValue, tuxIconView);

    AttrValue.DimensionValue dimensionValue1 = new AttrValue.DimensionValue("28", "dp");
    iconBinder.bind("app:tux_iconWidth", dimensionValue1, tuxIconView);

    AttrValue.ResourceValue zh = new AttrValue.ResourceValue("2131099781", "attr");
    iconBinder.bind("app:tux_tintColor", zh, tuxIconView);
    ViewHelper.commitAttributes(tuxIconView);
    ViewUtils.applyLayoutParams(tuxIconView, selfParams);
    // addView is called without params, so the parent uses the params that applyLayoutParams
    // already set on the view.
    if (parent != null && attachToParent) {
      parent.addView(tuxIconView);
    }
    return tuxIconView;
  }
}
