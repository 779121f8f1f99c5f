/*
 * Builds a single icon view in code with a fixed id and background. The view is a 36 dp square,
 * but IconAttrBinder sets the drawn icon to 18 by 17 dp and also binds its icon resource and tint.
 * Layout params are computed from root at the start but attached only after finishView. The view
 * is added to root only when root is non-null and attachToRoot is true; otherwise the caller gets
 * it back detached.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.icon.TuxIconView;

import binder.IconAttrBinder;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

public class im_chat_left_icon_forward implements ViewFactory {
  @Override
  public final View createView(Context context, ViewGroup root, boolean attachToRoot) {
    final Resources resources = context.getResources();
    final TuxIconView view0 = new TuxIconView(context);
    view0.setId(R.id.izk);
    view0.setBackgroundResource(R.drawable.ccp);
    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 36 dp becomes 36 times the display density,
    // truncated by the int cast. At density 2.625 that is 94.5, stored as 94 px.
    ViewGroup.MarginLayoutParams layoutParams0 = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(
        1, 36.0f,
        resources.getDisplayMetrics()),
        (int) TypedValue.applyDimension(
            1, 36.0f,
            resources.getDisplayMetrics()),
        root);
    new IconAttrBinder();
    // The icon's own 18 by 17 dp size is set apart from the 36 dp layout size, so the drawn icon
    // is smaller than the view's bounds and background.
    IconAttrBinder.bindIconAttr("app:tux_iconWidth", new AttrValue.DimensionValue("18", "dp"), view0);
    IconAttrBinder.bindIconAttr("app:tux_iconHeight", new AttrValue.DimensionValue("17", "dp"), view0);
    IconAttrBinder.bindIconAttr("app:tux_icon", new AttrValue.ResourceValue("2130772478", "raw"), view0);
    IconAttrBinder.bindIconAttr("app:tux_tintColor", new AttrValue.ResourceValue("2131100652", "attr"), view0);
    ViewHelper.finishView(view0);
    ViewUtils.applyLayoutParams(view0, layoutParams0);
    if (root != null && attachToRoot) {
      root.addView(view0);
    }
    return view0;
  }
}
