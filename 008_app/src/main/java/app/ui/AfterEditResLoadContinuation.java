/*
 * Holds the resume state for CKEffectEditorContext.ttDoAfterEditEffectResLoad and calls that
 * function again, with itself as the continuation, whenever it is resumed. The lifecycleOwner,
 * result and label fields keep that state between suspensions. Each call ends in one of two ways:
 * it passes the suspended marker straight back, or it wraps a finished value in a ResultValue.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;

@ContinuationMetadata(c = "com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext", f = "CKEffectEditorContext.kt", l = {1228}, m = "ttDoAfterEditEffectResLoad-0E7RQCE")
public final class AfterEditResLoadContinuation extends ContinuationBase {
  public LifecycleOwner lifecycleOwner;

  public Object result;

  public int label;

  public final CKEffectEditorContext context;

  public AfterEditResLoadContinuation(CKEffectEditorContext context,
      SuspendContinuation<? super AfterEditResLoadContinuation> completion) {
    super(completion);
    this.context = context;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    TraceLogger.beginSection("CKEffectEditorContext@5cb5.ttDoAfterEditEffectResLoad$1");

    this.result = object;
    // Sign bit tells the suspend function it is being resumed.
    this.label |= Integer.MIN_VALUE;

    CKEffectEditorContext editorContext = this.context;
    SuspendContinuation continuation = this;
    // The arguments are always the constants 0L and null, and this object goes in the last
    // position.
    Object obj = editorContext.ttDoAfterEditEffectResLoad(0L, null, continuation);
    if (obj == CoroutineIntrinsics.suspendedMarker()) {
      TraceLogger.endSection("CKEffectEditorContext@5cb5.ttDoAfterEditEffectResLoad$1");
      return obj;
    }
    // The suspended marker was returned unwrapped above so the caller can tell suspension apart
    // from a value. Only a completed value is boxed here.
    ResultValue b = ResultValue.box_impl(obj);
    TraceLogger.endSection("CKEffectEditorContext@5cb5.ttDoAfterEditEffectResLoad$1");
    return b;
  }
}
