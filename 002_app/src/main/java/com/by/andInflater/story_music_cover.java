/*
 * Builds a 40 by 40 dp cover widget in code: a FrameLayout root holds a container with a centered
 * image, with a hidden icon layered above it. Each child is configured, passed to
 * ViewHelper.prepareView, then added to its parent, innermost first. The root gets its layout
 * params last. It is added to viewGroup only when attachToRoot is set.
 */
package com.by.andInflater;

import ui.ContainerLayout;
import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;

import attr.IconAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

public class story_music_cover implements ViewFactory {
  /**
   * Always returns the new FrameLayout root, even when it was also added to viewGroup.
   */
  @Override
  public final View createView(Context context, ViewGroup viewGroup, boolean attachToRoot) {
    Resources resources = context.getResources();
    FrameLayout rootLayout = new FrameLayout(context);
    rootLayout.setId(R.id.xdp);
    // Unit 1 is COMPLEX_UNIT_DIP, and the int cast truncates. At density 2.625 the 40 dp sides
    // become 105 px, and the 4 dp start margin becomes 10 px (10.5 truncated).
    ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams((int)TypedValue.applyDimension(1, 40.0f, resources.getDisplayMetrics()), (int)TypedValue.applyDimension(1, 40.0f, resources.getDisplayMetrics()), viewGroup);
    if(ViewGroup.MarginLayoutParams.class.isInstance(rootParams)) {
      rootParams.setMarginStart(((int)TypedValue.applyDimension(1, 4.0f, resources.getDisplayMetrics())));
    }
    ContainerLayout coverContainer = new ContainerLayout(context, null, 6);
    coverContainer.setId(R.id.xdq);
    // The container fills the root (-1 is MATCH_PARENT) and is centered with gravity 17, which is
    // Gravity.CENTER.
    FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(-1, -1);
    if(LinearLayout.LayoutParams.class.isInstance(containerParams)) {
      ((LinearLayout.LayoutParams)(Object)containerParams).gravity = 17;
    }
    if(FrameLayout.LayoutParams.class.isInstance(containerParams)) {
      ((FrameLayout.LayoutParams)containerParams).gravity = 17;
    }
    if(GravityFrameLayout.LayoutParams.class.isInstance(containerParams)) {
      ((GravityFrameLayout.LayoutParams)(Object)containerParams).gravity = 17;
    }
    SmartImageView coverImage = new SmartImageView(context);
    coverImage.setId(R.id.pjx);
    // The image size comes from a dimension resource, not a dp literal. If that size is smaller
    // than the 40 dp root, the centered gravity leaves equal borders around the image.
    ViewGroup.MarginLayoutParams coverImageParams = ViewHelper.createLayoutParams(((int)resources.getDimension(R.dimen.aks)), ((int)resources.getDimension(R.dimen.aks)), coverContainer);
    if(LinearLayout.LayoutParams.class.isInstance(coverImageParams)) {
      ((LinearLayout.LayoutParams)coverImageParams).gravity = 17;
    }
    if(FrameLayout.LayoutParams.class.isInstance(coverImageParams)) {
      ((FrameLayout.LayoutParams)coverImageParams).gravity = 17;
    }
    if(GravityFrameLayout.LayoutParams.class.isInstance(coverImageParams)) {
      ((GravityFrameLayout.LayoutParams)coverImageParams).gravity = 17;
    }
    ViewHelper.prepareView(coverImage);
    // addView throws if the child already has a parent, so the add is skipped in that case. The
    // same guard is used for every child below.
    if(coverImage.getParent() == null) {
      coverContainer.addView(coverImage, coverImageParams);
    }
    ViewHelper.prepareView(coverContainer);
    if(coverContainer.getParent() == null) {
      rootLayout.addView(coverContainer, containerParams);
    }
    // The icon is added after the container, so it draws above the cover, because FrameLayout
    // draws children in insertion order. It starts with visibility 8 (GONE) and accessibility mode
    // 2 (NO). It takes no space and is not announced until other code changes that.
    TuxIconView iconView = new TuxIconView(context);
    iconView.setId(R.id.q19);
    iconView.setImportantForAccessibility(2);
    ViewUtils.applyVisibility(iconView, 8);
    FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(-1, -1);
    if(LinearLayout.LayoutParams.class.isInstance(iconParams)) {
      ((LinearLayout.LayoutParams)(Object)iconParams).gravity = 17;
    }
    if(FrameLayout.LayoutParams.class.isInstance(iconParams)) {
      ((FrameLayout.LayoutParams)iconParams).gravity = 17;
    }
    if(GravityFrameLayout.LayoutParams.class.isInstance(iconParams)) {
      ((GravityFrameLayout.LayoutParams)(Object)iconParams).gravity = 17;
    }
    new IconAttrBinder();
    IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130774380", "raw"), iconView);
    IconAttrBinder.bind("app:tux_iconHeight", new AttrValue.DimensionValue("22", "dp"), iconView);
    IconAttrBinder.bind("app:tux_iconWidth", new AttrValue.DimensionValue("22", "dp"), iconView);
    // The tint is given as a theme attribute reference, so the icon color follows the context's
    // theme.
    IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131099781", "attr"), iconView);
    ViewHelper.prepareView(iconView);
    if(iconView.getParent() == null) {
      rootLayout.addView(iconView, iconParams);
    }
    ViewHelper.prepareView(rootLayout);
    ViewUtils.applyLayoutParams(rootLayout, rootParams);
    // With a null viewGroup or attachToRoot false, the root is returned detached, and the caller
    // must add it.
    if(viewGroup != null && attachToRoot) {
      viewGroup.addView(rootLayout);
    }
    return rootLayout;
  }
}
