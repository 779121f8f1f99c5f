/*
 * Captures every argument of one CreationThoughtContent.drawPanel call and replays it as a
 * two-argument function of a Composer and a changed value, returning Unit. invoke discards the
 * changed value. It passes the stored strings, thought info, callbacks, LiveData, booleans and
 * three int words in constructor order.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThoughtPanelContent extends LambdaBase implements Function2 {
   public final boolean $mask;
   public final Function0<Unit> $loading;
   public final boolean $that;
   public final Function2<String, Boolean, Unit> $token;
   /**
    * Shares the type Function1<Integer, Unit> with $lastId, so swapping them still compiles but
    * changes which callback drawPanel gets in eighth and ninth position.
    */
   public final Function1<Integer, Unit> $old;
   public final Function0<Unit> $hintText;
   public final ThoughtInfo $fetchData;
   public final LiveData<User> $canSend;
   public final Function1<Integer, Unit> $lastId;
   public final int $all;
   public final String $location;
   public final Function0<Unit> $style;
   public final Function0<Boolean> $currentColor;
   public final int $settled;
   public final String $while;
   public final int $force;

   @Override
   public final Object invoke(Object arg, Object changed) {
      Composer composer = (Composer)arg;
      ((Number)changed).intValue();
      // $all with its lowest bit set and $force as is both pass through
      // ChangedFlags.updateChangedFlags; $settled follows raw.
      CreationThoughtContent.drawPanel(this.$location, this.$token, this.$style, this.$hintText, this.$while, this.$fetchData, this.$loading, this.$old, this.$lastId, this.$mask, this.$canSend, this.$currentColor, this.$that, composer, ChangedFlags.updateChangedFlags(this.$all | 1), ChangedFlags.updateChangedFlags(this.$force), this.$settled);
      return Unit.INSTANCE;
   }

   public ThoughtPanelContent(String location, Function2<? super String, ? super Boolean, Unit> token, Function0<Unit> style, Function0<Unit> hintText, String whileText, ThoughtInfo fetchData, Function0<Unit> loading, Function1<? super Integer, Unit> old, Function1<? super Integer, Unit> lastId, boolean mask, LiveData<? extends User> canSend, Function0<Boolean> currentColor, boolean that, int all, int force, int settled) {
      // Arity 2 matches the Function2 interface.
      super(2);
      this.$location = location;
      this.$token = (Function2<String, Boolean, Unit>)token;
      this.$style = style;
      this.$hintText = hintText;
      this.$while = whileText;
      this.$fetchData = fetchData;
      this.$loading = loading;
      this.$old = (Function1<Integer, Unit>)old;
      this.$lastId = (Function1<Integer, Unit>)lastId;
      this.$mask = mask;
      // Unchecked casts narrow the wildcard types of the callbacks and the LiveData; the values
      // are only stored and forwarded.
      this.$canSend = (LiveData<User>)canSend;
      this.$currentColor = currentColor;
      this.$that = that;
      this.$all = all;
      this.$force = force;
      this.$settled = settled;
   }
}
