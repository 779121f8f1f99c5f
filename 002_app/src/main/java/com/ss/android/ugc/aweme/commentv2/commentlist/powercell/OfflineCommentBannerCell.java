/*
 * Static banner cell: it inflates its layout without attaching it to the parent and binds no item
 * data, so every instance looks the same.
 */
package com.ss.android.ugc.aweme.commentv2.commentlist.powercell;

import app.ui.LayoutInflaterUtils;
import app.ui.ListItem;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.powerlist.PowerCell;

public final class OfflineCommentBannerCell extends PowerCell {
   @Override
   public final void onBindItemView(ListItem item) {
   }

   @Override
   public final View onCreateItemView(ViewGroup parent) {
      return LayoutInflaterUtils.inflate(parent.getContext(), online.lihon.tiktok.R.layout.a3_, parent, false);
   }
}
