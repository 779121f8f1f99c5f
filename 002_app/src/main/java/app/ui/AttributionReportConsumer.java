/*
 * Turns a ReportHandler into a Consumer2: every value accepted is handed to the handler, and the
 * call sits between a begin and end trace section whose name is fixed for this class.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class AttributionReportConsumer implements Consumer2 {
   public final Function1 callback;

   public AttributionReportConsumer(ReportHandler handler) {
      this.callback = handler;
   }

   public final void accept(Object value) {
      Function1 function = this.callback;
      TraceUtils.beginSection("IAttributionApi$Companion$reportAttribution$1@9d9f.invoke$1L");
      function.invoke(value);
      TraceUtils.endSection("IAttributionApi$Companion$reportAttribution$1@9d9f.invoke$1L");
   }
}
