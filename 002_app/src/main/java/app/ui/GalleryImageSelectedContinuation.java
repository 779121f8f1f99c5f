/*
 * Saves the state of the view model's gallery-image handler across suspension: the resumed result,
 * a MutableStateFlow2 field named mutex, the cover state and the label. Resuming stores the value,
 * sets the sign bit of label and calls loadUploadedCover with null arguments and this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM", f = "StoryHighlightsCreationVM.kt", l = {758}, m = "onGalleryImageSelected")
public final class GalleryImageSelectedContinuation extends ContinuationImpl {
  public Object result;

  public MutableStateFlow2 mutex;

  public int label;

  public final StoryHighlightsCreationVM viewModel;

  public CoverState coverState;

  public GalleryImageSelectedContinuation(StoryHighlightsCreationVM viewModel, Continuation<? super GalleryImageSelectedContinuation> completion) {
    super((Continuation) completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.begin("StoryHighlightsCreationVM@6e8.onGalleryImageSelected$1");
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    // Whatever loadUploadedCover returns is handed back unchanged.
    value = this.viewModel.loadUploadedCover(null, null, this);
    TraceLogger.end("StoryHighlightsCreationVM@6e8.onGalleryImageSelected$1");
    return value;
  }
}
