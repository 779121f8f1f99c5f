/*
 * Stores the locals of the view model's collection-detail load between suspension points: context,
 * result, extra, an EditorState3 flow, a preview, a LoadState13 state, a MutableStateFlow2 field
 * named mutex, the cover type, the collection and the label. Resuming records the value, sets the
 * sign bit of label and re-enters loadCollectionDetail with null arguments and this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection;
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM;
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightAwemePreview;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM", f = "StoryHighlightsCreationVM.kt", l = {285, 315}, m = "loadCollectionDetail")
public final class LoadCollectionDetailContinuation extends ContinuationImpl {
  public Object context;

  public Object result;

  public EditorState3 flow;

  public StoryHighlightAwemePreview preview;

  public LoadState13 state;

  public MutableStateFlow2 mutex;

  public StoryHighlightCollection.CoverType coverType;

  public int label;

  public final StoryHighlightsCreationVM viewModel;

  public Object extra;

  public StoryHighlightCollection collection;

  public LoadCollectionDetailContinuation(StoryHighlightsCreationVM viewModel, Continuation<? super LoadCollectionDetailContinuation> completion) {
    super((Continuation) completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.begin("StoryHighlightsCreationVM@6e8.loadCollectionDetail$1");
    this.result = value;
    // The sign bit tells the re-entered method that this is a resume, and the lower bits keep the
    // step it had reached.
    this.label |= Integer.MIN_VALUE;
    value = this.viewModel.loadCollectionDetail(null, null, this);
    TraceLogger.end("StoryHighlightsCreationVM@6e8.loadCollectionDetail$1");
    return value;
  }
}
