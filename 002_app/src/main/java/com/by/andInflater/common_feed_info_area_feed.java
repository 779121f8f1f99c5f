/*
 * Builds in code a root InteractFrameLayout holding a vertical InteractLinearLayout, which wraps a
 * vertical InfoBodyLayout whose only child is a ViewStub for a deferred layout, followed by a view
 * inflated through ViewInflater. Views are assembled leaf-first, and each is added only when it
 * has no parent. The root's wrap-content params, derived from the caller's parent, are applied
 * last, before the optional attach.
 */
package com.by.andInflater;

import app.ui.InteractLinearLayout;
import app.ui.InfoBodyLayout;
import app.ui.ViewInflater;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.ss.android.ugc.feed.platform.cell.interact.view.InteractFrameLayout;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

public class common_feed_info_area_feed implements ViewFactory {
   @Override
   public final View inflate(
      Context context,
      ViewGroup parent,
      boolean attachToParent
   ) {
      // The returned Resources is not used; only the call is made.
      context.getResources();
      InteractFrameLayout rootView = new InteractFrameLayout(context);
      rootView.setId(R.id.bqo);
      // With clipping off for both children and padding, descendants may draw outside the frame's
      // bounds.
      rootView.setClipChildren(false);
      rootView.setClipToPadding(false);
      ViewGroup.MarginLayoutParams params = ViewHelper.createLayoutParams(-2, -2, parent);
      InteractLinearLayout escFrameLayout = new InteractLinearLayout(
         context, null,
         6
      );
      escFrameLayout.setId(R.id.bqn);
      escFrameLayout.setOrientation(1);
      // Each child's params are made from its own container so they match that container's type:
      // -1 fills the width, -2 wraps the height.
      ViewGroup.MarginLayoutParams params2 = ViewHelper.createLayoutParams(-1, -2, rootView);
      InfoBodyLayout fInfoBodyLLayout = new InfoBodyLayout(
         14, context,
         null
      );
      fInfoBodyLLayout.setId(R.id.lia);
      fInfoBodyLLayout.setOrientation(1);
      ViewGroup.MarginLayoutParams params3 = ViewHelper.createLayoutParams(-1, -2, escFrameLayout);
      ViewStub aiBadgeBodyStub = new ViewStub(context);
      aiBadgeBodyStub.setId(R.id.lib);
      aiBadgeBodyStub.setLayoutResource(R.layout.b8l);
      ViewGroup.MarginLayoutParams params4 = ViewHelper.createLayoutParams(-1, -2, fInfoBodyLLayout);
      // -1 is View.NO_ID, so when the stub is inflated, the new view keeps the id from its own
      // layout instead of being given one.
      aiBadgeBodyStub.setInflatedId(-1);
      ViewHelper.prepareView(aiBadgeBodyStub);
      if (aiBadgeBodyStub.getParent() == null) {
         fInfoBodyLLayout.addView(aiBadgeBodyStub, params4);
      }

      ViewHelper.prepareView(fInfoBodyLLayout);
      if (fInfoBodyLLayout.getParent() == null) {
         escFrameLayout.addView(fInfoBodyLLayout, params3);
      }

      ViewHelper.prepareView(escFrameLayout);
      if (escFrameLayout.getParent() == null) {
         rootView.addView(escFrameLayout, params2);
      }

      // The false flag defers attaching to the check below, which adds the view after the column
      // with match-width params. It becomes the frame's last child and is drawn above the column.
      View donation = ViewInflater.inflateLayout(
         context, R.layout.b6b, rootView, false, R.layout.b8g
      );
      donation.setId(R.id.c7t);
      ViewGroup.MarginLayoutParams params5 = ViewHelper.createLayoutParams(-1, -2, rootView);
      if (donation.getParent() == null) {
         rootView.addView(donation, params5);
      }

      ViewHelper.prepareView(rootView);
      ViewUtils.applyLayoutParams(rootView, params);
      if (parent != null && attachToParent) {
         parent.addView((View)rootView);
      }

      return (View)rootView;
   }
}
