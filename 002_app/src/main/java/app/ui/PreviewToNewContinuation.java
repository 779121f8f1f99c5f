/*
 * Holds the navigator's new-collection-from-preview state between suspension points: context,
 * extra, a MutableStateFlow, the preview, the cover type and the label. Resuming stores the
 * incoming value in extra, flags label with its sign bit and re-enters previewToCreationForNew
 * with a null argument and this continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection;
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightAwemePreview;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationNavigator", f = "StoryHighlightsCreationNavigator.kt", l = {51}, m = "previewToCreationForNew")
public final class PreviewToNewContinuation extends ContinuationImpl {
  public Object context;

  public Object extra;

  public MutableStateFlow flow;

  public StoryHighlightAwemePreview preview;

  public StoryHighlightCollection.CoverType coverType;

  public int label;

  public final EmptyStateHelper navigator;

  public PreviewToNewContinuation(EmptyStateHelper navigator, Continuation<? super PreviewToNewContinuation> completion) {
    super((Continuation) completion);
    this.navigator = navigator;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.begin("StoryHighlightsCreationNavigator@4ee8.previewToCreationForNew$1");
    this.extra = value;
    this.label |= Integer.MIN_VALUE;
    // Returns exactly what previewToCreationForNew returns; the end trace mark runs only after
    // that call returns.
    value = this.navigator.previewToCreationForNew(null, this);
    TraceLogger.end("StoryHighlightsCreationNavigator@4ee8.previewToCreationForNew$1");
    return value;
  }
}
