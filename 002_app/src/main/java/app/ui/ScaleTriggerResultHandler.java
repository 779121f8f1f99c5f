/*
 * A three-argument callback that reports a large-scale trigger unless the manager is marked as the
 * anchor. In both cases it then calls applyResult with the room id.
 */
package app.ui;

import X._02pH;
import X._02qe;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScaleTriggerResultHandler extends _02pH implements _02qe {

   public final ScaleTriggerState manager;

   public ScaleTriggerResultHandler(ScaleTriggerState manager) {
      this.manager = manager;
      super(3);
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      long roomId = ((Number) p1).longValue();
      List uids = (List) p2;
      String scale = (String) p3;
      ScaleTriggerState state = this.manager;
      // When isAnchor is set, only an info line is logged; the report is skipped, but applyResult
      // below still runs.
      if (state.isAnchor) {
         Logger.logInfo("ScaleTriggerManager", "dispatchResult blocked: isAnchor=true, skip large_scale trigger request");
      } else {
         long scaleId = state.scaleId;
         Function0<Long> valueProvider = state.valueProvider;
         // A missing provider gives 0, so with valueProvider null the report carries a value of 0.
         long value = valueProvider != null ? ((Number) valueProvider.invoke()).longValue() : 0L;
         String requestId = RequestIdProvider.getRequestId();
         GiftGuideReporter.reportScaleTrigger(scaleId, uids, "client_large_scale_trigger", value, requestId, scale, "guide_tech", null, null);
      }
      this.manager.applyResult(roomId);
      return Unit.INSTANCE;
   }

}
