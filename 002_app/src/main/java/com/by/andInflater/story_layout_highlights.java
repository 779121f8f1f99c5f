/*
 * Builds a single TuxIconView, R.id.mjs, as the root: a 44dp square view whose icon height and
 * width are bound to 28dp through IconAttrBinder. It is prepared, given its params for the parent,
 * and added to the parent only when one is given and inflateOrRender is true.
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

import attrs.IconAttrBinder;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

// Builds the 44dp highlights icon with a 28dp glyph.
public class story_layout_highlights implements ViewFactory {

  @Override
  public final View createView(Context context, ViewGroup parent, boolean inflateOrRender) {
    Resources resources = context.getResources();
    TuxIconView view = new TuxIconView(context);
    view.setId(R.id.mjs);
    // 44dp each way is converted with unit 1 (dip) and truncated: at density 3.0 this is 132px per
    // side, of which the 28dp icon takes 84.
    ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams((int)
        TypedValue.applyDimension(1, 44.0f, resources.getDisplayMetrics()), (int)
        TypedValue.applyDimension(1, 44.0f, resources.getDisplayMetrics()),
        parent);

    new IconAttrBinder();
    // The icon size is passed as the value and unit strings 28 and dp for IconAttrBinder to
    // resolve.
    IconAttrBinder.bind(
    "app:tux_iconHeight", new AttrValue.DimensionValue("28", "dp"), view);
    IconAttrBinder.bind(
    "app:tux_iconWidth", new AttrValue.DimensionValue("28", "dp"), view);

    ViewHelper.prepareView(view);
    ViewUtils.applyLayoutParams(view, layoutParams);

    if (parent != null && inflateOrRender) {
      parent.addView(view);
    }
    return view;
  }
}
