/*
 * Builds a horizontal tag row: a vertically centered LinearLayout holding a 16 dp tinted icon,
 * then a one-line text 16 dp tall. The row is added to viewGroup only when attachToRoot is set,
 * and is returned either way.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import attr.FontAttrBinder;
import attr.IconAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

public class story_reveal_tag implements ViewFactory {
  @Override
  public final View createView(Context context, ViewGroup viewGroup, boolean attachToRoot) {
    Resources resources = context.getResources();
    LinearLayout tagLayout = new LinearLayout(context);
    tagLayout.setId(R.id.xec);
    tagLayout.setOrientation(0);
    // Orientation 0 is HORIZONTAL. Gravity 16 is CENTER_VERTICAL, which centers the 16 dp children
    // in the row's full height.
    tagLayout.setGravity(16);
    // The row fills its parent in both directions (-1 is MATCH_PARENT). It is inset 8 dp at the
    // start when the returned params support margins.
    ViewGroup.MarginLayoutParams tagParams = ViewHelper.createLayoutParams(-1, -1, viewGroup);
    if(ViewGroup.MarginLayoutParams.class.isInstance(tagParams)) {
      tagParams.setMarginStart(((int)TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics())));
    }
    // The icon gets no id, so findViewById cannot reach it; only the row and the text can be
    // looked up.
    TuxIconView tagIcon = new TuxIconView(context);
    tagIcon.setImportantForAccessibility(2);
    LinearLayout.LayoutParams tagIconParams = new LinearLayout.LayoutParams(((int)TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics())), ((int)TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics())));
    new IconAttrBinder();
    IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130774840", "raw"), tagIcon);
    IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100567", "attr"), tagIcon);
    if(ViewGroup.MarginLayoutParams.class.isInstance(tagIconParams)) {
      // This 4 dp end margin is the only space between the icon and the text.
      tagIconParams.setMarginEnd(((int)TypedValue.applyDimension(1, 4.0f, resources.getDisplayMetrics())));
    }
    ViewHelper.prepareView(tagIcon);
    if(tagIcon.getParent() == null) {
      tagLayout.addView(tagIcon, tagIconParams);
    }
    TuxTextView tagText = new TuxTextView(context);
    tagText.setId(R.id.xed);
    // The int overload of setText looks the string up as a resource.
    tagText.setText(2131850748);
    tagText.setEllipsize(TextUtils.TruncateAt.END);
    tagText.setMaxLines(1);
    // The color comes from theme attribute a00, and falls back to 0 (transparent) when the theme
    // lacks it. The array is recycled immediately.
    int[] textColorAttrs = new int[]{R.attr.a00};
    TypedArray textColorArray = context.getTheme().obtainStyledAttributes(textColorAttrs);
    tagText.setTextColor(textColorArray.getColor(0, 0));
    textColorArray.recycle();
    // The height is fixed at 16 dp to match the icon. With one line and an end ellipsis, long text
    // is cut short instead of wrapping.
    LinearLayout.LayoutParams tagTextParams = new LinearLayout.LayoutParams(-2, ((int)TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics())));
    new FontAttrBinder();
    FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P3_Regular"), tagText);
    ViewHelper.prepareView(tagText);
    if(tagText.getParent() == null) {
      tagLayout.addView(tagText, tagTextParams);
    }
    ViewHelper.prepareView(tagLayout);
    ViewUtils.applyLayoutParams(tagLayout, tagParams);
    if(viewGroup != null && attachToRoot) {
      viewGroup.addView(tagLayout);
    }
    return tagLayout;
  }
}
