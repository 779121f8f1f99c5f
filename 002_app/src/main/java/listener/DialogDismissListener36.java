/*
 * Routes a dialog dismissal to one of four static handlers, chosen by the kind given at
 * construction. Each handler casts target to the type it expects. Kinds 0 to 2 run a Function0
 * target, and kind 3 updates an InteractStickerHandler; any other kind does nothing.
 */
package listener;

import app.ui.InteractStickerHandler;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public class DialogDismissListener36 implements DialogInterface.OnDismissListener {
   // Selects which of the handlers below runs on dismiss.
   public final int kind;
   /**
    * The type of target must match kind, because the cast only happens when the dialog is
    * dismissed; a mismatch throws ClassCastException then, not at construction.
    */
   public Object target;

   public DialogDismissListener36(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public static final void handleDismiss0(DialogDismissListener36 listener, DialogInterface dialog) {
      ((Function0)listener.target).invoke();
   }

   public static final void handleDismiss1(DialogDismissListener36 listener, DialogInterface dialog) {
      ((Function0)listener.target).invoke();
   }

   public static final void handleDismiss2(DialogDismissListener36 listener, DialogInterface dialog) {
      ((Function0)listener.target).invoke();
   }

   public static final void handleDismiss3(DialogDismissListener36 listener, DialogInterface dialog) {
      InteractStickerHandler handler = (InteractStickerHandler)listener.target;
      // The flag is reset before refreshHint runs, so the refresh reads the cleared value rather
      // than the dismissing state.
      handler.hintDismissing = false;
      handler.refreshHint();
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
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
         default:
      }
   }
}
