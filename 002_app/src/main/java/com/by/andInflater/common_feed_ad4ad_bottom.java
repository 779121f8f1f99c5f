/*
 * Builds a full-width horizontal bar with a 16dp tinted icon followed by an end-ellipsized text,
 * and returns its root. createView creates the root and reads its background color from the theme.
 * It configures each child, calls ViewHelper.prepare on it and adds it to the root. It then
 * applies the root's own layout params and attaches the root to root only when asked.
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

import binding.FontAttrBinder;
import binding.IconAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

public class common_feed_ad4ad_bottom implements ViewFactory {
  @Override
  public final View createView(Context context, ViewGroup root, boolean attach) {
    Resources resources = context.getResources();
    LinearLayout __root = new LinearLayout(context);
    __root.setId(R.id.a8h);
    int[] attrs0 = new int[] {R.attr.eg};
    TypedArray ta0 = context.getTheme().obtainStyledAttributes(attrs0);
    // getColor(0, 0) returns 0, fully transparent, when the theme does not resolve R.attr.eg. The
    // TypedArray must be recycled right after this single read and never read again.
    __root.setBackgroundColor(ta0.getColor(0, 0));
    ta0.recycle();
    __root.setOrientation(LinearLayout.HORIZONTAL);
    // Each of these four calls sets one side and reads the other three back, so their order does
    // not matter. The result is 12dp left and right and 10dp top and bottom, e.g. 24px and 20px at
    // density 2.0.
    __root.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, resources.getDisplayMetrics()), __root.getPaddingTop(), __root.getPaddingRight(), __root.getPaddingBottom());
    __root.setPadding(__root.getPaddingLeft(), __root.getPaddingTop(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, resources.getDisplayMetrics()), __root.getPaddingBottom());
    __root.setPadding(__root.getPaddingLeft(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, resources.getDisplayMetrics()), __root.getPaddingRight(), __root.getPaddingBottom());
    __root.setPadding(__root.getPaddingLeft(), __root.getPaddingTop(), __root.getPaddingRight(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, resources.getDisplayMetrics()));
    ViewGroup.MarginLayoutParams rootLp = ViewHelper.createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, root);
    TuxIconView ad_style4_label = new TuxIconView(context);
    ad_style4_label.setId(R.id.a8j);
    // 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services skip this icon and read
    // only the text beside it.
    ad_style4_label.setImportantForAccessibility(2);
    LinearLayout.LayoutParams ad_style4_labelLayoutParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics()));
    new IconAttrBinder();
    IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131099781", "attr"), ad_style4_label);
    IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130773900", "raw"), ad_style4_label);
    ViewHelper.prepare(ad_style4_label);
    // addView throws IllegalStateException for a view that already has a parent, so the child is
    // added only while it is still detached.
    if (ad_style4_label.getParent() == null) {
      __root.addView(ad_style4_label, ad_style4_labelLayoutParams);
    }
    TuxTextView ad_style4_label_subtitle = new TuxTextView(context);
    ad_style4_label_subtitle.setId(R.id.a8i);
    ad_style4_label_subtitle.setEllipsize(TextUtils.TruncateAt.END);
    int[] attrs1 = new int[] {R.attr.er};
    TypedArray ta1 = context.getTheme().obtainStyledAttributes(attrs1);
    ad_style4_label_subtitle.setTextColor(ta1.getColor(0, 0));
    ta1.recycle();
    ViewGroup.MarginLayoutParams ad_style4_label_subtitleLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    if (ViewGroup.MarginLayoutParams.class.isInstance(ad_style4_label_subtitleLayoutParams)) {
      // The int cast truncates, so this 5dp gap becomes 7px at density 1.5, not 8px.
      ad_style4_label_subtitleLayoutParams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, resources.getDisplayMetrics()));
    }
    new FontAttrBinder();
    FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P2_Regular"), ad_style4_label_subtitle);
    ViewHelper.prepare(ad_style4_label_subtitle);
    if (ad_style4_label_subtitle.getParent() == null) {
      __root.addView(ad_style4_label_subtitle, ad_style4_label_subtitleLayoutParams);
    }
    ViewHelper.prepare(__root);
    // Applied after the children are in place, so the plain root.addView(__root) below reuses
    // rootLp instead of generating default params.
    ViewUtils.applyLayoutParams(__root, rootLp);
    // With a null root or attach false the view comes back detached and the caller must add it.
    if (root != null && attach) {
      root.addView(__root);
    }
    return __root;
  }
}
