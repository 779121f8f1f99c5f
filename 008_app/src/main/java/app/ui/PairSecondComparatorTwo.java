/*
 * Sorts kotlin Pair objects by their Integer second component; a non-Pair argument throws
 * ClassCastException.
 */
package app.ui;

import java.util.Comparator;

import kotlin.Pair;

public final class PairSecondComparatorTwo<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ComparatorUtils.compareValues((Integer)((Pair)first).getSecond(), (Integer)((Pair)second).getSecond());
   }
}
