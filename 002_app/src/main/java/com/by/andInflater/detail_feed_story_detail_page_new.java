/*
 * Builds a fixed view tree in code and returns its root FrameLayout. Construction runs bottom-up:
 * each child is created, given an id, colors and layout params, and added to its container, and
 * only then is that container added to its own parent. The resulting nesting is FrameLayout, then
 * RefreshLayout, then VideoSeekBarMaskView, then DetailContainerLayout, which holds most of the
 * children. Several children are ViewStubs that hold a layout resource for later inflation, and
 * some views start hidden with View.GONE. The root is added to the caller's parent only when a
 * parent is given and isMaterial is true.
 */
package com.by.andInflater;

import ui.ConstraintLayoutParams;
import ui.DetailContainerLayout;
import ui.DetailOverlayView;
import app.ui.GravityFrameLayout;
import app.ui.RefreshLayout;
import app.ui.ViewFactory;
import app.ui.ViewInflater;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.feed.ui.seekbar.VideoSeekBarMaskView;

import hin.AttrBinder;
import hin.IconAttrBinder;

import helpers.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

/**
 * Builds the detail_feed_story_detail_page_new view hierarchy in code.
 */
public class detail_feed_story_detail_page_new implements ViewFactory {
  @Override
  public final View createView(Context context, ViewGroup parent, boolean isMaterial) {
  // Resources are read once here and reused for every dp-to-pixel conversion below.
  final Resources res = context.getResources();
  FrameLayout frameLayout0;
  frameLayout0 = new FrameLayout(context);
  // These params are made for the caller's parent with MATCH_PARENT (-1) in both directions. They
  // are held until the end, where attachLayout pairs them with the finished root.
  final ViewGroup.MarginLayoutParams layoutParams1 = ViewHelper.createLayoutParams(-1,-1,parent);
  final RefreshLayout refreshLayout2;
  refreshLayout2 = new RefreshLayout(context);
  refreshLayout2.setId(R.id.x15);
  // Reads one color from the current theme. getColor(0,0) falls back to 0, a transparent color, if
  // the theme does not resolve the attribute, and recycle must follow so the TypedArray goes back
  // to the platform.
  final TypedArray typedArray3 = context.getTheme().obtainStyledAttributes(new int[]{R.attr.ox});
  refreshLayout2.setBackgroundColor(typedArray3.getColor(0,0));
  typedArray3.recycle();
  final FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(-1,-1);
  new AttrBinder();
  // The attribute is applied by name through AttrBinder, with its value passed as the string
  // "true", rather than by a setter on RefreshLayout.
  AttrBinder.bind("app:tux_forceHandleEventMode", new AttrValue.StringValue("true"),refreshLayout2);
  final VideoSeekBarMaskView videoSeekBarMaskView5;
  videoSeekBarMaskView5 = new VideoSeekBarMaskView(context,null);
  videoSeekBarMaskView5.setId(R.id.vnb);
  // The mask view's params are built against refreshLayout2, the container it is added to near the
  // end of the build.
  final ViewGroup.MarginLayoutParams layoutParams6 = ViewHelper.createLayoutParams(-1,-1,refreshLayout2);
  final DetailContainerLayout detailContainerLayout7;
  detailContainerLayout7 = new DetailContainerLayout(context);
  detailContainerLayout7.setId(R.id.uuy);
  final TypedArray typedArray8 = context.getTheme().obtainStyledAttributes(new int[]{R.attr.ed});
  detailContainerLayout7.setBackgroundColor(typedArray8.getColor(0,0));
  typedArray8.recycle();
  // These params are built against videoSeekBarMaskView5, because detailContainerLayout7 is added
  // there once all its children are in place.
  final ViewGroup.MarginLayoutParams layoutParams9 = ViewHelper.createLayoutParams(-1,-1,videoSeekBarMaskView5);
  final View view10;
  // The layout is inflated with the container as reference parent but without attaching, so the
  // check below adds the view only if it is still parentless. Adding a view that already has a
  // parent throws IllegalStateException.
  view10 = ViewInflater.inflate(context,R.layout.b7y,detailContainerLayout7,false,0);
  if (view10.getParent() == null)
      detailContainerLayout7.addView(view10);
  final View view11;
  view11 = new View(context);
  view11.setId(R.id.g3w);
  view11.setBackgroundResource(R.drawable.cib);
  // The height is 90 dp converted to pixels, because unit 1 is dip. On a density 3.0 screen that
  // is 270 px, and the int cast drops any fraction.
  final ViewGroup.MarginLayoutParams layoutParams12 = ViewHelper.createLayoutParams(-1,(int)TypedValue.applyDimension(1,90.0f,res.getDisplayMetrics()),detailContainerLayout7);
  ViewHelper.prepareView(view11);
  if (view11.getParent() == null)
      detailContainerLayout7.addView(view11,layoutParams12);
  final ViewStub viewStub13;
  viewStub13 = new ViewStub(context);
  viewStub13.setId(R.id.xht);
  final ViewGroup.MarginLayoutParams layoutParams14 = ViewHelper.createLayoutParams(-1,-1,detailContainerLayout7);
  // -1 is View.NO_ID, so when this stub is inflated the new view keeps the id from its own layout
  // instead of being renamed.
  viewStub13.setInflatedId(-1);
  ViewHelper.prepareView(viewStub13);
  if (viewStub13.getParent() == null)
      detailContainerLayout7.addView(viewStub13,layoutParams14);
  final ViewStub viewStub15;
  viewStub15 = new ViewStub(context);
  viewStub15.setId(R.id.omw);
  viewStub15.setLayoutResource(R.layout.bmu);
  final ViewGroup.MarginLayoutParams layoutParams16 = ViewHelper.createLayoutParams(-1,-1,detailContainerLayout7);
  // Gravity 17 is CENTER. Each check sets it only when createLayoutParams returned that params
  // type, so a container whose params carry no gravity field is left unchanged.
  if (LinearLayout.LayoutParams.class.isInstance(layoutParams16)) 
      ((LinearLayout.LayoutParams)layoutParams16).gravity = 17;
  if (FrameLayout.LayoutParams.class.isInstance(layoutParams16)) 
      ((FrameLayout.LayoutParams)layoutParams16).gravity = 17;
  if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams16)) 
      ((GravityFrameLayout.LayoutParams)layoutParams16).gravity = 17;
  viewStub15.setInflatedId(-1);
  ViewHelper.prepareView(viewStub15);
  if (viewStub15.getParent() == null)
      detailContainerLayout7.addView(viewStub15,layoutParams16);
  final ConstraintLayout constraintLayout17;
  constraintLayout17 = new ConstraintLayout(context);
  constraintLayout17.setId(R.id.j0k);
  // The bar is MATCH_PARENT wide and WRAP_CONTENT (-2) high, so its height follows its icon.
  final ViewGroup.MarginLayoutParams layoutParams18 = ViewHelper.createLayoutParams(-1,-2,detailContainerLayout7);
  final TuxIconView tuxIconView19;
  tuxIconView19 = new TuxIconView(context);
  tuxIconView19.setId(R.id.bs7);
  // 14 dp of padding on every side of the 52 dp square leaves 52 - 2 × 14 = 24 dp for the glyph
  // itself.
  tuxIconView19.setPadding((int)TypedValue.applyDimension(1,14.0f,res.getDisplayMetrics()),(int)TypedValue.applyDimension(1,14.0f,res.getDisplayMetrics()),(int)TypedValue.applyDimension(1,14.0f,res.getDisplayMetrics()),(int)TypedValue.applyDimension(1,14.0f,res.getDisplayMetrics()));
  tuxIconView19.setContentDescription(context.getResources().getString(2131823504));
  final ConstraintLayoutParams constraintLayoutParams20 = new ConstraintLayoutParams((int)TypedValue.applyDimension(1,52.0f,res.getDisplayMetrics()),(int)TypedValue.applyDimension(1,52.0f,res.getDisplayMetrics()));
  if (ViewGroup.MarginLayoutParams.class.isInstance(constraintLayoutParams20)) 
      constraintLayoutParams20.setMarginStart((int)TypedValue.applyDimension(1,4.0f,res.getDisplayMetrics()));
  new IconAttrBinder();
  // The icon and its tint are given as resource references through IconAttrBinder rather than by
  // direct calls on TuxIconView.
  IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130772436","raw"),tuxIconView19);
  IconAttrBinder.bind("app:tux_tintColor",new AttrValue.ResourceValue("2131099781","attr"),tuxIconView19);
  // 0 is ConstraintLayout.PARENT_ID. Tying both top and bottom to the parent centers the icon
  // vertically, and tying start to the parent pins it to the leading edge.
  if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams20)) 
      constraintLayoutParams20.bottomToBottom = 0;
  if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams20)) 
      constraintLayoutParams20.startToStart = 0;
  if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams20)) 
      constraintLayoutParams20.topToTop = 0;
  ViewHelper.prepareView(tuxIconView19);
  if (tuxIconView19.getParent() == null)
      constraintLayout17.addView(tuxIconView19,constraintLayoutParams20);
  // The bar is added to the container only after its icon, keeping the bottom-up order used
  // throughout.
  ViewHelper.prepareView(constraintLayout17);
  if (constraintLayout17.getParent() == null)
      detailContainerLayout7.addView(constraintLayout17,layoutParams18);
  final ViewStub viewStub21;
  viewStub21 = new ViewStub(context);
  viewStub21.setId(R.id.oml);
  viewStub21.setLayoutResource(R.layout.bav);
  final ViewGroup.MarginLayoutParams layoutParams22 = ViewHelper.createLayoutParams(-1,-2,detailContainerLayout7);
  viewStub21.setInflatedId(-1);
  ViewHelper.prepareView(viewStub21);
  if (viewStub21.getParent() == null)
      detailContainerLayout7.addView(viewStub21,layoutParams22);
  final ViewStub viewStub23;
  viewStub23 = new ViewStub(context);
  viewStub23.setId(R.id.j0h);
  viewStub23.setLayoutResource(R.layout.bms);
  // This stub wraps its content in both directions and, through gravity 17, is centered in the
  // container when the params type supports gravity.
  final ViewGroup.MarginLayoutParams layoutParams24 = ViewHelper.createLayoutParams(-2,-2,detailContainerLayout7);
  if (LinearLayout.LayoutParams.class.isInstance(layoutParams24)) 
      ((LinearLayout.LayoutParams)layoutParams24).gravity = 17;
  if (FrameLayout.LayoutParams.class.isInstance(layoutParams24)) 
      ((FrameLayout.LayoutParams)layoutParams24).gravity = 17;
  if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams24)) 
      ((GravityFrameLayout.LayoutParams)layoutParams24).gravity = 17;
  viewStub23.setInflatedId(-1);
  ViewHelper.prepareView(viewStub23);
  if (viewStub23.getParent() == null)
      detailContainerLayout7.addView(viewStub23,layoutParams24);
  final View view25;
  view25 = new FrameLayout(context);
  view25.setId(R.id.l5v);
  // View.GONE (8) is passed here, so this 50 dp frame takes no space in layout while hidden.
  ViewUtils.setVisibility(8,view25);
  final ViewGroup.MarginLayoutParams layoutParams26 = ViewHelper.createLayoutParams(-1,(int)TypedValue.applyDimension(1,50.0f,res.getDisplayMetrics()),detailContainerLayout7);
  // Gravity 80 is BOTTOM, placing the frame along the container's lower edge when the params
  // support gravity.
  if (LinearLayout.LayoutParams.class.isInstance(layoutParams26)) 
      ((LinearLayout.LayoutParams)layoutParams26).gravity = 80;
  if (FrameLayout.LayoutParams.class.isInstance(layoutParams26)) 
      ((FrameLayout.LayoutParams)layoutParams26).gravity = 80;
  if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams26)) 
      ((GravityFrameLayout.LayoutParams)layoutParams26).gravity = 80;
  ViewHelper.prepareView(view25);
  if (view25.getParent() == null)
      detailContainerLayout7.addView(view25,layoutParams26);
  final View view27;
  view27 = new FrameLayout(context);
  view27.setId(R.id.fpq);
  // This is a second full-width 50 dp frame; unlike the one above, it is visible from the start
  // and sets no gravity.
  final ViewGroup.MarginLayoutParams layoutParams28 = ViewHelper.createLayoutParams(-1,(int)TypedValue.applyDimension(1,50.0f,res.getDisplayMetrics()),detailContainerLayout7);
  ViewHelper.prepareView(view27);
  if (view27.getParent() == null)
      detailContainerLayout7.addView(view27,layoutParams28);
  final ViewStub viewStub29;
  viewStub29 = new ViewStub(context);
  viewStub29.setId(R.id.b7_);
  viewStub29.setLayoutResource(R.layout.b67);
  final ViewGroup.MarginLayoutParams layoutParams30 = ViewHelper.createLayoutParams(-1,-1,detailContainerLayout7);
  viewStub29.setInflatedId(-1);
  ViewHelper.prepareView(viewStub29);
  if (viewStub29.getParent() == null)
      detailContainerLayout7.addView(viewStub29,layoutParams30);
  // Only now, with all its children added, is the container attached to the mask view.
  ViewHelper.prepareView(detailContainerLayout7);
  if (detailContainerLayout7.getParent() == null)
      videoSeekBarMaskView5.addView(detailContainerLayout7,layoutParams9);
  final ViewStub viewStub31;
  viewStub31 = new ViewStub(context);
  viewStub31.setId(2131402342);
  viewStub31.setLayoutResource(R.layout.b7b);
  ViewUtils.setStubVisibility(viewStub31,8);
  final ViewGroup.MarginLayoutParams layoutParams32 = ViewHelper.createLayoutParams(-1,-1,videoSeekBarMaskView5);
  viewStub31.setInflatedId(-1);
  ViewHelper.prepareView(viewStub31);
  if (viewStub31.getParent() == null)
      videoSeekBarMaskView5.addView(viewStub31,layoutParams32);
  // The mask view and then the refresh layout are attached in turn, closing the bottom-up chain up
  // to the root frame.
  ViewHelper.prepareView(videoSeekBarMaskView5);
  if (videoSeekBarMaskView5.getParent() == null)
      refreshLayout2.addView(videoSeekBarMaskView5,layoutParams6);
  ViewHelper.prepareView(refreshLayout2);
  if (refreshLayout2.getParent() == null)
      frameLayout0.addView(refreshLayout2,layoutParams4);
  // This overlay is added after refreshLayout2, so inside the FrameLayout root it draws on top of
  // it. It also starts hidden with View.GONE.
  final DetailOverlayView detailOverlayView33;
  detailOverlayView33 = new DetailOverlayView(context);
  detailOverlayView33.setId(R.id.od2);
  ViewUtils.setVisibility(8,detailOverlayView33);
  final FrameLayout.LayoutParams layoutParams34 = new FrameLayout.LayoutParams(-1,-1);
  ViewHelper.prepareView(detailOverlayView33);
  if (detailOverlayView33.getParent() == null)
      frameLayout0.addView(detailOverlayView33,layoutParams34);
  ViewHelper.prepareView(frameLayout0);
  ViewUtils.attachLayout(frameLayout0,layoutParams1);
  // Without a parent, or with isMaterial false, the root is returned unattached and the caller
  // must add it.
  if (parent!=null&&isMaterial)
      parent.addView(frameLayout0);
  return frameLayout0;
  }
}
