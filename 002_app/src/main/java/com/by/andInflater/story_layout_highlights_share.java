/*
 * Builds a TuxIconView, R.id.mjt, as the root: a 44dp square whose icon, icon height, icon width
 * and tint color are bound through IconAttrBinder as resource references. Height and width use the
 * same dimension resource, so the glyph is square. It is prepared, given params, and attached only
 * when a parent is given and inflateOrRender is true.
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

// Builds the 44dp highlights share icon, hidden from accessibility.
public class story_layout_highlights_share implements ViewFactory {

  @Override
  public final View createView(Context context, ViewGroup parent, boolean inflateOrRender) {
    Resources resources = context.getResources();
    TuxIconView view = new TuxIconView(context);
    view.setId(R.id.mjt);
    // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services skip this view.
    view.setImportantForAccessibility(2);
    ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams((int)
        TypedValue.applyDimension(1, 44.0f, resources.getDisplayMetrics()), (int)
        TypedValue.applyDimension(1, 44.0f, resources.getDisplayMetrics()),
        parent);

    new IconAttrBinder();
    // Each value is a resource id string plus its resource type (raw, dimen, attr) for
    // IconAttrBinder to resolve. The tint is an attr reference, so it follows the current theme.
    IconAttrBinder.bind(
    "app:tux_icon", new AttrValue.ResourceValue("2130772478", "raw"), view);
    IconAttrBinder.bind(
    "app:tux_iconHeight", new AttrValue.ResourceValue("2131296978", "dimen"), view);
    IconAttrBinder.bind(
    "app:tux_iconWidth", new AttrValue.ResourceValue("2131296978", "dimen"), view);
    IconAttrBinder.bind(
    "app:tux_tintColor", new AttrValue.ResourceValue("2131100567", "attr"), view);

    ViewHelper.prepareView(view);
    ViewUtils.applyLayoutParams(view, layoutParams);

    if (parent != null && inflateOrRender) {
      parent.addView(view);
    }
    return view;
  }
}
