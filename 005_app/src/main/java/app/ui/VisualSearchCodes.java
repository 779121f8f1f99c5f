/*
 * Holds one integer code constant whose value is zero.
 */
package app.ui;

public final class VisualSearchCodes {
  public static final int DEFAULT_CODE = 0;
}
