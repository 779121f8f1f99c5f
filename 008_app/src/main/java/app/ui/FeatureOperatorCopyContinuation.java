/*
 * Continuation for a copy-related suspend step. When resumed, it stores the incoming value, marks
 * label, and calls updateEffectSuspend on the stored FlipXToggler, passing itself so that step can
 * continue later.
 */
package app.ui;

@ContinuationMetadata(c = "com.bytedance.effectcreatormobile.editcore.feature.operator.FeatureOperator", f = "FeatureOperator.kt", l = {79, 80}, m = "adjustPositionAfterCopy")
public final class FeatureOperatorCopyContinuation extends ContinuationBase {
  public Object result;

  public int label;

  public final FlipXToggler toggler;

  public FeatureOperatorCopyContinuation(FlipXToggler toggler,
      SuspendContinuation<? super FeatureOperatorCopyContinuation> completion) {
    super(completion);
    this.toggler = toggler;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    TraceLogger.beginSection("FeatureOperator@e35d.adjustPositionAfterCopy$1");

    this.result = object;
    // Sign bit tells the suspend function it is being resumed.
    this.label |= Integer.MIN_VALUE;

    FlipXToggler flipXToggler = this.toggler;
    SuspendContinuation continuation = this;
    // The first argument is always null. The return value passes through untouched, so a suspended
    // marker reaches the caller as is.
    Object object2 = flipXToggler.updateEffectSuspend(null, continuation);
    TraceLogger.endSection("FeatureOperator@e35d.adjustPositionAfterCopy$1");
    return object2;
  }
}
