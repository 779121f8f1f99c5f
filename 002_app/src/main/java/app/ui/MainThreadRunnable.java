/*
 * Runs the wrapped Function0 as a Runnable, placing the call between TraceLogger begin and end
 * markers that share one label.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MainThreadRunnable implements Runnable {
   public final Function0 action;

   @Override
   public final void run() {
      Function0 function = this.action;
      TraceLogger.begin("AssembleExtKt@2b53.runOnMainThread$1L");
      function.invoke();
      TraceLogger.end("AssembleExtKt@2b53.runOnMainThread$1L");
   }

   public MainThreadRunnable(Function0 action) {
      this.action = action;
   }
}
