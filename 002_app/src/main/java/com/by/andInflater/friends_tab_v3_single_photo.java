/*
 * Builds a single-photo tile: a RadiusLayout root that stacks six children in order, each drawn
 * above the earlier ones. They are a 200dp square photo, a full-size load-state view, a themed
 * badge, an 18dp icon, a caption and an inflated layout. The photo, load-state view and caption
 * are centered. The badge, icon and inflated layout all sit at the top-end corner with the same
 * 8dp margins, so they overlap there, and visibility decides which one shows. The badge subtree
 * resolves its theme attributes through style z6, while the other children use the caller's
 * context.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.LoadStateListener2;
import app.ui.ViewFactory;
import app.ui.ViewInflater;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.widget.RadiusLayout;

import tuxattrs.FontAttrBinder;
import tuxattrs.IconAttrBinder;

import imageattrs.ImageAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attrs.AttrValue;

public class friends_tab_v3_single_photo implements ViewFactory {
   @Override
   public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
      Resources resources = context.getResources();
      RadiusLayout root = new RadiusLayout(context);
      root.setId(R.id.r8g);
      ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-2, -2, parent);
      SmartImageView photoView = new SmartImageView(context);
      photoView.setId(R.id.wr0);
      // The padding is 0.5dp on each side, truncated to an int after conversion. That gives 0 px
      // at density 1.0, 1 px at 2.0 and 1 px at 3.0, where 1.5 truncates to 1.
      photoView.setPadding((int)TypedValue.applyDimension(1, 0.5F, resources.getDisplayMetrics()), (int)TypedValue.applyDimension(1, 0.5F, resources.getDisplayMetrics()), (int)TypedValue.applyDimension(1, 0.5F, resources.getDisplayMetrics()), (int)TypedValue.applyDimension(1, 0.5F, resources.getDisplayMetrics()));
      // The photo is fixed at 200dp by 200dp, for example 550 px square at density 2.75 (200 ×
      // 2.75). Its params are created against root rather than parent.
      ViewGroup.MarginLayoutParams childParams = ViewHelper.createLayoutParams((int)TypedValue.applyDimension(1, 200.0F, resources.getDisplayMetrics()), (int)TypedValue.applyDimension(1, 200.0F, resources.getDisplayMetrics()), root);
      // Gravity 17 is CENTER. The type returned by createLayoutParams is not fixed here, so each
      // isInstance check writes gravity only into a params class that has that field.
      if (LinearLayout.LayoutParams.class.isInstance(childParams)) {
         ((LinearLayout.LayoutParams)childParams).gravity = 17;
      }

      if (FrameLayout.LayoutParams.class.isInstance(childParams)) {
         ((FrameLayout.LayoutParams)childParams).gravity = 17;
      }

      if (GravityFrameLayout.LayoutParams.class.isInstance(childParams)) {
         ((GravityFrameLayout.LayoutParams)childParams).gravity = 17;
      }

      ImageAttrBinder imageBinder = new ImageAttrBinder();
      AttrValue value = new AttrValue.ResourceValue("null", "dimen");
      imageBinder.set("app:roundedCornerRadius", value, photoView);
      imageBinder.applyTo(photoView);
      ViewHelper.prepareView(photoView);
      if (photoView.getParent() == null) {
         root.addView(photoView, childParams);
      }

      // The load-state view fills the root both ways and is added after the photo, so it draws on
      // top of the photo.
      View stateView = new LoadStateListener2(context, null, 6);
      stateView.setId(R.id.r81);
      childParams = ViewHelper.createLayoutParams(-1, -1, root);
      if (LinearLayout.LayoutParams.class.isInstance(childParams)) {
         ((LinearLayout.LayoutParams)childParams).gravity = 17;
      }

      if (FrameLayout.LayoutParams.class.isInstance(childParams)) {
         ((FrameLayout.LayoutParams)childParams).gravity = 17;
      }

      if (GravityFrameLayout.LayoutParams.class.isInstance(childParams)) {
         ((GravityFrameLayout.LayoutParams)childParams).gravity = 17;
      }

      ViewHelper.prepareView(stateView);
      if (stateView.getParent() == null) {
         root.addView(stateView, childParams);
      }

      // Wrapping the context in style z6 makes the attributes read below, zw for the background
      // and a2a for the text, resolve against that style instead of the caller's theme.
      ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.z6);
      Resources themedResources = themedContext.getResources();
      RadiusLayout badge = new RadiusLayout(themedContext);
      badge.setId(R.id.l23);
      Resources.Theme theme = themedContext.getTheme();
      int[] badgeAttrs = new int[]{R.attr.zw};
      TypedArray typedArray = theme.obtainStyledAttributes(badgeAttrs);
      badge.setBackgroundColor(typedArray.getColor(0, 0));
      typedArray.recycle();
      // Each setPadding call changes one side and reads the other three back from the view.
      // Together they set left and right to dimension ur and keep the existing top and bottom.
      badge.setPadding((int)themedResources.getDimension(R.dimen.ur), badge.getPaddingTop(), badge.getPaddingRight(), badge.getPaddingBottom());
      badge.setPadding(badge.getPaddingLeft(), badge.getPaddingTop(), (int)themedResources.getDimension(R.dimen.ur), badge.getPaddingBottom());
      // The badge starts GONE, so it takes no space and does not cover the other top-end children
      // until shown.
      ViewUtils.setVisibility(8, badge);
      ViewGroup.MarginLayoutParams badgeParams = ViewHelper.createLayoutParams(-2, -2, root);
      // 8388661 is TOP | END, which puts the badge in the top corner on the end side; that corner
      // is on the left under right-to-left layouts.
      if (LinearLayout.LayoutParams.class.isInstance(badgeParams)) {
         ((LinearLayout.LayoutParams)badgeParams).gravity = 8388661;
      }

      if (FrameLayout.LayoutParams.class.isInstance(badgeParams)) {
         ((FrameLayout.LayoutParams)badgeParams).gravity = 8388661;
      }

      if (GravityFrameLayout.LayoutParams.class.isInstance(badgeParams)) {
         ((GravityFrameLayout.LayoutParams)badgeParams).gravity = 8388661;
      }

      if (ViewGroup.MarginLayoutParams.class.isInstance(badgeParams)) {
         badgeParams.topMargin = (int)TypedValue.applyDimension(1, 8.0F, themedResources.getDisplayMetrics());
      }

      if (ViewGroup.MarginLayoutParams.class.isInstance(badgeParams)) {
         badgeParams.setMarginEnd((int)TypedValue.applyDimension(1, 8.0F, themedResources.getDisplayMetrics()));
      }

      RelativeLayout badgeContent = new RelativeLayout(themedContext);
      // The content's height is dimension ua, read through the caller's resources, and its width
      // wraps the icon and text.
      ViewGroup.MarginLayoutParams badgeContentParams = ViewHelper.createLayoutParams(-2, (int)resources.getDimension(R.dimen.ua), badge);
      TuxIconView badgeIcon = new TuxIconView(themedContext);
      badgeIcon.setId(R.id.l22);
      // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services skip the badge icon.
      badgeIcon.setImportantForAccessibility(2);
      RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(-2, -2);
      if (RelativeLayout.LayoutParams.class.isInstance(relativeParams)) {
         // Rules 20 (ALIGN_PARENT_START) and 15 (CENTER_VERTICAL), with -1 meaning true, put the
         // icon at the badge's start edge, vertically centered.
         relativeParams.addRule(20, -1);
      }

      if (RelativeLayout.LayoutParams.class.isInstance(relativeParams)) {
         relativeParams.addRule(15, -1);
      }

      new IconAttrBinder();
      IconAttrBinder.apply("app:tux_icon", new AttrValue.ResourceValue("2130774038", "raw"), badgeIcon);
      IconAttrBinder.apply("app:tux_iconHeight", new AttrValue.DimensionValue("12", "dp"), badgeIcon);
      IconAttrBinder.apply("app:tux_iconWidth", new AttrValue.DimensionValue("12", "dp"), badgeIcon);
      IconAttrBinder.apply("app:tux_tintColor", new AttrValue.ResourceValue("2131100591", "attr"), badgeIcon);
      ViewHelper.prepareView(badgeIcon);
      if (badgeIcon.getParent() == null) {
         badgeContent.addView(badgeIcon, relativeParams);
      }

      TuxTextView badgeText = new TuxTextView(themedContext);
      badgeText.setId(R.id.l01);
      badgeText.setMaxLines(1);
      theme = themedContext.getTheme();
      int[] badgeTextAttrs = new int[]{R.attr.a2a};
      typedArray = theme.obtainStyledAttributes(badgeTextAttrs);
      badgeText.setTextColor(typedArray.getColor(0, 0));
      typedArray.recycle();
      relativeParams = new RelativeLayout.LayoutParams(-2, -2);
      if (RelativeLayout.LayoutParams.class.isInstance(relativeParams)) {
         relativeParams.addRule(15, -1);
      }

      if (ViewGroup.MarginLayoutParams.class.isInstance(relativeParams)) {
         relativeParams.setMarginStart((int)themedResources.getDimension(R.dimen.uk));
      }

      if (RelativeLayout.LayoutParams.class.isInstance(relativeParams)) {
         // Rule 17 is END_OF, anchored to id l22, so the text sits after the badge icon with a
         // start margin of dimension uk. RelativeLayout can resolve this anchor only because the
         // icon has that id and shares badgeContent with the text.
         relativeParams.addRule(17, R.id.l22);
      }

      new FontAttrBinder();
      FontAttrBinder.apply("app:tux_font", new AttrValue.StringValue("P3_Semibold"), badgeText);
      ViewHelper.prepareView(badgeText);
      if (badgeText.getParent() == null) {
         badgeContent.addView(badgeText, relativeParams);
      }

      ViewHelper.prepareView(badgeContent);
      if (badgeContent.getParent() == null) {
         badge.addView(badgeContent, badgeContentParams);
      }

      ViewHelper.prepareView(badge);
      if (badge.getParent() == null) {
         root.addView(badge, badgeParams);
      }

      TuxIconView livePhotoIcon = new TuxIconView(context);
      livePhotoIcon.setId(R.id.ns7);
      // Unlike the badge icon, this icon keeps the default accessibility importance and has a
      // content description, so it can be announced.
      livePhotoIcon.setContentDescription("live photo icon");
      // The icon is 18dp square, matching the tux_iconWidth and tux_iconHeight bound below. It
      // uses the same TOP | END gravity and 8dp margins as the badge.
      ViewGroup.MarginLayoutParams cornerParams = ViewHelper.createLayoutParams((int)TypedValue.applyDimension(1, 18.0F, resources.getDisplayMetrics()), (int)TypedValue.applyDimension(1, 18.0F, resources.getDisplayMetrics()), root);
      if (LinearLayout.LayoutParams.class.isInstance(cornerParams)) {
         ((LinearLayout.LayoutParams)cornerParams).gravity = 8388661;
      }

      if (FrameLayout.LayoutParams.class.isInstance(cornerParams)) {
         ((FrameLayout.LayoutParams)cornerParams).gravity = 8388661;
      }

      if (GravityFrameLayout.LayoutParams.class.isInstance(cornerParams)) {
         ((GravityFrameLayout.LayoutParams)cornerParams).gravity = 8388661;
      }

      if (ViewGroup.MarginLayoutParams.class.isInstance(cornerParams)) {
         cornerParams.topMargin = (int)TypedValue.applyDimension(1, 8.0F, resources.getDisplayMetrics());
      }

      if (ViewGroup.MarginLayoutParams.class.isInstance(cornerParams)) {
         cornerParams.setMarginEnd((int)TypedValue.applyDimension(1, 8.0F, resources.getDisplayMetrics()));
      }

      new IconAttrBinder();
      IconAttrBinder.apply("app:tux_icon", new AttrValue.ResourceValue("2130774216", "raw"), livePhotoIcon);
      IconAttrBinder.apply("app:tux_iconHeight", new AttrValue.DimensionValue("18", "dp"), livePhotoIcon);
      IconAttrBinder.apply("app:tux_iconWidth", new AttrValue.DimensionValue("18", "dp"), livePhotoIcon);
      IconAttrBinder.apply("app:tux_tintColor", new AttrValue.ResourceValue("2131100567", "attr"), livePhotoIcon);
      ViewHelper.prepareView(livePhotoIcon);
      if (livePhotoIcon.getParent() == null) {
         root.addView(livePhotoIcon, cornerParams);
      }

      TuxTextView captionView = new TuxTextView(context);
      captionView.setId(R.id.ft0);
      // The 180dp cap keeps the centered caption narrower than the 200dp photo; at density 2.0 the
      // cap is 360 px.
      captionView.setMaxWidth((int)TypedValue.applyDimension(1, 180.0F, resources.getDisplayMetrics()));
      // The caption starts GONE. It is added after the photo and the corner views, so once shown
      // it draws above them.
      ViewUtils.setVisibility(8, captionView);
      theme = context.getTheme();
      int[] captionAttrs = new int[]{R.attr.er};
      typedArray = theme.obtainStyledAttributes(captionAttrs);
      captionView.setTextColor(typedArray.getColor(0, 0));
      typedArray.recycle();
      childParams = ViewHelper.createLayoutParams(-2, -2, root);
      if (LinearLayout.LayoutParams.class.isInstance(childParams)) {
         ((LinearLayout.LayoutParams)childParams).gravity = 17;
      }

      if (FrameLayout.LayoutParams.class.isInstance(childParams)) {
         ((FrameLayout.LayoutParams)childParams).gravity = 17;
      }

      if (GravityFrameLayout.LayoutParams.class.isInstance(childParams)) {
         ((GravityFrameLayout.LayoutParams)childParams).gravity = 17;
      }

      new FontAttrBinder();
      AttrValue font = new AttrValue.StringValue("P2_Regular");
      String fontKey = "app:tux_font";
      FontAttrBinder.apply(fontKey, font, captionView);
      ViewHelper.prepareView(captionView);
      if (captionView.getParent() == null) {
         root.addView(captionView, childParams);
      }

      // The layout is inflated without attaching to root. It is added here with a 20dp height at
      // TOP | END and 8dp margins, the same corner as the badge and the 18dp icon.
      View included = ViewInflater.inflate(context, R.layout.ce5, root, false, R.layout.cdv);
      cornerParams = ViewHelper.createLayoutParams(-2, (int)TypedValue.applyDimension(1, 20.0F, resources.getDisplayMetrics()), root);
      if (LinearLayout.LayoutParams.class.isInstance(cornerParams)) {
         ((LinearLayout.LayoutParams)cornerParams).gravity = 8388661;
      }

      if (FrameLayout.LayoutParams.class.isInstance(cornerParams)) {
         ((FrameLayout.LayoutParams)cornerParams).gravity = 8388661;
      }

      if (GravityFrameLayout.LayoutParams.class.isInstance(cornerParams)) {
         ((GravityFrameLayout.LayoutParams)cornerParams).gravity = 8388661;
      }

      if (ViewGroup.MarginLayoutParams.class.isInstance(cornerParams)) {
         cornerParams.topMargin = (int)TypedValue.applyDimension(1, 8.0F, resources.getDisplayMetrics());
      }

      if (ViewGroup.MarginLayoutParams.class.isInstance(cornerParams)) {
         cornerParams.setMarginEnd((int)TypedValue.applyDimension(1, 8.0F, resources.getDisplayMetrics()));
      }

      if (included.getParent() == null) {
         root.addView(included, cornerParams);
      }

      ViewHelper.prepareView(root);
      ViewUtils.applyLayoutParams(root, rootParams);
      if (parent != null && attachToParent) {
         // The root is attached only when parent is non-null and attachToParent is true, and it is
         // returned either way.
         parent.addView(root);
      }

      return root;
   }
}
