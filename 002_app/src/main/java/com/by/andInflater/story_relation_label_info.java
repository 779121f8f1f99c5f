/*
 * Builds a single RelationLabelTextView with no container. It is a one-line, 18 dp tall label that
 * starts hidden and takes its color from the theme and its font from FontAttrBinder. It is added
 * to viewGroup only when attachToRoot is set, and is returned either way.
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

import com.ss.android.ugc.aweme.relation.label.RelationLabelTextView;

import attr.FontAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

public class story_relation_label_info implements ViewFactory {
  @Override
  public final View createView(Context context, ViewGroup viewGroup, boolean attachToRoot) {
    Resources resources = context.getResources();
    RelationLabelTextView labelView = new RelationLabelTextView(context);
    labelView.setId(R.id.ip8);
    labelView.setEllipsize(TextUtils.TruncateAt.END);
    // One line with an end ellipsis means wider text is cut short instead of growing past the
    // fixed 18 dp height.
    labelView.setMaxLines(1);
    labelView.setText("People you may know!");
    int[] textColorAttrs = new int[]{R.attr.er};
    // getColor(0, 0) falls back to 0, which is transparent, if the theme lacks R.attr.er. The
    // array is recycled right after use.
    TypedArray textColorArray = context.getTheme().obtainStyledAttributes(textColorAttrs);
    labelView.setTextColor(textColorArray.getColor(0, 0));
    textColorArray.recycle();
    // Visibility 8 is GONE, so the label takes no space until other code shows it.
    ViewUtils.setVisibility(8, labelView);
    ViewGroup.MarginLayoutParams labelParams = ViewHelper.createLayoutParams(-2, ((int)TypedValue.applyDimension(1, 18.0f, resources.getDisplayMetrics())), viewGroup);
    new FontAttrBinder();
    FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P1_Regular"), labelView);
    if(ViewGroup.MarginLayoutParams.class.isInstance(labelParams)) {
      labelParams.setMarginStart(((int)resources.getDimension(R.dimen.akt)));
    }
    ViewHelper.prepareView(labelView);
    ViewUtils.applyLayoutParams(labelView, labelParams);
    if(viewGroup != null && attachToRoot) {
      viewGroup.addView(labelView);
    }
    return labelView;
  }
}
