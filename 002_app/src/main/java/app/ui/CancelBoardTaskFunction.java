/*
 * Cancels the captured board task by removing its pending posts from the shared main handler held
 * in ResourceTaskRegistry.mainHandler; a run that is already under way is not stopped.
 */
package app.ui;

import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelBoardTaskFunction extends Lambda implements Function0 {
   public final Runnable task;

   public CancelBoardTaskFunction(PendingBoardTask task) {
      super(0);
      this.task = task;
   }

   @Override
   public final Object invoke() {
      ((Handler)ResourceTaskRegistry.mainHandler.getValue()).removeCallbacks(this.task);
      return Unit.INSTANCE;
   }
}
