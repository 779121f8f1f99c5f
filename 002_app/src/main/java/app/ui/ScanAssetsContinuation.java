/*
 * Holds resume state for ScanAnalysisComponent.scanAssets. invokeSuspend stores the value it is
 * resumed with in result, sets the sign bit of label with OR and calls scanAssets again with null
 * assets, null config and this object, between TraceLogger begin and end calls.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(
   c = "com.ss.android.ugc.aweme.autopick.component.scan.ScanAnalysisComponent",
   f = "ScanAnalysisComponent.kt",
   l = {71},
   m = "scanAssets"
)
public final class ScanAssetsContinuation extends _03X5 {
   public int label;
   public Object result;
   public final ScanAnalysisComponent component;

   public ScanAssetsContinuation(ScanAnalysisComponent component, _03X3<? super ScanAssetsContinuation> completion) {
      super((_03X3)completion);
      this.component = component;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.beginSection("ScanAnalysisComponent@8894.scanAssets$1");
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.component.scanAssets(null, null, this);
      TraceLogger.endSection("ScanAnalysisComponent@8894.scanAssets$1");
      return outcome;
   }
}
