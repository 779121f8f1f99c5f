/*
 * Replays one CreationThoughtContent.drawHeader call with captured strings, callbacks and a
 * Modifier2, as a Function2 of a Composer and an ignored changed value, returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThoughtInputWrapper extends LambdaBase implements Function2 {
   public final Modifier2 $port;
   public final Function2<String, Boolean, Unit> $hintText;
   public final Function0<Unit> $lastToken;
   public final String $text;
   public final String $hint;
   public final int $all;
   public final String $email;
   public final int $do;

   @Override
   public final Object invoke(Object arg, Object changed) {
      Composer composer = (Composer)arg;
      ((Number)changed).intValue();
      // Arguments follow constructor order. $all gets its lowest bit set before
      // ChangedFlags.updateChangedFlags, and $do is passed unchanged.
      CreationThoughtContent.drawHeader(this.$text, this.$hint, this.$email, this.$lastToken, this.$hintText, this.$port, composer, ChangedFlags.updateChangedFlags(this.$all | 1), this.$do);
      return Unit.INSTANCE;
   }

   public ThoughtInputWrapper(String text, String hint, String email, Function0<Unit> lastToken, Function2<? super String, ? super Boolean, Unit> hintText, Modifier2 port, int all, int doValue) {
      super(2);
      this.$text = text;
      this.$hint = hint;
      this.$email = email;
      this.$lastToken = lastToken;
      this.$hintText = (Function2<String, Boolean, Unit>)hintText;
      this.$port = port;
      this.$all = all;
      this.$do = doValue;
   }
}
