/*
 * Holds one shared integer constant, set to zero.
 */
package app.ui;

public final class MatchConstants {
  public static final int defaultValue = 0;
}
