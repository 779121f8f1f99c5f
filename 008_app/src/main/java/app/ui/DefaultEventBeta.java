/*
 * Stateless Layouts implementation shared through the single INSTANCE created at class load.
 */
package app.ui;

public final class DefaultEventBeta implements Layouts {
   public static final DefaultEventBeta INSTANCE;

   static {
      DefaultEventBeta event = new DefaultEventBeta();
      INSTANCE = event;
   }
}
