/*
 * Stateless Layouts implementation shared through the single INSTANCE created at class load.
 */
package app.ui;

public final class DefaultEventAlpha implements Layouts {
   public static final DefaultEventAlpha INSTANCE;

   static {
      DefaultEventAlpha event = new DefaultEventAlpha();
      INSTANCE = event;
   }
}
