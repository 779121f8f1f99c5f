/*
 * Creates a frame that fills its parent and starts hidden, holding one 48 dp LoadingView centred
 * inside it. The loading view is finished and added to the frame before the frame gets its own
 * params from root. The frame is attached to root only when root is non-null and attachToRoot is
 * true.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.LoadingView;
import ui.ViewUtils;
import app.ui.ViewFactory;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

public class im_fragment_chatroom_recall_msg_loading_ui implements ViewFactory {
  @Override
  public final View createView(Context context, ViewGroup root, boolean attachToRoot) {
    final Resources resources = context.getResources();
    final FrameLayout view0 = new FrameLayout(context);
    view0.setId(R.id.oc1);
    // Visibility 8 is View.GONE, so the frame and the loading view inside it take no space until
    // made visible. This helper takes the value first and the view second.
    ViewUtils.setViewVisibility(8, view0);
    // -1 by -1 is MATCH_PARENT in both directions, so the hidden frame covers the whole parent
    // once shown.
    ViewGroup.MarginLayoutParams layoutParams0 = ViewHelper.createLayoutParams(-1, -1, root);
    final View view1 = new LoadingView(context);
    view1.setId(R.id.oar);
    FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams((int) TypedValue.applyDimension(
        1, 48.0f,
        resources.getDisplayMetrics()),
        (int) TypedValue.applyDimension(
            1, 48.0f,
            resources.getDisplayMetrics()));
    // Gravity 17 is Gravity.CENTER. These are FrameLayout params, so the FrameLayout line applies
    // and the 48 dp view is centred in the frame; at density 2.0 it is 96 px square.
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams1)) ((LinearLayout.LayoutParams) (Object) layoutParams1).gravity = 17;
    if (FrameLayout.LayoutParams.class.isInstance(layoutParams1)) layoutParams1.gravity = 17;
    if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams1)) ((GravityFrameLayout.LayoutParams) (Object) layoutParams1).gravity = 17;
    ViewHelper.finishView(view1);
    if (view1.getParent() == null) view0.addView(view1, layoutParams1);
    ViewHelper.finishView(view0);
    ViewUtils.applyLayoutParams(view0, layoutParams0);
    if (root != null && attachToRoot) {
      root.addView(view0);
    }
    return view0;
  }
}
