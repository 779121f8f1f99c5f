/*
 * Builds a TuxTextView, R.id.xdg, that fills its parent. It has centered text in the
 * LargeTitle_Bold font style, and background and text colors read from the theme attributes
 * R.attr.zu and R.attr.a00. It starts neither clickable nor focusable. Like the other builders
 * here, it is prepared, given its params, and attached only when asked.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

import attrs.FontAttrBinder;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

// Builds the full-size, non-interactive highlights overlay text.
public class story_layout_highlights_overlay implements ViewFactory {

  @Override
  public final View createView(Context context, ViewGroup parent, boolean inflateOrRender) {
    context.getResources();
    TuxTextView view = new TuxTextView(context);
    view.setId(R.id.xdg);
    // Each theme lookup reads one attribute. getColor returns 0, fully transparent, if the theme
    // does not resolve it, and recycle must follow the read.
    TypedArray backgroundColors = context.getTheme().obtainStyledAttributes(
        new int[]{R.attr.zu});
    (view).setBackgroundColor(backgroundColors.getColor(0, 0));
    backgroundColors.recycle();
    (view).setClickable(false);
    (view).setFocusable(false);
    // Gravity 17 is Gravity.CENTER, centering the text inside the full-size view.
    view.setGravity(17);
    TypedArray textColors = context.getTheme().obtainStyledAttributes(
        new int[]{R.attr.a00});
    (view).setTextColor(textColors.getColor(0, 0));
    textColors.recycle();
    // MATCH_PARENT both ways, followed by centered layout gravity on whichever params type
    // createLayoutParams returned.
    ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-1, -1, parent);
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams)) {
      ((LinearLayout.LayoutParams) layoutParams).gravity = 17;
    }
    if (FrameLayout.LayoutParams.class.isInstance(layoutParams)) {
      ((FrameLayout.LayoutParams) layoutParams).gravity = 17;
    }
    if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams)) {
      ((GravityFrameLayout.LayoutParams) layoutParams).gravity = 17;
    }

    new FontAttrBinder();
    FontAttrBinder.bind(
    "app:tux_font", new AttrValue.StringValue("LargeTitle_Bold"), view);
    ViewHelper.prepareView(view);
    ViewUtils.applyLayoutParams(view, layoutParams);

    if (parent != null && inflateOrRender) {
      parent.addView(view);
    }
    return view;
  }
}
