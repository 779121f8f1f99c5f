/*
 * Configures a SearchableEditText as a multi-line text input. It sets padding on each side, a
 * hint, text and hint colours from the theme, and a 44 dp minimum height. Input shows at most 5
 * lines with a vertical scrollbar. The font, scrollbar thumb and line spacing are bound near the
 * end. Each setPadding call changes one side and reads back the current values of the other three,
 * so the four calls build up the final padding without undoing one another.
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
import android.widget.TextView;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.view.SearchableEditText;

import binder.ScrollTextAttrBinder;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

public class im_input_field implements ViewFactory {
  @Override
  public final View createView(Context context, ViewGroup root, boolean attachToRoot) {
    final Resources resources = context.getResources();
    final SearchableEditText view0 = new SearchableEditText(context, null, 6);
    // Left padding of 8 dp; the right side gets 6 dp further down, so the text sits slightly
    // off-centre horizontally.
    view0.setPadding(
        (int) TypedValue.applyDimension(
            1, 8.0f,
            resources.getDisplayMetrics()),
        view0.getPaddingTop(),
        view0.getPaddingRight(),
        view0.getPaddingBottom()
    );
    view0.setFocusableInTouchMode(true);
    view0.setPadding(
        view0.getPaddingLeft(),
        view0.getPaddingTop(),
        (int) TypedValue.applyDimension(
            1, 6.0f,
            resources.getDisplayMetrics()),
        view0.getPaddingBottom()
    );
    view0.setHint(context.getResources().getString(2131831766));
    int[] obtainStyledAttributes0 = {R.attr.a2a};
    TypedArray typedArray0 = context.getTheme().obtainStyledAttributes(obtainStyledAttributes0);
    view0.setTextColor(typedArray0.getColor(0, 0));
    typedArray0.recycle();
    // Text colour is read straight from the theme and falls back to 0 (transparent) if the
    // attribute is missing. The hint colour is resolved through ViewHelper.resolveColor instead.
    view0.setHintTextColor(ViewHelper.resolveColor(R.attr.a2d, context));
    // 147457 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_FLAG_CAP_SENTENCES (16384) plus
    // TYPE_TEXT_FLAG_MULTI_LINE (131072). The result is multi-line text that starts each sentence
    // with a capital.
    view0.setInputType(147457);
    view0.setVerticalScrollBarEnabled(true);
    // The 10.5 dp bottom padding is truncated by the cast: at density 2.625 it is 27.5625, stored
    // as 27 px. The top padding set below uses the same value.
    view0.setPadding(
        view0.getPaddingLeft(),
        view0.getPaddingTop(),
        view0.getPaddingRight(),
        (int) TypedValue.applyDimension(
            1, 10.5f,
            resources.getDisplayMetrics())
    );
    // Past 5 lines the field stops growing and its content scrolls, using the vertical scrollbar
    // enabled above.
    view0.setMaxLines(5);
    view0.setScrollbarFadingEnabled(true);
    if (TextView.class.isInstance(view0)) {
      // The 44 dp minimum height keeps even an empty field at a fixed height. For a TextView it
      // goes through ViewHelper.setMinHeight, otherwise through View.setMinimumHeight.
      ViewHelper.setMinHeight((int) TypedValue.applyDimension(
          1, 44.0f,
          resources.getDisplayMetrics()),
          view0);
    } else {
      view0.setMinimumHeight((int) TypedValue.applyDimension(
          1, 44.0f,
          resources.getDisplayMetrics()));
    }
    // 5 is TEXT_ALIGNMENT_VIEW_START, which aligns text to the leading edge in both left-to-right
    // and right-to-left layouts.
    view0.setTextAlignment(5);
    view0.setPadding(
        view0.getPaddingLeft(),
        (int) TypedValue.applyDimension(
            1, 10.5f,
            resources.getDisplayMetrics()),
        view0.getPaddingRight(),
        view0.getPaddingBottom()
    );
    ViewGroup.MarginLayoutParams layoutParams0 = ViewHelper.createLayoutParams(-1, -2, root);
    new ScrollTextAttrBinder();
    ScrollTextAttrBinder.bindTextAttr("android:scrollbarThumbVertical", new AttrValue.ResourceValue("2130972397", "drawable"), view0);
    ScrollTextAttrBinder.bindTextAttr("app:tux_font", new AttrValue.StringValue("H3_Regular"), view0);
    // Each line gets 3 dp of extra spacing with a multiplier of 1.0, so line height grows only by
    // that fixed amount.
    view0.setLineSpacing(TypedValue.applyDimension(
        1, 3.0f,
        resources.getDisplayMetrics()),
        1.0f);
    ViewHelper.finishView(view0);
    ViewUtils.applyLayoutParams(view0, layoutParams0);
    if (root != null && attachToRoot) {
      root.addView(view0);
    }
    return view0;
  }
}
