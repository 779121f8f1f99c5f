/*
 * Resume state for MentionNetworkHelper.checkMentionItemValid. invokeSuspend saves the incoming
 * value in input, sets the sign bit of labelBits and calls checkMentionItemValid again with a null
 * first argument and this object, returning its result.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(
   c = "com.ss.android.ugc.aweme.aigc.mention.MentionNetworkHelper",
   f = "MentionNetworkHelper.kt",
   l = {445},
   m = "checkMentionDataValid"
)
public final class CheckMentionDataValidItemContinuation extends _03X5 {
   public Object input;

   public int labelBits;

   public final MentionNetworkHelper helper;

   public CheckMentionDataValidItemContinuation(
      MentionNetworkHelper ref, _03X3 continuation) {
      super(continuation);
      this.helper = ref;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      TraceLogger.begin("MentionNetworkHelper@f8bb.checkMentionDataValid$3");
      this.input = obj;
      this.labelBits |= Integer.MIN_VALUE;
      // The first argument is null here, so no item reaches the helper through this call.
      Object outcome = this.helper.checkMentionItemValid(null, this);
      TraceLogger.end("MentionNetworkHelper@f8bb.checkMentionDataValid$3");

      return outcome;
   }
}
