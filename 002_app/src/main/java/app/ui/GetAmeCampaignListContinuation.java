/*
 * Continuation that resumes getAmeCampaignListFromTTEP on the captured service: on resume it
 * stores the incoming value, flags its state and calls that method again with itself, returning
 * whatever the call returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.prop.impl.ToolsDetailConfigServiceImpl;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.prop.impl.ToolsDetailConfigServiceImpl",
   f = "ToolsDetailConfigServiceImpl.kt",
   l = {31},
   m = "getAmeCampaignListFromTTEP"
)
public final class GetAmeCampaignListContinuation extends ContinuationImpl {
   public Object result;
   public int continuationState;
   public final ToolsDetailConfigServiceImpl service;

   public GetAmeCampaignListContinuation(ToolsDetailConfigServiceImpl service, Continuation<? super GetAmeCampaignListContinuation> continuation) {
      super((Continuation)continuation);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The begin and end trace markers bracket only the re-entered call.
      TraceLogger.begin("ToolsDetailConfigServiceImpl@b87b.getAmeCampaignListFromTTEP$1");
      this.result = result;
      // Sets only the sign bit and keeps any bits already in the state.
      this.continuationState |= Integer.MIN_VALUE;
      Object campaignList = this.service.getAmeCampaignListFromTTEP(this);
      TraceLogger.end("ToolsDetailConfigServiceImpl@b87b.getAmeCampaignListFromTTEP$1");
      return campaignList;
   }
}
