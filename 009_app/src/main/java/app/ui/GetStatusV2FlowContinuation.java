/*
 * Continuation for the suspended emit inside the map step of the status V2 flow: on resume it
 * saves the result, marks itself resumed and re-enters the avatar status filter's emit, traced at
 * both ends.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.sticker.df.aimoji.IMSocialAvatarServiceImpl$getStatusV2Flow$$inlined$map$1$2",
   f = "IMSocialAvatarServiceImpl.kt",
   l = {223},
   m = "emit"
)
public final class GetStatusV2FlowContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final AvatarStatusFilter collector;

   public GetStatusV2FlowContinuation(AvatarStatusFilter collector, Continuation continuation) {
      this.collector = collector;
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("IMSocialAvatarServiceImpl@ba49.getStatusV2Flow$$inlined$map$1$2$1");
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Whatever emit returns, a suspension marker included, is handed straight back.
      Object emitted = this.collector.emit(null, this);
      TraceLogger.end("IMSocialAvatarServiceImpl@ba49.getStatusV2Flow$$inlined$map$1$2$1");
      return emitted;
   }
}
