/*
 * Holds one float constant, 26, set once in the static initializer.
 */
package app.ui;

public final class ThoughtConstants {
   public static final float DEFAULT_SIZE;

   static {
      DEFAULT_SIZE = 26;
   }
}
