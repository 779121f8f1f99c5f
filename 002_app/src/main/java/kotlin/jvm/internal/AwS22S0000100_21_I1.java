/*
 * A one-argument function that carries a long j0 and a type $t fixed at construction; invoke
 * routes to the body for $t and returns null for unknown types. Body 0 builds a new
 * CommentAclState that pairs j0 with a ValueHolder5(true). Bodies 1 to 6 each call one
 * AutoCutPreloader method with j0. Body 7 reports a duration measured from j0, and body 8 returns
 * a CommentCopier copy that carries j0.
 */
package kotlin.jvm.internal;

import app.ui.CommentCopier;
import app.ui.AutoCutPreloader;
import app.ui.CommentAclState;
import app.ui.EventTracker2;
import common.LambdaBase;
import app.ui.ParamBuilder;
import app.ui.ValueHolder5;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS22S0000100_21_I1 extends LambdaBase implements Function1 {
   public final int $t;
   /**
    * Shared by every body; body 7 reads it as a wall-clock start time in milliseconds.
    */
   public long j0;

   public AwS22S0000100_21_I1(long value, int type) {
      super(1);
      this.$t = type;
      this.j0 = value;
   }

   public static final Object invoke$0(AwS22S0000100_21_I1 lambda, Object arg) {
      CommentAclState state = (CommentAclState)arg;
      Pair pair = new Pair(lambda.j0, new ValueHolder5(true));
      // The argument's holder is passed on unchanged to the new state, next to the fresh pair.
      ValueHolder5 holder = state.holder;
      return new CommentAclState(holder, pair);
   }

   public static final Object invoke$1(AwS22S0000100_21_I1 lambda, Object arg) {
      ((AutoCutPreloader)arg).onStart(lambda.j0);
      return Unit.INSTANCE;
   }

   public static final Object invoke$2(AwS22S0000100_21_I1 lambda, Object arg) {
      ((AutoCutPreloader)arg).onPause(lambda.j0);
      return Unit.INSTANCE;
   }

   public static final Object invoke$3(AwS22S0000100_21_I1 lambda, Object arg) {
      ((AutoCutPreloader)arg).onResume(lambda.j0);
      return Unit.INSTANCE;
   }

   public static final Object invoke$4(AwS22S0000100_21_I1 lambda, Object arg) {
      ((AutoCutPreloader)arg).onStop(lambda.j0);
      return Unit.INSTANCE;
   }

   public static final Object invoke$5(AwS22S0000100_21_I1 lambda, Object arg) {
      ((AutoCutPreloader)arg).onComplete(lambda.j0);
      return Unit.INSTANCE;
   }

   public static final Object invoke$6(AwS22S0000100_21_I1 lambda, Object arg) {
      ((AutoCutPreloader)arg).onCancel(lambda.j0);
      return Unit.INSTANCE;
   }

   // Logs the time elapsed since j0 when no error was passed
   public static final Object invoke$7(AwS22S0000100_21_I1 lambda, Object arg) {
      // A non-null argument skips the log entirely, but Unit is returned either way.
      if (arg == null) {
         // Example: if j0 was taken 250 ms before this call, duration is 250 and is logged under
         // the key "duration".
         long duration = System.currentTimeMillis() - lambda.j0;
         ParamBuilder params = new ParamBuilder();
         params.appendParam(duration, "duration");
         EventTracker2.logEvent("comment_external_share_acl_cost", params.params);
      }

      return Unit.INSTANCE;
   }

   public static final Object invoke$8(AwS22S0000100_21_I1 lambda, Object arg) {
      return CommentCopier.copy((CommentCopier)arg, null, null, false, lambda.j0, false, null, null, 119);
   }

   // Dispatches to the lambda body selected by $t
   @Override
   public final Object invoke(Object arg) {
      switch(this.$t) {
      case 0:
         return invoke$0(this, arg);
      case 1:
         return invoke$1(this, arg);
      case 2:
         return invoke$2(this, arg);
      case 3:
         return invoke$3(this, arg);
      case 4:
         return invoke$4(this, arg);
      case 5:
         return invoke$5(this, arg);
      case 6:
         return invoke$6(this, arg);
      case 7:
         return invoke$7(this, arg);
      case 8:
         return invoke$8(this, arg);
      default:
         return null;
      }
   }
}
