/*
 * Keeps the locals of the view model's collection update across suspension points: context, extra,
 * an ObjectRef collection, a request, an int sequence, the public flag and the label.
 * invokeSuspend stores the resumed value in extra, sets label's sign bit and re-enters
 * updateCollection with a null first argument and itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM", f = "StoryHighlightsCreationVM.kt", l = {510, 533}, m = "updateCollection")
public final class UpdateCollectionContinuation2 extends ContinuationImpl {
  public Object context;

  public Object extra;

  public ObjectRef collection;

  public Object request;

  public int sequence;

  public boolean isPublic;

  public int label;

  public final StoryHighlightsCreationVM viewModel;

  public UpdateCollectionContinuation2(StoryHighlightsCreationVM viewModel, Continuation<? super UpdateCollectionContinuation2> completion) {
    super((Continuation) completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.begin("StoryHighlightsCreationVM@6e8.updateCollection$1");
    this.extra = value;
    // Setting only the sign bit leaves the step count in the lower bits intact.
    this.label |= Integer.MIN_VALUE;
    value = this.viewModel.updateCollection(null, this);
    TraceLogger.end("StoryHighlightsCreationVM@6e8.updateCollection$1");
    return value;
  }
}
