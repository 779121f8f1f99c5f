/*
 * Builds a single 20dp square chat error icon that starts hidden, with a content description from
 * string resources, and returns it as the root. It is attached to parent only when parent is
 * non-null and attachToParent is true.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;

import tuxattrs.IconAttrBinder;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

import attrs.AttrValue;

/** Builds the chat error icon view in code instead of inflating XML. */
public class im_chat_left_icon_error implements ViewFactory {
  @Override
  public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
    Resources resources = context.getResources();
    TuxIconView errorIcon = new TuxIconView(context);
    errorIcon.setScaleType(ImageView.ScaleType.FIT_XY);
    // Visibility 8 is View.GONE, so the icon takes no space until it is shown.
    ViewUtils.setVisibility(errorIcon, 8);
    errorIcon.setId(R.id.x6q);
    errorIcon.setContentDescription(context.getResources().getString(R.string.te5));
    // Because the params are created against parent, vertical centering applies only when they
    // turn out to be linear, frame or GravityFrameLayout params. Any other type gets no gravity.
    MarginLayoutParams iconParams = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, resources.getDisplayMetrics()), parent);
    if(LinearLayout.LayoutParams.class.isInstance(iconParams)) {
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconParams;
      layoutParams.gravity = Gravity.CENTER_VERTICAL;
    }
    if(FrameLayout.LayoutParams.class.isInstance(iconParams)) {
      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iconParams;
      layoutParams.gravity = Gravity.CENTER_VERTICAL;
    }
    if(GravityFrameLayout.LayoutParams.class.isInstance(iconParams)) {
      GravityFrameLayout.LayoutParams layoutParams = (GravityFrameLayout.LayoutParams) iconParams;
      layoutParams.gravity = Gravity.CENTER_VERTICAL;
    }
    new IconAttrBinder();
    IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130773718", "raw"), errorIcon);
    IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100583", "attr"), errorIcon);
    // The icon drawable is also sized to 20dp, matching the view. FIT_XY stretches the image to
    // fill the view bounds.
    IconAttrBinder.bind("app:tux_iconWidth", new AttrValue.DimensionValue("20", "dp"), errorIcon);
    IconAttrBinder.bind("app:tux_iconHeight", new AttrValue.DimensionValue("20", "dp"), errorIcon);
    ViewHelper.prepare(errorIcon);
    // The params are bound before the optional addView, which then reuses them, so the 20dp size
    // holds in both attach modes.
    ViewUtils.bindLayoutParams(errorIcon, iconParams);
    if(parent != null && attachToParent) parent.addView(errorIcon);
  return errorIcon;
  }
}
