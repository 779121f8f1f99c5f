/*
 * Holds one integer constant, DEFAULT_VALUE, set to zero.
 */
package app.ui;

public final class VisualSearchConstants {
  public static final int DEFAULT_VALUE = 0;
}
