/*
 * Saves the view model's cover-selection state across suspension: the resumed result, a
 * MutableStateFlow2 field named mutex, the cover state, the chosen preview and the label.
 * invokeSuspend records the value, marks label's sign bit and re-enters loadPreviewCover with two
 * null arguments and this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM;
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightAwemePreview;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM", f = "StoryHighlightsCreationVM.kt", l = {729}, m = "setSelectedCoverAweme")
public final class SetSelectedCoverContinuation extends ContinuationImpl {
  public Object result;

  public MutableStateFlow2 mutex;

  public int label;

  public final StoryHighlightsCreationVM viewModel;

  public CoverState coverState;

  public StoryHighlightAwemePreview preview;

  public SetSelectedCoverContinuation(StoryHighlightsCreationVM viewModel, Continuation<? super SetSelectedCoverContinuation> completion) {
    super((Continuation) completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.begin("StoryHighlightsCreationVM@6e8.setSelectedCoverAweme$1");
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    // The value returned, a result or a pause signal, goes back unchanged.
    value = this.viewModel.loadPreviewCover(null, null, this);
    TraceLogger.end("StoryHighlightsCreationVM@6e8.setSelectedCoverAweme$1");
    return value;
  }
}
