/*
 * Holds the resume state for MentionNetworkHelper.checkMentionDataValid. invokeSuspend stores the
 * value it is resumed with, sets the top bit of labelBits and calls checkMentionDataValid again
 * with this object, returning whatever that call returns.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(
   c = "com.ss.android.ugc.aweme.aigc.mention.MentionNetworkHelper",
   f = "MentionNetworkHelper.kt",
   l = {408},
   m = "checkMentionDataValid"
)
public final class CheckMentionDataValidContinuation extends _03X5 {
   public Object resultValue;
   public int labelBits;
   public final MentionNetworkHelper helper;
   public Object input;
   public Object extra;

   public CheckMentionDataValidContinuation(
      MentionNetworkHelper ref, _03X3 continuation) {
      super(continuation);
      this.helper = ref;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      TraceLogger.begin("MentionNetworkHelper@f8bb.checkMentionDataValid$1");
      this.resultValue = obj;
      // The OR sets only bit 31 and leaves the low bits as they were, so a labelBits of 2 becomes
      // 0x80000002.
      this.labelBits |= Integer.MIN_VALUE;
      Object outcome = this.helper.checkMentionDataValid(null, this);
      TraceLogger.end("MentionNetworkHelper@f8bb.checkMentionDataValid$1");

      return outcome;
   }
}
