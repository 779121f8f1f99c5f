/*
 * Turns a ReportHandler into a Consumer2 that forwards each accepted value to it, bracketed by its
 * own fixed trace section name so it is traced apart from AttributionReportConsumer.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class AttributionReportSecondaryConsumer implements Consumer2 {
   public final Function1 callback;

   public AttributionReportSecondaryConsumer(ReportHandler handler) {
      this.callback = handler;
   }

   public final void accept(Object value) {
      Function1 function = this.callback;
      TraceUtils.beginSection("IAttributionApi$Companion$reportAttribution$1@9d9f.invoke$2L");
      function.invoke(value);
      TraceUtils.endSection("IAttributionApi$Companion$reportAttribution$1@9d9f.invoke$2L");
   }
}
