/*
 * Holds two one-argument callbacks that pass a tracked event, together with the function stored as
 * target, to the same parameter-applying helper. Both types use the same fixed lane name, so they
 * behave the same; any other type returns null.
 */
package Y;

import app.ui.EventTracker20;
import app.ui.TrackEvent2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AObjectS304S0100000_16_I1 implements Function1 {
   public final int type;
   public Object target;

   public AObjectS304S0100000_16_I1(Function1 function, int type) {
      this.type = type;
      this.target = function;
   }

   @Override
   public final Object invoke(Object arg) {
      Object result;
      switch(this.type) {
      case 0:
         result = invoke$0(this, arg);
         break;
      case 1:
         result = invoke$1(this, arg);
         break;
      default:
         result = null;
      }

      return result;
   }

   public static final Object invoke$0(AObjectS304S0100000_16_I1 self, Object arg) {
      // The argument must be a TrackEvent2, and the stored function goes through unchanged as the
      // helper's last argument.
      EventTracker20.applyParams((TrackEvent2)arg, "lib_track_builtin_lane_param_pass", (Function1)self.target);
      return Unit.INSTANCE;
   }

   public static final Object invoke$1(AObjectS304S0100000_16_I1 self, Object arg) {
      EventTracker20.applyParams((TrackEvent2)arg, "lib_track_builtin_lane_param_pass", (Function1)self.target);
      return Unit.INSTANCE;
   }
}
