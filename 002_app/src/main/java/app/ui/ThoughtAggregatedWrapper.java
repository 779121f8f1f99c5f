/*
 * Captures every argument of one ThoughtFloatCardKt.ThoughtFloatCard call so the call can be
 * replayed later as a two-argument function of a Composer and a changed value. The constructor
 * stores the model, ints, flag and callbacks. invoke casts its first argument to Composer,
 * discards the second, repeats the call with the stored values and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtAggregatedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThoughtAggregatedWrapper extends LambdaBase implements Function2 {
   public final Function1<UiEvent, Unit> $onEvent;
   public final Function0<Unit> $onClose;
   public final Function1<SelectionItem, Unit> $onSelect;
   public final Function0<String> $titleProvider;
   public final boolean $while;
   public final int $that;
   public final ThoughtAggregatedModel $super;
   public final Function0<Unit> $old;
   public final Function0<Unit> $all;
   public final int $returns;
   public final int $bool;
   public final Function0<Unit> $value;

   @Override
   public final Object invoke(Object arg, Object changed) {
      Composer composer = (Composer)arg;
      ((Number)changed).intValue();
      // The incoming changed value is unboxed but not used. $returns gets its lowest bit set
      // before ChangedFlags.updateChangedFlags, and $bool is forwarded unchanged. Arguments follow
      // constructor order, not field order: $super first, $titleProvider tenth.
      ThoughtFloatCardKt.ThoughtFloatCard(this.$super, this.$that, this.$while, this.$old, this.$all, this.$value, this.$onEvent, this.$onClose, this.$onSelect, this.$titleProvider, composer, ChangedFlags.updateChangedFlags(this.$returns | 1), this.$bool);
      return Unit.INSTANCE;
   }

   public ThoughtAggregatedWrapper(ThoughtAggregatedModel model, int that, boolean whileFlag, Function0<Unit> old, Function0<Unit> all, Function0<Unit> value, Function1<? super UiEvent, Unit> onEvent, Function0<Unit> onClose, Function1<? super SelectionItem, Unit> onSelect, Function0<String> titleProvider, int returns, int bool) {
      // Arity 2 matches the Function2 interface.
      super(2);
      this.$super = model;
      this.$that = that;
      this.$while = whileFlag;
      this.$old = old;
      this.$all = all;
      this.$value = value;
      // Unchecked casts narrow the wildcard callback types; the values are only stored and
      // forwarded, never called here.
      this.$onEvent = (Function1<UiEvent, Unit>)onEvent;
      this.$onClose = onClose;
      this.$onSelect = (Function1<SelectionItem, Unit>)onSelect;
      this.$titleProvider = titleProvider;
      this.$returns = returns;
      this.$bool = bool;
   }
}
