/*
 * Suspend lambda used while binding a generating item. It receives an int and passes it as
 * progress to the generating assem, inside trace markers.
 */
package app.ui;

import com.ss.android.ugc.airemix.impl.chatpage.messages.cell.generating.assem.AIRemixGeneratingAssem;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class GeneratingItemBindLambda extends SuspendLambda implements Function2 {
   /**
    * Set only by create from the lambda argument and read once in invokeSuspend.
    */
   public int index;
   public final AIRemixGeneratingAssem assem;

   public GeneratingItemBindLambda(AIRemixGeneratingAssem assem, Continuation<? super GeneratingItemBindLambda> completion) {
      super(2, (Continuation) completion);
      this.assem = assem;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      GeneratingItemBindLambda lambda = new GeneratingItemBindLambda(this.assem, (Continuation<? super GeneratingItemBindLambda>) completion);
      // The argument must be a Number; any other type throws ClassCastException here.
      lambda.index = ((Number) value).intValue();
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // Unboxes and reboxes the value before delegating to create, so a Long 7 arrives as Integer
      // 7 through intValue.
      int intValue = ((Number) value).intValue();
      Continuation continuation = (Continuation) completion;
      return ((GeneratingItemBindLambda) this.create(Integer.valueOf(intValue), continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceContext.begin("AIRemixGeneratingAssem@3273.onBindItem$2$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      int value = this.index;
      // Forwards the received value unchanged, so a value of 40 calls updateProgress(40).
      this.assem.updateProgress(value);
      Unit unit = Unit.INSTANCE;
      TraceContext.end("AIRemixGeneratingAssem@3273.onBindItem$2$1");
      return unit;
   }
}
