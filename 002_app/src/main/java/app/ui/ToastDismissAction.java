/*
 * If toastState is 1 on dismissal, logs an ignore event for "sug_toast". It then resets toastState
 * to 0 in every case.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToastDismissAction extends ArityLambda implements Function0 {
   public ToastDismissAction() {
      super(0);
   }

   @Override
   public final Object invoke() {
      if (LiveModeManager.toastState == 1) {
         LiveModeToastLogger.ignoreToast("sug_toast");
      }

      LiveModeManager.toastState = 0;
      return Unit.INSTANCE;
   }
}
