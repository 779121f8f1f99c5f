/*
 * Carries the locals of removing an item from the creation page across suspension: context,
 * result, an EditorState3 flow, the preview, a MutableStateFlow2 field named mutex and the label.
 * Resuming stores the value, sets label's sign bit and calls updateCoverAfterRemoval with null
 * arguments and this continuation, returning its result.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM;
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightAwemePreview;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM", f = "StoryHighlightsCreationVM.kt", l = {704}, m = "unselectItemFromCreationPage")
public final class UnselectItemContinuation extends ContinuationImpl {
  public Object context;

  public Object result;

  public EditorState3 flow;

  public StoryHighlightAwemePreview preview;

  public MutableStateFlow2 mutex;

  public int label;

  public final StoryHighlightsCreationVM viewModel;

  public UnselectItemContinuation(StoryHighlightsCreationVM viewModel, Continuation<? super UnselectItemContinuation> completion) {
    super((Continuation) completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.begin("StoryHighlightsCreationVM@6e8.unselectItemFromCreationPage$1");
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    // The begin and end trace marks share one tag, so the call is logged as a single span.
    value = this.viewModel.updateCoverAfterRemoval(null, null, this);
    TraceLogger.end("StoryHighlightsCreationVM@6e8.unselectItemFromCreationPage$1");
    return value;
  }
}
