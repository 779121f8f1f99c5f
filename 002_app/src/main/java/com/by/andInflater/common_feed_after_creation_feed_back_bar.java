/*
 * Builds a full-width ConstraintLayout bar with a left icon, a text of up to two lines and a right
 * close icon, all vertically centered. Every view is created with a context wrapped in R.style.y1,
 * so its colors resolve against that style. The text is stretched between the two icons by id, so
 * the ids set on the icons must match the ones the text refers to. The root then gets its layout
 * params and is attached only when attach is true.
 */
package com.by.andInflater;

import ui.ConstraintLayoutParams;
import ui.ViewUtils;
import app.ui.ViewFactory;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import binding.FontAttrBinder;
import binding.IconAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

public class common_feed_after_creation_feed_back_bar implements ViewFactory {
  @Override
  public final View createView(Context context, ViewGroup root, boolean attach) {
    Resources resources = context.getResources();
    // From here on context is the wrapper, so obtainStyledAttributes on its theme reads R.style.y1
    // layered over the caller's theme.
    context = new ContextThemeWrapper(context, R.style.y1);
    // Sizes use the original resources, margins the themed ones.
    Resources themedResources = context.getResources();
    ConstraintLayout __root = new ConstraintLayout(context);
    __root.setId(R.id.uuy);
    int[] attrs0 = new int[] {R.attr.zy};
    // R.attr.zy is resolved through the wrapped theme; an unresolved attribute gives 0, a
    // transparent background.
    TypedArray ta0 = context.getTheme().obtainStyledAttributes(attrs0);
    __root.setBackgroundColor(ta0.getColor(0, 0));
    ta0.recycle();
    ViewGroup.MarginLayoutParams rootLp = ViewHelper.createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, root);
    TuxIconView dynamic_feed_scheme_card_left_icon = new TuxIconView(context);
    dynamic_feed_scheme_card_left_icon.setId(R.id.kjp);
    // Accessibility services read this fixed description for the left icon.
    dynamic_feed_scheme_card_left_icon.setContentDescription("icon");
    ConstraintLayoutParams dynamic_feed_scheme_card_left_iconLayoutParams = new ConstraintLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics()));
    if (ConstraintLayoutParams.class.isInstance(dynamic_feed_scheme_card_left_iconLayoutParams)) {
      // Pinned to the parent's start and to both its top and bottom, which centers the icon
      // vertically on the left edge.
      dynamic_feed_scheme_card_left_iconLayoutParams.startToStart = (int) ConstraintLayout.LayoutParams.PARENT_ID;
    }
    if (ConstraintLayoutParams.class.isInstance(dynamic_feed_scheme_card_left_iconLayoutParams)) {
      dynamic_feed_scheme_card_left_iconLayoutParams.topToTop = (int) ConstraintLayout.LayoutParams.PARENT_ID;
    }
    if (ConstraintLayoutParams.class.isInstance(dynamic_feed_scheme_card_left_iconLayoutParams)) {
      dynamic_feed_scheme_card_left_iconLayoutParams.bottomToBottom = (int) ConstraintLayout.LayoutParams.PARENT_ID;
    }
    new IconAttrBinder();
    // The drawable is sized to 16dp to fill the view's 16 by 16dp box exactly.
    IconAttrBinder.bind("app:tux_iconWidth", new AttrValue.DimensionValue("16", "dp"), dynamic_feed_scheme_card_left_icon);
    IconAttrBinder.bind("app:tux_iconHeight", new AttrValue.DimensionValue("16", "dp"), dynamic_feed_scheme_card_left_icon);
    if (ViewGroup.MarginLayoutParams.class.isInstance(dynamic_feed_scheme_card_left_iconLayoutParams)) {
      dynamic_feed_scheme_card_left_iconLayoutParams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, themedResources.getDisplayMetrics()));
    }
    IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100652", "attr"), dynamic_feed_scheme_card_left_icon);
    IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130773869", "raw"), dynamic_feed_scheme_card_left_icon);
    ViewHelper.prepare(dynamic_feed_scheme_card_left_icon);
    if (dynamic_feed_scheme_card_left_icon.getParent() == null) {
      __root.addView(dynamic_feed_scheme_card_left_icon, dynamic_feed_scheme_card_left_iconLayoutParams);
    }
    TuxTextView dynamic_feed_scheme_card_tv = new TuxTextView(context);
    dynamic_feed_scheme_card_tv.setId(R.id.za1);
    dynamic_feed_scheme_card_tv.setMaxLines(2);
    dynamic_feed_scheme_card_tv.setEllipsize(TextUtils.TruncateAt.END);
    dynamic_feed_scheme_card_tv.setSingleLine(false);
    int[] attrs1 = new int[] {R.attr.er};
    TypedArray ta1 = context.getTheme().obtainStyledAttributes(attrs1);
    dynamic_feed_scheme_card_tv.setTextColor(ta1.getColor(0, 0));
    ta1.recycle();
    // Width 0 means match constraints, so the text spans the space between its start and end
    // anchors. For a 360dp bar: left icon 12 plus 16, right icon 16 plus 12, and text margins 4
    // and 12. That leaves 360 − 28 − 28 − 16 = 288dp for the text.
    ConstraintLayoutParams dynamic_feed_scheme_card_tvLayoutParams = new ConstraintLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, resources.getDisplayMetrics()), ViewGroup.LayoutParams.WRAP_CONTENT);
    if (ConstraintLayoutParams.class.isInstance(dynamic_feed_scheme_card_tvLayoutParams)) {
      dynamic_feed_scheme_card_tvLayoutParams.topToTop = (int) ConstraintLayout.LayoutParams.PARENT_ID;
    }
    if (ConstraintLayoutParams.class.isInstance(dynamic_feed_scheme_card_tvLayoutParams)) {
      dynamic_feed_scheme_card_tvLayoutParams.bottomToBottom = (int) ConstraintLayout.LayoutParams.PARENT_ID;
    }
    if (ConstraintLayoutParams.class.isInstance(dynamic_feed_scheme_card_tvLayoutParams)) {
      // R.id.kjp must equal the id given to the left icon above, and R.id.dzu the one given to the
      // right icon below. Constraints are resolved by id at layout time, so naming the right icon
      // before it is added works. If either id is changed on one side only, the text loses that
      // bound.
      dynamic_feed_scheme_card_tvLayoutParams.startToEnd = R.id.kjp;
    }
    if (ConstraintLayoutParams.class.isInstance(dynamic_feed_scheme_card_tvLayoutParams)) {
      dynamic_feed_scheme_card_tvLayoutParams.endToStart = R.id.dzu;
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(dynamic_feed_scheme_card_tvLayoutParams)) {
      dynamic_feed_scheme_card_tvLayoutParams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, themedResources.getDisplayMetrics()));
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(dynamic_feed_scheme_card_tvLayoutParams)) {
      dynamic_feed_scheme_card_tvLayoutParams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, themedResources.getDisplayMetrics()));
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(dynamic_feed_scheme_card_tvLayoutParams)) {
      // The 12dp top and bottom margins decide the bar's height: with a WRAP_CONTENT root and 16dp
      // icons, the bar is the text height plus 24dp.
      dynamic_feed_scheme_card_tvLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, themedResources.getDisplayMetrics());
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(dynamic_feed_scheme_card_tvLayoutParams)) {
      dynamic_feed_scheme_card_tvLayoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, themedResources.getDisplayMetrics());
    }
    new FontAttrBinder();
    FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P3_Regular"), dynamic_feed_scheme_card_tv);
    ViewHelper.prepare(dynamic_feed_scheme_card_tv);
    if (dynamic_feed_scheme_card_tv.getParent() == null) {
      __root.addView(dynamic_feed_scheme_card_tv, dynamic_feed_scheme_card_tvLayoutParams);
    }
    TuxIconView dynamic_feed_scheme_card_right_icon = new TuxIconView(context);
    dynamic_feed_scheme_card_right_icon.setId(R.id.dzu);
    // The close icon gets its own description so accessibility can tell it from the left icon.
    dynamic_feed_scheme_card_right_icon.setContentDescription("close icon");
    ConstraintLayoutParams dynamic_feed_scheme_card_right_iconLayoutParams = new ConstraintLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics()));
    if (ConstraintLayoutParams.class.isInstance(dynamic_feed_scheme_card_right_iconLayoutParams)) {
      // Mirrors the left icon: pinned to the parent's end and vertically centered.
      dynamic_feed_scheme_card_right_iconLayoutParams.endToEnd = (int) ConstraintLayout.LayoutParams.PARENT_ID;
    }
    if (ConstraintLayoutParams.class.isInstance(dynamic_feed_scheme_card_right_iconLayoutParams)) {
      dynamic_feed_scheme_card_right_iconLayoutParams.topToTop = (int) ConstraintLayout.LayoutParams.PARENT_ID;
    }
    if (ConstraintLayoutParams.class.isInstance(dynamic_feed_scheme_card_right_iconLayoutParams)) {
      dynamic_feed_scheme_card_right_iconLayoutParams.bottomToBottom = (int) ConstraintLayout.LayoutParams.PARENT_ID;
    }
    new IconAttrBinder();
    IconAttrBinder.bind("app:tux_iconWidth", new AttrValue.DimensionValue("16", "dp"), dynamic_feed_scheme_card_right_icon);
    IconAttrBinder.bind("app:tux_iconHeight", new AttrValue.DimensionValue("16", "dp"), dynamic_feed_scheme_card_right_icon);
    if (ViewGroup.MarginLayoutParams.class.isInstance(dynamic_feed_scheme_card_right_iconLayoutParams)) {
      // This 12dp end margin matches the left icon's start margin, keeping the bar symmetric.
      dynamic_feed_scheme_card_right_iconLayoutParams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, themedResources.getDisplayMetrics()));
    }
    IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130772933", "raw"), dynamic_feed_scheme_card_right_icon);
    IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100652", "attr"), dynamic_feed_scheme_card_right_icon);
    ViewHelper.prepare(dynamic_feed_scheme_card_right_icon);
    if (dynamic_feed_scheme_card_right_icon.getParent() == null) {
      __root.addView(dynamic_feed_scheme_card_right_icon, dynamic_feed_scheme_card_right_iconLayoutParams);
    }
    ViewHelper.prepare(__root);
    // Applied after all children are in place; root.addView below then uses these params.
    ViewUtils.applyLayoutParams(__root, rootLp);
    if (root != null && attach) {
      root.addView(__root);
    }
    return __root;
  }
}
