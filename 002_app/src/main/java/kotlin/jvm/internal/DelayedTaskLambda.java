/*
 * Eight one-argument callbacks share one long field, and invoke picks the body by type. Depending
 * on the type, the long is returned as is, used as a delay in milliseconds before running a
 * StateRunnable, appended to an error message, or compared against the argument. Any type outside
 * 0 to 7 returns null.
 */
package kotlin.jvm.internal;

import app.tasks.StateRunnable;
import app.ui.BackgroundExecutor;
import app.ui.ChatMessage2;
import app.ui.LambdaBase;
import app.ui.Logger13;
import app.ui.PreloadState;
import app.ui.StringBuilderUtils;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DelayedTaskLambda extends LambdaBase implements Function1 {
   /**
    * Public and not final, so the stored long can be changed after construction and later invokes
    * read the new value.
    */
   public long value;
   public final int type;

   public DelayedTaskLambda(long value, int type) {
      super(1);
      this.type = type;
      this.value = value;
   }

   /**
    * The argument is unboxed only as a type check: a non-Number throws ClassCastException, and
    * null throws NullPointerException. The stored long is returned boxed.
    */
   public static final Object returnValue(DelayedTaskLambda lambda, Object arg) {
      ((Number)arg).longValue();
      return lambda.value;
   }

   public static final Object scheduleTask(DelayedTaskLambda lambda, Object arg) {
      PreloadState state = (PreloadState)arg;
      // Returns as soon as the task is scheduled. The StateRunnable runs later on the scheduler
      // after value milliseconds, so value 500 waits half a second.
      BackgroundExecutor.getScheduler().schedule(new StateRunnable(state, 45), lambda.value, TimeUnit.MILLISECONDS);
      return Unit.INSTANCE;
   }

   public static final Object logRejectFailure(DelayedTaskLambda lambda, Object arg) {
      Throwable error = (Throwable)arg;
      // The message ends with the stored long as the battle id, and the throwable is passed to the
      // logger separately.
      Logger13.error("TwoMatchInviteeCoordinator", StringBuilderUtils.finish(StringBuilderUtils.create().append("autoRejectConcurrentDirectBattleInvite failed, battleId=").append(lambda.value)), error);
      return Unit.INSTANCE;
   }

   public static final Object compareIndex(DelayedTaskLambda lambda, Object arg) {
      ChatMessage2 message = (ChatMessage2)arg;
      // Gives the sign of value minus the message index. With value 3, index 5 gives -1, index 3
      // gives 0 and index 1 gives 1.
      return message.getIndex() == lambda.value ? 0 : (message.getIndex() > lambda.value ? -1 : 1);
   }

   public static final Object isBelow(DelayedTaskLambda lambda, Object arg) {
      // Strict comparison: with value 10, an argument of 9 gives true but 10 gives false.
      return ((Number)arg).longValue() < lambda.value;
   }

   /**
    * Applies the same strict less-than test as isBelow, reached through its own type; so do the
    * next two methods.
    */
   public static final Object isBelowSecond(DelayedTaskLambda lambda, Object arg) {
      return ((Number)arg).longValue() < lambda.value;
   }

   public static final Object isBelowThird(DelayedTaskLambda lambda, Object arg) {
      return ((Number)arg).longValue() < lambda.value;
   }

   public static final Object isBelowFourth(DelayedTaskLambda lambda, Object arg) {
      return ((Number)arg).longValue() < lambda.value;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.type) {
      case 0:
         return returnValue(this, arg);
      case 1:
         return scheduleTask(this, arg);
      case 2:
         return logRejectFailure(this, arg);
      case 3:
         return compareIndex(this, arg);
      case 4:
         return isBelow(this, arg);
      case 5:
         return isBelowSecond(this, arg);
      case 6:
         return isBelowThird(this, arg);
      case 7:
         return isBelowFourth(this, arg);
      default:
         return null;
      }
   }
}
