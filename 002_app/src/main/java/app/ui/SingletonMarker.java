/*
 * Exposes one eagerly created shared instance through a public static field.
 */
package app.ui;

public final class SingletonMarker {
   public static final SingletonMarker instance = new SingletonMarker();
}
