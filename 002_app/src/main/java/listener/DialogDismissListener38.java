/*
 * Routes a dialog dismissal to one of eight static handlers, chosen by the kind given at
 * construction. Each handler casts target to the type it expects. Depending on the kind, the
 * handler finishes or closes a share activity, resets a dislike-reason view model, or collapses a
 * music panel. Others report an authorization cancel through the request listener or the reporter,
 * or act on a LynxOverlayView. Any other kind does nothing.
 */
package listener;

import app.ui.AuthorizeCallback2;
import app.ui.AuthorizeCallbackHolder;
import app.ui.AuthorizeHost;
import app.ui.AuthorizeReporter;
import app.ui.DislikeReasonPanel2;

import android.content.DialogInterface;

import com.lynx.xelement.overlay.LynxOverlayView;
import com.ss.android.ugc.aweme.authorize.BaseI18nAuthorizedFragment;
import com.ss.android.ugc.aweme.share.SystemShareActivity;
import com.ss.android.ugc.aweme.share.linkshare.OpenLinkShareMainActivity;
import com.ss.android.ugc.aweme.tools.music.music.vertical.VerticalMusicViewV2;

public class DialogDismissListener38 implements DialogInterface.OnDismissListener {
   // Selects which of the handlers below runs on dismiss.
   public final int kind;
   public Object target;

   public DialogDismissListener38(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public static final void handleDismiss0(DialogDismissListener38 listener, DialogInterface dialog) {
      ((SystemShareActivity)listener.target).finish();
   }

   /**
    * The dialog reference is cleared before close runs, so close executes with no dialog held by
    * the activity.
    */
   public static final void handleDismiss1(DialogDismissListener38 listener, DialogInterface dialog) {
      ((OpenLinkShareMainActivity)listener.target).shareDialog = null;
      ((OpenLinkShareMainActivity)listener.target).close();
   }

   /**
    * Kinds 2 and 3 behave identically.
    */
   public static final void handleDismiss2(DialogDismissListener38 listener, DialogInterface dialog) {
      ((DislikeReasonPanel2)listener.target).viewModel.reset();
   }

   public static final void handleDismiss3(DialogDismissListener38 listener, DialogInterface dialog) {
      ((DislikeReasonPanel2)listener.target).viewModel.reset();
   }

   public static final void handleDismiss4(DialogDismissListener38 listener, DialogInterface dialog) {
      ((VerticalMusicViewV2)listener.target).setPanelExpanded(false);
   }

   public static final void handleDismiss5(DialogDismissListener38 listener, DialogInterface dialog) {
      AuthorizeCallback2 callback = ((AuthorizeHost)listener.target).authorizeCallback;
      if (callback != null) {
         // The callback must be an AuthorizeCallbackHolder or the cast throws. The host checked
         // next is the one held by the callback, not this listener's target.
         AuthorizeCallbackHolder holder = (AuthorizeCallbackHolder)callback;
         AuthorizeHost host = holder.host;
         // onCancel fires only when authorization has not finished and the request carries a
         // listener; a finished flow reports nothing here.
         if (!host.authorizeFinished && host.getRequest().listener != null) {
            holder.host.getRequest().listener.onCancel();
         }
      }

   }

   public static final void handleDismiss6(DialogDismissListener38 listener, DialogInterface dialog) {
      String clientKey = ((BaseI18nAuthorizedFragment)listener.target).clientKey;
      String scope = ((BaseI18nAuthorizedFragment)listener.target).getRequestScope();
      boolean sdkRequest = ((BaseI18nAuthorizedFragment)listener.target).sdkRequest;
      String callerPackage = ((BaseI18nAuthorizedFragment)listener.target).callerPackage;
      String callerVersion = ((BaseI18nAuthorizedFragment)listener.target).callerVersion;
      // The argument order differs from the order of the reads above: caller package and version
      // come before three nulls, and the SDK flag is last.
      AuthorizeReporter.reportCancel(clientKey, scope, callerPackage, callerVersion, null, null, null, sdkRequest);
   }

   public static final void handleDismiss7(DialogDismissListener38 listener, DialogInterface dialog) {
      // LJJIJIIJIL(true) is called only while LLJJ is false.
      if (!((LynxOverlayView)listener.target).LLJJ) {
         ((LynxOverlayView)listener.target).LJJIJIIJIL(true);
      }

   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      // An unknown kind matches no case and the dismissal is ignored.
      switch (this.kind) {
         case 0:
            handleDismiss0(this, dialog);
            return;
         case 1:
            handleDismiss1(this, dialog);
            return;
         case 2:
            handleDismiss2(this, dialog);
            return;
         case 3:
            handleDismiss3(this, dialog);
            return;
         case 4:
            handleDismiss4(this, dialog);
            return;
         case 5:
            handleDismiss5(this, dialog);
            return;
         case 6:
            handleDismiss6(this, dialog);
            return;
         case 7:
            handleDismiss7(this, dialog);
            return;
         default:
      }
   }
}
