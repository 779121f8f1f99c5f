/*
 * Builds a hidden, empty FrameLayout that spans the parent's width, attaches it to the parent only
 * on request, and returns it.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import helper.ViewHelper;

import online.lihon.tiktok.R;

public class common_feed_layout_video_push_survey implements ViewFactory {
  @Override
  public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
    context.getResources();
    do {
      // hidden, empty placeholder container
      FrameLayout _root = new FrameLayout(context);
      _root.setId(R.id.uu5);

      // 8 is View.GONE, so the container takes no layout space.
      ViewUtils.setVisibility(8,_root);

      // -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
      ViewGroup.MarginLayoutParams _rootLayoutParams = ViewHelper.createLayoutParams(-1, -2, parent);
      ViewHelper.prepareView(_root);
      {
        ViewUtils.applyLayoutParams(_root, _rootLayoutParams);
        if (parent != null && attachToParent) {
          // Single-argument addView keeps the params applied just above.
          parent.addView(_root);
        }
      }
      return _root;
    } while (false);
  }
}
