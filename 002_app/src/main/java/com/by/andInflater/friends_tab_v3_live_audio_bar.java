/*
 * Builds a 54 dp tall, full-width bar in code and returns it. Its only child is an icon view
 * pinned to the bar's bottom-end corner. createView creates the ConstraintLayout root, then sets
 * the icon's size, margins, constraints and icon attributes. It adds the icon to the root, then
 * gives the root its own layout params. The root is attached to the caller's parent only when that
 * is requested.
 */
package com.by.andInflater;

import app.ui.ConstraintLayoutParams;
import app.ui.ViewUtils;
import app.ui.ViewFactory;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;

import attrbinding.IconAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attrvalues.AttrValue;

public class friends_tab_v3_live_audio_bar implements ViewFactory {

  @Override
  public final View createView(Context context, ViewGroup root, boolean attachToRoot) {
    Resources res = context.getResources();
    ConstraintLayout rootView;
    rootView = new ConstraintLayout(context);
    rootView.setId(R.id.nig);
    // Width -1 is MATCH_PARENT. The height turns 54 dp into pixels (unit 1 is dip) and drops the
    // fraction: at density 2.75 it is 148.5, which is cast to 148.
    ViewGroup.MarginLayoutParams rootView_layoutParams = ViewHelper.createLayoutParams(-1, (int) TypedValue.applyDimension(1, 54.0f, res.getDisplayMetrics()), root);

    TuxIconView unmuteIcon;
    unmuteIcon = new TuxIconView(context);
    unmuteIcon.setId(R.id.pmd);
    unmuteIcon.setContentDescription("mute");
    // Width and height read the same dimension resource, so the icon's box is square. getDimension
    // returns pixels as a float, and the int cast truncates it.
    ConstraintLayoutParams unmuteIcon_layoutParams = new ConstraintLayoutParams((int) res.getDimension(R.dimen.ue), (int) res.getDimension(R.dimen.ue));
    if (android.widget.LinearLayout.LayoutParams.class.isInstance(unmuteIcon_layoutParams)) {
      ((android.widget.LinearLayout.LayoutParams) (Object) unmuteIcon_layoutParams).gravity= 8388629;
    }
    if (android.widget.FrameLayout.LayoutParams.class.isInstance(unmuteIcon_layoutParams)) {
      ((android.widget.FrameLayout.LayoutParams) (Object) unmuteIcon_layoutParams).gravity= 8388629;
    }
    if (app.ui.GravityFrameLayout.LayoutParams.class.isInstance(unmuteIcon_layoutParams)) {
      ((app.ui.GravityFrameLayout.LayoutParams) (Object) unmuteIcon_layoutParams).gravity= 8388629;
    }
    if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(unmuteIcon_layoutParams)) {
      unmuteIcon_layoutParams.setMarginEnd((int) res.getDimension(R.dimen.ty));
    }
    if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(unmuteIcon_layoutParams)) {
      unmuteIcon_layoutParams.bottomMargin= (int) res.getDimension(R.dimen.ux);
    }
    if (ConstraintLayoutParams.class.isInstance(unmuteIcon_layoutParams)) {
      // In ConstraintLayout, id 0 means the parent. Together with endToEnd below, this ties the
      // icon's bottom and end edges to the bar's, inset by the two margins set above.
      unmuteIcon_layoutParams.bottomToBottom= 0;
    }
    if (ConstraintLayoutParams.class.isInstance(unmuteIcon_layoutParams)) {
      unmuteIcon_layoutParams.endToEnd= 0;
    }
    new IconAttrBinder();
    IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130774773", "raw"), unmuteIcon);
    // Icon height and width bind to the same resource, so the drawn icon is square like its layout
    // box.
    IconAttrBinder.bind("app:tux_iconHeight", new AttrValue.ResourceValue("2131296968", "dimen"), unmuteIcon);
    IconAttrBinder.bind("app:tux_iconWidth", new AttrValue.ResourceValue("2131296968", "dimen"), unmuteIcon);
    IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100567", "attr"), unmuteIcon);
    ViewHelper.prepareView(unmuteIcon);
    // Adding a view that already has a parent throws IllegalStateException, so the icon is added
    // only while it is unparented.
    if (unmuteIcon.getParent() == null) rootView.addView(unmuteIcon, unmuteIcon_layoutParams);
    ViewHelper.prepareView(rootView);
    ViewUtils.applyLayoutParams(rootView, rootView_layoutParams);
    // The root is attached only when both a parent exists and attachToRoot is true. Otherwise the
    // caller must add it.
    if (root != null && attachToRoot) root.addView(rootView);
    // The bar itself is returned in both cases, never the parent passed in.
    return rootView;
  }
}
