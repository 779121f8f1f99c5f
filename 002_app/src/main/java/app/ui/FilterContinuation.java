/*
 * Holds resume state for OnThisDayCvFilter.runFilter. invokeSuspend records the value it is
 * resumed with in result, sets the sign bit of label and calls runFilter again with null arguments
 * and this object, all inside one TraceLogger section.
 */
package app.ui;

import com.bytedance.ilasdk.api.MaterialScanService;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(
   c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.localmedia.OnThisDayCvFilter",
   f = "OnThisDayCvFilter.kt",
   l = {120, 126},
   m = "runFilter"
)
public final class FilterContinuation extends _03X5 {
   public Object spilledFirst;
   public MaterialScanService scanService;
   public Object spilledSecond;
   public boolean spilledFlag;
   public Object result;
   public int label;
   public final OnThisDayCvFilter filter;

   public FilterContinuation(OnThisDayCvFilter filter, _03X3<? super FilterContinuation> completion) {
      super((_03X3)completion);
      this.filter = filter;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.beginSection("OnThisDayCvFilter@8ff3.runFilter$1");
      this.result = value;
      // OR leaves the lower bits of label as they were and only adds the top bit.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.filter.runFilter(null, false, this);
      TraceLogger.endSection("OnThisDayCvFilter@8ff3.runFilter$1");
      return outcome;
   }
}
