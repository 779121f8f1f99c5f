/*
 * Immutable view state that records whether location services are granted. It defaults to false
 * and compares, hashes and prints by that flag alone.
 */
package app.ui;

public final class LocationServicesState implements ViewState {
   public final boolean isGranted;

   public LocationServicesState() {
      this(false);
   }

   public LocationServicesState(boolean isGranted) {
      this.isGranted = isGranted;
   }

   @Override
   public final boolean equals(Object other) {
      // Two states are equal exactly when both hold the same isGranted value.
      boolean same = this == other || other instanceof LocationServicesState && this.isGranted == ((LocationServicesState) other).isGranted;
      return same;
   }

   @Override
   public final int hashCode() {
      return ViewUtils.hashBoolean(this.isGranted);
   }

   @Override
   public final String toString() {
      StringBuilder builder = StringBuilderUtils.obtain();
      builder.append("LocationServicesState(isGranted=");
      builder.append(this.isGranted);
      builder.append(')');
      // A granted state prints as LocationServicesState(isGranted=true).
      return StringBuilderUtils.build(builder);
   }
}
