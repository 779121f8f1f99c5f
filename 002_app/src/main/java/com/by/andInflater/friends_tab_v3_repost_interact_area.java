/*
 * Builds one horizontal row in code: a timestamp text, a reply text, a hidden frame and a hidden
 * 24dp icon. They are added to the root LinearLayout in that order, which is also their
 * start-to-end order. Each child is given an id and styled through theme attributes and the Tux
 * binders. It is then passed to ViewHelper.prepareView, and only after that added to the row. The
 * root's params are made from the caller's parent first but applied only after every child is
 * attached.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import tuxattrs.FontAttrBinder;
import tuxattrs.IconAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attrs.AttrValue;

public class friends_tab_v3_repost_interact_area implements ViewFactory {
   @Override
   public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
      Resources resources = context.getResources();
      LinearLayout root = new LinearLayout(context);
      root.setId(R.id.uc6);
      // Gravity 16 is CENTER_VERTICAL, so the one-line texts and the 24dp icon share a center
      // line; orientation 0 is HORIZONTAL.
      root.setGravity(16);
      root.setOrientation(0);
      ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-1, -2, parent);
      // The params type depends on what createLayoutParams returns for this parent, so
      // CENTER_HORIZONTAL (1) is written only into the params classes that have a gravity field.
      if (LinearLayout.LayoutParams.class.isInstance(rootParams)) {
         ((LinearLayout.LayoutParams)rootParams).gravity = 1;
      }

      if (FrameLayout.LayoutParams.class.isInstance(rootParams)) {
         ((FrameLayout.LayoutParams)rootParams).gravity = 1;
      }

      if (GravityFrameLayout.LayoutParams.class.isInstance(rootParams)) {
         ((GravityFrameLayout.LayoutParams)rootParams).gravity = 1;
      }

      TuxTextView timestampView = new TuxTextView(context);
      timestampView.setId(R.id.tv_timestamp);
      Resources.Theme theme = context.getTheme();
      int[] timestampAttrs = new int[]{R.attr.a2d};
      // The color is resolved from the current theme, and getColor falls back to 0, fully
      // transparent, if the attribute is missing. recycle returns the pooled TypedArray and must
      // come after the read.
      TypedArray typedArray = theme.obtainStyledAttributes(timestampAttrs);
      timestampView.setTextColor(typedArray.getColor(0, 0));
      typedArray.recycle();
      LinearLayout.LayoutParams timestampParams = new LinearLayout.LayoutParams(-2, -2);
      new FontAttrBinder();
      AttrValue font = new AttrValue.StringValue("H4_Regular");
      String fontKey = "app:tux_font";
      FontAttrBinder.apply(fontKey, font, timestampView);
      ViewHelper.prepareView(timestampView);
      // addView throws if the view already has a parent, so the add is skipped in that case.
      if (timestampView.getParent() == null) {
         root.addView(timestampView, timestampParams);
      }

      TuxTextView replyView = new TuxTextView(context);
      replyView.setId(R.id.tv_reply);
      replyView.setText(2131839998);
      theme = context.getTheme();
      int[] replyAttrs = new int[]{R.attr.a2d};
      typedArray = theme.obtainStyledAttributes(replyAttrs);
      replyView.setTextColor(typedArray.getColor(0, 0));
      typedArray.recycle();
      ViewGroup.MarginLayoutParams replyParams = new LinearLayout.LayoutParams(-2, -2);
      if (RelativeLayout.LayoutParams.class.isInstance(replyParams)) {
         ((RelativeLayout.LayoutParams)replyParams).addRule(15, -1);
      }

      if (ViewGroup.MarginLayoutParams.class.isInstance(replyParams)) {
         // Unit 1 is dip: 16dp is 32 px at density 2.0 and 24 px at 1.5, and the int cast
         // truncates any fraction.
         replyParams.setMarginStart((int)TypedValue.applyDimension(1, 16.0F, resources.getDisplayMetrics()));
      }

      new FontAttrBinder();
      font = new AttrValue.StringValue("H4_Semibold");
      fontKey = "app:tux_font";
      FontAttrBinder.apply(fontKey, font, replyView);
      ViewHelper.prepareView(replyView);
      if (replyView.getParent() == null) {
         root.addView(replyView, replyParams);
      }

      View container = new FrameLayout(context);
      container.setId(R.id.inm);
      // Passing 8 (View.GONE) removes the frame from measurement, so its 16dp start margin takes
      // no room until it is made visible.
      ViewUtils.setVisibility(8, container);
      ViewGroup.MarginLayoutParams containerParams = new LinearLayout.LayoutParams(-2, -2);
      if (ViewGroup.MarginLayoutParams.class.isInstance(containerParams)) {
         containerParams.setMarginStart((int)TypedValue.applyDimension(1, 16.0F, resources.getDisplayMetrics()));
      }

      ViewHelper.prepareView(container);
      if (container.getParent() == null) {
         root.addView(container, containerParams);
      }

      TuxIconView moreView = new TuxIconView(context);
      moreView.setId(R.id.tv_more_op);
      // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so screen readers skip this icon.
      moreView.setImportantForAccessibility(2);
      ViewUtils.applyVisibility(moreView, 8);
      ViewGroup.MarginLayoutParams moreParams = new LinearLayout.LayoutParams((int)TypedValue.applyDimension(1, 24.0F, resources.getDisplayMetrics()), (int)TypedValue.applyDimension(1, 24.0F, resources.getDisplayMetrics()));
      if (ViewGroup.MarginLayoutParams.class.isInstance(moreParams)) {
         moreParams.setMarginStart((int)TypedValue.applyDimension(1, 16.0F, resources.getDisplayMetrics()));
      }

      new IconAttrBinder();
      IconAttrBinder.apply("app:tux_icon", new AttrValue.ResourceValue("2130773691", "raw"), moreView);
      IconAttrBinder.apply("app:tux_iconHeight", new AttrValue.DimensionValue("24", "dp"), moreView);
      IconAttrBinder.apply("app:tux_iconWidth", new AttrValue.DimensionValue("24", "dp"), moreView);
      IconAttrBinder.apply("app:tux_tintColor", new AttrValue.ResourceValue("2131100655", "attr"), moreView);
      ViewHelper.prepareView(moreView);
      if (moreView.getParent() == null) {
         root.addView(moreView, moreParams);
      }

      ViewHelper.prepareView(root);
      // The params are set on the root even when it is not attached here, so a caller that adds it
      // later still gets the requested width and height.
      ViewUtils.applyLayoutParams(root, rootParams);
      if (parent != null && attachToParent) {
         parent.addView(root);
      }

      // The root is returned whether or not it was attached to parent.
      return root;
   }
}
