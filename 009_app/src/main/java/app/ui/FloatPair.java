/*
 * Immutable pair of floats with value equality on both components.
 */
package app.ui;

public final class FloatPair {
   public final float first;
   public final float second;

   public FloatPair(float first, float second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FloatPair)) {
         return false;
      } else {
         FloatPair pair = (FloatPair)other;
         // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike
         // ==, so two all-NaN pairs are equal.
         return Float.compare(this.first, pair.first) != 0 ? false : Float.compare(this.second, pair.second) == 0;
      }
   }
}
