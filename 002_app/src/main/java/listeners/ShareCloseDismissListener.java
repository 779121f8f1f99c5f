/*
 * Reports a share panel close as a click_close_button event, in two variants picked by branch.
 * Case 0 reports with a silent-share Listener as the source, and case 1 with a ShareLayoutHolder's
 * layout root. Both skip the report when the holder's closeHandled flag is set, so only dismissals
 * with that flag clear are counted.
 */
package listeners;

import common.ShareLayoutHolder;
import app.ui.ShareParams5;
import app.ui.ShareReporter;

import android.content.DialogInterface;
import android.view.View;

import com.ss.android.ugc.aweme.services.publish.IPublishShareProvider;
import com.ss.android.ugc.aweme.share.silent.Listener;

public class ShareCloseDismissListener implements DialogInterface.OnDismissListener {
   public final int branch;
   public Object field;
   public Object field2;

   public static final void reportSilentShareClose(ShareCloseDismissListener listener, DialogInterface dialogInterface) {
      Listener silentShare = (Listener)listener.field;
      // The Listener itself is passed as the report source, along with its publish provider and
      // the share parameters held in field2.
      if (!silentShare.closeHandled) {
         IPublishShareProvider publishProvider = silentShare.getPublishProvider();
         ShareParams5 shareParams = (ShareParams5)listener.field2;
         ShareReporter.reportPanelShow("click_close_button", silentShare, publishProvider, shareParams, false);
      }

   }

   public static final void reportLayoutShareClose(ShareCloseDismissListener listener, DialogInterface dialogInterface) {
      ShareLayoutHolder layoutHolder = (ShareLayoutHolder)listener.field;
      if (!layoutHolder.closeHandled) {
         // Unlike case 0, the layout root view is the report source; the publish provider still
         // comes from the holder.
         View layoutRoot = layoutHolder.getLayoutRoot();
         IPublishShareProvider publishProvider = ((ShareLayoutHolder)listener.field).getPublishProvider();
         ShareParams5 shareParams = (ShareParams5)listener.field2;
         ShareReporter.reportPanelShow("click_close_button", layoutRoot, publishProvider, shareParams, false);
      }

   }

   public ShareCloseDismissListener(Object first, Object second, int branch) {
      this.branch = branch;
      this.field = first;
      this.field2 = second;
   }

   // Each instance handles one dismiss case, chosen by branch.
   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      switch(this.branch) {
      case 0:
         reportSilentShareClose(this, dialogInterface);
         break;
      case 1:
         reportLayoutShareClose(this, dialogInterface);
      }

   }
}
