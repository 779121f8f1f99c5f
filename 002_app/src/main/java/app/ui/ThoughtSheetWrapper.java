/*
 * Replays one GuestThoughtContent.ThoughtTextBlock call with captured texts, a float supplier, a
 * Modifier2, a fixed float and callbacks. It does so as a Function2 of a Composer and an ignored
 * changed value, returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThoughtSheetWrapper extends LambdaBase implements Function2 {
   public final Function0<Unit> $onBubble;
   /**
    * Holds a String, not a callback; it is the second text argument of the call.
    */
   public final String $onClose;
   public final int $do;
   public final Function0<Float> $that;
   public final String $while;
   public final Modifier2 $supervisor;
   public final float $old;
   /**
    * Callback that receives a ViewHandle.
    */
   public final Function1<ViewHandle, Unit> $hint;
   public final int $all;
   public final Function1<UiEvent, Unit> $onLayout;
   public final Function1<ThoughtBubbleView2, Unit> $text;

   @Override
   public final Object invoke(Object arg, Object changed) {
      Composer composer = (Composer)arg;
      ((Number)changed).intValue();
      // Arguments follow constructor order. $all gets its lowest bit set before
      // ChangedFlags.updateChangedFlags, and $do follows unchanged.
      GuestThoughtContent.ThoughtTextBlock(this.$while, this.$onClose, this.$that, this.$hint, this.$supervisor, this.$old, this.$text, this.$onBubble, this.$onLayout, composer, ChangedFlags.updateChangedFlags(this.$all | 1), this.$do);
      return Unit.INSTANCE;
   }

   public ThoughtSheetWrapper(String whileText, String onClose, Function0<Float> that, Function1<? super ViewHandle, Unit> hint, Modifier2 supervisor, float old, Function1<? super ThoughtBubbleView2, Unit> text, Function0<Unit> onBubble, Function1<? super UiEvent, Unit> onLayout, int all, int doValue) {
      super(2);
      this.$while = whileText;
      this.$onClose = onClose;
      this.$that = that;
      // Unchecked casts narrow the wildcard callback types; the callbacks are only forwarded.
      this.$hint = (Function1<ViewHandle, Unit>)hint;
      this.$supervisor = supervisor;
      this.$old = old;
      this.$text = (Function1<ThoughtBubbleView2, Unit>)text;
      this.$onBubble = onBubble;
      this.$onLayout = (Function1<UiEvent, Unit>)onLayout;
      this.$all = all;
      this.$do = doValue;
   }
}
