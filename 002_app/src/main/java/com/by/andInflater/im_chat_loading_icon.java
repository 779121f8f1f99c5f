/*
 * Creates a 20 dp square spinner that starts hidden, with its tint bound through TuxSpinnerConfig.
 * The spinner is vertically centred when its parent uses LinearLayout or FrameLayout params. It is
 * returned detached unless root is given and attachToRoot is set, so whoever shows it later must
 * change its visibility.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import ui.ViewUtils;
import app.ui.ViewFactory;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.tux.status.loading.TuxSpinner;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

import spinner.TuxSpinnerConfig;

import attr.AttrValue;

public class im_chat_loading_icon implements ViewFactory {
  @Override
  public final View createView(Context context, ViewGroup root, boolean attachToRoot) {
    final Resources resources = context.getResources();
    final TuxSpinner view0 = new TuxSpinner(context);
    view0.setScaleType(ImageView.ScaleType.FIT_XY);
    // Visibility 8 is View.GONE, so the spinner takes no space in its parent until something makes
    // it visible.
    ViewUtils.setVisibility(view0, 8);
    view0.setId(R.id.obz);
    ViewUtils.setVisibility(view0, 8);
    ViewGroup.MarginLayoutParams layoutParams0 = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(
        1, 20.0f,
        resources.getDisplayMetrics()),
        (int) TypedValue.applyDimension(
            1, 20.0f,
            resources.getDisplayMetrics()),
        root);
    // Gravity 16 is Gravity.CENTER_VERTICAL. Each line writes gravity only when the params object
    // really is of that parent type, so other parents ignore it.
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams0)) ((LinearLayout.LayoutParams) layoutParams0).gravity = 16;
    if (FrameLayout.LayoutParams.class.isInstance(layoutParams0)) ((FrameLayout.LayoutParams) layoutParams0).gravity = 16;
    if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams0)) ((GravityFrameLayout.LayoutParams) layoutParams0).gravity = 16;
    new TuxSpinnerConfig().bindSpinnerAttr("app:tux_tintColor", new AttrValue.ResourceValue("2131100660", "attr"), view0);
    ViewHelper.finishView(view0);
    // The params built at the start are attached only here, after the tint is bound and finishView
    // has run.
    ViewUtils.applyLayoutParams(view0, layoutParams0);
    if (root != null && attachToRoot) {
      root.addView(view0);
    }
    return view0;
  }
}
