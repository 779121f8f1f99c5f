/*
 * Builds a full-width horizontal hint row: a 16dp icon, a two-line text that takes all remaining
 * width, and a close icon that starts hidden. The root takes its background from the theme and has
 * 12dp of end padding only. Each child is configured, prepared with ViewHelper and added in
 * left-to-right order. The root then gets its own layout params and is attached to root only when
 * attach is true.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import ui.ViewUtils;
import app.ui.ViewFactory;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import binding.FontAttrBinder;
import binding.IconAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

public class common_feed_ad_fee_deduction_hint implements ViewFactory {
  @Override
  public final View createView(Context context, ViewGroup root, boolean attach) {
    Resources resources = context.getResources();
    LinearLayout __root = new LinearLayout(context);
    __root.setId(R.id.a_u);
    int[] attrs0 = new int[] {R.attr.eg};
    TypedArray ta0 = context.getTheme().obtainStyledAttributes(attrs0);
    // A theme that lacks R.attr.eg yields 0, a transparent background; the array is recycled at
    // once because it is not read again.
    __root.setBackgroundColor(ta0.getColor(0, 0));
    ta0.recycle();
    // Only the right padding is set; the other three sides keep whatever the LinearLayout already
    // had.
    __root.setPadding(__root.getPaddingLeft(), __root.getPaddingTop(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, resources.getDisplayMetrics()), __root.getPaddingBottom());
    __root.setOrientation(LinearLayout.HORIZONTAL);
    ViewGroup.MarginLayoutParams rootLp = ViewHelper.createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, root);
    TuxIconView dynamic_feed_view_live_hint_icon = new TuxIconView(context);
    dynamic_feed_view_live_hint_icon.setId(R.id.i84);
    ViewGroup.MarginLayoutParams dynamic_feed_view_live_hint_iconLayoutParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics()));
    if (ViewGroup.MarginLayoutParams.class.isInstance(dynamic_feed_view_live_hint_iconLayoutParams)) {
      // This 12dp start margin stands in for the left padding the root does not set.
      dynamic_feed_view_live_hint_iconLayoutParams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, resources.getDisplayMetrics()));
    }
    new IconAttrBinder();
    IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130773719", "raw"), dynamic_feed_view_live_hint_icon);
    ViewHelper.prepare(dynamic_feed_view_live_hint_icon);
    if (dynamic_feed_view_live_hint_icon.getParent() == null) {
      __root.addView(dynamic_feed_view_live_hint_icon, dynamic_feed_view_live_hint_iconLayoutParams);
    }
    TuxTextView dynamic_feed_view_live_hint_text = new TuxTextView(context);
    dynamic_feed_view_live_hint_text.setId(R.id.i83);
    dynamic_feed_view_live_hint_text.setEllipsize(TextUtils.TruncateAt.END);
    // Text longer than two lines is cut at the end of the second line with an ellipsis.
    dynamic_feed_view_live_hint_text.setMaxLines(2);
    int[] attrs1 = new int[] {R.attr.et};
    TypedArray ta1 = context.getTheme().obtainStyledAttributes(attrs1);
    dynamic_feed_view_live_hint_text.setTextColor(ta1.getColor(0, 0));
    ta1.recycle();
    // Width 0 with weight 1 makes the text take all width the other children leave. For a 360dp
    // row: end padding 12, icon 16 plus margin 12, text margins 4 and 12, and the close icon GONE.
    // That leaves 360 − 12 − 28 − 16 = 304dp, or 288dp once the close icon is shown.
    LinearLayout.LayoutParams dynamic_feed_view_live_hint_textLayoutParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, resources.getDisplayMetrics()), ViewGroup.LayoutParams.WRAP_CONTENT);
    if (LinearLayout.LayoutParams.class.isInstance(dynamic_feed_view_live_hint_textLayoutParams)) {
      dynamic_feed_view_live_hint_textLayoutParams.weight = 1;
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(dynamic_feed_view_live_hint_textLayoutParams)) {
      dynamic_feed_view_live_hint_textLayoutParams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, resources.getDisplayMetrics()));
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(dynamic_feed_view_live_hint_textLayoutParams)) {
      dynamic_feed_view_live_hint_textLayoutParams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics()));
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(dynamic_feed_view_live_hint_textLayoutParams)) {
      // The text has an 11dp bottom margin and no top margin, so the row is at least 11dp taller
      // than the text.
      dynamic_feed_view_live_hint_textLayoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, resources.getDisplayMetrics());
    }
    new FontAttrBinder();
    FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P2_Regular"), dynamic_feed_view_live_hint_text);
    ViewHelper.prepare(dynamic_feed_view_live_hint_text);
    if (dynamic_feed_view_live_hint_text.getParent() == null) {
      __root.addView(dynamic_feed_view_live_hint_text, dynamic_feed_view_live_hint_textLayoutParams);
    }
    TuxIconView dynamic_feed_view_live_hint_close_icon = new TuxIconView(context);
    dynamic_feed_view_live_hint_close_icon.setId(R.id.k83);
    // GONE removes the close icon from measurement, so it takes no width until a caller makes it
    // visible.
    ViewUtils.setVisibility(dynamic_feed_view_live_hint_close_icon, View.GONE);
    LinearLayout.LayoutParams dynamic_feed_view_live_hint_close_iconLayoutParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics()));
    if (LinearLayout.LayoutParams.class.isInstance(dynamic_feed_view_live_hint_close_iconLayoutParams)) {
      // Centers the close icon vertically in the row; the left icon has no gravity and stays at
      // the top.
      dynamic_feed_view_live_hint_close_iconLayoutParams.gravity = android.view.Gravity.CENTER_VERTICAL;
    }
    if (FrameLayout.LayoutParams.class.isInstance(dynamic_feed_view_live_hint_close_iconLayoutParams)) {
      ((FrameLayout.LayoutParams) (Object) dynamic_feed_view_live_hint_close_iconLayoutParams).gravity = android.view.Gravity.CENTER_VERTICAL;
    }
    if (GravityFrameLayout.LayoutParams.class.isInstance(dynamic_feed_view_live_hint_close_iconLayoutParams)) {
      ((GravityFrameLayout.LayoutParams) (Object) dynamic_feed_view_live_hint_close_iconLayoutParams).gravity = android.view.Gravity.CENTER_VERTICAL;
    }
    new IconAttrBinder();
    IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130772933", "raw"), dynamic_feed_view_live_hint_close_icon);
    // The close icon is tinted through the same binder as the drawable it was just given.
    IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131099781", "attr"), dynamic_feed_view_live_hint_close_icon);
    ViewHelper.prepare(dynamic_feed_view_live_hint_close_icon);
    if (dynamic_feed_view_live_hint_close_icon.getParent() == null) {
      __root.addView(dynamic_feed_view_live_hint_close_icon, dynamic_feed_view_live_hint_close_iconLayoutParams);
    }
    ViewHelper.prepare(__root);
    // rootLp is applied last so that root.addView below adds the view with these params.
    ViewUtils.applyLayoutParams(__root, rootLp);
    if (root != null && attach) {
      root.addView(__root);
    }
    return __root;
  }
}
