/*
 * Builds a repost photo card body: a FriendsV3RepostCardPhotoContentLayout root holding one
 * horizontal LinearLayout with two SinglePhotoView children side by side. Both photo views get the
 * same "repost" value through MutableHolder before they are added. The row joins the root only
 * after both photos are in it. The root's params are applied last, and the root is attached to
 * parent only when one is given and attachToParent is true.
 */
package com.by.andInflater;

import app.ui.SinglePhotoView;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.repost.card.FriendsV3RepostCardPhotoContentLayout;

import viewattrs.MutableHolder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attrs.AttrValue;

public class friends_tab_v3_repost_photo_card_content implements ViewFactory {
   @Override
   public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
      Resources resources = context.getResources();
      FriendsV3RepostCardPhotoContentLayout root = new FriendsV3RepostCardPhotoContentLayout(context, null);
      root.setId(R.id.ucs);
      ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-2, -1, parent);
      LinearLayout row = new LinearLayout(context);
      row.setOrientation(0);
      // The row's params are created against root, not parent, because root is the layout that
      // will hold the row.
      ViewGroup.MarginLayoutParams rowParams = ViewHelper.createLayoutParams(-2, -2, root);
      SinglePhotoView photoView = new SinglePhotoView(context);
      photoView.setId(R.id.ifs);
      LinearLayout.LayoutParams photoParams = new LinearLayout.LayoutParams(-2, -2);
      new MutableHolder();
      AttrValue value = new AttrValue.StringValue("repost");
      MutableHolder.apply(value, photoView);
      ViewHelper.prepareView(photoView);
      if (photoView.getParent() == null) {
         row.addView(photoView, photoParams);
      }

      photoView = new SinglePhotoView(context);
      photoView.setId(R.id.vkx);
      photoParams = new LinearLayout.LayoutParams(-2, -2);
      if (ViewGroup.MarginLayoutParams.class.isInstance(photoParams)) {
         // Only the second photo has a start margin, which leaves a 2dp gap between the two; at
         // density 3.0 that is 6 px.
         photoParams.setMarginStart((int)TypedValue.applyDimension(1, 2.0F, resources.getDisplayMetrics()));
      }

      new MutableHolder();
      value = new AttrValue.StringValue("repost");
      MutableHolder.apply(value, photoView);
      ViewHelper.prepareView(photoView);
      if (photoView.getParent() == null) {
         row.addView(photoView, photoParams);
      }

      ViewHelper.prepareView(row);
      if (row.getParent() == null) {
         root.addView(row, rowParams);
      }

      ViewHelper.prepareView(root);
      ViewUtils.applyLayoutParams(root, rootParams);
      if (parent != null && attachToParent) {
         parent.addView(root);
      }

      return root;
   }
}
