/*
 * Holds the locals of the view model's collection-creating suspend call between suspension points:
 * context, result, an ObjectRef, the public flag and the label. invokeSuspend stores the resumed
 * value and re-enters createHighlight with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM", f = "StoryHighlightsCreationVM.kt", l = {425, 442}, m = "createCollection")
public final class CreateCollectionContinuation2 extends ContinuationImpl {
  public Object context;

  public Object result;

  public ObjectRef collectionRef;

  public int label;

  public boolean isPublic;

  public final StoryHighlightsCreationVM viewModel;

  public CreateCollectionContinuation2(StoryHighlightsCreationVM viewModel, Continuation<? super CreateCollectionContinuation2> completion) {
    super((Continuation) completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.begin("StoryHighlightsCreationVM@6e8.createCollection$1");
    this.result = value;
    // Setting the sign bit marks a resume, while the lower bits keep the step reached.
    this.label |= Integer.MIN_VALUE;
    value = this.viewModel.createHighlight(null, this);
    TraceLogger.end("StoryHighlightsCreationVM@6e8.createCollection$1");
    return value;
  }
}
