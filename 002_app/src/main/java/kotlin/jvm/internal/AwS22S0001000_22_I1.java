/*
 * A one-argument function that carries an int i0 and a type $t fixed at construction, dispatched
 * by invoke. Most bodies return a copy of a state object with i0 placed in one field: ErrorState16
 * for bodies 0 and 2, SeriesDetailState through a ViewOptions for body 1, and ListState10 wrapped
 * in a ValueHolder5 for bodies 4 and 5. Body 3 formats i0 as a short count, and body 6 tests
 * whether an emote's index plus one equals i0.
 */
package kotlin.jvm.internal;

import app.ui.ErrorState16;
import app.ui.ErrorType5;
import common.LambdaBase;
import app.ui.ListState10;
import app.ui.RequestSource2;
import common.Result2;
import common.ResultFailure;
import app.ui.SeriesDetailState;
import common.StringBuilderUtils;
import app.ui.ValueHolder5;
import app.ui.ViewOptions;

import com.bytedance.android.live.base.model.emoji.EmoteWithIndex;
import com.ss.android.ugc.aweme.commercialize.feed.assem.tag.AdvertiserFollowerCountLabelAssem;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

public class AwS22S0001000_22_I1 extends LambdaBase implements Function1 {
   public final int $t;
   public int i0;

   public AwS22S0001000_22_I1(int value, int type) {
      super(1);
      this.$t = type;
      this.i0 = value;
   }

   public AwS22S0001000_22_I1(int value, AdvertiserFollowerCountLabelAssem assem, int type) {
      super(1);
      this.$t = type;
      this.i0 = value;
   }

   public static final Object invoke$0(AwS22S0001000_22_I1 lambda, Object arg) {
      return ErrorState16.copy((ErrorState16)arg, ErrorType5.READY, null, lambda.i0, null, null, null, false, -1, RequestSource2.TAB_SWITCH, 0, null, 0L, 3698);
   }

   public static final Object invoke$1(AwS22S0001000_22_I1 lambda, Object arg) {
      return SeriesDetailState.copy((SeriesDetailState)arg, new ViewOptions(true, false, false, lambda.i0, false, 16), null, null, null, null, false, false, null, null, null, null, null, false, null, null, null, 262142);
   }

   public static final Object invoke$2(AwS22S0001000_22_I1 lambda, Object arg) {
      return ErrorState16.copy((ErrorState16)arg, null, null, lambda.i0, null, null, null, false, 0, RequestSource2.TAB_SWITCH, 0, null, 0L, 3835);
   }

   // Formats i0 divided by the unit with one decimal ("K" for 1000, else "M"), dropping a trailing ".0"
   public static final Object invoke$3(AwS22S0001000_22_I1 lambda, Object arg) {
      double divisor = ((Number)arg).doubleValue();
      // i0 / divisor is a double division, floored to one decimal: 12345 / 1000.0 = 12.345 becomes
      // 12.3. FLOOR rounds toward negative infinity, so -12345 gives -12.4. A divisor of 0 yields
      // Infinity or NaN, which the BigDecimal constructor rejects with NumberFormatException
      // outside the try.
      BigDecimal rounded = (new BigDecimal(String.valueOf(lambda.i0 / divisor))).setScale(1, RoundingMode.FLOOR);
      String text = String.valueOf(rounded);

      Object result;
      try {
         int dotIndex = b0.LJJJJ(text, ".", 0, false, 6);
         // end stops one character past the dot, so at most one fractional digit survives.
         int end = dotIndex + 2;
         String trimmed;
         if (Intrinsics.areEqual(text.subSequence(dotIndex + 1, end), "0")) {
            trimmed = text.subSequence(0, dotIndex).toString();
         } else {
            trimmed = text.subSequence(0, end).toString();
         }

         String unit;
         // This is an exact comparison: only 1000.0 selects "K", and any other divisor, such as
         // 1000000.0, selects "M".
         if (divisor == 1000.0D) {
            unit = "K";
         } else {
            unit = "M";
         }

         result = StringBuilderUtils.release(StringBuilderUtils.obtain().append(trimmed).append(unit));
         Result2.constructor_impl(result);
      } catch (Throwable e) {
         result = new ResultFailure(e);
         Result2.constructor_impl(result);
      }

      String fallback;
      if (divisor == 1000.0D) {
         fallback = "K";
      } else {
         fallback = "M";
      }

      // The fallback skips trimming and appends the unit to the rounded value, for example
      // "12.3K". It is built on every call but returned only when Result2.isFailure_impl flags
      // result.
      fallback = (new StringBuilder()).append(rounded).append(fallback).toString();
      if (Result2.isFailure_impl(result)) {
         return fallback;
      }

      return result;
   }

   public static final Object invoke$4(AwS22S0001000_22_I1 lambda, Object arg) {
      return ListState10.copy((ListState10)arg, null, null, null, null, null, null, null, new ValueHolder5(lambda.i0), null, null, null, null, 7935);
   }

   public static final Object invoke$5(AwS22S0001000_22_I1 lambda, Object arg) {
      return ListState10.copy((ListState10)arg, null, null, null, null, null, null, null, null, new ValueHolder5(lambda.i0), null, null, null, 7679);
   }

   public static final Object invoke$6(AwS22S0001000_22_I1 lambda, Object arg) {
      // An emote at index 2 matches i0 = 3.
      return ((EmoteWithIndex)arg).index + 1 == lambda.i0;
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
      default:
         return null;
      }
   }
}
