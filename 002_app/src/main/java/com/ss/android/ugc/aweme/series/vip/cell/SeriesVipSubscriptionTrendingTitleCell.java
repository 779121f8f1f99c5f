/*
 * Shows a fixed title row: onCreateItemView inflates a static layout, and onBindItemView writes
 * nothing, so every item bound here looks the same.
 */
package com.ss.android.ugc.aweme.series.vip.cell;

import app.ui.ListItem2;
import app.ui.ViewUtils;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.powerlist.PowerCell;

public final class SeriesVipSubscriptionTrendingTitleCell extends PowerCell {
   @Override
   public final void onBindItemView(ListItem2 item) {
   }

   @Override
   public final View onCreateItemView(ViewGroup parent) {
      return ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.getContext()), online.lihon.tiktok.R.layout.bjw, parent, false);
   }
}
