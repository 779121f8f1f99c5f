/*
 * Resume state for MentionNetworkHelper.searchMentionList. invokeSuspend stores the resume value,
 * sets the top bit of labelBits, then calls searchMentionList with zero, three nulls, this object
 * and false and returns its result.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(
   c = "com.ss.android.ugc.aweme.aigc.mention.MentionNetworkHelper",
   f = "MentionNetworkHelper.kt",
   l = {277},
   m = "searchMentionList"
)
public final class SearchMentionListContinuation extends _03X5 {
   // timestamp, offset, request and extra start as 0 or null, and only code outside this class
   // sets them.
   public long timestamp;
   public int offset;
   public Object request;
   public Object extra;
   public Object resultValue;
   public int labelBits;
   public final MentionNetworkHelper helper;

   public SearchMentionListContinuation(
      MentionNetworkHelper ref, _03X3 continuation) {
      super(continuation);
      this.helper = ref;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      TraceLogger.begin("MentionNetworkHelper@f8bb.searchMentionList$1");
      this.resultValue = obj;
      this.labelBits |= Integer.MIN_VALUE;
      Object outcome = this.helper.searchMentionList(0, null, null, null, this, false);
      TraceLogger.end("MentionNetworkHelper@f8bb.searchMentionList$1");

      return outcome;
   }
}
