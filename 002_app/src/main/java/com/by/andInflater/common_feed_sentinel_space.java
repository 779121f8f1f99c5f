/*
 * Creates an empty Space, the full width of its parent and with wrap-content height, and gives it
 * no id or children. It follows the same steps as the other factories: apply defaults, apply the
 * root params, optionally attach, and return the Space.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import pipController.ViewHelper;

public class common_feed_sentinel_space implements ViewFactory {
  @Override
  public final View createView(Context ctx, ViewGroup parent, boolean attach) {
    ctx.getResources();
    
    Space space = new Space(ctx);
    ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-1, -2, parent);
    ViewHelper.applyDefaults(space);
    ViewUtils.applyLayoutParams(space, layoutParams);
    if (parent != null && attach) {
      parent.addView(space);
    }
    return space;
  }
}
