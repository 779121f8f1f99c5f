/*
 * Builds a wrap-content horizontal card: a 40dp image, a vertical block with a title above a hint,
 * and a small primary button. The background is a drawable rather than a theme color. The text
 * block is a nested LinearLayout that gets filled before it is added to the root, and the button
 * is added last. The root's layout params are applied before the optional attach to root.
 */
package com.by.andInflater;

import ui.ViewUtils;
import app.ui.ViewFactory;
import app.ui.ActionButton2;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tux.input.TuxTextView;

import binding.ButtonAttrBinder;
import binding.FontAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

public class common_feed_anti_addiction_video implements ViewFactory {
  @Override
  public final View createView(Context context, ViewGroup root, boolean attach) {
    Resources resources = context.getResources();
    LinearLayout __root = new LinearLayout(context);
    __root.setId(R.id.ahr);
    // A drawable background replaces the theme color the other bars use, so no TypedArray is
    // needed for the root.
    __root.setBackgroundResource(R.drawable.aq3);
    __root.setOrientation(LinearLayout.HORIZONTAL);
    // Each call sets one side and keeps the rest, giving 8dp top, 12dp bottom, 12dp left and 6dp
    // right whatever the order.
    __root.setPadding(__root.getPaddingLeft(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics()), __root.getPaddingRight(), __root.getPaddingBottom());
    __root.setPadding(__root.getPaddingLeft(), __root.getPaddingTop(), __root.getPaddingRight(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, resources.getDisplayMetrics()));
    __root.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, resources.getDisplayMetrics()), __root.getPaddingTop(), __root.getPaddingRight(), __root.getPaddingBottom());
    __root.setPadding(__root.getPaddingLeft(), __root.getPaddingTop(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, resources.getDisplayMetrics()), __root.getPaddingBottom());
    // Both dimensions wrap, so the card is only as wide as its children. With a title no wider
    // than 100dp that is 12 + 40 + 8 + 100 + 8 + 80 + 6 = 254dp.
    ViewGroup.MarginLayoutParams rootLp = ViewHelper.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, root);
    AppCompatImageView ic_anti_addiction_hint = new AppCompatImageView(context);
    ic_anti_addiction_hint.setId(R.id.luw);
    ic_anti_addiction_hint.setImageResource(R.drawable.baq);
    LinearLayout.LayoutParams ic_anti_addiction_hintLayoutParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, resources.getDisplayMetrics()));
    ViewHelper.prepare(ic_anti_addiction_hint);
    if (ic_anti_addiction_hint.getParent() == null) {
      __root.addView(ic_anti_addiction_hint, ic_anti_addiction_hintLayoutParams);
    }
    // The container has no id, so callers cannot look it up and must reach the texts through their
    // own ids.
    LinearLayout tv_addiction_hint_container = new LinearLayout(context);
    tv_addiction_hint_container.setOrientation(LinearLayout.VERTICAL);
    ViewGroup.MarginLayoutParams tv_addiction_hint_containerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    if (ViewGroup.MarginLayoutParams.class.isInstance(tv_addiction_hint_containerLayoutParams)) {
      tv_addiction_hint_containerLayoutParams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics()));
    }
    if (ViewGroup.MarginLayoutParams.class.isInstance(tv_addiction_hint_containerLayoutParams)) {
      tv_addiction_hint_containerLayoutParams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics()));
    }
    TuxTextView tv_addiction_title = new TuxTextView(context);
    tv_addiction_title.setId(R.id.tv_addiction_title);
    // setText with a raw int resolves a string resource and throws Resources.NotFoundException if
    // it is missing.
    tv_addiction_title.setText(2131848569);
    int[] attrs0 = new int[] {R.attr.er};
    TypedArray ta0 = context.getTheme().obtainStyledAttributes(attrs0);
    tv_addiction_title.setTextColor(ta0.getColor(0, 0));
    ta0.recycle();
    LinearLayout.LayoutParams tv_addiction_titleLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    new FontAttrBinder();
    FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P2_Semibold"), tv_addiction_title);
    ViewHelper.prepare(tv_addiction_title);
    if (tv_addiction_title.getParent() == null) {
      // The title goes into the vertical container, not the root, so it stacks above the hint.
      tv_addiction_hint_container.addView(tv_addiction_title, tv_addiction_titleLayoutParams);
    }
    TuxTextView tv_addiction_hint_1 = new TuxTextView(context);
    tv_addiction_hint_1.setId(R.id.tv_addiction_hint_1);
    tv_addiction_hint_1.setText(2131848568);
    int[] attrs1 = new int[] {R.attr.er};
    TypedArray ta1 = context.getTheme().obtainStyledAttributes(attrs1);
    tv_addiction_hint_1.setTextColor(ta1.getColor(0, 0));
    ta1.recycle();
    // The fixed 100dp width makes a longer hint wrap onto more lines instead of widening the card.
    LinearLayout.LayoutParams tv_addiction_hint_1LayoutParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, resources.getDisplayMetrics()), ViewGroup.LayoutParams.WRAP_CONTENT);
    new FontAttrBinder();
    FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("SmallText1_Regular"), tv_addiction_hint_1);
    ViewHelper.prepare(tv_addiction_hint_1);
    if (tv_addiction_hint_1.getParent() == null) {
      tv_addiction_hint_container.addView(tv_addiction_hint_1, tv_addiction_hint_1LayoutParams);
    }
    // The container is prepared and added only after both texts are inside it.
    ViewHelper.prepare(tv_addiction_hint_container);
    if (tv_addiction_hint_container.getParent() == null) {
      __root.addView(tv_addiction_hint_container, tv_addiction_hint_containerLayoutParams);
    }
    ActionButton2 tv_addiction_minor = new ActionButton2(context);
    tv_addiction_minor.setId(R.id.x36);
    tv_addiction_minor.setText(2131848567);
    // The button's width is fixed at 80dp, while its height wraps its content.
    LinearLayout.LayoutParams tv_addiction_minorLayoutParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, resources.getDisplayMetrics()), ViewGroup.LayoutParams.WRAP_CONTENT);
    new ButtonAttrBinder();
    // Size, variant and font all go through ButtonAttrBinder before the button is prepared and
    // added.
    ButtonAttrBinder.bind("app:tux_buttonSize", new AttrValue.StringValue("small"), tv_addiction_minor);
    ButtonAttrBinder.bind("app:tux_buttonVariant", new AttrValue.StringValue("primary"), tv_addiction_minor);
    ButtonAttrBinder.bind("app:tux_font", new AttrValue.StringValue("SmallText2_Semibold"), tv_addiction_minor);
    ViewHelper.prepare(tv_addiction_minor);
    if (tv_addiction_minor.getParent() == null) {
      __root.addView(tv_addiction_minor, tv_addiction_minorLayoutParams);
    }
    ViewHelper.prepare(__root);
    ViewUtils.applyLayoutParams(__root, rootLp);
    // If root is null or attach is false, the caller gets the card detached and must add it.
    if (root != null && attach) {
      root.addView(__root);
    }
    return __root;
  }
}
