/*
 * Builds a horizontal bar in code: a 16dp leading icon, a label of up to two lines that takes the
 * leftover width, and a trailing FrameLayout that holds a second 16dp icon. Every child goes
 * through the same steps: its layout params are filled, icon or font attributes are bound through
 * the binder objects, ViewHelper.applyDefaults runs, and then it is added to its container. The
 * bar's own params are applied only after all children are in place. Colors are read from the
 * current theme while the views are built, so the same factory gives different colors under
 * different themes.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import tuxattr.FontAttrBinder;
import tuxattr.IconAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attrvalues.AttrValue;

public class common_feed_replace_music_bottom_banner implements ViewFactory {
  /**
   * Returns the root bar whether or not it was attached. parent is used to build the root's layout
   * params and, when attach is true, as the container the bar is added to; a null parent skips the
   * attach step.
   */
  @Override
  public final View createView(Context ctx, ViewGroup parent, boolean attach) {
    // Used only for display metrics, so that every dp value below is converted to pixels for the
    // current screen density.
    Resources res = ctx.getResources();
    
    LinearLayout linearLayout4 = new LinearLayout(ctx);
    linearLayout4.setId(R.id.u9c);
    {
      // A one-entry theme lookup: getColor(0, 0) falls back to 0, which is a fully transparent
      // color, when the theme leaves the attribute unset. The TypedArray must be recycled and must
      // not be touched after recycle.
      int[] attrs = {R.attr.iz};
      TypedArray ta = ctx.getTheme().obtainStyledAttributes(attrs);
      linearLayout4.setBackgroundColor(ta.getColor(0, 0));
      ta.recycle();
    }
    linearLayout4.setOrientation(LinearLayout.HORIZONTAL);
    // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the bar spans the parent's width and is as
    // tall as its tallest child. These params are held back until the end of the method.
    ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-1, -2, parent);
    
    TuxIconView tuxIconView = new TuxIconView(ctx);
    tuxIconView.setId(R.id.u9b);
    // 16dp square, truncated to whole pixels by the int cast. For example, at density 3.0 it is
    // 48px, and at 1.5 it is 24px.
    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16F, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16F, res.getDisplayMetrics()));
    // START|TOP pins the icon to the top of the row, so it stays beside the first line of the
    // label instead of centering against two lines.
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams1)) {
      ((LinearLayout.LayoutParams) layoutParams1).gravity = Gravity.START | Gravity.TOP;
    }
    if (FrameLayout.LayoutParams.class.isInstance(layoutParams1)) {
      ((FrameLayout.LayoutParams) (Object) layoutParams1).gravity = Gravity.START | Gravity.TOP;
    }
    if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams1)) {
      ((GravityFrameLayout.LayoutParams) (Object) layoutParams1).gravity = Gravity.START | Gravity.TOP;
    }
    // Together with the 10dp top and 11dp bottom margins set below, the icon needs 10 + 16 + 11 =
    // 37dp of row height.
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams1)) {
      ((ViewGroup.MarginLayoutParams) layoutParams1).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12F, res.getDisplayMetrics()));
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams1)) {
      ((ViewGroup.MarginLayoutParams) layoutParams1).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10F, res.getDisplayMetrics());
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams1)) {
      ((ViewGroup.MarginLayoutParams) layoutParams1).bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11F, res.getDisplayMetrics());
    }
    // The icon comes from a raw resource and the tint from a theme attribute. Both are resolved by
    // IconAttrBinder from these name and value pairs.
    IconAttrBinder iconAttrBinder = new IconAttrBinder();
    iconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130774379", "raw"), tuxIconView);
    iconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131099781", "attr"), tuxIconView);
    // applyDefaults runs before addView here and for every other view in this method. Keep that
    // order if you add children.
    ViewHelper.applyDefaults(tuxIconView);
    // addView throws if the child already has a parent, so the add is skipped in that case.
    if (tuxIconView.getParent() == null) {
      linearLayout4.addView(tuxIconView, layoutParams1);
    }
    
    TuxTextView textView = new TuxTextView(ctx);
    textView.setId(R.id.u9d);
    // Text wraps to at most two lines, and anything longer ends with an ellipsis.
    textView.setEllipsize(TextUtils.TruncateAt.END);
    textView.setMaxLines(2);
    {
      int[] attrs = {R.attr.er};
      TypedArray ta = ctx.getTheme().obtainStyledAttributes(attrs);
      textView.setTextColor(ta.getColor(0, 0));
      ta.recycle();
    }
    // A width of 0 combined with weight 1 makes LinearLayout give the label all the space the
    // other children leave. For example, on a 360dp bar the leading icon takes 12 + 16 = 28dp, the
    // label's margins take 4 + 8 = 12dp and the trailing frame wraps to 16 + 12 = 28dp, which
    // leaves 292dp for the text.
    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0F, res.getDisplayMetrics()), -2);
    // The label is centered vertically in the row, while the icons are top-aligned.
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams2)) {
      ((LinearLayout.LayoutParams) layoutParams2).gravity = Gravity.CENTER_VERTICAL;
    }
    if (FrameLayout.LayoutParams.class.isInstance(layoutParams2)) {
      ((FrameLayout.LayoutParams) (Object) layoutParams2).gravity = Gravity.CENTER_VERTICAL;
    }
    if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams2)) {
      ((GravityFrameLayout.LayoutParams) (Object) layoutParams2).gravity = Gravity.CENTER_VERTICAL;
    }
    // The 4dp start gap sits next to the leading icon, and the 8dp end gap sits next to the
    // trailing frame.
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams2)) {
      ((ViewGroup.MarginLayoutParams) layoutParams2).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4F, res.getDisplayMetrics()));
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams2)) {
      ((ViewGroup.MarginLayoutParams) layoutParams2).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10F, res.getDisplayMetrics());
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams2)) {
      ((ViewGroup.MarginLayoutParams) layoutParams2).setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, res.getDisplayMetrics()));
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams2)) {
      ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10F, res.getDisplayMetrics());
    }
    // Without this weight, the zero width set above would leave the label with no room.
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams2)) {
      ((LinearLayout.LayoutParams) layoutParams2).weight = 1;
    }
    // The font is chosen by the name "P2_Semibold", which FontAttrBinder resolves.
    FontAttrBinder fontAttrBinder = new FontAttrBinder();
    fontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P2_Semibold"), textView);
    ViewHelper.applyDefaults(textView);
    if (textView.getParent() == null) {
      linearLayout4.addView(textView, layoutParams2);
    }
    
    // The trailing container holds the second icon. It is a FrameLayout, so the icon inside
    // positions itself with its own margins.
    FrameLayout frameLayout = new FrameLayout(ctx);
    frameLayout.setId(R.id.u9a);
    // Wrap width and match-parent height let the frame span the full height of the bar while being
    // only as wide as its icon plus margin.
    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-2, -1);
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams3)) {
      ((LinearLayout.LayoutParams) layoutParams3).gravity = Gravity.END;
    }
    if (FrameLayout.LayoutParams.class.isInstance(layoutParams3)) {
      ((FrameLayout.LayoutParams) (Object) layoutParams3).gravity = Gravity.END;
    }
    if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams3)) {
      ((GravityFrameLayout.LayoutParams) (Object) layoutParams3).gravity = Gravity.END;
    }
    
    TuxIconView tuxIconView1 = new TuxIconView(ctx);
    tuxIconView1.setId(R.id.u9_);
    // These are FrameLayout params because the icon's parent is the frame. No gravity is set, so
    // the icon starts at the top-start corner and is moved by its margins only.
    ViewGroup.MarginLayoutParams marginLayoutParams1 = new FrameLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16F, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16F, res.getDisplayMetrics()));
    // 10.5dp is truncated after conversion. For example, at density 1.5 it gives 15.75, which
    // becomes 15px.
    if (ViewGroup.MarginLayoutParams.class.isInstance(marginLayoutParams1)) {
      ((ViewGroup.MarginLayoutParams) marginLayoutParams1).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.5F, res.getDisplayMetrics());
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(marginLayoutParams1)) {
      ((ViewGroup.MarginLayoutParams) marginLayoutParams1).setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12F, res.getDisplayMetrics()));
    }
    IconAttrBinder iconAttrBinder1 = new IconAttrBinder();
    iconAttrBinder1.bind("app:tux_icon", new AttrValue.ResourceValue("2130775121", "raw"), tuxIconView1);
    // This is the same tint attribute as the leading icon, so both icons follow one theme color.
    iconAttrBinder1.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131099781", "attr"), tuxIconView1);
    ViewHelper.applyDefaults(tuxIconView1);
    // The icon is added to the frame first, then the frame is added to the bar, which keeps each
    // view's params matched to its direct container.
    if (tuxIconView1.getParent() == null) {
      frameLayout.addView(tuxIconView1, marginLayoutParams1);
    }
    ViewHelper.applyDefaults(frameLayout);
    if (frameLayout.getParent() == null) {
      linearLayout4.addView(frameLayout, layoutParams3);
    }
    // The root's params are applied only now, after all children exist, and they are taken from
    // the parent-aware object built at the start.
    ViewHelper.applyDefaults(linearLayout4);
    ViewUtils.applyLayoutParams(linearLayout4, layoutParams);
    // Attaching happens only when both conditions hold. Otherwise the caller gets a detached bar
    // to add wherever it wants.
    if (parent != null && attach) {
      parent.addView(linearLayout4);
    }
    // The bar itself is returned, never the parent, even when it was attached.
    return linearLayout4;
  }
}
