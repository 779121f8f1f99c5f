/*
 * Singleton finish callback for the jump to the edit page: it reports a failure when the jump did
 * not succeed and, when EditGate is off, dismisses the shared loading dialog.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.external.ability.IPageToFinish;

public final class EditPageFinishListener implements IPageToFinish {
   public static final EditPageFinishListener INSTANCE;

   public final void onFinish(boolean success) {
      if(!success) {
         HybridViewTraceRegistry.reportFailure("jump to edit page fail");
      }

      // With EditGate enabled the dialog is left open here; when off, it is dismissed on both
      // success and failure.
      if(!EditGate.isEnabled()) {
         LoadingDialog3 dialog = HybridViewTraceRegistry.loadingDialog;
         if(dialog != null) {
            dialog.dismiss();
            DialogHelper.onDismissed(dialog);
         }
      }

   }

   static {
      EditPageFinishListener listener = new EditPageFinishListener();
      INSTANCE = listener;
   }
}
