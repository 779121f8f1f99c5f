/*
 * Builds a full-size ImmersiveGestureMonitor in code (id urn) whose single child is a full-size
 * UserFeedView. The child's params are created against the monitor and the monitor's own params
 * against group. The monitor is returned, and it is attached to group only when group is non-null
 * and attach is true.
 */
package com.by.andInflater;

import ui.ViewUtils;
import app.ui.ViewFactory;
import ui.UserFeedView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.story.feed.immersive.panel.ui.ImmersiveGestureMonitor;

import helper.ViewHelper;

import online.lihon.tiktok.R;

public class story_layout_immersive_user_feed implements ViewFactory {
  @Override
  public final View inflate(Context context, ViewGroup group, boolean attach) {
    context.getResources();
    ImmersiveGestureMonitor monitor = new ImmersiveGestureMonitor(context, null);
    monitor.setId(R.id.urn);
    ViewGroup.MarginLayoutParams params = ViewHelper.createLayoutParams(-1, -1, group);

    View feedView = new UserFeedView(context, null);
    feedView.setId(2131402317);
    // Both dimensions are MATCH_PARENT, so the feed view fills the monitor.
    ViewGroup.MarginLayoutParams feedParams = ViewHelper.createLayoutParams(-1, -1, monitor);
    ViewHelper.prepare(feedView);
    if (feedView.getParent() == null) {
      monitor.addView(feedView, feedParams);
    }

    ViewHelper.prepare(monitor);
    ViewUtils.applyLayoutParams(monitor, params);
    if (group != null && attach) {
      group.addView(monitor);
    }

    return monitor;
  }
}
