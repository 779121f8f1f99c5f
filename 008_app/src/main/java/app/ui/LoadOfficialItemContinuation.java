/*
 * Continuation for the top-level suspend function loadOfficialItemToLocalPath, holding one spilled
 * value, the resumed result and resultFlags. On resume it re-enters the function with null
 * arguments and itself. A returned COROUTINE_SUSPENDED marker goes straight back to the caller;
 * any other value is boxed into a Result first. The trace span is closed on both paths.
 */
package app.ui;

@DebugMetadata(
   c = "com.bytedance.effectcreatormobile.effectimgcreator.album.offical.OfficialIconUtilsKt",
   f = "OfficialIconUtils.kt",
   l = {58},
   m = "loadOfficialItemToLocalPath"
)
public final class LoadOfficialItemContinuation extends ContinuationImpl {
   public Object spilledValue;
   public Object result;
   public int resultFlags;

   public LoadOfficialItemContinuation(Continuation<? super LoadOfficialItemContinuation> continuation) {
      super((Continuation) continuation);
   }

   @Override
   public final Object invokeSuspend(Object resultValue) {
      TraceLogger.begin("OfficialIconUtilsKt@8545.loadOfficialItemToLocalPath$1");
      this.result = resultValue;
      // sign bit marks this call as a resumption
      this.resultFlags |= Integer.MIN_VALUE;
      Object object = OfficialIconUtilsKt.loadOfficialItemToLocalPath(null, null, this);
      if (object == CoroutineIntrinsics.getCoroutineSuspended()) {
         TraceLogger.end("OfficialIconUtilsKt@8545.loadOfficialItemToLocalPath$1");
         return object;
      } else {
         // The completed value is a Result, which has to be boxed to travel through this
         // Object-returning method.
         Result box = Result.box_impl(object);
         TraceLogger.end("OfficialIconUtilsKt@8545.loadOfficialItemToLocalPath$1");
         return box;
      }
   }
}
