/*
 * When the dialog is dismissed, the optional callback runs first, followed by a reset of the
 * panel's ChooseItemViewModel. These are the same steps as DialogDismissHandler, and the reset
 * happens even with a null callback.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissListener7 implements DialogInterface.OnDismissListener {
   public final DislikeReasonPanel2 panel;
   public final Function0<Unit> onDismissCallback;

   public DialogDismissListener7(ActionCallback11 onDismissCallback, DislikeReasonPanel2 panel) {
      this.onDismissCallback = onDismissCallback;
      this.panel = panel;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      Function0<Unit> callback = this.onDismissCallback;
      if (callback != null) {
         callback.invoke();
      }

      this.panel.viewModel.reset();
   }
}
