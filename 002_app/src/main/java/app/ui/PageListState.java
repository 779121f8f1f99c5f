/*
 * Panel state that holds the loaded list of gift pages.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftPage;

import java.util.List;

public final class PageListState extends PanelState13 {
   public final List<GiftPage> pages;

   public PageListState(List<? extends GiftPage> pages) {
      // The unchecked cast only narrows the generic type; the same list object is kept.
      this.pages = (List<GiftPage>) pages;
   }
}
