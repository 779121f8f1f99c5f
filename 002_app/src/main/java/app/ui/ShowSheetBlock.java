/*
 * Opens the LUI sheet for an AI canvas context on a captured fragment manager, forwarding a flag
 * chosen by the caller. invoke rebuilds the lambda from the same router, manager, context and flag
 * around the completion continuation, then runs the body once and returns Unit without suspending.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.im.ai.canvas.AiCanvasRouter$openLui$4",
   f = "AiCanvasRouter.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ShowSheetBlock extends SuspendLambda implements Function1 {
   public final ComposerNavigator router;
   public final FragmentManager manager;
   public final AiCanvasContext canvasContext;
   public final boolean showFlag;

   public ShowSheetBlock(ComposerNavigator router, FragmentManager manager, AiCanvasContext canvasContext, boolean showFlag, Continuation<? super ShowSheetBlock> continuation) {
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
      return (Continuation)(new ShowSheetBlock(router, manager, canvasContext, showFlag, continuation));
   }

   @Override
   public final Object invoke(Object completion) {
      return ((ShowSheetBlock)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginTrace("AiCanvasRouter@cd31.openLui$4");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      // The flag is forwarded as is, so the caller decides its value when building the lambda; the
      // manager must still be usable when the body runs.
      this.router.openLui(this.manager, this.canvasContext, this.showFlag);
      Unit unit = Unit.INSTANCE;
      TraceLogger.endTrace("AiCanvasRouter@cd31.openLui$4");
      return unit;
   }
}
