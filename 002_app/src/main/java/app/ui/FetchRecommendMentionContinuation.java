/*
 * Carries resume state for MentionNetworkHelper.fetchRecommendMentionListFromNetwork.
 * invokeSuspend saves the resume value in resultValue, sets the top bit of labelBits, then calls
 * that method again with zeros, nulls and this object and returns its result.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

import com.ss.android.ugc.aweme.creative.model.mention.MentionResponse;

@_0ACI(
   c = "com.ss.android.ugc.aweme.aigc.mention.MentionNetworkHelper",
   f = "MentionNetworkHelper.kt",
   l = {208, 220},
   m = "fetchRecommendMentionListFromNetwork"
)
public final class FetchRecommendMentionContinuation extends _03X5 {
   // This class never writes pageSize, mentionResponse, timestamp, cachedList, cacheKey or cursor;
   // they start as 0 or null, and any other value is set by code outside it.
   public int pageSize;
   public MentionResponse mentionResponse;
   public long timestamp;
   public Object cachedList;
   public Object cacheKey;
   public Object resultValue;
   public int labelBits;
   public final MentionNetworkHelper helper;
   public int cursor;

   public FetchRecommendMentionContinuation(
      MentionNetworkHelper ref, _03X3 continuation) {
      super(continuation);
      this.helper = ref;
   }

   @Override
   public final Object invokeSuspend(Object arg1) {
      TraceLogger.begin("MentionNetworkHelper@f8bb.fetchRecommendMentionListFromNetwork$1");
      this.resultValue = arg1;
      this.labelBits |= Integer.MIN_VALUE;
      Object outcome = this.helper.fetchRecommendMentionListFromNetwork(0, 0, null, null, this);
      TraceLogger.end("MentionNetworkHelper@f8bb.fetchRecommendMentionListFromNetwork$1");

      return outcome;
   }
}
