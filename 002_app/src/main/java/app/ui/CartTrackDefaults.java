/*
 * Holds one int constant, defaultValue, which is zero.
 */
package app.ui;

public final class CartTrackDefaults {
  public static final int defaultValue = 0;
}
