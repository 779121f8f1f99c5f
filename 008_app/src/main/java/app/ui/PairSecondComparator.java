/*
 * Orders kotlin Pair objects by their second component cast to Integer; any other element type
 * throws ClassCastException.
 */
package app.ui;

import java.util.Comparator;

import kotlin.Pair;

public final class PairSecondComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ComparatorUtils.compareValues((Integer)((Pair)first).getSecond(), (Integer)((Pair)second).getSecond());
   }
}
