/*
 * Opens the composer for an AI canvas context on a given fragment manager and passes along a flag
 * chosen by the caller. Running it through invoke copies the router, manager, context and flag
 * into a new instance tied to the completion continuation. The body then runs once and returns
 * Unit, with nothing suspending between the trace calls.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.im.ai.canvas.AiCanvasRouter$openComposer$1",
   f = "AiCanvasRouter.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AiCanvasComposerFlagLambda extends SuspendLambda implements Function1 {
   public final ComposerNavigator router;
   public final FragmentManager manager;
   public final AiCanvasContext canvasContext;
   // Passed unchanged as the third argument of openComposer; the activity-based variant always
   // passes false in its place.
   public final boolean showFlag;

   public AiCanvasComposerFlagLambda(ComposerNavigator router, FragmentManager manager, AiCanvasContext canvasContext, boolean showFlag, Continuation<? super AiCanvasComposerFlagLambda> continuation) {
      super(1, continuation);
      this.router = router;
      this.manager = manager;
      this.canvasContext = canvasContext;
      this.showFlag = showFlag;
   }

   @Override
   public final Continuation<Unit> create(Continuation<?> completion) {
      ComposerNavigator router = this.router;
      FragmentManager manager = this.manager;
      AiCanvasContext canvasContext = this.canvasContext;
      boolean showFlag = this.showFlag;
      Continuation continuation = completion;
      return (Continuation)(new AiCanvasComposerFlagLambda(router, manager, canvasContext, showFlag, continuation));
   }

   @Override
   public final Object invoke(Object completion) {
      return ((AiCanvasComposerFlagLambda)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginTrace("AiCanvasRouter@cd31.openComposer$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      this.router.openComposer(this.manager, this.canvasContext, this.showFlag);
      Unit unit = Unit.INSTANCE;
      TraceLogger.endTrace("AiCanvasRouter@cd31.openComposer$1");
      return unit;
   }
}
