/*
 * Holds two fixed sets of gift ids built once in the static initializer. exemptGiftIds holds the
 * last two of the four ids in freeGiftIds, so it is a subset of that set.
 */
package app.ui;

import java.util.Set;

public final class GiftIdSets {
  public static final Set<Long> freeGiftIds;

  public static final Set<Long> exemptGiftIds;

  static {
    Long[] ls = new Long[4];
    ls[0] = 637990L;
    ls[1] = 638002L;
    Long longValue = ls[2] = 637996L;
    Long longValue1 = ls[3] = 638006L;
    freeGiftIds = ArrayUtils.toSet(ls);
    exemptGiftIds = ArrayUtils.toSet(new Long[] { longValue, longValue1 });
  }
}
