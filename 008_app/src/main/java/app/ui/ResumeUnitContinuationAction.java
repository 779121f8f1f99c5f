package app.ui;

import X._02pH;
import X._03X3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResumeUnitContinuationAction extends _02pH implements Function0 {
   public final CancellableContinuation2<Unit> continuation;

   /**
    * Throws ClassCastException unless the continuation is a CancellableContinuation2.
    */
   public ResumeUnitContinuationAction(CancellableContinuation3<? super Unit> continuation) {
      super(0);
      this.continuation = (CancellableContinuation2)continuation;
   }

   @Override
   public final Object invoke() {
      _03X3 target = this.continuation;
      Unit unit = Unit.INSTANCE;
      // Its return value is discarded. Unit itself is the success value passed to resumeWith.
      Result2.constructor_impl(unit);
      target.resumeWith(unit);
      return unit;
   }
}
