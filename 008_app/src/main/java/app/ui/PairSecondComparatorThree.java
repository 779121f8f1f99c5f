/*
 * Compares two Pair objects by their second values read as Integer, using
 * ComparatorUtils.compareValues.
 */
package app.ui;

import java.util.Comparator;

import kotlin.Pair;

public final class PairSecondComparatorThree<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ComparatorUtils.compareValues((Integer)((Pair)first).getSecond(), (Integer)((Pair)second).getSecond());
   }
}
