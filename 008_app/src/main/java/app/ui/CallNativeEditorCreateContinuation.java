/*
 * Resumes CKEffectEditorContext.callNativeEditorCreate by storing the incoming value, marking
 * label, and calling the function again with itself as the continuation. Whatever the call
 * returns, including the suspended marker, goes back to the caller without boxing.
 */
package app.ui;

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;

@ContinuationMetadata(c = "com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext", f = "CKEffectEditorContext.kt", l = {542}, m = "callNativeEditorCreate")
public final class CallNativeEditorCreateContinuation extends ContinuationBase {
  // A long slot kept on the continuation object, so it survives across suspension points.
  public long handle;

  public Object result;

  public int label;

  public final CKEffectEditorContext context;

  public CallNativeEditorCreateContinuation(CKEffectEditorContext context,
      SuspendContinuation<? super CallNativeEditorCreateContinuation> completion) {
    super(completion);
    this.context = context;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    TraceLogger.beginSection("CKEffectEditorContext@5cb5.callNativeEditorCreate$1");

    this.result = object;
    // Sign bit tells the suspend function it is being resumed.
    this.label |= Integer.MIN_VALUE;

    CKEffectEditorContext editorContext = this.context;
    SuspendContinuation continuation = this;
    // The two leading arguments are always null. The trace section is closed before returning on
    // every path.
    Object obj = editorContext.callNativeEditorCreate(null, null, continuation);
    TraceLogger.endSection("CKEffectEditorContext@5cb5.callNativeEditorCreate$1");
    return obj;
  }
}
