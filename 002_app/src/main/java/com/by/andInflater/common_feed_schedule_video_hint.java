/*
 * Builds a full-width RelativeLayout hint row with a theme background: a 16dp image at the start
 * edge, centered vertically, and a 17dp-tall text line positioned by margins so that it sits to
 * the image's side. The row is clickable and focusable. Each child is configured, passed to
 * ViewHelper.applyDefaults, and then added. The row's own params are applied last, and the row is
 * attached to parent only when attach is true. The row is returned in both cases.
 */
package com.by.andInflater;

import app.ui.ConstraintLayoutParams;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tux.input.TuxTextView;

import tuxattr.FontAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attrvalues.AttrValue;

public class common_feed_schedule_video_hint implements ViewFactory {
  @Override
  public final View createView(Context ctx, ViewGroup parent, boolean attach) {
    Resources res = ctx.getResources();
    
    // The row gets no id, unlike its two children, so callers reach it through the returned
    // reference.
    RelativeLayout relativeLayout = new RelativeLayout(ctx);
    {
      // An unset theme attribute yields color 0, which is transparent. The array is recycled right
      // after the single read.
      int[] attrs = {R.attr.bt};
      TypedArray ta = ctx.getTheme().obtainStyledAttributes(attrs);
      relativeLayout.setBackgroundColor(ta.getColor(0, 0));
      ta.recycle();
    }
    // Because the row is clickable, it handles taps itself and they do not reach views behind it.
    relativeLayout.setClickable(true);
    relativeLayout.setFocusable(true);
    // MATCH_PARENT width and WRAP_CONTENT height, so the row's height comes from its children and
    // their vertical margins.
    ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-1, -2, parent);
    
    AppCompatImageView appCompatImageView = new AppCompatImageView(ctx);
    appCompatImageView.setId(R.id.kfs);
    appCompatImageView.setImageResource(R.drawable.bcs);
    // 16dp square, truncated to pixels. For example, at density 2.0 it is 32px.
    RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16F, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16F, res.getDisplayMetrics()));
    // CENTER_VERTICAL places the image at the vertical middle of the row, whatever the text's
    // height.
    if (RelativeLayout.LayoutParams.class.isInstance(layoutParams1)) {
      ((RelativeLayout.LayoutParams) layoutParams1).addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
    }
    // Both the left and the start margin are set, and both the ALIGN_PARENT_LEFT and
    // ALIGN_PARENT_START rules are added below. This keeps the position consistent whether or not
    // the layout resolves start and end by text direction.
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams1)) {
      ((ViewGroup.MarginLayoutParams) layoutParams1).leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12F, res.getDisplayMetrics());
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams1)) {
      ((ViewGroup.MarginLayoutParams) layoutParams1).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12F, res.getDisplayMetrics()));
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams1)) {
      ((ViewGroup.MarginLayoutParams) layoutParams1).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14F, res.getDisplayMetrics());
    }
    // Without an alignment rule the image would default to the top-left position. Its horizontal
    // position relies on this rule together with its start margin.
    if (RelativeLayout.LayoutParams.class.isInstance(layoutParams1)) {
      ((RelativeLayout.LayoutParams) layoutParams1).addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
    }
    if (RelativeLayout.LayoutParams.class.isInstance(layoutParams1)) {
      ((RelativeLayout.LayoutParams) layoutParams1).addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
    }
    // Defaults are applied before the add, and the parent check avoids adding a view that already
    // has a parent, because addView throws in that case.
    ViewHelper.applyDefaults(appCompatImageView);
    if (appCompatImageView.getParent() == null) {
      relativeLayout.addView(appCompatImageView, layoutParams1);
    }
    
    TuxTextView tuxTextView = new TuxTextView(ctx);
    tuxTextView.setId(R.id.tv_schedule_time);
    // Centers the text vertically inside its fixed 17dp box and aligns it to the start edge.
    tuxTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
    tuxTextView.setEllipsize(TextUtils.TruncateAt.END);
    // The text has at most two lines, and longer text ends with an ellipsis.
    tuxTextView.setMaxLines(2);
    {
      int[] attrs = {R.attr.er};
      TypedArray ta = ctx.getTheme().obtainStyledAttributes(attrs);
      tuxTextView.setTextColor(ta.getColor(0, 0));
      ta.recycle();
    }
    // Text alignment follows the view's start edge, so it flips along with the layout direction.
    tuxTextView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
    // Full width and a fixed 17dp height. The 10dp margins above and below bring the text's share
    // of the row to 10 + 17 + 10 = 37dp.
    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17F, res.getDisplayMetrics()));
    if (RelativeLayout.LayoutParams.class.isInstance(layoutParams2)) {
      ((RelativeLayout.LayoutParams) layoutParams2).addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
    }
    if (RelativeLayout.LayoutParams.class.isInstance(layoutParams2)) {
      ((RelativeLayout.LayoutParams) layoutParams2).addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
    }
    // The bottom and top margins give the row its height, since the row wraps its content.
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams2)) {
      ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10F, res.getDisplayMetrics());
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams2)) {
      ((ViewGroup.MarginLayoutParams) layoutParams2).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10F, res.getDisplayMetrics());
    }
    // The 40dp end margin, set as both end and right, keeps the text clear of the trailing 40dp of
    // the row.
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams2)) {
      ((ViewGroup.MarginLayoutParams) layoutParams2).setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40F, res.getDisplayMetrics()));
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams2)) {
      ((ViewGroup.MarginLayoutParams) layoutParams2).rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40F, res.getDisplayMetrics());
    }
    // 32dp = 12dp image margin + 16dp image + 4dp gap, so the text starts just past the image.
    // Change these values together if the image's size or margin changes.
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams2)) {
      ((ViewGroup.MarginLayoutParams) layoutParams2).leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32F, res.getDisplayMetrics());
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams2)) {
      ((ViewGroup.MarginLayoutParams) layoutParams2).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32F, res.getDisplayMetrics()));
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams2)) {
      ((ConstraintLayoutParams) (Object) layoutParams2).goneEndMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12F, res.getDisplayMetrics());
    }
    // The font is chosen by its name and resolved by FontAttrBinder.
    FontAttrBinder fontAttrBinder = new FontAttrBinder();
    fontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P2_Semibold"), tuxTextView);
    ViewHelper.applyDefaults(tuxTextView);
    if (tuxTextView.getParent() == null) {
      relativeLayout.addView(tuxTextView, layoutParams2);
    }
    // The row's params are applied only after both children are added.
    ViewHelper.applyDefaults(relativeLayout);
    ViewUtils.applyLayoutParams(relativeLayout, layoutParams);
    // Attach only when a parent exists and attach was requested. Otherwise the caller places the
    // returned row.
    if (parent != null && attach) {
      parent.addView(relativeLayout);
    }
    return relativeLayout;
  }
}
