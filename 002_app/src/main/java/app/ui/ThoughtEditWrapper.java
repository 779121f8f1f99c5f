/*
 * Captures every argument of one GuestThoughtContent.drawEditor call so it can be replayed as a
 * two-argument function of a Composer and a changed value. The constructor stores the thought
 * info, user, string and event callbacks, booleans, a LiveData of User, an optional Integer and
 * three ints. invoke casts its first argument to Composer, discards the second, repeats the call
 * with the stored values and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThoughtEditWrapper extends LambdaBase implements Function2 {
   public final Function0<Unit> $onSubmit;
   public final boolean $fetchData;
   public final LiveData<User> $lastToken;
   /**
    * A boxed Integer that may be null; it is forwarded without unboxing, so null reaches
    * drawEditor as is.
    */
   public final Integer $token;
   public final Function1<String, Unit> $loading;
   public final ThoughtInfo $oldLoading;
   public final int $size;
   public final Function1<String, Unit> $new;
   public final Function0<Boolean> $isVisible;
   public final int $that;
   public final Function2<Boolean, String, Unit> $state;
   public final Function0<Unit> $text;
   public final int $hint;
   public final Function1<EditorEvent, Unit> $onTextChange;
   public final boolean $nodeId;
   public final boolean $currentColor;
   public final User $lastId;

   @Override
   public final Object invoke(Object arg, Object changed) {
      Composer composer = (Composer)arg;
      ((Number)changed).intValue();
      // Values go in constructor order, not field declaration order. Two flag words pass through
      // ChangedFlags.updateChangedFlags: $size with its lowest bit set, and $that unchanged. $hint
      // is forwarded raw as the last argument.
      GuestThoughtContent.drawEditor(this.$oldLoading, this.$lastId, this.$loading, this.$new, this.$state, this.$text, this.$currentColor, this.$fetchData, this.$lastToken, this.$isVisible, this.$nodeId, this.$onSubmit, this.$onTextChange, this.$token, composer, ChangedFlags.updateChangedFlags(this.$size | 1), ChangedFlags.updateChangedFlags(this.$that), this.$hint);
      return Unit.INSTANCE;
   }

   public ThoughtEditWrapper(ThoughtInfo oldLoading, User lastId, Function1<? super String, Unit> loading, Function1<? super String, Unit> newValue, Function2<? super Boolean, ? super String, Unit> state, Function0<Unit> text, boolean currentColor, boolean fetchData, LiveData<? extends User> lastToken, Function0<Boolean> isVisible, boolean nodeId, Function0<Unit> onSubmit, Function1<? super EditorEvent, Unit> onTextChange, Integer token, int size, int that, int hint) {
      // Arity 2 matches the Function2 interface.
      super(2);
      this.$oldLoading = oldLoading;
      this.$lastId = lastId;
      // Unchecked casts here and below narrow the wildcard types of the callbacks and the
      // LiveData; the values are only stored and forwarded.
      this.$loading = (Function1<String, Unit>)loading;
      this.$new = (Function1<String, Unit>)newValue;
      this.$state = (Function2<Boolean, String, Unit>)state;
      this.$text = text;
      this.$currentColor = currentColor;
      this.$fetchData = fetchData;
      this.$lastToken = (LiveData<User>)lastToken;
      this.$isVisible = isVisible;
      this.$nodeId = nodeId;
      this.$onSubmit = onSubmit;
      this.$onTextChange = (Function1<EditorEvent, Unit>)onTextChange;
      this.$token = token;
      this.$size = size;
      this.$that = that;
      this.$hint = hint;
   }
}
