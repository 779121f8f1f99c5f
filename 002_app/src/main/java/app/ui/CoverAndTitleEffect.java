/*
 * Coroutine body that posts CoverAndTitleAction to the view model's uiActions and then finishes
 * with Unit. invoke builds a fresh copy through create, carrying over only the captured view
 * model, and runs invokeSuspend with Unit. The body has no suspension point, so it completes in
 * one pass.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.creation.screen.HighlightsCreationScreenKt$CoverAndTitle$2$1", f = "HighlightsCreationScreen.kt", l = {}, m = "invokeSuspend")
public final class CoverAndTitleEffect extends SuspendLambda implements Function2 {
  public final StoryHighlightsCreationVM $viewModel;

  public CoverAndTitleEffect(StoryHighlightsCreationVM viewModel, Continuation<? super CoverAndTitleEffect> completion) {
    super(2, (Continuation) completion);
    this.$viewModel = viewModel;
  }

  @Override
  public final Continuation<Unit> create(Object value,
      Continuation<?> completion) {
    // The value argument is ignored; each run gets its own instance bound to the new completion.
    return (Continuation)(new CoverAndTitleEffect(this.$viewModel, (Continuation) completion));
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("HighlightsCreationScreenKt@fa16.CoverAndTitle$2$1");
    CoroutineSingletons.coroutineSuspended();
    // Rethrows if the incoming result holds a failure, so nothing is posted in that case.
    ResultUtils.throwOnFailure(result);
    this.$viewModel.uiActions.post(CoverAndTitleAction.INSTANCE);
    Unit unit = Unit.INSTANCE;
    TraceLogger.end("HighlightsCreationScreenKt@fa16.CoverAndTitle$2$1");
    return unit;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    return ((CoverAndTitleEffect)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
  }
}
