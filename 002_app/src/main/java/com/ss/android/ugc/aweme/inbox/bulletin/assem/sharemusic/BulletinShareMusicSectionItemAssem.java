/*
 * Reusable list item that shows a section title in the share-music list, picking one fixed string
 * for each release kind of the bound item. onViewCreated looks up the title view; the recycle,
 * payload and unbind hooks do nothing.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.sharemusic;

import app.ui.AssemBindable;
import app.ui.ShareMusicSectionItem;
import app.ui.UnknownStateException;
import app.ui.ViewHolder2;

import android.view.View;
import android.widget.TextView;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.input.TuxTextView;

import java.util.List;

import online.lihon.tiktok.R;

public final class BulletinShareMusicSectionItemAssem extends ReusedUISlotAssem<BulletinShareMusicSectionItemAssem> implements AssemBindable {
   public TuxTextView titleView;

   @Override
   public final int getItemLayoutId() {
      return R.layout.a8r;
   }

   @Override
   public final void onBind(Object item) {
      int textRes;
      // A value outside the three release kinds throws UnknownStateException, and a null kind
      // throws NullPointerException from the enum switch.
      switch(((ShareMusicSectionItem)item).featureEnabledCache) {
      case PRE_RELEASE:
         textRes = 2131828351;
         break;
      case NEW_RELEASE:
         textRes = 2131828345;
         break;
      case EARLIER_RELEASE:
         textRes = 2131828342;
         break;
      default:
         throw new UnknownStateException();
      }

      TextView textView = this.titleView;
      // Before onViewCreated the view is null, so the title is skipped.
      if(textView != null) {
         textView.setText(textRes);
         return;
      }
   }

   @Override
   public final void onBindWithPayloads(ViewHolder2 holder, List payloads) {
      onBind(holder);
   }

   @Override
   public final void onRecycle11() {
   }

   @Override
   public final void onPayloadChanged(Object payload) {
   }

   @Override
   public final void unBind() {
   }

   @Override
   public final boolean canBind(Object item) {
      // Accepts every item, so the cast in onBind is the only type check.
      return true;
   }

   @Override
   public final void onViewCreated(View view) {
      this.titleView = (TuxTextView)view.findViewById(R.id.dbm);
   }
}
