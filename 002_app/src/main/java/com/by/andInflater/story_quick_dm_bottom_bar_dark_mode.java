/*
 * Builds a bar layout: a hidden 48 dp FrameLayout root wraps a 44 dp RelativeLayout bar. The bar
 * has a single-line hint text on its start side and an action group on its end side. Every view is
 * created from a ContextThemeWrapper, so theme attributes such as text colors resolve against
 * style y1 layered over the caller's theme. Children are built and attached bottom-up. The action
 * group holds a text, an icon and an extra horizontal LinearLayout. The root is returned, and it
 * is added to viewGroup only on request.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import attr.FontAttrBinder;
import attr.IconAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

public class story_quick_dm_bottom_bar_dark_mode implements ViewFactory {
  @Override
  public final View createView(Context context, ViewGroup viewGroup, boolean attachToRoot) {
    Resources resources = context.getResources();
    // Every constructor below uses this wrapper, which is what makes R.attr.er resolve against the
    // style. A view built from the plain context would read the caller's theme instead.
    ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.y1);
    Resources themedResources = themedContext.getResources();
    FrameLayout rootLayout = new FrameLayout(themedContext);
    rootLayout.setId(R.id.tm3);
    // The root starts GONE (8), so nothing here takes space until other code shows it. The inner
    // bar is set VISIBLE (0), but it can only appear together with its root.
    ViewUtils.setVisibility(8, rootLayout);
    // The root is 48 dp tall and the bar 44 dp. FrameLayout places the bar at the top by default,
    // leaving 4 dp below it. At density 4 that is a 192 px root and a 176 px bar.
    ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-1, ((int)TypedValue.applyDimension(1, 48.0f, resources.getDisplayMetrics())), viewGroup);
    RelativeLayout barLayout = new RelativeLayout(themedContext);
    barLayout.setId(R.id.tm4);
    ViewUtils.setVisibility(0, barLayout);
    // setPadding takes a left value, so this 4 dp inset is on the physical left even in
    // right-to-left layouts. The other three edges keep their current padding.
    barLayout.setPadding(((int)TypedValue.applyDimension(1, 4.0f, themedResources.getDisplayMetrics())), barLayout.getPaddingTop(), barLayout.getPaddingRight(), barLayout.getPaddingBottom());
    FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(-1, ((int)TypedValue.applyDimension(1, 44.0f, resources.getDisplayMetrics())));
    TuxTextView hintText = new TuxTextView(themedContext);
    hintText.setId(R.id.tm5);
    int[] hintAttrs = new int[]{R.attr.er};
    // The TypedArray reads one theme attribute. getColor(0, 0) yields 0, which is transparent, if
    // the theme leaves the attribute unset. recycle() returns the array to the pool, so it must
    // not be read afterwards.
    TypedArray hintAttrArray = themedContext.getTheme().obtainStyledAttributes(hintAttrs);
    hintText.setTextColor(hintAttrArray.getColor(0, 0));
    hintAttrArray.recycle();
    hintText.setHint(themedContext.getResources().getString(2131836612));
    // The hint color uses the same theme attribute as the text color, so hint and typed text share
    // that color.
    hintText.setHintTextColor(ViewHelper.resolveColor(R.attr.er, themedContext));
    // A single line with an end ellipsis stops a long hint from wrapping inside the 44 dp bar. The
    // hint is cut off with an ellipsis where its width runs out.
    hintText.setSingleLine(true);
    hintText.setEllipsize(TextUtils.TruncateAt.END);
    hintText.setImportantForAccessibility(2);
    RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(-2, -2);
    new FontAttrBinder();
    FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("H4_Regular"), hintText);
    if(RelativeLayout.LayoutParams.class.isInstance(hintParams)) {
      // Rule 15 is CENTER_VERTICAL. -1 is RelativeLayout.TRUE, used for rules that take no anchor.
      hintParams.addRule(15, -1);
    }
    FontAttrBinder.bind("app:tux_minTextSize", new AttrValue.DimensionValue("12", "dp"), hintText);
    if(ViewGroup.MarginLayoutParams.class.isInstance(hintParams)) {
      hintParams.setMarginStart(((int)TypedValue.applyDimension(1, 16.0f, themedResources.getDisplayMetrics())));
    }
    if(ViewGroup.MarginLayoutParams.class.isInstance(hintParams)) {
      hintParams.setMarginEnd(((int)TypedValue.applyDimension(1, 2.0f, themedResources.getDisplayMetrics())));
    }
    if(RelativeLayout.LayoutParams.class.isInstance(hintParams)) {
      // Rule 16 (START_OF) anchors the hint before the sibling with id R.id.vto, which is the
      // action group created further down. RelativeLayout resolves anchors among its children at
      // measure time, so that sibling only has to be added before layout. With rule 20
      // (ALIGN_PARENT_START), the hint's width is limited to the space between the bar's start and
      // the group, less its 16 dp and 2 dp margins.
      hintParams.addRule(16, R.id.vto);
    }
    if(RelativeLayout.LayoutParams.class.isInstance(hintParams)) {
      hintParams.addRule(20, -1);
    }
    ViewHelper.prepareView(hintText);
    if(hintText.getParent() == null) {
      barLayout.addView(hintText, hintParams);
    }
    LinearLayout actionLayout = new LinearLayout(themedContext);
    actionLayout.setId(R.id.vto);
    // The action group wraps its width and takes the full bar height. Rule 21 (ALIGN_PARENT_END)
    // pins it to the bar's end edge.
    RelativeLayout.LayoutParams actionParams = new RelativeLayout.LayoutParams(-2, -1);
    if(RelativeLayout.LayoutParams.class.isInstance(actionParams)) {
      actionParams.addRule(21, -1);
    }
    TuxTextView actionText = new TuxTextView(themedContext);
    actionText.setId(R.id.vtp);
    int[] actionTextAttrs = new int[]{R.attr.er};
    TypedArray actionTextAttrArray = themedContext.getTheme().obtainStyledAttributes(actionTextAttrs);
    actionText.setTextColor(actionTextAttrArray.getColor(0, 0));
    actionTextAttrArray.recycle();
    actionText.setText(R.string.u2j);
    actionText.setEllipsize(TextUtils.TruncateAt.END);
    // The action text starts GONE, so it adds no width to the group until it is shown. Gravity 17
    // centers its label inside its full-height box.
    ViewUtils.setVisibility(8, actionText);
    actionText.setImportantForAccessibility(2);
    actionText.setGravity(17);
    LinearLayout.LayoutParams actionTextParams = new LinearLayout.LayoutParams(-2, -1);
    new FontAttrBinder();
    FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("H4_Semibold"), actionText);
    FontAttrBinder.bind("app:tux_minTextSize", new AttrValue.DimensionValue("12", "dp"), actionText);
    if(ViewGroup.MarginLayoutParams.class.isInstance(actionTextParams)) {
      actionTextParams.setMarginEnd(((int)TypedValue.applyDimension(1, 16.0f, themedResources.getDisplayMetrics())));
    }
    ViewHelper.prepareView(actionText);
    if(actionText.getParent() == null) {
      actionLayout.addView(actionText, actionTextParams);
    }
    TuxIconView actionIcon = new TuxIconView(themedContext);
    actionIcon.setId(R.id.tnn);
    actionIcon.setBackgroundResource(R.drawable.cc5);
    ViewUtils.applyVisibility(actionIcon, 8);
    actionIcon.setImportantForAccessibility(2);
    // The icon view is a 32 dp square, and the glyph is bound to 20 dp inside it. The background
    // drawable set above covers the whole box. Gravity 16 (CENTER_VERTICAL) centers the box in the
    // full-height group, and the 6 dp and 7 dp margins space it from its neighbours.
    LinearLayout.LayoutParams actionIconParams = new LinearLayout.LayoutParams(((int)TypedValue.applyDimension(1, 32.0f, resources.getDisplayMetrics())), ((int)TypedValue.applyDimension(1, 32.0f, resources.getDisplayMetrics())));
    new IconAttrBinder();
    IconAttrBinder.bind("app:tux_iconHeight", new AttrValue.DimensionValue("20", "dp"), actionIcon);
    IconAttrBinder.bind("app:tux_iconWidth", new AttrValue.DimensionValue("20", "dp"), actionIcon);
    if(LinearLayout.LayoutParams.class.isInstance(actionIconParams)) {
      actionIconParams.gravity = 16;
    }
    if(FrameLayout.LayoutParams.class.isInstance(actionIconParams)) {
      ((FrameLayout.LayoutParams)(Object)actionIconParams).gravity = 16;
    }
    if(GravityFrameLayout.LayoutParams.class.isInstance(actionIconParams)) {
      ((GravityFrameLayout.LayoutParams)(Object)actionIconParams).gravity = 16;
    }
    if(ViewGroup.MarginLayoutParams.class.isInstance(actionIconParams)) {
      actionIconParams.setMarginStart(((int)TypedValue.applyDimension(1, 6.0f, themedResources.getDisplayMetrics())));
    }
    if(ViewGroup.MarginLayoutParams.class.isInstance(actionIconParams)) {
      actionIconParams.setMarginEnd(((int)TypedValue.applyDimension(1, 7.0f, themedResources.getDisplayMetrics())));
    }
    IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130774424", "raw"), actionIcon);
    IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131099682", "attr"), actionIcon);
    ViewHelper.prepareView(actionIcon);
    if(actionIcon.getParent() == null) {
      actionLayout.addView(actionIcon, actionIconParams);
    }
    LinearLayout extraLayout = new LinearLayout(themedContext);
    extraLayout.setId(R.id.hda);
    // Orientation 0 is HORIZONTAL. This container starts VISIBLE but has no children here, so it
    // adds little more than its 8 dp end margin.
    extraLayout.setOrientation(0);
    ViewUtils.setVisibility(0, extraLayout);
    ViewGroup.MarginLayoutParams extraParams = new LinearLayout.LayoutParams(-2, -1);
    if(RelativeLayout.LayoutParams.class.isInstance(extraParams)) {
      ((RelativeLayout.LayoutParams)extraParams).addRule(21, -1);
    }
    if(ViewGroup.MarginLayoutParams.class.isInstance(extraParams)) {
      extraParams.setMarginEnd(((int)TypedValue.applyDimension(1, 8.0f, themedResources.getDisplayMetrics())));
    }
    if(RelativeLayout.LayoutParams.class.isInstance(extraParams)) {
      ((RelativeLayout.LayoutParams)extraParams).addRule(15, -1);
    }
    ViewHelper.prepareView(extraLayout);
    if(extraLayout.getParent() == null) {
      actionLayout.addView(extraLayout, extraParams);
    }
    // Each group is prepared and added only after its own children are in place, so assembly runs
    // from the innermost views outward.
    ViewHelper.prepareView(actionLayout);
    if(actionLayout.getParent() == null) {
      barLayout.addView(actionLayout, actionParams);
    }
    ViewHelper.prepareView(barLayout);
    if(barLayout.getParent() == null) {
      rootLayout.addView(barLayout, barParams);
    }
    ViewHelper.prepareView(rootLayout);
    ViewUtils.applyLayoutParams(rootLayout, rootParams);
    // With a null viewGroup or attachToRoot false, the root is returned detached.
    if(viewGroup != null && attachToRoot) {
      viewGroup.addView(rootLayout);
    }
    return rootLayout;
  }
}
