/*
 * Builds a full-width horizontal toast with a 16dp image and a hint text, on a background color
 * taken from the theme. The root gets only top padding. Each child is prepared with ViewHelper and
 * added in order, and the root gets its layout params before it is attached to root, which happens
 * only when attach is true.
 */
package com.by.andInflater;

import ui.ViewUtils;
import app.ui.ViewFactory;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tux.input.TuxTextView;

import binding.FontAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

public class common_feed_anti_addiction_toast implements ViewFactory {
  @Override
  public final View createView(Context context, ViewGroup root, boolean attach) {
    Resources resources = context.getResources();
    LinearLayout __root = new LinearLayout(context);
    __root.setId(R.id.ahr);
    int[] attrs0 = new int[] {R.attr.bt};
    TypedArray ta0 = context.getTheme().obtainStyledAttributes(attrs0);
    // An unresolved R.attr.bt gives 0, a transparent background.
    __root.setBackgroundColor(ta0.getColor(0, 0));
    ta0.recycle();
    __root.setOrientation(LinearLayout.HORIZONTAL);
    // Only the top padding is set, 8dp; the icon and text margins supply the horizontal spacing.
    __root.setPadding(__root.getPaddingLeft(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics()), __root.getPaddingRight(), __root.getPaddingBottom());
    ViewGroup.MarginLayoutParams rootLp = ViewHelper.createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, root);
    AppCompatImageView ic_anti_addiction_point = new AppCompatImageView(context);
    ic_anti_addiction_point.setId(R.id.luw);
    ic_anti_addiction_point.setImageResource(R.drawable.bcx);
    ViewGroup.MarginLayoutParams ic_anti_addiction_pointLayoutParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics()));
    if (ViewGroup.MarginLayoutParams.class.isInstance(ic_anti_addiction_pointLayoutParams)) {
      ic_anti_addiction_pointLayoutParams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, resources.getDisplayMetrics()));
    }
    ViewHelper.prepare(ic_anti_addiction_point);
    if (ic_anti_addiction_point.getParent() == null) {
      __root.addView(ic_anti_addiction_point, ic_anti_addiction_pointLayoutParams);
    }
    TuxTextView tv_addiction_hint = new TuxTextView(context);
    tv_addiction_hint.setId(R.id.tv_addiction_hint);
    tv_addiction_hint.setGravity(android.view.Gravity.CENTER_VERTICAL);
    // setText(int) looks up a string resource and throws Resources.NotFoundException if that id
    // does not exist.
    tv_addiction_hint.setText(2131835356);
    int[] attrs1 = new int[] {R.attr.eu};
    TypedArray ta1 = context.getTheme().obtainStyledAttributes(attrs1);
    tv_addiction_hint.setTextColor(ta1.getColor(0, 0));
    ta1.recycle();
    // MATCH_PARENT in a horizontal row is measured after the icon, so the text fills what is left.
    // For a 360dp row that is 360 − (12 + 16) − 24 = 308dp.
    ViewGroup.MarginLayoutParams tv_addiction_hintLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    if (ViewGroup.MarginLayoutParams.class.isInstance(tv_addiction_hintLayoutParams)) {
      tv_addiction_hintLayoutParams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, resources.getDisplayMetrics()));
    }
    new FontAttrBinder();
    FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P2_Semibold"), tv_addiction_hint);
    ViewHelper.prepare(tv_addiction_hint);
    if (tv_addiction_hint.getParent() == null) {
      __root.addView(tv_addiction_hint, tv_addiction_hintLayoutParams);
    }
    ViewHelper.prepare(__root);
    // Applied before the optional attach so root.addView reuses rootLp.
    ViewUtils.applyLayoutParams(__root, rootLp);
    if (root != null && attach) {
      root.addView(__root);
    }
    return __root;
  }
}
