/*
 * Holds five one-argument callbacks in a single class, with the constructor's type number choosing
 * which body invoke runs against the stored target. Depending on the type, the target is a list, a
 * resume callback, a text callback or a no-argument callback, and the argument is cast to match.
 * Type 0 reads a float from a list. Types 1 and 2 turn an error into a result. Type 3 builds a
 * label and hands it to the main thread. Type 4 runs its callback only for ready, non-empty
 * bounds.
 */
package Y;

import app.ui.AdEventParams;
import app.ui.FloatRect;
import app.ui.FrameUtils;
import app.ui.MainHandler2;
import app.ui.Result2;
import app.ui.ResumeCallback;
import app.ui.ValueHolder;
import app.ui.ViewUtils;

import android.text.SpannableStringBuilder;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AObjectS300S0100000_12_I1 implements Function1 {
   public final int type;
   public Object target;

   public AObjectS300S0100000_12_I1(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg) {
      Object result;
      // Types 0 to 4 each map to one body; any other type returns null without touching target or
      // arg.
      switch(this.type) {
      case 0:
         result = invoke$0(this, arg);
         break;
      case 1:
         result = invoke$1(this, arg);
         break;
      case 2:
         result = invoke$2(this, arg);
         break;
      case 3:
         result = invoke$3(this, arg);
         break;
      case 4:
         result = invoke$4(this, arg);
         break;
      default:
         result = null;
      }

      return result;
   }

   public static final Object invoke$0(AObjectS300S0100000_12_I1 self, Object arg) {
      // The argument is the list index; the ValueHolder found there must hold a Number, whose
      // float value comes back boxed.
      return ((Number)((ValueHolder)ListProtector.get((List)self.target, (Integer)arg)).getValue()).floatValue();
   }

   public static final Object invoke$1(AObjectS300S0100000_12_I1 self, Object arg) {
      ResumeCallback callback = (ResumeCallback)self.target;
      Throwable error = (Throwable)arg;
      // The first slot of the pair is null and the second carries the error message, which may
      // itself be null.
      Pair pair = new Pair((Object)null, error.getMessage());
      Result2.constructor_impl(pair);
      callback.resumeWith(pair);
      return Unit.INSTANCE;
   }

   public static final Object invoke$2(AObjectS300S0100000_12_I1 self, Object arg) {
      ResumeCallback callback = (ResumeCallback)self.target;
      Throwable error = (Throwable)arg;
      Pair pair = new Pair((Object)null, error.getMessage());
      Result2.constructor_impl(pair);
      callback.resumeWith(pair);
      return Unit.INSTANCE;
   }

   public static final Object invoke$3(AObjectS300S0100000_12_I1 self, Object arg) {
      Function1 callback = (Function1)self.target;
      List parts = (List)arg;
      CharSequence text;
      // A single part is passed on as the same CharSequence without copying, so any spans it holds
      // are kept.
      if (parts.size() == 1) {
         text = (CharSequence)ListProtector.get(parts, 0);
      } else {
         // Joins the parts with a middle dot separator
         SpannableStringBuilder builder = new SpannableStringBuilder();
         text = builder;

         for(int index = 0; index < parts.size(); ++index) {
            if (index == 0) {
               builder.append((CharSequence)ListProtector.get(parts, index));
            } else {
               // For the parts "a", "b", "c" this builds "a · b · c"; an empty list leaves the
               // builder empty.
               builder.append(" \u00b7 ").append((CharSequence)ListProtector.get(parts, index));
            }
         }
      }

      // The text goes to the main handler through a runnable, so the callback runs later on that
      // handler's thread; this body itself returns null, not Unit.
      ViewUtils.post(MainHandler2.getHandler(), new ARunnableS63S0200000_12_I1(callback, text, 39));
      return null;
   }

   public static final Object invoke$4(AObjectS300S0100000_12_I1 self, Object arg) {
      Function0 callback = (Function0)self.target;
      AdEventParams params = (AdEventParams)arg;
      if (!params.isReady()) {
         return Unit.INSTANCE;
      } else {
         FloatRect bounds = FrameUtils.getBounds(params);
         // The callback fires only when both width and height are positive, so zero-area or
         // inverted bounds are skipped.
         if (bounds.right - bounds.left > 0.0F && bounds.bottom - bounds.top > 0.0F) {
            callback.invoke();
         }

         return Unit.INSTANCE;
      }
   }
}
