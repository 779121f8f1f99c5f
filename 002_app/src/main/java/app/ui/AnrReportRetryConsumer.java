/*
 * Passes each accepted value on to the wrapped ReportErrorHandler, opening a trace section with
 * this class's fixed name before the call and closing it after, as its sibling consumers do.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class AnrReportRetryConsumer implements Consumer2 {
   public final Function1 callback;

   public AnrReportRetryConsumer(ReportErrorHandler handler) {
      this.callback = handler;
   }

   public final void accept(Object value) {
      Function1 function = this.callback;
      TraceUtils.beginSection("IAnrUploadApi$Companion@d94e.reportAnr$3L");
      function.invoke(value);
      TraceUtils.endSection("IAnrUploadApi$Companion@d94e.reportAnr$3L");
   }
}
