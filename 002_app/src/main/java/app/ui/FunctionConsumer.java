/*
 * Consumer adapter that forwards each accepted value to a Function1 inside a trace section.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer2 {
   public final Function1 function;

   public FunctionConsumer(AppSwitchBackgroundFunction var1) {
      this.function = var1;
   }

   @Override
   public final void accept(Object var1) {
      TraceLogger.beginSection("GeoBlockingDepServiceImpl@377d.sam$io_reactivex_functions_Consumer$0");
      // The value is passed unchanged, so with AppSwitchBackgroundFunction it must be a non-null
      // Boolean.
      this.function.invoke(var1);
      TraceLogger.endSection("GeoBlockingDepServiceImpl@377d.sam$io_reactivex_functions_Consumer$0");
   }
}
