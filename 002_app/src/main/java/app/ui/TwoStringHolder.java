/*
 * Immutable holder for two strings fixed at construction.
 */
package app.ui;

public final class TwoStringHolder {
   public final String first;
   public final String second;

   public TwoStringHolder(String first, String second) {
      this.first = first;
      this.second = second;
   }
}
