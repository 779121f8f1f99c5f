/*
 * Once the dialog is shown, it is made non-cancelable, so back presses and taps outside it no
 * longer close it.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
   public final LoadingDialog3 dialog;

   public DialogShowListener2(LoadingDialog3 dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onShow(DialogInterface it) {
      this.dialog.setCancelable(false);
      this.dialog.setCanceledOnTouchOutside(false);
   }
}
