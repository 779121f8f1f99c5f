/*
 * Resumes EffectHintViewModel's load path. It records the resume value, marks label, and calls
 * loadHints on the stored view model with itself as the continuation.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.preview.viewmodel.EffectHintViewModel;

@ContinuationMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.viewmodel.EffectHintViewModel", f = "EffectHintViewModel.kt", l = {54}, m = "load")
public final class EffectHintLoadContinuation extends ContinuationBase {
  public Object result;

  public int label;

  public final EffectHintViewModel model;

  public EffectHintLoadContinuation(EffectHintViewModel model,
      SuspendContinuation<? super EffectHintLoadContinuation> completion) {
    super(completion);
    this.model = model;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    TraceLogger.beginSection("EffectHintViewModel@ee0c.load$1");

    this.result = object;
    // Sign bit tells the suspend function it is being resumed.
    this.label |= Integer.MIN_VALUE;

    EffectHintViewModel model = this.model;
    SuspendContinuation continuation = this;
    // The result of loadHints, whether the suspended marker or a finished value, is returned
    // unchanged after the trace section closes.
    Object result = model.loadHints(continuation);

    TraceLogger.endSection("EffectHintViewModel@ee0c.load$1");
    return result;
  }
}
