package app.ui;

import X._02pH;
import X._03X3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResumeUnitContinuationAction2 extends _02pH implements Function0 {
   public final CancellableContinuation2<Unit> continuation;

   /**
    * The cast fails with ClassCastException for any continuation that is not a
    * CancellableContinuation2.
    */
   public ResumeUnitContinuationAction2(CancellableContinuation3<? super Unit> continuation) {
      super(0);
      this.continuation = (CancellableContinuation2)continuation;
   }

   @Override
   public final Object invoke() {
      _03X3 target = this.continuation;
      Unit unit = Unit.INSTANCE;
      // The boxed result is dropped. Unit is passed directly to resumeWith as success.
      Result2.constructor_impl(unit);
      target.resumeWith(unit);
      return unit;
   }
}
