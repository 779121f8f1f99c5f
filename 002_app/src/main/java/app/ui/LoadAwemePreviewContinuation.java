/*
 * Keeps the resumed result, a LoadState13 field named mutex and the label for the view model's
 * aweme preview list load. Resuming sets label's sign bit and re-enters loadAvailableAwemes with
 * this object, returning its result directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM", f = "StoryHighlightsCreationVM.kt", l = {196}, m = "loadAwemePreviewList")
public final class LoadAwemePreviewContinuation extends ContinuationImpl {
  public Object result;

  public LoadState13 mutex;

  public int label;

  public final StoryHighlightsCreationVM viewModel;

  public LoadAwemePreviewContinuation(StoryHighlightsCreationVM viewModel, Continuation<? super LoadAwemePreviewContinuation> completion) {
    super((Continuation) completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.begin("StoryHighlightsCreationVM@6e8.loadAwemePreviewList$1");
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    // No other argument is passed; the state saved in these fields is what carries over.
    value = this.viewModel.loadAvailableAwemes(this);
    TraceLogger.end("StoryHighlightsCreationVM@6e8.loadAwemePreviewList$1");
    return value;
  }
}
