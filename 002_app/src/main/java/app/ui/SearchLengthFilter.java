/*
 * Checks that text's length lies in the inclusive range from minLength to maxLength and returns
 * false for null; with bounds 2 and 4, "abc" passes.
 */
package app.ui;

public final class SearchLengthFilter {
   public static final boolean isLengthInRange(int minLength, int maxLength, String text) {
      boolean inRange = false;
      if (text != null) {
         int length = text.length();
         if (minLength <= length && length <= maxLength) {
            inRange = true;
         }
      }

      return inRange;
   }
}
