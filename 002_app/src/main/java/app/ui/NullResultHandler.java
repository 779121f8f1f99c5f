/*
 * Result source whose result is always null, whatever the call.
 */
package app.ui;

public final class NullResultHandler extends ResultSource {
   public Object getResult() {
      return null;
   }
}
