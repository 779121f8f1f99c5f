/*
 * Opens the history view for an AI canvas context on a fragment manager supplied by the caller,
 * not one read from an activity. invoke copies the captured router, manager, context and flag into
 * a new instance bound to the completion continuation, runs the body once and returns Unit.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.im.ai.canvas.AiCanvasRouter$openHistory$1",
   f = "AiCanvasRouter.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AiCanvasHistoryFlagLambda extends SuspendLambda implements Function1 {
   public final ComposerNavigator router;
   public final FragmentManager manager;
   public final AiCanvasContext canvasContext;
   public final boolean showFlag;

   public AiCanvasHistoryFlagLambda(ComposerNavigator router, FragmentManager manager, AiCanvasContext canvasContext, boolean showFlag, Continuation<? super AiCanvasHistoryFlagLambda> continuation) {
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
      return (Continuation)(new AiCanvasHistoryFlagLambda(router, manager, canvasContext, showFlag, continuation));
   }

   @Override
   public final Object invoke(Object completion) {
      return ((AiCanvasHistoryFlagLambda)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginTrace("AiCanvasRouter@cd31.openHistory$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      // The manager is the one captured at construction, so it must still belong to a live host
      // when the body runs; the call sits between the trace begin and end calls under this
      // lambda's own label.
      this.router.openHistory(this.manager, this.canvasContext);
      Unit unit = Unit.INSTANCE;
      TraceLogger.endTrace("AiCanvasRouter@cd31.openHistory$1");
      return unit;
   }
}
