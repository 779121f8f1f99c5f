/*
 * Resumption state for the adapter's suspending emit. It keeps the resumed result and the label,
 * then calls adapter.emit again with null for the value and this object as continuation, returning
 * whatever emit returns.
 */
package app.ui;

import Y.FluencyCollectAdapter;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.creation.screen.HighlightsCreationScreenKt$CoverAndTitle$1$1$1", f = "HighlightsCreationScreen.kt", l = {254}, m = "emit")
public final class EmitContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public final FluencyCollectAdapter adapter;

  public EmitContinuation(FluencyCollectAdapter adapter, Continuation completion) {
    super(completion);
    this.adapter = adapter;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.begin("HighlightsCreationScreenKt@fa16.CoverAndTitle$1$1$1$emit$1");
    this.result = value;
    // The high bit flags a resume; the low bits keep the step.
    this.label |= Integer.MIN_VALUE;
    value = this.adapter.emit(null, this);
    TraceLogger.end("HighlightsCreationScreenKt@fa16.CoverAndTitle$1$1$1$emit$1");
    return value;
  }
}
