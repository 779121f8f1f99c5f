/*
 * Continuation for resolveStickerRemixLandingPage on an AiCanvasStickerService that saves no
 * locals of its own. Each resume stores the delivered value, flags label, calls the method with
 * null and this object, and returns its result between the begin and end trace calls.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspend state of AiCanvasStickerService.resolveStickerRemixLandingPage.
@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.ai.canvas.AiCanvasStickerService",
   f = "AiCanvasStickerService.kt",
   l = {52},
   m = "resolveStickerRemixLandingPage"
)
public final class ResolveStickerRemixLandingPageContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final AiCanvasStickerService this$0;

   public ResolveStickerRemixLandingPageContinuation(AiCanvasStickerService service, Continuation<? super ResolveStickerRemixLandingPageContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = service;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("AiCanvasStickerService@2711.resolveStickerRemixLandingPage$1");
      this.result = $result;
      // label keeps its step number in the low 31 bits, and the OR touches only bit 31.
      this.label |= Integer.MIN_VALUE;
      // A return of COROUTINE_SUSPENDED means the method paused again, and it is passed back as it
      // is.
      $result = this.this$0.resolveStickerRemixLandingPage(null, this);
      TraceLogger.end("AiCanvasStickerService@2711.resolveStickerRemixLandingPage$1");
      return $result;
   }
}
