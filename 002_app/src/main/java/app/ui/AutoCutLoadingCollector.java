/*
 * Coroutine body run for each value it collects: it checks the resumed result for failure, then
 * shows or hides the progress view's spinner from the view model's current loading flag, and
 * returns Unit without suspending. create builds a fresh instance bound to the same progress view,
 * and invoke runs that instance at once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.gamora.editor.toolbar.AutoCutToolbarItemHolder$initAILoadingObserver$3$1$1",
   f = "AutoCutToolbarItemHolder.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AutoCutLoadingCollector extends SuspendLambda implements Function2 {
   public final AutoCutProgressView progressView;

   public AutoCutLoadingCollector(AutoCutProgressView progressView, Continuation<? super AutoCutLoadingCollector> completion) {
      super(2, (Continuation) completion);
      this.progressView = progressView;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      AutoCutLoadingCollector collector = new AutoCutLoadingCollector(this.progressView, (Continuation) completion);
      return (Continuation) collector;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((AutoCutLoadingCollector)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("AutoCutToolbarItemHolder@4896.initAILoadingObserver$3$1$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      AutoCutProgressView view = this.progressView;
      // The collected value is not used; the flag is read from viewModel.state at the moment of
      // the call.
      view.updateSpinnerVisibility(view.viewModel.state.isLoading);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("AutoCutToolbarItemHolder@4896.initAILoadingObserver$3$1$1");
      return unit;
   }
}
