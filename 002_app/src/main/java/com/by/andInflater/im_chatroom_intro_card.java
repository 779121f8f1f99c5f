/*
 * Builds a centred intro card as nested containers: a full-width row holds a 270 dp card with a
 * background and equal padding on all sides. Inside the card is a vertical column with a 46 dp
 * image above text of up to 8 lines. Views are finished and added innermost first: image and text
 * into the column, column into the card, card into the row. The outer row then gets its params and
 * is attached to root only when root is non-null and attachToRoot is true.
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

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;

import binder.FontAttrBinder;

import image.ImageAttrBinder;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

public class im_chatroom_intro_card implements ViewFactory {
  @Override
  public final View createView(Context context, ViewGroup root, boolean attachToRoot) {
    final Resources resources = context.getResources();
    final LinearLayout view0 = new LinearLayout(context);
    // Gravity 1 is Gravity.CENTER_HORIZONTAL, which centres the 270 dp card inside the full-width
    // row.
    view0.setGravity(1);
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row spans its parent's width and is
    // exactly as tall as the card.
    ViewGroup.MarginLayoutParams layoutParams0 = ViewHelper.createLayoutParams(-1, -2, root);
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams0)) ((LinearLayout.LayoutParams) layoutParams0).gravity = 1;
    if (FrameLayout.LayoutParams.class.isInstance(layoutParams0)) ((FrameLayout.LayoutParams) layoutParams0).gravity = 1;
    if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams0)) ((GravityFrameLayout.LayoutParams) layoutParams0).gravity = 1;
    final FrameLayout view1 = new FrameLayout(context);
    view1.setBackgroundResource(R.drawable.cbr);
    // The same dimension is read for all four sides, so the card's padding is uniform.
    view1.setPadding(
        (int) resources.getDimension(R.dimen.ua),
        (int) resources.getDimension(R.dimen.ua),
        (int) resources.getDimension(R.dimen.ua),
        (int) resources.getDimension(R.dimen.ua)
    );
    // The width is fixed at 270 dp whatever the screen width, and the height wraps. At density 3.0
    // the card is 810 px wide.
    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(
        1, 270.0f,
        resources.getDisplayMetrics()),
        -2);
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams1)) layoutParams1.gravity = 1;
    if (FrameLayout.LayoutParams.class.isInstance(layoutParams1)) ((FrameLayout.LayoutParams) (Object) layoutParams1).gravity = 1;
    if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams1)) ((GravityFrameLayout.LayoutParams) (Object) layoutParams1).gravity = 1;
    final LinearLayout view2 = new LinearLayout(context);
    // Gravity 17 is Gravity.CENTER and orientation 1 is VERTICAL, so the image sits above the text
    // and both are centred across the column.
    view2.setGravity(17);
    view2.setOrientation(1);
    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -2);
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams2)) ((LinearLayout.LayoutParams) (Object) layoutParams2).gravity = 1;
    if (FrameLayout.LayoutParams.class.isInstance(layoutParams2)) layoutParams2.gravity = 1;
    if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams2)) ((GravityFrameLayout.LayoutParams) (Object) layoutParams2).gravity = 1;
    final SmartImageView view3 = new SmartImageView(context);
    view3.setId(R.id.ksx);
    ViewGroup.MarginLayoutParams layoutParams3 = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(
        1, 46.0f,
        resources.getDisplayMetrics()),
        (int) TypedValue.applyDimension(
            1, 46.0f,
            resources.getDisplayMetrics()));
    // The bottom margin comes from a dimension resource and separates the image from the text
    // below it.
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams3)) layoutParams3.bottomMargin = (int) resources.getDimension(R.dimen.u5);
    final ImageAttrBinder imageAttrBinder0 = new ImageAttrBinder();
    imageAttrBinder0.bindImageAttr("app:actualImageResource", new AttrValue.ResourceValue("2130772668", "raw"), view3);
    // applyImageAttrs runs on the same binder that took the image attribute, and after it, so the
    // resource is bound before being applied to view3.
    imageAttrBinder0.applyImageAttrs(view3);
    ViewHelper.finishView(view3);
    // addView throws IllegalStateException for a view that already has a parent, so the add is
    // skipped in that case; every child below uses the same guard.
    if (view3.getParent() == null) view2.addView(view3, layoutParams3);
    final TuxTextView view4 = new TuxTextView(context);
    view4.setId(R.id.ksw);
    // 8388611 is Gravity.START, so text lines begin at the leading edge even though the column
    // centres the text view itself.
    view4.setGravity(8388611);
    view4.setText("DefaultText");
    int[] obtainStyledAttributes0 = {R.attr.a2a};
    TypedArray typedArray0 = context.getTheme().obtainStyledAttributes(obtainStyledAttributes0);
    // If the theme does not define this attribute, getColor falls back to 0, which gives fully
    // transparent text. The TypedArray must not be read after recycle.
    view4.setTextColor(typedArray0.getColor(0, 0));
    typedArray0.recycle();
    view4.setMaxLines(8);
    // Text longer than 8 lines is cut off at the end of the last line with an ellipsis.
    view4.setEllipsize(TextUtils.TruncateAt.END);
    LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
    new FontAttrBinder();
    FontAttrBinder.bindFontAttr("app:tux_font", new AttrValue.StringValue("P1_Regular"), view4);
    ViewHelper.finishView(view4);
    if (view4.getParent() == null) view2.addView(view4, layoutParams4);
    // Containers are finished only after all their children are added, working outward from the
    // column to the row.
    ViewHelper.finishView(view2);
    if (view2.getParent() == null) view1.addView(view2, layoutParams2);
    ViewHelper.finishView(view1);
    if (view1.getParent() == null) view0.addView(view1, layoutParams1);
    ViewHelper.finishView(view0);
    ViewUtils.applyLayoutParams(view0, layoutParams0);
    if (root != null && attachToRoot) {
      root.addView(view0);
    }
    return view0;
  }
}
