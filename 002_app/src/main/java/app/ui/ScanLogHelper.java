/*
 * Logs an error through Logger6, using the Throwable overload only when an error is given.
 */
package app.ui;

public final class ScanLogHelper {
   public static final void logError(BaseScene2 scene, String tag, String message, Throwable error) {
      if (error == null) {
         Logger6.error(scene, tag, message);
      } else {
         Logger6.error(scene, tag, message, error);
      }
   }
}
