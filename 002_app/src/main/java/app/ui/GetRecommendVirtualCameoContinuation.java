/*
 * Resume state for MentionNetworkHelper.getRecommendVirtualCameoAndPrompt, which takes only this
 * object. invokeSuspend records the resume value, sets bit 31 of labelBits and calls that method
 * again, returning what it returns.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(
   c = "com.ss.android.ugc.aweme.aigc.mention.MentionNetworkHelper",
   f = "MentionNetworkHelper.kt",
   l = {433},
   m = "getRecommendVirtualCameoAndPrompt"
)
public final class GetRecommendVirtualCameoContinuation extends _03X5 {
   public Object resultValue;
   public int labelBits;
   public final MentionNetworkHelper helper;

   public GetRecommendVirtualCameoContinuation(
      MentionNetworkHelper ref, _03X3 continuation) {
      super(continuation);
      this.helper = ref;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      TraceLogger.begin("MentionNetworkHelper@f8bb.getRecommendVirtualCameoAndPrompt$1");
      this.resultValue = obj;
      // The OR keeps the lower bits, so a labelBits of 1 becomes 0x80000001.
      this.labelBits |= Integer.MIN_VALUE;
      Object outcome = this.helper.getRecommendVirtualCameoAndPrompt(this);
      TraceLogger.end("MentionNetworkHelper@f8bb.getRecommendVirtualCameoAndPrompt$1");

      return outcome;
   }
}
