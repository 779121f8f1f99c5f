/*
 * Holds one int constant of zero; as a compile-time constant it is inlined at each use site.
 */
package app.ui;

public final class Constants4 {
   public static final int DEFAULT_VALUE = 0;
}
