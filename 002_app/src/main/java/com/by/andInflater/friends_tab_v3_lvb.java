/*
 * Builds a centered vertical stack in code: an emoji line, a title of up to three lines, and a
 * rounded pill holding an icon beside a label. It then returns the stack's root. Each child is
 * created, styled from theme attributes and dimension resources, given its own layout params,
 * passed to ViewHelper.prepareView and added to its container, and the add order fixes the
 * top-to-bottom order. The root's own params are computed from the caller's parent first but
 * applied only at the end. The root is attached to parent only when a parent is given and attach
 * is true.
 */
package com.by.andInflater;

import ui.ConstraintLayoutParams;
import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;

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
import com.bytedance.tux.widget.RadiusLayout;

import binder.FontAttrBinder;
import binder.IconAttrBinder;

import views.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

/**
 * Builds the friends_tab_v3_lvb layout in code instead of inflating XML.
 */
public class friends_tab_v3_lvb implements ViewFactory {
  /**
   * Returns the root LinearLayout itself, not parent, even when it attaches to parent.
   */
  @Override
  public final View create(Context ctx, ViewGroup parent, boolean attach) {
    ViewGroup root;

    Resources res = ctx.getResources();

    LinearLayout rootLayout = new LinearLayout(ctx);
    // 16 is Gravity.CENTER_VERTICAL and orientation 1 is LinearLayout.VERTICAL, so children stack
    // downward and the group is centered vertically when the root is taller than its content.
    rootLayout.setGravity(16);
    rootLayout.setOrientation(1);

    root = rootLayout;

    // Top and bottom padding are set in two calls, and each call rereads the current value of
    // every other side, so the second call keeps the top set by the first. getDimension returns
    // pixels and the int cast truncates, e.g. 20.6px becomes 20.
    root.setPadding(root.getPaddingLeft(), (int) res.getDimension(R.dimen.uz), root.getPaddingRight(), root.getPaddingBottom());
    root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), (int) res.getDimension(R.dimen.v0));

    // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT. The params are made with parent
    // passed in and are held until applyLayoutParams near the end. Gravity 1 (CENTER_HORIZONTAL)
    // is written into whichever of the three params types the object turns out to be.
    final ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-1, -2, parent);
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams)) {
      ((LinearLayout.LayoutParams) layoutParams).gravity = 1;
    }
    if (FrameLayout.LayoutParams.class.isInstance(layoutParams)) {
      ((FrameLayout.LayoutParams) layoutParams).gravity = 1;
    }
    if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams)) {
      ((GravityFrameLayout.LayoutParams) layoutParams).gravity = 1;
    }

    TuxTextView emojiText = new TuxTextView(ctx);
    emojiText.setId(R.id.bsr);

    final TuxTextView emoji = emojiText;
    emoji.setText("🥳");

    // The emoji's params are built directly as LinearLayout.LayoutParams to match the vertical
    // LinearLayout root, and gravity 1 centers the emoji horizontally in the row.
    final ViewGroup.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams2)) {
      ((LinearLayout.LayoutParams) layoutParams2).gravity = 1;
    }
    if (FrameLayout.LayoutParams.class.isInstance(layoutParams2)) {
      ((FrameLayout.LayoutParams) layoutParams2).gravity = 1;
    }
    if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams2)) {
      ((GravityFrameLayout.LayoutParams) layoutParams2).gravity = 1;
    }

    new FontAttrBinder();
    // The font is set through the binder, with the style name given as a string; the title and
    // label get theirs the same way.
    FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("H4_Semibold"), emoji);

    ViewHelper.prepareView(emoji);
    // addView throws IllegalStateException for a child that already has a parent, so the add is
    // skipped if the view is already attached. The same guard comes before every add below.
    if (emoji.getParent() == null) {
      root.addView(emoji, layoutParams2);
    }

    TuxTextView titleText = new TuxTextView(ctx);
    titleText.setId(R.id.oju);
    // setGravity(1) centers each line of text inside the title, apart from the layout gravity that
    // centers the view itself in the root.
    titleText.setGravity(1);

    final TuxTextView title = titleText;
    // Text that needs more than three lines is cut at the end of the third line with an ellipsis.
    title.setMaxLines(3);

    title.setEllipsize(TextUtils.TruncateAt.END);

    titleText.setText(2131840003);

    // The color comes from a theme attribute. The TypedArray must be recycled after use, and
    // getColor(0, 0) falls back to 0, a fully transparent color, if the theme does not set the
    // attribute.
    int[] attrs = new int[] {R.attr.a2a};
    TypedArray typedArray = ctx.getTheme().obtainStyledAttributes(attrs);
    title.setTextColor(typedArray.getColor(0, 0));
    typedArray.recycle();

    final ViewGroup.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-2, -2);
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams3)) {
      ((LinearLayout.LayoutParams) layoutParams3).gravity = 1;
    }
    if (FrameLayout.LayoutParams.class.isInstance(layoutParams3)) {
      ((FrameLayout.LayoutParams) layoutParams3).gravity = 1;
    }
    if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams3)) {
      ((GravityFrameLayout.LayoutParams) layoutParams3).gravity = 1;
    }

    // The top margin comes from one dimension resource, and start and end share another, so the
    // title keeps equal insets on both sides in either layout direction.
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams3)) {
      ((ViewGroup.MarginLayoutParams) layoutParams3).topMargin = (int) res.getDimension(R.dimen.ty);
    }

    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams3)) {
      ((ViewGroup.MarginLayoutParams) layoutParams3).setMarginStart((int) res.getDimension(R.dimen.a0f));
    }

    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams3)) {
      ((ViewGroup.MarginLayoutParams) layoutParams3).setMarginEnd((int) res.getDimension(R.dimen.a0f));
    }

    if (ConstraintLayoutParams.class.isInstance(layoutParams3)) {
      ((ConstraintLayoutParams) layoutParams3).bottomToBottom = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams3)) {
      ((ConstraintLayoutParams) layoutParams3).endToEnd = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams3)) {
      ((ConstraintLayoutParams) layoutParams3).startToStart = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams3)) {
      ((ConstraintLayoutParams) layoutParams3).topToTop = 0;
    }

    new FontAttrBinder();
    FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("Headline_Semibold"), title);

    ViewHelper.prepareView(title);
    if (title.getParent() == null) {
      root.addView(title, layoutParams3);
    }

    // The pill's background color is read from the theme and the TypedArray recycled, the same way
    // as the title color.
    RadiusLayout pillLayout = new RadiusLayout(ctx);
    pillLayout.setId(R.id.bsd);

    final RadiusLayout pill = pillLayout;
    int[] attrs2 = new int[] {R.attr.a0q};
    typedArray = ctx.getTheme().obtainStyledAttributes(attrs2);
    pill.setBackgroundColor(typedArray.getColor(0, 0));
    typedArray.recycle();

    // 3 is View.LAYOUT_DIRECTION_LOCALE, so the pill lays out from the locale's start side, which
    // the START-based gravity and margin of its children follow.
    pill.setLayoutDirection(3);
    // applyDimension with unit 1 (COMPLEX_UNIT_DIP) converts dp to pixels by screen density: 12dp
    // at density 2.75 is 33px, and 7dp is 19.25, cut to 19 by the cast. Left and right get 12dp
    // and top and bottom get 7dp, and each call keeps the other sides.
    pill.setPadding((int) TypedValue.applyDimension(1, 12.0f, res.getDisplayMetrics()), pill.getPaddingTop(), pill.getPaddingRight(), pill.getPaddingBottom());
    pill.setPadding(pill.getPaddingLeft(), pill.getPaddingTop(), (int) TypedValue.applyDimension(1, 12.0f, res.getDisplayMetrics()), pill.getPaddingBottom());

    // pillLayout and pill name the same object, so switching names here has no effect.
    pillLayout.setPadding(pill.getPaddingLeft(), (int) TypedValue.applyDimension(1, 7.0f, res.getDisplayMetrics()), pill.getPaddingRight(), pill.getPaddingBottom());
    pill.setPadding(pill.getPaddingLeft(), pill.getPaddingTop(), pill.getPaddingRight(), (int) TypedValue.applyDimension(1, 7.0f, res.getDisplayMetrics()));

    // These params place the pill in the root: centered horizontally, with a top margin from a
    // dimension resource that separates it from the title.
    final ViewGroup.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-2, -2);
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams4)) {
      ((LinearLayout.LayoutParams) layoutParams4).gravity = 1;
    }
    if (FrameLayout.LayoutParams.class.isInstance(layoutParams4)) {
      ((FrameLayout.LayoutParams) layoutParams4).gravity = 1;
    }
    if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams4)) {
      ((GravityFrameLayout.LayoutParams) layoutParams4).gravity = 1;
    }

    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams4)) {
      ((ViewGroup.MarginLayoutParams) layoutParams4).topMargin = (int) res.getDimension(R.dimen.u1);
    }

    TuxIconView iconView = new TuxIconView(ctx);
    iconView.setId(R.id.bsg);
    // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services skip the icon.
    iconView.setImportantForAccessibility(2);

    TuxIconView icon = iconView;
    // The pill's children get params from ViewHelper with the pill passed in, unlike the root's
    // children, which use LinearLayout params directly. 8388627 is Gravity.START |
    // Gravity.CENTER_VERTICAL.
    final ViewGroup.LayoutParams layoutParams5 = ViewHelper.createLayoutParams(-2, -2, pill);
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams5)) {
      ((LinearLayout.LayoutParams) layoutParams5).gravity = 8388627;
    }
    if (FrameLayout.LayoutParams.class.isInstance(layoutParams5)) {
      ((FrameLayout.LayoutParams) layoutParams5).gravity = 8388627;
    }
    if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams5)) {
      ((GravityFrameLayout.LayoutParams) layoutParams5).gravity = 8388627;
    }

    new IconAttrBinder();
    // Icon attributes are bound by their XML names, with values as strings. Resource values carry
    // an id and a resource type, and width and height share the same dimension value, which keeps
    // the icon square.
    IconAttrBinder.bind("android:autoMirrored", new AttrValue.StringValue("true"), icon);
    IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130772433", "raw"), icon);
    IconAttrBinder.bind("app:tux_iconHeight", new AttrValue.ResourceValue("2131296968", "dimen"), icon);
    IconAttrBinder.bind("app:tux_iconWidth", new AttrValue.ResourceValue("2131296968", "dimen"), icon);
    IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100591", "attr"), icon);

    ViewHelper.prepareView(icon);
    if (icon.getParent() == null) {
      pill.addView(icon, layoutParams5);
    }

    TuxTextView labelText = new TuxTextView(ctx);
    labelText.setId(R.id.ojv);
    // Gravity 17 is Gravity.CENTER, which centers the label's text both ways inside its own
    // bounds.
    labelText.setGravity(17);

    final TuxTextView label = labelText;
    labelText.setText(2131840002);

    int[] attrs3 = new int[] {R.attr.a2a};
    typedArray = ctx.getTheme().obtainStyledAttributes(attrs3);
    label.setTextColor(typedArray.getColor(0, 0));
    typedArray.recycle();

    final ViewGroup.LayoutParams layoutParams6 = ViewHelper.createLayoutParams(-2, -2, pill);
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams6)) {
      ((LinearLayout.LayoutParams) layoutParams6).gravity = 8388627;
    }
    if (FrameLayout.LayoutParams.class.isInstance(layoutParams6)) {
      ((FrameLayout.LayoutParams) layoutParams6).gravity = 8388627;
    }
    if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams6)) {
      ((GravityFrameLayout.LayoutParams) layoutParams6).gravity = 8388627;
    }

    // A 20dp start margin, e.g. 40px at density 2.0, keeps the label apart from the pill's start
    // edge, where the icon sits.
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams6)) {
      ((ViewGroup.MarginLayoutParams) layoutParams6).setMarginStart((int) TypedValue.applyDimension(1, 20.0f, res.getDisplayMetrics()));
    }

    new FontAttrBinder();
    FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("Headline_Semibold"), label);

    ViewHelper.prepareView(label);
    if (label.getParent() == null) {
      pill.addView(label, layoutParams6);
    }

    // The pill is added to the root only after both of its children are in it, and after the
    // title, which makes it the last row.
    ViewHelper.prepareView(pill);
    if (pill.getParent() == null) {
      root.addView(pill, layoutParams4);
    }

    // The root params from the start are applied only now, after every child is in place.
    ViewHelper.prepareView(root);
    ViewUtils.applyLayoutParams(root, layoutParams);

    View view3 = root;
    // Attaching needs both a non-null parent and attach set to true; otherwise the caller gets the
    // detached root and must add it itself.
    if (parent != null && attach) {
      parent.addView(view3);
    }

    return view3;
  }
}
