/*
 * Keeps the resume state for CKEffectEditorContext.ttDoAfterResLoad in lifecycleOwner, result and
 * label. When resumed, it re-enters that function and passes itself as the continuation. If the
 * function suspends again, the suspended marker goes back as is; otherwise the value comes back
 * boxed in a ResultValue.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;

@ContinuationMetadata(c = "com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext", f = "CKEffectEditorContext.kt", l = {1228}, m = "ttDoAfterResLoad-0E7RQCE")
public final class AfterResLoadContinuation extends ContinuationBase {
  public LifecycleOwner lifecycleOwner;

  public Object result;

  public int label;

  public final CKEffectEditorContext context;

  public AfterResLoadContinuation(CKEffectEditorContext context,
      SuspendContinuation<? super AfterResLoadContinuation> completion) {
    super(completion);
    this.context = context;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    TraceLogger.beginSection("CKEffectEditorContext@5cb5.ttDoAfterResLoad$3");

    this.result = object;
    // Sign bit tells the suspend function it is being resumed.
    this.label |= Integer.MIN_VALUE;

    CKEffectEditorContext editorContext = this.context;
    SuspendContinuation continuation = this;
    // Re-entry uses the fixed arguments 0L and null, plus this object as the continuation.
    Object obj = editorContext.ttDoAfterResLoad(0L, null, continuation);
    if (obj == CoroutineIntrinsics.suspendedMarker()) {
      TraceLogger.endSection("CKEffectEditorContext@5cb5.ttDoAfterResLoad$3");
      return obj;
    }
    // Boxing happens only on the non-suspended path. Both return paths close the trace section
    // opened at entry, so begin and end stay paired.
    ResultValue b = ResultValue.box_impl(obj);
    TraceLogger.endSection("CKEffectEditorContext@5cb5.ttDoAfterResLoad$3");
    return b;
  }
}
