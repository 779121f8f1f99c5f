/*
 * Holds a single default score constant whose value is zero.
 */
package app.ui;

public final class SearchCoinDefaults {
  public static final int DEFAULT_SCORE = 0;
}
