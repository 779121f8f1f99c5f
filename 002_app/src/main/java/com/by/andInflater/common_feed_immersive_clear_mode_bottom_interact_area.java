/*
 * Builds a bottom bar in code: a full-size RelativeLayout, padded 12dp on each side, holds a
 * 40dp-tall pill on the end edge (icon, thin divider, text) and a 40dp square on the start edge
 * with one centered icon. Each child is set up, passed through ViewHelper.prepareView, and then
 * added to its container only if it has no parent yet. The tree is built leaf-first, so the root
 * is finished last. The root's layout params are derived from the caller's parent at the start but
 * applied only at the end, and the root joins that parent only when attachToParent is set.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import hin.FontAttrBinder;
import hin.IconAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import yb.AttrValue;

public class common_feed_immersive_clear_mode_bottom_interact_area implements ViewFactory {
   /**
    * Always returns the new root, even when it was attached to parent; a null parent just skips
    * attaching.
    */
   @Override
   public final View inflate(
      Context context,
      ViewGroup parent,
      boolean attachToParent
   ) {
      Resources resources = context.getResources();
      RelativeLayout relativeLayout = new RelativeLayout(context);
      // Unit 1 of applyDimension is dip, so 12dp is scaled by screen density and the cast
      // truncates: at density 2.75, 12 × 2.75 = 33px. Only left and right change; top and bottom
      // keep their current padding.
      relativeLayout.setPadding(
         (int)TypedValue.applyDimension(1, 12.0F, resources.getDisplayMetrics()),
         relativeLayout.getPaddingTop(),
         (int)TypedValue.applyDimension(1, 12.0F, resources.getDisplayMetrics()),
         relativeLayout.getPaddingBottom()
      );
      // -1 is MATCH_PARENT both ways; the params are made from the parent so they suit its layout
      // type, but they are held until the whole tree is built.
      ViewGroup.MarginLayoutParams paramsOverrideRelativeLayout = ViewHelper.createLayoutParams(-1, -1, parent);
      LinearLayout linearLayout = new LinearLayout(context);
      linearLayout.setId(R.id.l5y);
      // Gravity 16 centers the children vertically, and orientation 0 lays icon, divider and text
      // out left to right.
      linearLayout.setGravity(16);
      linearLayout.setBackgroundResource(R.drawable.bd5);
      linearLayout.setOrientation(0);
      // Width -2 wraps the children (60dp + 1dp + 60dp = 121dp), while the height is fixed at
      // 40dp.
      RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
         -2, (int)TypedValue.applyDimension(1, 40.0F, resources.getDisplayMetrics())
      );
      if (params2 instanceof ViewGroup.MarginLayoutParams) {
         params2.topMargin = (int)TypedValue.applyDimension(1, 9.0F, resources.getDisplayMetrics());
      }

      if (params2 instanceof RelativeLayout.LayoutParams) {
         // Rule 21 pins the pill to the parent's end edge; -1 switches the rule on rather than
         // naming a sibling id.
         params2.addRule(21, -1);
      }

      TuxIconView feedFollowingMoreIcon = new TuxIconView(context);
      feedFollowingMoreIcon.setId(R.id.rg6);
      // Mode 2 hides the icon from accessibility services; the text below is hidden the same way.
      feedFollowingMoreIcon.setImportantForAccessibility(2);
      LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
         (int)TypedValue.applyDimension(1, 60.0F, resources.getDisplayMetrics()),
         (int)TypedValue.applyDimension(1, 40.0F, resources.getDisplayMetrics())
      );
      IconAttrBinder iconAttrBinder = new IconAttrBinder();
      // The glyph draws at 20dp inside its 60×40dp slot, which leaves room to tap around it.
      iconAttrBinder.bindAttr("app:tux_iconHeight", new AttrValue.DimensionValue("20", "dp"), feedFollowingMoreIcon);
      iconAttrBinder.bindAttr("app:tux_iconWidth", new AttrValue.DimensionValue("20", "dp"), feedFollowingMoreIcon);
      iconAttrBinder.bindAttr("app:tux_icon", new AttrValue.ResourceValue("2130774435", "raw"), feedFollowingMoreIcon);
      iconAttrBinder.bindAttr("app:tux_tintColor", new AttrValue.ResourceValue("2131100570", "attr"), feedFollowingMoreIcon);
      ViewHelper.prepareView(feedFollowingMoreIcon);
      // addView throws IllegalStateException for a view that already has a parent, so the check
      // keeps assembly from failing if prepareView attached it.
      if (feedFollowingMoreIcon.getParent() == null) {
         linearLayout.addView(feedFollowingMoreIcon, params3);
      }

      View feedFollowingMoreDivider = new View(context);
      feedFollowingMoreDivider.setBackgroundResource(R.drawable.bd6);
      // A 1dp by 16dp bar between icon and text; it gets no id, so it cannot be found later with
      // findViewById.
      LinearLayout.LayoutParams lp8 = new LinearLayout.LayoutParams(
         (int)TypedValue.applyDimension(1, 1.0F, resources.getDisplayMetrics()),
         (int)TypedValue.applyDimension(1, 16.0F, resources.getDisplayMetrics())
      );
      ViewHelper.prepareView(feedFollowingMoreDivider);
      if (feedFollowingMoreDivider.getParent() == null) {
         linearLayout.addView(feedFollowingMoreDivider, lp8);
      }

      TuxTextView feedFollowingMoreText = new TuxTextView(context);
      feedFollowingMoreText.setImportantForAccessibility(2);
      feedFollowingMoreText.setId(R.id.wyu);
      feedFollowingMoreText.setLetterSpacing(-0.04F);
      feedFollowingMoreText.setGravity(17);
      // The text color comes from a theme attribute; getColor falls back to 0, which is fully
      // transparent, if the theme lacks it. The TypedArray is recycled right after, so it must not
      // be read again.
      int[] attrs2 = new int[]{R.attr.a03};
      TypedArray a2 = context.getTheme().obtainStyledAttributes(attrs2);
      feedFollowingMoreText.setTextColor(a2.getColor(0, 0));
      a2.recycle();
      LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
         (int)TypedValue.applyDimension(1, 60.0F, resources.getDisplayMetrics()),
         (int)TypedValue.applyDimension(1, 40.0F, resources.getDisplayMetrics())
      );
      FontAttrBinder fontAttrBinder = new FontAttrBinder();
      fontAttrBinder.bindAttr("app:tux_font", new AttrValue.StringValue("H3_Semibold"), feedFollowingMoreText);
      ViewHelper.prepareView(feedFollowingMoreText);
      if (feedFollowingMoreText.getParent() == null) {
         linearLayout.addView(feedFollowingMoreText, params4);
      }

      // The pill is attached only after all three of its children are in it.
      ViewHelper.prepareView(linearLayout);
      if (linearLayout.getParent() == null) {
         relativeLayout.addView(linearLayout, params2);
      }

      RelativeLayout root_more = new RelativeLayout(context);
      root_more.setId(R.id.e93);
      root_more.setBackgroundResource(R.drawable.bd5);
      RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
         (int)TypedValue.applyDimension(1, 40.0F, resources.getDisplayMetrics()),
         (int)TypedValue.applyDimension(1, 40.0F, resources.getDisplayMetrics())
      );
      if (lp2 instanceof RelativeLayout.LayoutParams) {
         // Rule 20 pins the square to the start edge, opposite the pill; both get the same 9dp top
         // margin so their tops line up.
         lp2.addRule(20, -1);
      }

      if (lp2 instanceof ViewGroup.MarginLayoutParams) {
         lp2.topMargin = (int)TypedValue.applyDimension(1, 9.0F, resources.getDisplayMetrics());
      }

      TuxIconView feedFollowingRightIcon = new TuxIconView(context);
      feedFollowingRightIcon.setImportantForAccessibility(2);
      RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(
         (int)TypedValue.applyDimension(1, 24.0F, resources.getDisplayMetrics()),
         (int)TypedValue.applyDimension(1, 24.0F, resources.getDisplayMetrics())
      );
      if (params5 instanceof RelativeLayout.LayoutParams) {
         // Rule 13 centers the 24dp icon in the 40dp square, which leaves 8dp on each side.
         params5.addRule(13, -1);
      }

      // A fresh binder serves the second icon; unlike the first icon, no size attributes are bound
      // here, so its size comes only from params5.
      iconAttrBinder = new IconAttrBinder();
      iconAttrBinder.bindAttr("app:tux_icon", new AttrValue.ResourceValue("2130775127", "raw"), feedFollowingRightIcon);
      iconAttrBinder.bindAttr("app:tux_tintColor", new AttrValue.ResourceValue("2131100570", "attr"), feedFollowingRightIcon);
      ViewHelper.prepareView(feedFollowingRightIcon);
      if (feedFollowingRightIcon.getParent() == null) {
         root_more.addView(feedFollowingRightIcon, params5);
      }

      ViewHelper.prepareView(root_more);
      if (root_more.getParent() == null) {
         relativeLayout.addView(root_more, lp2);
      }

      ViewHelper.prepareView(relativeLayout);
      // The match-parent params made at the start are applied only now, once the tree is complete.
      ViewUtils.applyLayoutParams(relativeLayout, paramsOverrideRelativeLayout);
      // With a null parent or a false flag the tree stays unattached, and the caller must add it.
      if (parent != null && attachToParent) {
         parent.addView(relativeLayout);
      }

      return (View)relativeLayout;
   }
}
