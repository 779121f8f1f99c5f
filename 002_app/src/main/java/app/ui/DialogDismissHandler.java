/*
 * On dialog dismissal, runs the optional callback first and then resets the panel's
 * ChooseItemViewModel, so the model is cleared even when no callback was supplied.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
   public final DislikeReasonPanel2 panel;
   public final Function0<Unit> onDismissCallback;

   /**
    * The callback argument is stored as a plain Function0 and may be null.
    */
   public DialogDismissHandler(ActionCallback11 onDismissCallback, DislikeReasonPanel2 panel) {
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
