/*
 * Task that, when handled, refreshes the live content cell through its protocol, but only while
 * that protocol is active.
 */
package app.ui;

import com.ss.android.ugc.profile.business.live.ContentCellLiveEventProtocol;

public final class ContentCellLiveEventHandler extends BaseSchemaTask {
   public final ContentCellLiveEventProtocol protocol;

   public ContentCellLiveEventHandler(ContentCellLiveEventProtocol protocol) {
      super();
      this.protocol = protocol;
   }

   @Override
   public final void handle(KitView view) {
      ContentCellLiveEventProtocol target = this.protocol;
      if(target.active) {
         target.refreshLiveCell();
      }

   }
}
