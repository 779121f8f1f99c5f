/*
 * Signals an unpaired surrogate; for example, the message reads "index 5 of 10".
 */
package app.ui;

public final class UnpairedSurrogateException extends IllegalArgumentException {
   public UnpairedSurrogateException(int index, int length) {
      super("Unpaired surrogate at index " + index + " of " + length);
   }
}
