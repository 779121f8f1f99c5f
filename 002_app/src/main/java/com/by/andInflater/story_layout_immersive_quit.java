/*
 * Builds the quit control in code as a single TuxIconView, 40dp square. Its icon size, drawable
 * and tint are set through IconAttrBinder using attribute names as strings. The icon view itself
 * is the returned root, and it gets no id here.
 */
package com.by.andInflater;

import ui.ViewUtils;
import app.ui.ViewFactory;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.icon.TuxIconView;

import binder.IconAttrBinder;

import helper.ViewHelper;

import attr.AttrValue;

public class story_layout_immersive_quit implements ViewFactory {
  @Override
  public final View inflate(Context context, ViewGroup group, boolean attach) {
    Resources resources = context.getResources();
    TuxIconView view = new TuxIconView(context);
    ViewGroup.MarginLayoutParams params = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(1, 40.0F,
        resources.getDisplayMetrics()),
        (int) TypedValue.applyDimension(1, 40.0F, resources.getDisplayMetrics()), group);
    new IconAttrBinder();
    // The drawn icon is 24dp inside the 40dp box, so 16dp of the tappable size lies around it in
    // each direction.
    IconAttrBinder.bind("app:tux_iconWidth", new AttrValue.DimensionValue("24", "dp"), view);
    IconAttrBinder.bind("app:tux_iconHeight", new AttrValue.DimensionValue("24", "dp"), view);
    IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130775121", "raw"), view);
    IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131099781", "attr"), view);
    ViewHelper.prepare(view);
    ViewUtils.applyLayoutParams(view, params);
    if (group != null && attach) {
      group.addView(view);
    }

    return view;
  }
}
