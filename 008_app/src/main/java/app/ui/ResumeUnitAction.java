/*
 * Resumes the stored continuation with Unit when invoked and returns Unit. Unlike the listener
 * classes, it passes Unit directly, without a ResultValue wrapper.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResumeUnitAction extends LambdaBase implements Function0<Unit> {
  public final ResumableContinuation<Unit> continuation;

  public ResumeUnitAction(CancellableContinuation2 continuation) {
    super(0);
    this.continuation = (ResumableContinuation) continuation;
  }

  @Override
  public final Object invoke() {
    SuspendContinuation continuation = this.continuation;
    Unit unit = Unit.INSTANCE;
    continuation.resumeWith(unit);
    return unit;
  }
}
