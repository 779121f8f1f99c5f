/*
 * Creates a bare 28 dp square AvatarComponentView with a fixed id and returns it. It is added to
 * root only when root is non-null and attachToRoot is true. Unlike the other factories, it
 * attaches its params through ViewUtils.assignLayoutParams instead of applyLayoutParams.
 */
package com.by.andInflater;

import ui.ViewUtils;
import app.ui.ViewFactory;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

public class im_group_chat_send_story_avatar_slot implements ViewFactory {
  @Override
  public final View createView(Context context, ViewGroup root, boolean attachToRoot) {
    final Resources resources = context.getResources();
    final AvatarComponentView view0 = new AvatarComponentView(context);
    view0.setId(R.id.bmh);
    // Unit 1 is dp, so at density 3.0 both width and height become 84 px; fractional results are
    // truncated by the int cast.
    ViewGroup.MarginLayoutParams layoutParams0 = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(
        1, 28.0f,
        resources.getDisplayMetrics()),
        (int) TypedValue.applyDimension(
            1, 28.0f,
            resources.getDisplayMetrics()),
        root);
    ViewHelper.finishView(view0);
    ViewUtils.assignLayoutParams(view0, layoutParams0);
    if (root != null && attachToRoot) {
      root.addView(view0);
    }
    return view0;
  }
}
