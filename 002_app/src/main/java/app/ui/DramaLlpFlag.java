/*
 * Reads the enabled switch from the shared drama LLP configuration on every call.
 */
package app.ui;

public final class DramaLlpFlag {
   public static final int VALUE = 0;

   public static final boolean isEnabled() {
      return DramaLlpConfigHolder.CONFIG.getValue().isEnabled();
   }
}
