/*
 * Immutable wrapper that stores a single String from its constructor.
 */
package app.ui;

public final class StringHolder4 {
   public final String text;

   public StringHolder4(String text) {
      this.text = text;
   }
}
