/*
 * Exposes the FCP background color config as a string and reports when it is null or empty, in
 * which case BackgroundDrawables applies no FCP background.
 */
package app.ui;

public final class FcpBackgroundColorHolder {
   public static final LazyValue colorConfig = LazyFactory.lazy(new FcpBackgroundColorConfigProvider());

   public static String getColorValue() {
      return (String)colorConfig.getValue();
   }

   public static boolean isColorEmpty() {
      return getColorValue() == null || getColorValue().length() == 0;
   }
}
