/*
 * Base list cell for inbox search items that carry reporting parameters. On bind it fetches a
 * Reporter from the cell stub, registers itself as the item view's click listener and applies a
 * themed background. Clicks and window attachment then send click and exposure events through that
 * reporter. Each event is sent only when an item is bound, getNeedReport() is true and a reporter
 * was found. Subclasses react to taps by overriding onCellClick, because onClick is final and
 * always reports before delegating.
 */
package com.ss.android.ugc.aweme.inbox.search;

import app.ui.AttrResolver;
import app.ui.CellStub;
import app.ui.EventParamsProvider;
import app.ui.Reporter;
import app.ui.ViewUtils;

import android.content.Context;
import android.view.View;

import com.bytedance.ies.powerlist.PowerCell;

public abstract class InboxSearchPowerCell<T extends EventParamsProvider> extends PowerCell<T> implements View.OnClickListener {
   public Reporter reporter;

   public void reportClick(String clickTarget) {
      EventParamsProvider item = (EventParamsProvider) this.getItem();
      if (item != null && item.getNeedReport()) {
         Reporter currentReporter = this.reporter;
         if (currentReporter != null) {
            currentReporter.reportClick(clickTarget, item.getEventParams());
         }
      }
   }

   public void onCellClick(View view) {
   }

   @Override
   public void onBindItemView(T item) {
      CellStub stub = this.getStub();
      // Fetched again on every bind, so a recycled cell picks up the stub's current reporter; it
      // is null when there is no stub.
      this.reporter = (Reporter) (stub != null ? stub.get(Reporter.class) : null);
      item.getType();
      item.getId();
      ViewUtils.bindClickListener(this, this.itemView);
      View itemView = this.itemView;
      Context context = this.getContext();
      // Without a context the background is cleared to null instead of themed.
      itemView.setBackground(context != null ? AttrResolver.resolve(online.lihon.tiktok.R.attr.bx, context) : null);
   }

   @Override
   public final void onClick(View view) {
      // A null click target is passed, so the reporter gets only the item's event params to
      // identify the click.
      this.reportClick(null);
      this.onCellClick(view);
   }

   @Override
   public void onViewAttachedToWindow() {
      super.onViewAttachedToWindow();
      EventParamsProvider item = (EventParamsProvider) this.getItem();
      if (item != null && item.getNeedReport()) {
         Reporter currentReporter = this.reporter;
         if (currentReporter != null) {
            currentReporter.reportExposure(item.getTabName(), item.getUniqueId(), item.getEventParams());
         }
      }
   }
}
