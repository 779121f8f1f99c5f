/*
 * Builds a padded FrameLayout root holding a 52 by 36 dp frame. Inside, a thumbnail frame sits at
 * the start and a small tinted icon at the end, both vertically centered. The outer two frames
 * turn child clipping off, and the thumbnail frame clips its image to its background outline.
 * Views are assembled innermost first. The root is returned, and it is attached to viewGroup only
 * on request.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;

import attr.IconAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

import viewattr.ViewAttributeBinder;

public class story_remix_exit_button implements ViewFactory {
  @Override
  public final View createView(Context context, ViewGroup viewGroup, boolean attachToRoot) {
    Resources resources = context.getResources();
    FrameLayout rootLayout = new FrameLayout(context);
    // clipChildren false lets children draw beyond this frame's bounds instead of being cut at its
    // edge.
    rootLayout.setClipChildren(false);
    // Each setPadding call changes one edge and re-reads the other three, so together the three
    // calls give top 12 dp, right 16 dp and bottom 12 dp. Passing fixed values instead of the
    // getters would undo the edges set earlier.
    rootLayout.setPadding(rootLayout.getPaddingLeft(), ((int)TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics())), rootLayout.getPaddingRight(), rootLayout.getPaddingBottom());
    rootLayout.setPadding(rootLayout.getPaddingLeft(), rootLayout.getPaddingTop(), ((int)TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics())), rootLayout.getPaddingBottom());
    rootLayout.setPadding(rootLayout.getPaddingLeft(), rootLayout.getPaddingTop(), rootLayout.getPaddingRight(), ((int)TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics())));
    // The root wraps its content. At density 2 it measures 52 + 16 dp wide by 12 + 36 + 12 dp
    // tall, which is 136 by 120 px.
    ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-2, -2, viewGroup);
    FrameLayout buttonLayout = new FrameLayout(context);
    buttonLayout.setId(R.id.xe1);
    buttonLayout.setClipChildren(false);
    FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(((int)TypedValue.applyDimension(1, 52.0f, resources.getDisplayMetrics())), ((int)TypedValue.applyDimension(1, 36.0f, resources.getDisplayMetrics())));
    FrameLayout thumbnailLayout = new FrameLayout(context);
    thumbnailLayout.setId(R.id.xe4);
    thumbnailLayout.setBackgroundResource(R.drawable.ddb);
    thumbnailLayout.setElevation(TypedValue.applyDimension(1, 4.0f, resources.getDisplayMetrics()));
    ViewUtils.setTranslationZ(thumbnailLayout, -5.0f);
    FrameLayout.LayoutParams thumbnailLayoutParams = new FrameLayout.LayoutParams(((int)TypedValue.applyDimension(1, 20.0f, resources.getDisplayMetrics())), ((int)TypedValue.applyDimension(1, 27.0f, resources.getDisplayMetrics())));
    // Gravity 0x800013 is START | CENTER_VERTICAL, and 0x800015 below is END | CENTER_VERTICAL.
    // With its 7 dp start margin, the 20 dp thumbnail spans 7 to 27 dp. With its 6 dp end margin,
    // the 14 dp icon spans 32 to 46 dp. That leaves a 5 dp gap between them in the 52 dp frame.
    if(LinearLayout.LayoutParams.class.isInstance(thumbnailLayoutParams)) {
      ((LinearLayout.LayoutParams)(Object)thumbnailLayoutParams).gravity = 0x800013;
    }
    if(FrameLayout.LayoutParams.class.isInstance(thumbnailLayoutParams)) {
      ((FrameLayout.LayoutParams)thumbnailLayoutParams).gravity = 0x800013;
    }
    if(GravityFrameLayout.LayoutParams.class.isInstance(thumbnailLayoutParams)) {
      ((GravityFrameLayout.LayoutParams)(Object)thumbnailLayoutParams).gravity = 0x800013;
    }
    if(ViewGroup.MarginLayoutParams.class.isInstance(thumbnailLayoutParams)) {
      thumbnailLayoutParams.setMarginStart(((int)TypedValue.applyDimension(1, 7.0f, resources.getDisplayMetrics())));
    }
    new ViewAttributeBinder();
    // android:clipToOutline together with outlineProvider "background" clips this frame's content
    // to the outline of its background drawable. The full-size image below therefore takes the
    // background's shape.
    ViewAttributeBinder.bind("android:clipToOutline", new AttrValue.StringValue("true"), thumbnailLayout);
    ViewAttributeBinder.bind("android:outlineProvider", new AttrValue.StringValue("background"), thumbnailLayout);
    SmartImageView thumbnailImage = new SmartImageView(context);
    thumbnailImage.setId(R.id.xe3);
    thumbnailImage.setImportantForAccessibility(2);
    // CENTER_CROP fills the 20 by 27 dp frame and keeps the image's aspect ratio, cropping
    // whatever overflows.
    thumbnailImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
    FrameLayout.LayoutParams thumbnailImageParams = new FrameLayout.LayoutParams(-1, -1);
    ViewHelper.prepareView(thumbnailImage);
    if(thumbnailImage.getParent() == null) {
      thumbnailLayout.addView(thumbnailImage, thumbnailImageParams);
    }
    ViewHelper.prepareView(thumbnailLayout);
    if(thumbnailLayout.getParent() == null) {
      buttonLayout.addView(thumbnailLayout, thumbnailLayoutParams);
    }
    TuxIconView exitIcon = new TuxIconView(context);
    exitIcon.setId(R.id.xe2);
    // Accessibility mode 2 (NO) keeps this icon from being announced on its own.
    exitIcon.setImportantForAccessibility(2);
    FrameLayout.LayoutParams exitIconParams = new FrameLayout.LayoutParams(((int)TypedValue.applyDimension(1, 14.0f, resources.getDisplayMetrics())), ((int)TypedValue.applyDimension(1, 14.0f, resources.getDisplayMetrics())));
    if(LinearLayout.LayoutParams.class.isInstance(exitIconParams)) {
      ((LinearLayout.LayoutParams)(Object)exitIconParams).gravity = 0x800015;
    }
    if(FrameLayout.LayoutParams.class.isInstance(exitIconParams)) {
      ((FrameLayout.LayoutParams)exitIconParams).gravity = 0x800015;
    }
    if(GravityFrameLayout.LayoutParams.class.isInstance(exitIconParams)) {
      ((GravityFrameLayout.LayoutParams)(Object)exitIconParams).gravity = 0x800015;
    }
    if(ViewGroup.MarginLayoutParams.class.isInstance(exitIconParams)) {
      exitIconParams.setMarginEnd(((int)TypedValue.applyDimension(1, 6.0f, resources.getDisplayMetrics())));
    }
    new IconAttrBinder();
    IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130772917", "raw"), exitIcon);
    IconAttrBinder.bind("app:tux_iconHeight", new AttrValue.DimensionValue("14", "dp"), exitIcon);
    IconAttrBinder.bind("app:tux_iconWidth", new AttrValue.DimensionValue("14", "dp"), exitIcon);
    IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100567", "attr"), exitIcon);
    ViewHelper.prepareView(exitIcon);
    if(exitIcon.getParent() == null) {
      buttonLayout.addView(exitIcon, exitIconParams);
    }
    ViewHelper.prepareView(buttonLayout);
    if(buttonLayout.getParent() == null) {
      rootLayout.addView(buttonLayout, buttonParams);
    }
    ViewHelper.prepareView(rootLayout);
    ViewUtils.applyLayoutParams(rootLayout, rootParams);
    // With a null viewGroup or attachToRoot false, the caller gets the root detached and must add
    // it.
    if(viewGroup != null && attachToRoot) {
      viewGroup.addView(rootLayout);
    }
    return rootLayout;
  }
}
