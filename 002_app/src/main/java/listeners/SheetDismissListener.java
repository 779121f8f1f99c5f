/*
 * Routes a sheet or dialog-fragment dismissal to one of three handlers by branch. Case 0 cleans
 * view exposure on the fragment's dialog and notifies an optional DismissHandler. Case 1 maps the
 * dialog's recorded DialogAction to a join-request callback and may open the request-sent page.
 * Case 2 clears a mix studio show flag and runs an optional callback. Unlike the other listeners
 * here, the constructor stores its first argument in field2 and its second in field, so callers
 * pass the slots reversed.
 */
package listeners;

import common.DialogAction;
import common.DismissHandler;
import common.JoinAcceptedAction;
import common.JoinRequestHolder;
import common.JoinRequestNavigator;
import common.JoinRequestSentAction;
import common.JoinResultCallback;
import common.ObjectRef;
import common.ViewBinder2;
import common.ViewExposureUtil;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.invitation.newdesign.fragment.GroupJoinRequestSentFragment;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.MixStudioFlowController;

import kotlin.jvm.functions.Function0;

public class SheetDismissListener implements DialogInterface.OnDismissListener {
   public final int branch;
   /**
    * Handler context: an ObjectRef holding the DialogFragment (case 0), a JoinRequestHolder (case
    * 1) or a MixStudioFlowController (case 2).
    */
   public Object field;
   /**
    * An optional DismissHandler, the Context used for navigation, or an optional Function0; null
    * skips the follow-up in cases 0 and 2.
    */
   public Object field2;

   public static final void cleanUpDialog(SheetDismissListener listener, DialogInterface dialogInterface) {
      // The fragment is read from the ObjectRef at dismiss time, not when the listener is built; a
      // null dialog skips the clean-up, but the handler below still runs.
      Dialog dialog = ((DialogFragment)((ObjectRef)listener.field).element).getDialog();
      if (dialog != null) {
         ViewExposureUtil.cleanUp(dialog);
      }

      DismissHandler dismissHandler = (DismissHandler)listener.field2;
      if (dismissHandler != null) {
         dismissHandler.onDismiss();
      }

   }

   public static final void dispatchJoinResult(SheetDismissListener listener, DialogInterface dialogInterface) {
      // Reads the page id; the value is not used.
      String pageId = TuxSheet._pnsPageId;
      // The action recorded on the dialog decides the outcome. Accepted forwards the invite data.
      // Request-sent closes the callback, then opens the sent page. Anything else, including a
      // null action, only closes the callback.
      DialogAction action = ViewBinder2.getDialogAction(dialogInterface);
      if (action instanceof JoinAcceptedAction) {
         JoinResultCallback callback = ((JoinRequestHolder)listener.field).getCallback();
         if (callback != null) {
            callback.onAccepted(((JoinAcceptedAction)action).inviteData);
         }

      } else if (action instanceof JoinRequestSentAction) {
         JoinResultCallback callback = ((JoinRequestHolder)listener.field).getCallback();
         if (callback != null) {
            callback.onClosed(null);
         }

         String sentPageId = GroupJoinRequestSentFragment._pnsPageId;
         // Navigation runs after onClosed, so the callback already sees the close when the sent
         // page opens for this request.
         JoinRequestNavigator.openRequestSentPage((Context)listener.field2, ((JoinRequestSentAction)action).request);
      } else {
         JoinResultCallback callback = ((JoinRequestHolder)listener.field).getCallback();
         if (callback != null) {
            callback.onClosed(null);
         }

      }
   }

   public static final void hideMixStudio(SheetDismissListener listener, DialogInterface dialogInterface) {
      ((MixStudioFlowController)listener.field).getShowStatus().setValue(false);
      Function0 onHidden = (Function0)listener.field2;
      if (onHidden != null) {
         onHidden.invoke();
      }

   }

   public SheetDismissListener(Object first, Object second, int branch) {
      this.branch = branch;
      // Reversed storage: callers must pass the handler's context object as the second argument.
      this.field2 = first;
      this.field = second;
   }

   // Each instance handles one dismiss case, chosen by branch.
   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      switch(this.branch) {
      case 0:
         cleanUpDialog(this, dialogInterface);
         break;
      case 1:
         dispatchJoinResult(this, dialogInterface);
         break;
      case 2:
         hideMixStudio(this, dialogInterface);
      }

   }
}
