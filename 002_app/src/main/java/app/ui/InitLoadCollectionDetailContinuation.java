/*
 * Keeps the locals of the view model's initial collection-detail load between suspension points:
 * context, result, an EditorState3 flow, a MutableStateFlow2 field named mutex, the collection and
 * the label. invokeSuspend records the resumed value, sets label's sign bit to signal a resume and
 * re-enters loadCollectionCover with null arguments and itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection;
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM", f = "StoryHighlightsCreationVM.kt", l = {177, 179}, m = "initLoadCollectionDetail")
public final class InitLoadCollectionDetailContinuation extends ContinuationImpl {
  public Object context;

  public Object result;

  public EditorState3 flow;

  public int label;

  public MutableStateFlow2 mutex;

  public final StoryHighlightsCreationVM viewModel;

  public StoryHighlightCollection collection;

  public InitLoadCollectionDetailContinuation(StoryHighlightsCreationVM viewModel, Continuation<? super InitLoadCollectionDetailContinuation> completion) {
    super((Continuation) completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.begin("StoryHighlightsCreationVM@6e8.initLoadCollectionDetail$1");
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    // The call's value is returned unchanged; the end trace mark is reached only after the call
    // returns.
    value = this.viewModel.loadCollectionCover(null, null, this);
    TraceLogger.end("StoryHighlightsCreationVM@6e8.initLoadCollectionDetail$1");
    return value;
  }
}
