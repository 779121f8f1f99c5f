/*
 * Holds one eagerly created shared instance of an empty class.
 */
package app.ui;

public final class VisualSearchSingleton {
  public static final VisualSearchSingleton INSTANCE = new VisualSearchSingleton();
}
