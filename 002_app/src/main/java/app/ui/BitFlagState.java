/*
 * Keeps a bit-flag set in an observable BackHandler2 whose value is a Pair of previous and current
 * flags, with reads taken from the pair's second element. updateFlag sets or clears bits according
 * to a predicate over the current flags, and setFlags stores the result.
 */
package app.ui;

import com.bytedance.als.BackHandler2;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class BitFlagState {
  public static final int DEFAULT_FLAGS = 0;  // 00000000
  public final BackHandler2<Pair<Integer, Integer>> state =  new BackHandler2<>(new Pair<Integer,Integer>(0, 3));

  public BitFlagState(){

  }

  public final int getFlags() {
    return (( Number) state.getValue().getSecond()).intValue();
  }

  public final boolean hasFlag(int i) {
    return BitFlagUtils.isFlagSet(i, getFlags());
  }

  public final void updateFlag(int i, Function1<? super Integer, Boolean> action) {
    if (((Boolean) action.invoke(Integer.valueOf(getFlags()))).booleanValue()) {
      setFlags(i | getFlags());
    } else {
      // Example: flags 3, i = 1, predicate false gives ~1 & 3 = 2, an allowed value, so 2 is
      // stored.
      setFlags((~i) & getFlags());
    }
  }

  public final void setFlags(int i) {
    // Only the listed flag combinations are accepted; the pair keeps the previous and the new value.
    if (getFlags() != i && ArrayUtils2.asList(new Integer[]{0,1,2,3,4, Integer.valueOf(8)}).contains(Integer.valueOf(i))) {
      state.setValue(new Pair(Integer.valueOf(getFlags()), Integer.valueOf(i)));
    }
  }
}
