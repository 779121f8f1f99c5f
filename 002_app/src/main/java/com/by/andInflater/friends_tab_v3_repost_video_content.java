/*
 * Builds a repost video block: a FrameLayout root holding a vertical column, plus a label drawn
 * over that column. The column's only child is a video container. The container stacks its
 * children in the order they are added, each drawn above the one before. From bottom to top they
 * are an empty full-size frame, a hidden cover image, a 54dp strip inflated from R.layout.ce_
 * pinned to the bottom, and a second inflated layout. Both layouts are inflated without attaching
 * and added here, so this code fixes their place in the stack.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import app.ui.ViewInflater;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;

import imageattrs.ImageAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attrs.AttrValue;

public class friends_tab_v3_repost_video_content implements ViewFactory {
   @Override
   public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
      Resources resources = context.getResources();
      FrameLayout root = new FrameLayout(context);
      root.setId(R.id.is8);
      ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-1, -2, parent);
      LinearLayout column = new LinearLayout(context);
      column.setId(R.id.o2_);
      column.setOrientation(1);
      FrameLayout.LayoutParams columnParams = new FrameLayout.LayoutParams(-1, -2);
      FrameLayout videoContainer = new FrameLayout(context);
      videoContainer.setId(R.id.is7);
      Resources.Theme theme = context.getTheme();
      int[] backgroundAttrs = new int[]{R.attr.a0q};
      TypedArray typedArray = theme.obtainStyledAttributes(backgroundAttrs);
      // The container's background comes from theme attribute a0q, and it falls back to 0
      // (transparent) if the theme lacks that attribute.
      videoContainer.setBackgroundColor(typedArray.getColor(0, 0));
      typedArray.recycle();
      LinearLayout.LayoutParams videoContainerParams = new LinearLayout.LayoutParams(-1, -1);
      View child = new FrameLayout(context);
      child.setId(R.id.is_);
      FrameLayout.LayoutParams childParams = new FrameLayout.LayoutParams(-1, -1);
      ViewHelper.prepareView(child);
      if (child.getParent() == null) {
         videoContainer.addView(child, childParams);
      }

      SmartImageView coverView = new SmartImageView(context);
      coverView.setId(R.id.m1a);
      // The cover starts GONE (8). It is match-parent in a FrameLayout, so once shown it covers
      // the empty frame added before it.
      ViewUtils.setImageVisibility(8, coverView);
      childParams = new FrameLayout.LayoutParams(-1, -1);
      ImageAttrBinder imageBinder = new ImageAttrBinder();
      AttrValue value = new AttrValue.ResourceValue("2131100594", "attr");
      imageBinder.set("app:placeholderImage", value, coverView);
      value = new AttrValue.StringValue("centerCrop");
      imageBinder.set("app:placeholderImageScaleType", value, coverView);
      // Both placeholder attributes are passed through set first, then applyTo is called once for
      // the cover view.
      imageBinder.applyTo(coverView);
      ViewHelper.prepareView(coverView);
      if (coverView.getParent() == null) {
         videoContainer.addView(coverView, childParams);
      }

      child = ViewInflater.inflate(context, R.layout.ce_, videoContainer, false, 0);
      // The strip is 54dp tall, which is 162 px at density 3.0. Gravity 80 (BOTTOM) pins it to the
      // bottom edge of the match-parent container.
      childParams = new FrameLayout.LayoutParams(-1, (int)TypedValue.applyDimension(1, 54.0F, resources.getDisplayMetrics()));
      if (LinearLayout.LayoutParams.class.isInstance(childParams)) {
         ((LinearLayout.LayoutParams)(Object)childParams).gravity = 80;
      }

      if (FrameLayout.LayoutParams.class.isInstance(childParams)) {
         childParams.gravity = 80;
      }

      if (GravityFrameLayout.LayoutParams.class.isInstance(childParams)) {
         ((GravityFrameLayout.LayoutParams)(Object)childParams).gravity = 80;
      }

      if (child.getParent() == null) {
         videoContainer.addView(child, childParams);
      }

      child = ViewInflater.inflate(context, R.layout.ceb, videoContainer, false, 0);
      if (child.getParent() == null) {
         // It is added without explicit params, so it keeps any params it already carries or gets
         // the FrameLayout defaults.
         videoContainer.addView(child);
      }

      ViewHelper.prepareView(videoContainer);
      if (videoContainer.getParent() == null) {
         column.addView(videoContainer, videoContainerParams);
      }

      ViewHelper.prepareView(column);
      if (column.getParent() == null) {
         root.addView(column, columnParams);
      }

      TuxTextView labelView = new TuxTextView(context);
      labelView.setId(R.id.fsl);
      theme = context.getTheme();
      int[] labelAttrs = new int[]{R.attr.er};
      typedArray = theme.obtainStyledAttributes(labelAttrs);
      labelView.setTextColor(typedArray.getColor(0, 0));
      typedArray.recycle();
      FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(-2, -2);
      ViewHelper.prepareView(labelView);
      if (labelView.getParent() == null) {
         // The label is added to root after the column, so it draws over the video. Its params
         // carry no gravity, so FrameLayout places it at the top-start corner.
         root.addView(labelView, labelParams);
      }

      ViewHelper.prepareView(root);
      ViewUtils.applyLayoutParams(root, rootParams);
      if (parent != null && attachToParent) {
         parent.addView(root);
      }

      return root;
   }
}
