/*
 * Saves the navigator's edit-from-preview state across suspension: context, extra, an
 * EditorState3, a preview, a MutableStateFlow and the label. invokeSuspend puts the resumed value
 * into extra, sets label's sign bit and calls previewToCreationForEdit with a null first argument
 * and this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightAwemePreview;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationNavigator", f = "StoryHighlightsCreationNavigator.kt", l = {83}, m = "previewToCreationForEdit")
public final class PreviewToEditContinuation extends ContinuationImpl {
  public Object context;

  public Object extra;

  public EditorState3 collection;

  public StoryHighlightAwemePreview preview;

  public MutableStateFlow coverType;

  public int label;

  public final EmptyStateHelper navigator;

  public PreviewToEditContinuation(EmptyStateHelper navigator, Continuation<? super PreviewToEditContinuation> completion) {
    super((Continuation) completion);
    this.navigator = navigator;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.begin("StoryHighlightsCreationNavigator@4ee8.previewToCreationForEdit$1");
    // The resumed value goes into extra because this class has no result field.
    this.extra = value;
    this.label |= Integer.MIN_VALUE;
    value = this.navigator.previewToCreationForEdit(null, this);
    TraceLogger.end("StoryHighlightsCreationNavigator@4ee8.previewToCreationForEdit$1");
    return value;
  }
}
