/*
 * Resume state for MentionNetworkHelper.getSpecificCameosMentionData. invokeSuspend stores the
 * resume value, sets the sign bit of labelBits, then calls getSpecificCameosMentionData with three
 * nulls and this object and passes its result back.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(
   c = "com.ss.android.ugc.aweme.aigc.mention.MentionNetworkHelper",
   f = "MentionNetworkHelper.kt",
   l = {360, 379},
   m = "getSpecificCameosMentionData"
)
public final class GetSpecificCameosMentionContinuation extends _03X5 {
   // input, list and extra are never assigned here and start as null; only code outside this class
   // gives them values.
   public Object input;
   public Object list;
   public Object extra;
   public Object resultValue;
   public int labelBits;
   public final MentionNetworkHelper helper;

   public GetSpecificCameosMentionContinuation(
      MentionNetworkHelper ref, _03X3 continuation) {
      super(continuation);
      this.helper = ref;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      TraceLogger.begin("MentionNetworkHelper@f8bb.getSpecificCameosMentionData$1");
      this.resultValue = obj;
      this.labelBits |= Integer.MIN_VALUE;
      Object outcome = this.helper.getSpecificCameosMentionData(null, null, null, this);
      TraceLogger.end("MentionNetworkHelper@f8bb.getSpecificCameosMentionData$1");

      return outcome;
   }
}
